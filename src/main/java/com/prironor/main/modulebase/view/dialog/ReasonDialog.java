/*
 * Wraps one BaseDialog, built in the constructor, around a text field and two buttons. show can be
 * called again on the same instance, each time clearing the field and setting a new hint. Only a
 * confirm with non-blank text reaches the listener.
 */
package com.prironor.main.modulebase.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;

/**
 * Asks for a reason (for example of a rejection) and hands it to the listener on confirm.
 */
public class ReasonDialog {

    public interface OnReasonDismissListener {
        void dismiss(String reason);
    }

    private final BaseDialog dialog;
    private final EditText mReasonEt;
    private OnReasonDismissListener listener;

    public ReasonDialog(Context context) {
        View view = View.inflate(context, R.layout.base_dialog_reason, null);
        dialog = new BaseDialog.Builder(context)
                .setGravity(Gravity.CENTER)
                .setFillWidth(true)
                .setContentView(view).create();
        mReasonEt = view.findViewById(R.id.base_dialog_reason_et);
        Button confirmBt = view.findViewById(R.id.base_dialog_reason_confirm_bt);
        Button cancelBt = view.findViewById(R.id.base_dialog_reason_cancel_bt);
        cancelBt.setOnClickListener(v -> dialog.dismiss());
        confirmBt.setOnClickListener(v -> {
            // Trimmed first, so text made only of spaces counts as empty.
            String reason = mReasonEt.getText().toString().trim();
            // a reason is what this dialog is for
            if (TextUtils.isEmpty(reason)) {
                // The toast repeats the current hint, so its message follows the argument of the
                // last show call; a null hint would read "null".
                ToastUtil.showToast(String.valueOf(mReasonEt.getHint()));
                return;
            }
            // The dialog closes before the listener runs. Cancel closes it without calling the
            // listener at all.
            dialog.dismiss();
            if (listener != null) {
                listener.dismiss(reason);
            }
        });
    }

    public void setOnReasonDismissListener(OnReasonDismissListener listener) {
        this.listener = listener;
    }

    /**
     * Opens with an empty field and the hint, e.g. "请输入驳回原因".
     */
    public void show(String hint) {
        // Clearing stops a reason typed in an earlier, cancelled opening from carrying over.
        mReasonEt.setText("");
        mReasonEt.setHint(hint);
        dialog.show();
    }
}
