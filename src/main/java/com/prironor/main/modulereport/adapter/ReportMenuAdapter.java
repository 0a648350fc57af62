/*
 * Binds each ReportMenuBean to one menu cell by setting the cell's image from the bean's icon
 * resource id and its text from the bean's name.
 */
package com.prironor.main.modulereport.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

/**
 * Report menu grid: icon above name.
 */
public class ReportMenuAdapter extends BGARecyclerViewAdapter<ReportMenuBean> {

    public ReportMenuAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportMenuBean model) {
        // The layout passed to the constructor has to contain views with both ids used here for
        // the helper to find them.
        helper.setImageResource(R.id.item_reportMenu_icon_iv, model.getIcon());
        helper.setText(R.id.item_reportMenu_name_tv, model.getName());
    }
}
