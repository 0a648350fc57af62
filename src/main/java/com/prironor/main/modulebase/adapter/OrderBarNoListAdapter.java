/*
 * Binds each OrderDtlInfo to a row showing its label number and a checkbox that reflects isSelect.
 * The checkbox is registered as a child checked-change source, so the listener set from outside
 * decides what a tick does. The adapter itself never writes isSelect back.
 */
package com.prironor.main.modulebase.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Packages of an order with a tick each; tick changes go to setOnItemChildCheckedChangeListener.
 */
public class OrderBarNoListAdapter extends BGARecyclerViewAdapter<OrderDtlInfo> {

    public OrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.base_item_order_exception_select);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildCheckedChangeListener(R.id.item_order_exception_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderDtlInfo model) {
        helper.setText(R.id.item_order_exception_orderBarNo_tv, model.getOrderBarNo());
        // Rows are recycled, so the checkbox is set from the model on every bind; otherwise a
        // reused row would show another item's tick.
        helper.setChecked(R.id.item_order_exception_select_cbx, model.isSelect());
    }
}
