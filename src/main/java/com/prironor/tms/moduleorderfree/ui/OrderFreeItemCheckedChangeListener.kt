/*
 * Reacts to a row checkbox. It writes the new state into that row's bean, then recounts the
 * selected rows across the adapter's data and puts the count into the activity's counter text
 * view.
 */
package com.prironor.tms.moduleorderfree.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener

import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.adapter.OrderFreeListAdapter

/**
 * 行复选框：记下勾选状态并刷新已选单量
 */
class OrderFreeItemCheckedChangeListener(private val adapter: OrderFreeListAdapter, private val activity: Activity) : BGAOnItemChildCheckedChangeListener {

    override fun onItemChildCheckedChanged(parent: ViewGroup?, childView: CompoundButton?, position: Int, isChecked: Boolean) {
        adapter.getItem(position).select = isChecked
        // Recounting every row, rather than adding or subtracting one, keeps the number from
        // drifting. For example, three ticked rows show 3.
        activity.findViewById<TextView>(R.id.orderFreeList_selectOrderCount_tv).text = adapter.data.count { it.select }.toString()
    }
}
