/*
 * Edits one row's ccf amount in a centred dialog and hands the new text back with that row's
 * position. show records the position and prefills the current value, formatted by
 * CommonUtil.formatNum. Commit rejects empty input with a toast; otherwise it dismisses, reports
 * position and text to the listener, and clears the field. Cancel only closes the dialog.
 */
package com.prironor.main.moduledispatch.businessnew.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.R;

public class EditCcfDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private EditText mAmountCcfEt;
    private Button mCommitBtn;
    private Button mCancelBtn;
    /**
     * Row index from the latest show call, echoed back unchanged in the callback so the caller can
     * tell which item the amount belongs to.
     */
    private int position;
    private OnEditDismissListener onDismissListener;

    public EditCcfDialog(Context context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null){
            queryView = View.inflate(mContext, R.layout.dialog_delivery_edit_amount_ccf, null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45)).setMargin(15, 60, 15, 60)
                    .setGravity(Gravity.CENTER).setFillWidth(true).setContentView(queryView).create();
            mAmountCcfEt = queryView.findViewById(R.id.dialog_delivery_amount_ccf_edit_et);
            mCommitBtn = queryView.findViewById(R.id.dialog_delivery_amount_ccf_edit_commit_bt);
            mCancelBtn = queryView.findViewById(R.id.dialog_delivery_amount_ccf_edit_cancel_bt);
        }
        initEvent();
    }

    public void show(String originDeliveryAmountCcf, int pos) {
        if (dialog != null){
            position = pos;
            mAmountCcfEt.setText(CommonUtil.formatNum(originDeliveryAmountCcf));
            dialog.show();
        }
    }

    private void initEvent() {
        mCommitBtn.setOnClickListener(view -> {
            // 防止快速点击
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null){
                String amountCcf = mAmountCcfEt.getText().toString().trim();
                // Empty text keeps the dialog open with a prompt; any other text is passed on as
                // typed, after trimming.
                if (TextUtils.isEmpty(amountCcf)){
                    ToastUtil.showToast("请输入仓储费");
                    return;
                }
                dismiss();
                onDismissListener.dismiss(position, amountCcf);
                // Cleared after the callback; the next show replaces the text in any case.
                mAmountCcfEt.setText("");
            }
        });
        // Cancel neither calls the listener nor clears the field, and position keeps its value
        // until the next show.
        mCancelBtn.setOnClickListener(view -> dismiss());
    }

    public void setOnEditDismissListener(OnEditDismissListener listener){
        onDismissListener = listener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public interface OnEditDismissListener{
        void dismiss(int position, String amountCcf);
    }
}
