/*
 * Binds each DispatchVoyageBean to one row of the dispatch-voyage list layout, turning its number,
 * status text, truck code, driver, totals and dispatch time into label text. Taps on the row's add
 * button are passed to the base adapter's item-child click callback, so the screen that owns the
 * adapter handles them.
 */
package com.example.motorcadetask.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.motorcadetask.R;
import com.example.motorcadetask.entity.bean.DispatchVoyageBean;
import com.prironor.main.core.util.DateUtil;

/**
 * 调度单
 */
public class DispatchVoyageListAdapter extends BGARecyclerViewAdapter<DispatchVoyageBean> {

    private Context mContext;

    public DispatchVoyageListAdapter(RecyclerView recyclerView,Context context) {
        super(recyclerView, R.layout.motorcadetask_item_dispatch_voyage_list);
        mContext = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering the button id here is what lets its clicks reach the item-child click
        // listener; a button left out of this call is not reported.
        helper.setItemChildClickListener(R.id.item_dispatchVoyageList_add_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchVoyageBean model) {
        // 调度单
        helper.setText(R.id.item_dispatchVoyageList_no_tv, model.getDispatchNo());
        // 状态
        helper.setText(R.id.item_dispatchVoyageList_status_tv, model.getDispatchStatusValue());
        // 车牌号
        helper.setText(R.id.item_dispatchVoyageList_truckCode_tv, model.getTruckCode());
        // 司机
        helper.setText(R.id.item_dispatchVoyageList_driver_tv, model.getDriverName()+"  "+model.getDriverMobile());
        // 单量 总重 总体积
        helper.setText(R.id.item_dispatchVoyageList_info_tv, model.getOrderQty()+"单 / "+model.getTotalKgs()+"kg / "+model.getTotalCbm()+"m³");
        // 日期
        helper.setText(R.id.item_dispatchVoyageList_date_tv, DateUtil.formatLongDate(model.getDispatchTime()));
    }


}
