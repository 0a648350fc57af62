/*
 * Lists order bar numbers as checkbox rows and records which ones are checked in a set keyed by
 * the number text rather than by row position. fillData redraws each box from that set.
 * selectAllItems and clearSelectedState change the whole set and refresh every row, while
 * switchSelectedState toggles one entry after its box has already changed. getSelectedItemList
 * returns the checked numbers in list order.
 */
package com.prironor.main.moduleorder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.moduleorder.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 子单条码列表，可勾选
 */
public class OrderBarNoListAdapter extends BGARecyclerViewAdapter<String> {

    /**
     * Keyed by value, so two rows with the same number share one checked state, and entries stay
     * in the set after the data changes until it is cleared.
     */
    private final Set<String> mSelected = new HashSet<>();

    public OrderBarNoListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_item_order_reprint);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Checkbox changes go to the host as item-child events; this adapter does not update
        // mSelected from them by itself.
        helper.setItemChildCheckedChangeListener(R.id.item_order_reprint_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.item_order_reprint_select_cbx, model);
        // Each bind sets the box from the set, so a recycled row never keeps the previous row's
        // check mark.
        helper.setChecked(R.id.item_order_reprint_select_cbx, mSelected.contains(model));
    }

    public void selectAllItems() {
        // A number that is already checked stays in the set once, since adding it again changes
        // nothing.
        mSelected.addAll(getData());
        notifyDataSetChanged();
    }

    public void clearSelectedState() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    /**
     * 勾选框已显示新状态，只记下选择
     */
    public void switchSelectedState(int position) {
        String orderBarNo = getItem(position);
        // remove returns false when the number is absent, so one call flips the state; no refresh
        // is needed because the box already shows the new state.
        if (!mSelected.remove(orderBarNo)) {
            mSelected.add(orderBarNo);
        }
    }

    public List<String> getSelectedItemList() {
        // Walks getData so the result follows display order and skips stale set entries. For
        // example, data [A, B, C] with the set {C, A, X} gives [A, C], and a number listed twice
        // is returned twice.
        List<String> list = new ArrayList<>();
        for (String orderBarNo : getData()) {
            if (mSelected.contains(orderBarNo)) list.add(orderBarNo);
        }
        return list;
    }
}
