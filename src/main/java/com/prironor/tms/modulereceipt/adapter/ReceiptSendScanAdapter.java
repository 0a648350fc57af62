/*
 * Binds transfer detail rows and switches each row's controls on the loaded flag. Rows not yet
 * loaded show a checkbox for picking; loaded rows hide it and show a delete button instead. The
 * checkbox gets a checked-change listener and the delete button a click listener.
 */
package com.prironor.tms.modulereceipt.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;

/**
 * 转理单回单明细：未配载的可勾选，已配载的可移除
 */
public class ReceiptSendScanAdapter extends BGARecyclerViewAdapter<TransferDtlBean> {

    public ReceiptSendScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_send_scan);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.item_receipt_send_scan_select_cbx);
        helper.setItemChildClickListener(R.id.item_receipt_send_scan_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferDtlBean model) {
        // Only the exact text "1" counts as loaded; null or any other value is treated as not
        // loaded. Calling equals on the literal avoids a null pointer.
        boolean loaded = "1".equals(model.getIsLoaded());
        // The tick is restored from the bean on every bind, because a recycled view would
        // otherwise keep another row's state.
        helper.setChecked(R.id.item_receipt_send_scan_select_cbx, model.isSelect());
        // INVISIBLE keeps the checkbox's space so rows stay aligned, while GONE takes away the
        // delete button's space entirely.
        helper.setVisibility(R.id.item_receipt_send_scan_select_cbx, loaded ? View.INVISIBLE : View.VISIBLE);
        helper.setVisibility(R.id.item_receipt_send_scan_delete_btn, loaded ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_receipt_send_scan_receiptOrderNo_tv, CommonUtil.judgmentTxtValue(model.getReceiptOrderNo()));
        helper.setText(R.id.item_receipt_send_scan_status_tv, loaded ? "已配载" : "未配载");
        helper.setText(R.id.item_receipt_send_scan_orderNo_tv, CommonUtil.judgmentTxtValue(model.getOrderNo()));
        helper.setText(R.id.item_receipt_send_scan_customerName_tv, CommonUtil.judgmentTxtValue(model.getCustomerName()));
    }
}
