/*
 * Binds transfer receipts to list rows showing the number, status text, arrived department and
 * receipt count. It registers two child click targets, the row root and the delete button. The
 * listener set on the adapter tells the two apart by view id.
 */
package com.prironor.tms.modulereceipt.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

/**
 * 回单发出列表：整行点击进入扫描，删除按钮删除转理单
 */
public class ReceiptSendListAdapter extends BGARecyclerViewAdapter<TransferReceiptBean> {

    public ReceiptSendListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_send_list);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // super runs first so the base listener wiring stays in place before the two ids are
        // added.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_receipt_send_list_root_layout);
        helper.setItemChildClickListener(R.id.item_receipt_send_list_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferReceiptBean model) {
        // All four values pass through judgmentTxtValue in the same way; receiptCount is text in
        // the bean, so it is shown without number formatting.
        helper.setText(R.id.item_receipt_send_list_transferNo_tv, CommonUtil.judgmentTxtValue(model.getTransferNo()));
        helper.setText(R.id.item_receipt_send_list_status_tv, CommonUtil.judgmentTxtValue(model.getTransferStatusValue()));
        helper.setText(R.id.item_receipt_send_list_arrivedDept_tv, CommonUtil.judgmentTxtValue(model.getArrivedDeptName()));
        helper.setText(R.id.item_receipt_send_list_count_tv, CommonUtil.judgmentTxtValue(model.getReceiptCount()));
    }
}
