/*
 * Binds each OrderHdr into a row of the waiting-for-transfer list, with a checkbox mirroring the
 * order's select flag and texts for the order, departments and goods. Checkbox changes are
 * forwarded as item child checked-change events, and a listener outside this adapter updates the
 * selection.
 */
package com.prironor.main.moduletransfersettle.adapter

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter
import com.prironor.main.core.util.CommonUtil
import com.prironor.main.moduletransfersettle.R
import com.prironor.main.moduletransfersettle.entity.OrderHdr

class WaitTransferAdapter(recyclerView: RecyclerView) : BaseSelectRecyclerViewAdapter<OrderHdr>(
        recyclerView,
        R.layout.transfer_settle_item_wait_transfer) {

    override fun fillData(helper: BGAViewHolderHelper?, position: Int, model: OrderHdr?) {
        // A null model leaves the row's views as they were.
        if (model != null) {
            helper?.setChecked(R.id.item_wait_transfer_order_select_cbx, model.select)
            helper?.setText(R.id.item_wait_transfer_orderNum_tv, model.orderNo)
            helper?.setText(R.id.item_wait_transfer_arriveAddr_tv, model.discDeptName)

            helper?.setText(R.id.item_wait_transfer_goalAddr_tv, model.destDeptName)

            helper?.setText(R.id.item_wait_transfer_goodsInfo_tv, "${model.itemDesc}(${model.itemQty}${CommonUtil.judgmentTxtValue(model.itemPkgValue)})")
        }
    }

    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        super.setItemChildListener(helper, viewType)
        // Without this registration, toggling the checkbox would not reach the adapter's
        // checked-change listener.
        helper?.setItemChildCheckedChangeListener(R.id.item_wait_transfer_order_select_cbx)
    }
}
