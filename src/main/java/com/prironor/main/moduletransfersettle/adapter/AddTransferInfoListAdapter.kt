/*
 * Binds each OrderHdr into a row of the add-transfer-info list and registers the row's add and
 * modify buttons as child click targets. fillData switches the row between a collapsed state,
 * where the add button is shown, and an expanded state, where the modify button and the
 * layout_add_info section are shown, based on addTansInfoStatus. It then fills the order, goods
 * and fee texts, partly from the order itself and partly from its nested orderTransferBean. Clicks
 * on the two buttons are only registered here, and what they do is decided by whoever listens for
 * item child clicks.
 */
package com.prironor.main.moduletransfersettle.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderHdr

/**
 * 添加转单信息
 */

class AddTransferInfoListAdapter(recyclerView: RecyclerView) : BaseSelectRecyclerAdapter<OrderHdr>(
    recyclerView,
    R.layout.transfer_settle_item_add_transfer_info) {
    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: OrderHdr?) {
        // Comparing with true treats a null model or a null flag the same as false, so such rows
        // show the collapsed state with the add button.
        if (model?.addTansInfoStatus == true) {
            //添加输入框
            helper?.setVisibility(R.id.item_add_transfer_info_modify_btn, View.VISIBLE)
            helper?.setVisibility(R.id.item_add_transfer_info_add_btn, View.GONE)
            helper?.setVisibility(R.id.layout_add_info, View.VISIBLE)
        } else {
            helper?.setVisibility(R.id.item_add_transfer_info_add_btn, View.VISIBLE)
            helper?.setVisibility(R.id.item_add_transfer_info_modify_btn, View.GONE)
            helper?.setVisibility(R.id.layout_add_info, View.GONE)
        }
        helper?.setText(R.id.item_add_transfer_info_orderNum_tv, model?.orderNo)
        helper?.setText(R.id.item_add_transfer_info_arriveAddr_tv, model?.billDeptName)
        helper?.setText(R.id.item_add_transfer_info_goalAddr_tv, model?.destDeptName)
        // Goods text is the description followed by quantity and package in parentheses, e.g.
        // itemDesc "Box", itemQty 3, itemPkgValue "件" gives "Box(3件)"; a null part prints as
        // "null".
        helper?.setText(R.id.item_add_transfer_info_goodsInfo_tv, """${model?.itemDesc}(${model?.itemQty}${model?.itemPkgValue})""")
        helper?.setText(R.id.item_add_transfer_info_weight_tv, """${model?.itemKgs}Kg/${model?.itemCbm}m³""")

        //初始化为选择列表时的值
        val orderTransferBean = model?.orderTransferBean
        // The fee fields below come from orderTransferBean; when the bean or a value is null,
        // Kotlin's nullable toString() shows the text "null".
        helper?.setText(R.id.item_add_transfer_info_refNo_tv, orderTransferBean?.transOrderNo.toString())
        helper?.setText(R.id.item_add_transfer_info_amountFright_tv, model?.amountFreight.toString()) //运费
        helper?.setText(R.id.item_add_transfer_info_transFee_tv, orderTransferBean?.amountTransfer.toString()) //转单费
        helper?.setText(R.id.item_add_transfer_info_amountDbf_tv, orderTransferBean?.amountDbf.toString()) //到达费
        helper?.setText(R.id.item_add_transfer_info_amountShf_tv, orderTransferBean?.amountShf.toString()) //送货费
        helper?.setText(R.id.item_add_transfer_info_dsk_tv, model?.amountCod.toString()) //代收款
        helper?.setText(R.id.item_add_transfer_info_dssxf_tv, model?.amountCodStuff.toString()) //代收手续费
        helper?.setText(R.id.item_add_transfer_info_zzdssxf_tv, orderTransferBean?.transferCodStuff.toString()) //转单代收手续费
        helper?.setText(R.id.item_add_transfer_info_orderTransferOrderIns_tv, model?.orderTransferOrderIns.toString())
        helper?.setText(R.id.item_add_transfer_info_discDept_tv, model?.carrierDiscDeptName.toString())
        helper?.setText(R.id.item_add_transfer_info_predictPrice_tv, model?.predictPrice.toString())
        helper?.setText(R.id.item_add_transfer_info_transferIncome_tv, model?.transferIncome.toString())
        helper?.setText(R.id.item_add_transfer_info_discDeptMobile_tv, CommonUtil.judgmentTxtValue(model?.carrierDiscDeptMobile.toString()))
        helper?.setText(R.id.item_add_transfer_info_discDeptAddress_tv, CommonUtil.judgmentTxtValue(model?.carrierDiscDeptAddr))
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        // Calling super first keeps any child listeners the base adapter registers.
        super.setItemChildListener(helper, viewType)
        helper?.setItemChildClickListener(R.id.item_add_transfer_info_add_btn)
        helper?.setItemChildClickListener(R.id.item_add_transfer_info_modify_btn)

    }
}
