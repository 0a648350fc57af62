/*
 * Fills each order row from a SignOrderBean: a checkbox from the selection flag, plus the order
 * number, consignee with mobile, piece count with collect amount, and status text. The checkbox
 * only mirrors isSelect(). The activity flips the flag and calls notifyItemChanged, which runs
 * this binding again.
 */
package com.prironor.main.modulecustomersign.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 待签收运单，点行勾选
 */
public class CustomerSignOrderAdapter extends BGARecyclerViewAdapter<SignOrderBean> {

    public CustomerSignOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.customer_sign_item_sign_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignOrderBean model) {
        // Set on every bind from the model, so a recycled row never keeps a stale tick.
        helper.setChecked(R.id.item_customerSign_select_cb, model.isSelect());
        helper.setText(R.id.item_customerSign_orderNo_tv, model.getOrderNo());
        // The two parts are joined with two spaces; a null part appears as the text "null" through
        // string concatenation.
        helper.setText(R.id.item_customerSign_consignee_tv, model.getConsignee() + "  " + model.getConsigneeMobile());
        // Example: totalQty "3" and prepayAmount "50" give "件数：3  到付：50".
        helper.setText(R.id.item_customerSign_qty_tv, "件数：" + model.getTotalQty() + "  到付：" + model.getPrepayAmount());
        helper.setText(R.id.item_customerSign_status_tv, model.getOrderStatusValue());
    }
}
