/*
 * Lists the barcodes of a stock order with their scan status text, and colours the status red for
 * one status code and green for every other. A long press on a row's root layout is passed to the
 * adapter's item-child long-click listener so the owning screen can act on that barcode.
 */
package com.prironor.main.modulestock.adapter;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;

public class StockOrderBarNoAdapter extends BGARecyclerViewAdapter<StockOrderBarNoBean> {

    public StockOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.stock_item_stock_orderbarno);
    }
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // A long press, not a tap, is registered, so ordinary taps on the row are not delivered to
        // that listener.
        helper.setItemChildLongClickListener(R.id.item_stock_orderBarNo_root_layout);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, StockOrderBarNoBean stockOrderBarNoBean) {
        helper.setText(R.id.item_stock_orderBarNo_orderBarNo_tv, stockOrderBarNoBean.getOrderBarNo());
        helper.setText(R.id.item_stock_orderBarNo_scanStatus_tv, stockOrderBarNoBean.getScanStatusValue());
        Resources resources = X.app().getResources();
        // The literal is placed first so a null status matches nothing and is coloured green,
        // while the shown text comes from getScanStatusValue.
        if ("21401".equals(stockOrderBarNoBean.getScanStatus())) {
            helper.setTextColor(R.id.item_stock_orderBarNo_scanStatus_tv, resources.getColor(R.color.base_character_color_red));
       } else {
            helper.setTextColor(R.id.item_stock_orderBarNo_scanStatus_tv, resources.getColor(R.color.base_character_color_green));
        }
    }
}
