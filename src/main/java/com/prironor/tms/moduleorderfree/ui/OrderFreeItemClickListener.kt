/*
 * Handles taps inside a list row. The release button sends only that row's waybill to a release
 * request. The shipper phone text places a call once CALL_PHONE is granted, and shows a toast if
 * it is refused.
 */
package com.prironor.tms.moduleorderfree.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener

import com.prironor.main.core.util.log.ToastUtil
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.presenter.OrderFreeListPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 行内点击：放货按钮放这一单，托运人手机号拨号
 */
class OrderFreeItemClickListener(private val activity: OrderFreeListActivity, private val permissions: RxPermissions) : BGAOnItemChildClickListener {

    override fun onItemChildClick(parent: ViewGroup?, childView: View, position: Int) {
        // The item is fetched before the id is checked, so mAdapter must already be set whenever a
        // row child is tapped.
        val orderFreeBean = activity.mAdapter!!.getItem(position)
        if (childView.id == R.id.item_order_free_list_orderFree_btn) {
            // Each tap builds a new presenter bound to the activity and wraps the single bean in a
            // one-element list.
            OrderFreeListPresenter(activity).addOrderFree(listOf(orderFreeBean))
        } else if (childView.id == R.id.item_order_free_list_shipperMobile_tv) {
            permissions.request(Manifest.permission.CALL_PHONE).subscribe { granted ->
                if (granted) {
                    // ACTION_CALL places the call directly instead of only opening the dialer.
                    activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderFreeBean.shipperMobile)))
                } else {
                    ToastUtil.showToast("未授权")
                }
            }
        }
    }
}
