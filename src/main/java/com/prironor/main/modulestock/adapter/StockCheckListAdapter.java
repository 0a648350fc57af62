/*
 * Binds stock check records to list rows, showing number, status, date, department, user and the
 * expected and real counts and quantities. The finish and scan buttons are registered as
 * child-click targets so the owning screen can react to them through the adapter's item-child
 * click listener. Both buttons are hidden for a record whose status equals the FINISH constant's
 * string form and shown for any other status.
 */
package com.prironor.main.modulestock.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.dicts.StockStatus;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockCheckBean;

public class StockCheckListAdapter extends BGARecyclerViewAdapter<StockCheckBean> {

    public StockCheckListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stock_item_stock_check_list);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the two buttons here makes their taps reach the adapter's child-click
        // listener with the row position.
        helper.setItemChildClickListener(R.id.item_stock_check_list_stockFinish_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_list_stockScan_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, StockCheckBean stockCheckBean) {
        helper.setText(R.id.item_stock_check_list_stockNo_tv, stockCheckBean.getStockNo());
        helper.setText(R.id.item_stock_check_list_stockStatus_tv, stockCheckBean.getStockStatusValue());
        // The stored date is a long value, turned into display text by DateUtil.
        helper.setText(R.id.item_stock_check_list_stockDate_tv, DateUtil.formatLongDate(stockCheckBean.getStockDate()));
        helper.setText(R.id.item_stock_check_list_stockDeptName_tv, stockCheckBean.getStockDeptName());
        helper.setText(R.id.item_stock_check_list_stockUserName_tv, stockCheckBean.getStockUserName());
        helper.setText(R.id.item_stock_check_list_stockCount_tv, String.valueOf(stockCheckBean.getStockCount()));
        helper.setText(R.id.item_stock_check_list_realCount_tv, String.valueOf(stockCheckBean.getRealCount()));
        helper.setText(R.id.item_stock_check_list_stockQty_tv, String.valueOf(stockCheckBean.getStockQty()));
        helper.setText(R.id.item_stock_check_list_realQty_tv, String.valueOf(stockCheckBean.getRealQty()));
        // Compared as strings, so a null status never matches and leaves the buttons visible.
        if (StockStatus.FINISH.toString().equals(stockCheckBean.getStockStatus())) {
            helper.setVisibility(R.id.item_stock_check_list_stockFinish_btn, View.GONE);
            helper.setVisibility(R.id.item_stock_check_list_stockScan_btn, View.GONE);
        } else {
            // Set explicitly because rows are recycled; a row that once showed a finished record
            // would otherwise keep its buttons hidden.
            helper.setVisibility(R.id.item_stock_check_list_stockFinish_btn, View.VISIBLE);
            helper.setVisibility(R.id.item_stock_check_list_stockScan_btn, View.VISIBLE);
        }
    }
}
