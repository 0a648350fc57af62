/*
 * Top-anchored query dialog for the send list. Its search button closes the dialog and fires the
 * listener. The caller then reads the conditions through getQueryParam, which builds a new param
 * from the current field text.
 */
package com.prironor.tms.modulereceipt.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;

/**
 * 回单发出条件查询弹窗
 */
public class ReceiptQueryDialog {

    private BaseDialog dialog;
    private EditText mTransferNoEt;
    private AutoCompleteTextView mArrivedDeptAutv;
    /**
     * Optional; while it is null, search only closes the dialog.
     */
    private OnDismissListener onDismissListener;

    public ReceiptQueryDialog(Context context) {
        View queryView = View.inflate(context, R.layout.dialog_receipt_query, null);
        // setWy gets 45dp converted to pixels, while setMargin gets plain numbers with no
        // conversion.
        dialog = new BaseDialog.Builder(context)
                .setWy(DensityUtils.dp2px(context, 45))
                .setMargin(0, 60, 0, 60)
                .setGravity(Gravity.TOP)
                .setFillWidth(true)
                .setContentView(queryView)
                .create();
        mTransferNoEt = queryView.findViewById(R.id.dialog_receipt_query_transferNo_et);
        mArrivedDeptAutv = queryView.findViewById(R.id.dialog_receipt_query_arrivedDept_autv);
        queryView.findViewById(R.id.dialog_receipt_query_search_btn).setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The dialog is dismissed before the callback, so the listener runs with the dialog
            // closed but its fields still readable.
            dialog.dismiss();
            if (onDismissListener != null) {
                onDismissListener.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 获取查询参数
     */
    public SelectTransferReceiptHdrParam getQueryParam() {
        // A new param is built on every call, so no value carries over from an earlier query.
        SelectTransferReceiptHdrParam param = new SelectTransferReceiptHdrParam();
        param.setTransferNo(mTransferNoEt.getText().toString().trim());
        // The department id is resolved from the typed name at the moment of reading.
        param.setArrivedDeptId(AccessUtil.getDeptIdByName(mArrivedDeptAutv));
        return param;
    }
}
