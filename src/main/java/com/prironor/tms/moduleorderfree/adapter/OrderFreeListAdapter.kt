/*
 * Binds each OrderFreeBean to one row of the release list: selection checkbox, order number,
 * release status, shipper and phone, goods, receiving department, quantity with package, arrival
 * time, and weight with volume. A permission check on every bind decides whether the row's release
 * section is shown. Child listeners are registered on the release button, the checkbox and the
 * phone text, so those events go to the listeners the hosting screen installs on the adapter.
 */
package com.prironor.tms.moduleorderfree.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper

import com.prironor.main.core.util.DateUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean

class OrderFreeListAdapter(recyclerView: RecyclerView) : BGARecyclerViewAdapter<OrderFreeBean>(recyclerView, R.layout.item_order_free_list) {
    /**
     * Every view in the row is rewritten on each bind, because holders are reused and a skipped
     * field would keep another row's value.
     */
    override fun fillData(helper: BGAViewHolderHelper, position: Int, model: OrderFreeBean) {
        //复选框是否选中
        helper.setChecked(R.id.item_order_free_list_select_tv, model.select)
        //运单号
        helper.setText(R.id.item_order_free_list_orderNo_tv, model.orderNo)
        //放货状态
        helper.setText(R.id.item_order_free_list_freeStatus_tv, model.freeStatusValue)
        //托运人
        helper.setText(R.id.item_order_free_list_shipper_tv, model.shipper)
        //托运人手机号
        helper.setText(R.id.item_order_free_list_shipperMobile_tv, model.shipperMobile)
        //商品名称
        helper.setText(R.id.item_order_free_list_itemDesc_tv, model.itemDesc)
        //收货部门
        helper.setText(R.id.item_order_free_list_discDeptName_tv, model.discDeptName)
        //商品包装和数量
        helper.setText(R.id.item_order_free_list_itemQtyAndPkg_tv, String.format("%s%s", model.itemQty, model.itemPkgValue))
        //到达时间
        helper.setText(R.id.item_order_free_list_arriveTime_tv, DateUtil.formatUnixToStringDate(model.arriveTime))
        //商品重量和体积
        helper.setText(R.id.item_order_free_list_itemKgsAndCbm_tv, String.format("%sKg%sm³", model.itemKgs, model.itemCbm))
        //判断是否开启放货权限控制
        val permissionAccess = PermissionAccess(mContext)
        // A new PermissionAccess is built and queried for each bound row. The activity checks the
        // same code to show its bulk release bar, so the row button and the bar appear or vanish
        // together.
        val visible = permissionAccess.hasPermissionByCode("Z.04.02.02")

        // Both branches set visibility explicitly so a reused holder never keeps the previous
        // row's state.
        if (visible) {
            helper.setVisibility(R.id.item_order_free_list_orderFree_ll, View.VISIBLE)
        } else {
            helper.setVisibility(R.id.item_order_free_list_orderFree_ll, View.GONE)
        }
    }

    /**
     * Runs once per created holder rather than per bind; helper!! throws if the library passes
     * null.
     */
    override fun setItemChildListener(helper: BGAViewHolderHelper?, viewType: Int) {
        // The base registrations are kept before these child views are added.
        super.setItemChildListener(helper, viewType)
        //设置放货按钮的点击监听器
        helper!!.setItemChildClickListener(R.id.item_order_free_list_orderFree_btn)
        //设置复选框选中状态改变的监听器
        helper.setItemChildCheckedChangeListener(R.id.item_order_free_list_select_tv)
        //设置手机号点击的监听器
        helper.setItemChildClickListener(R.id.item_order_free_list_shipperMobile_tv)
    }
}
