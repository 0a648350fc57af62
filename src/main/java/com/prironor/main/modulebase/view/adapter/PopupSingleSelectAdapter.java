/*
 * Binds any item type as a one-line row showing String.valueOf(model), so a null entry shows as
 * "null". Click handling is left to the owner's item click listener.
 */
package com.prironor.main.modulebase.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.R;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Rows of the single-select popups: each shows the item's toString().
 */
public class PopupSingleSelectAdapter<T> extends BGARecyclerViewAdapter<T> {

    public PopupSingleSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_base_single_select_spiner_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        helper.setText(R.id.item_base_single_select_name_tv, String.valueOf(model));
    }
}
