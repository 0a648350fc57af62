/*
 * Shows a centered dialog for editing one waiting order's delivery amount and reports the new text
 * back to the caller. The constructor builds the dialog, looks up its views and wires the button
 * clicks. show() fills the field from the given order and remembers its list position. On commit,
 * non-empty text is handed to the registered listener together with that position.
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
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;

public class EditShfDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private EditText mAmountShfEt;
    private Button mCommitBtn;
    private Button mCancelBtn;

    private OnEditDismissListener onDismissListener;

    /**
     * Set by show() and passed back unchanged on commit, so the caller can tell which row the
     * amount belongs to.
     */
    private int position;


    public EditShfDialog(Context context) {
        mContext = context;
        //初始化
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.dialog_edit_amount_shf, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(15, 60, 15, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // The views are looked up once, right after the dialog is created, and reused for
            // every later show().
            mAmountShfEt = queryView.findViewById(R.id.dialog_amount_shf_edit_et);
            mCommitBtn = queryView.findViewById(R.id.dialog_amount_shf_edit_commit_bt);
            mCancelBtn = queryView.findViewById(R.id.dialog_amount_shf_edit_cancel_bt);
        }
        initEvent();
    }


    public void show(WaitOrderBean item, int position) {
        if (dialog != null) {
            this.position = position;
            // Pre-fills the field with the order's current amount, run through
            // CommonUtil.formartNum, so the user edits the existing value.
            mAmountShfEt.setText(CommonUtil.formartNum(item.getAmountDelivery()));
            dialog.show();
        }
    }


    private void initEvent() {

        mCommitBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // Commit does nothing until setOnEditDismissListener has been called, and the dialog
            // then stays open.
            if (onDismissListener != null) {
                String shf = mAmountShfEt.getText().toString().trim();
                // Blank or whitespace-only input shows a toast and keeps the dialog open without
                // calling the listener.
                if (TextUtils.isEmpty(shf)) {
                    ToastUtil.showToast("请输入派送费");
                    return;
                }
                // The dialog closes before the callback, and the field is cleared after it; the
                // next show() overwrites the field anyway.
                dismiss();
                onDismissListener.dismiss(position, shf);
                mAmountShfEt.setText("");
            }
        });

        mCancelBtn.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void setOnEditDismissListener(OnEditDismissListener onEditDismissListener) {
        this.onDismissListener = onEditDismissListener;
    }

    /**
     * The isShowing check means closing an already hidden dialog is a no-op.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    /**
     * Receives the position given to show() and the trimmed, non-empty text from the field.
     */
    public interface OnEditDismissListener {
        void dismiss(int position ,String shf);
    }

}
