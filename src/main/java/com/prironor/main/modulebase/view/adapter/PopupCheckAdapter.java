/*
 * Binds each BaseSelectBean as a row of name text and a check box whose state is copied from the
 * bean on every bind.
 */
package com.prironor.main.modulebase.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * Rows of the multi-select popups: the item's toString() and a check box showing isSelect().
 * Check changes are reported through setOnItemChildCheckedChangeListener.
 */
public class PopupCheckAdapter<T extends BaseSelectBean> extends BGARecyclerViewAdapter<T> {

    public PopupCheckAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_base_check_spiner_layout);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers the check box so the owner's checked-change listener receives the row position
        // and the new state. The adapter itself never writes isSelect back.
        helper.setItemChildCheckedChangeListener(R.id.item_base_check_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        helper.setText(R.id.item_base_check_name_tv, String.valueOf(model));
        helper.setChecked(R.id.item_base_check_cbx, model.isSelect());
    }
}
