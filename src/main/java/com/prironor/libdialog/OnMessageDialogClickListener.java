/*
 * Maps the message dialog's right and left buttons to confirm and cancel callbacks that receive
 * the dialog as a BaseDialog. If getDialog() is not a BaseDialog, or is null, the click is dropped
 * silently.
 */
package com.prironor.libdialog;

import android.app.Dialog;

/**
 * createMessageDialog 的回调，把弹窗交给实现方；弹窗不自动关闭。
 */
public abstract class OnMessageDialogClickListener extends DialogUtil.MessageDialogAdapter {

    public abstract void onConfirmClick(BaseDialog dialog);

    public abstract void onCancelClick(BaseDialog dialog);

    @Override
    public void doRight() {
        Dialog dialog = getDialog();
        if (dialog instanceof BaseDialog) {
            onConfirmClick((BaseDialog) dialog);
        }
    }

    @Override
    public void doLeft() {
        Dialog dialog = getDialog();
        if (dialog instanceof BaseDialog) {
            onCancelClick((BaseDialog) dialog);
        }
    }
}
