/*
 * Binds transfer-sign orders to rows that have a selection checkbox and print, sign and undo-sign
 * buttons. The three flags given at construction fix which of those buttons are visible. Selection
 * lives in a TreeSet of row positions, not in the beans, so it stays in ascending order and is
 * cleared whenever setData replaces the list. Checkbox toggles and button clicks reach the screen
 * through the base adapter's item-child listeners, and the screen records toggles with
 * switchSelectedState.
 */
package com.prironor.main.moduletransfersettle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 转货签收运单，可勾选；打印、签收、撤销按钮按权限显示
 */
public class TransferSettleOrderAdapter extends BGARecyclerViewAdapter<TransferSignOrderBean> {

    private final boolean mPrint;
    private final boolean mSign;
    private final boolean mUnSign;
    /**
     * 选中的行，按位置排序
     */
    private final TreeSet<Integer> mSelected = new TreeSet<>();

    /**
     * The flags are final, so button visibility cannot change for the life of the adapter; other
     * permissions need a new adapter.
     */
    public TransferSettleOrderAdapter(RecyclerView recyclerView, boolean print, boolean sign, boolean unSign) {
        super(recyclerView, R.layout.transfer_settle_item_transfer_settle_order);
        mPrint = print;
        mSign = sign;
        mUnSign = unSign;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildCheckedChangeListener(R.id.item_transfer_settle_order_select_cbx);
        helper.setItemChildClickListener(R.id.item_transfer_settle_order_print_btn);
        helper.setItemChildClickListener(R.id.item_transfer_settle_order_sign_btn);
        helper.setItemChildClickListener(R.id.item_transfer_settle_order_unSign_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferSignOrderBean model) {
        // The checkbox is set from mSelected on every bind, because a recycled row view would
        // otherwise keep the checked state of the row it showed before. The description reads like
        // "Parts(10)" for itemDesc "Parts" and totalQty 10, and a null itemDesc shows as
        // "null(10)".
        helper.setChecked(R.id.item_transfer_settle_order_select_cbx, isSelected(position))
                .setText(R.id.item_transfer_settle_order_orderNo_tv, model.getOrderNo())
                .setText(R.id.item_transfer_settle_order_itemDesc_tv, model.getItemDesc() + "(" + model.getTotalQty() + ")")
                .setText(R.id.item_transfer_settle_order_prepayAmount_tv, String.valueOf(model.getPrepayAmount()))
                .setVisibility(R.id.item_transfer_settle_order_print_btn, mPrint ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.item_transfer_settle_order_sign_btn, mSign ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.item_transfer_settle_order_unSign_btn, mUnSign ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setData(List<TransferSignOrderBean> data) {
        // Positions only mean something for one list, so the selection is cleared first; otherwise
        // a selected position 3 in the old list would check row 3 of the new one.
        mSelected.clear();
        super.setData(data);
    }

    public void clearSelectedState() {
        mSelected.clear();
        notifyDataSetChanged();
    }

    public void selectAllItems() {
        // Adds each index from 0 to getItemCount() - 1, and nothing on an empty list; the set
        // ignores indexes already present, so the count never exceeds the item count.
        for (int i = 0; i < getItemCount(); i++) {
            mSelected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * 勾选框已显示新状态，只记下选择
     */
    public void switchSelectedState(int position) {
        // remove returns false when the position was absent, so one call toggles: selected
        // position 2 is removed, unselected position 2 is added.
        if (!mSelected.remove(position)) {
            mSelected.add(position);
        }
    }

    public boolean isSelected(int position) {
        return mSelected.contains(position);
    }

    public int getSelectedItemCount() {
        return mSelected.size();
    }

    public List<Integer> getSelectedItemPosition() {
        // Returns a copy in ascending order, so callers can change it without touching the
        // selection.
        return new ArrayList<>(mSelected);
    }

    public List<TransferSignOrderBean> getSelectedItemList() {
        List<TransferSignOrderBean> list = new ArrayList<>();
        // The set iterates in ascending order, so the beans come out in list order: positions {4,
        // 1} give item 1 and then item 4.
        for (int position : mSelected) {
            list.add(getItem(position));
        }
        return list;
    }
}
