/*
 * Binds each GovernorArea to one row of the spinner popup by writing the area's name into the
 * row's single text view; the row depends only on the model, never on its position, and the
 * adapter keeps no state of its own.
 */
package com.prironor.main.modulebase.view.governorAreaSpinner.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.GovernorArea;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Rows of the area popup: each shows the area's name.
 */
public class GovernorAreaAdapter extends BGARecyclerViewAdapter<GovernorArea> {

    public GovernorAreaAdapter(RecyclerView recyclerView) {
        // The row layout passed here must contain item_base_single_select_name_tv, the only view
        // fillData writes to.
        super(recyclerView, R.layout.item_base_single_select_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GovernorArea model) {
        helper.setText(R.id.item_base_single_select_name_tv, model.getAreaName());
    }
}
