/*
 * Callback for the input dialog: confirm receives the dialog and the typed text, cancel receives
 * the dialog.
 */
package com.prironor.libdialog;

import android.app.Dialog;

public interface DialogEtCallback {
    /**
     * 确认
     */
    void confirmClick(Dialog dialog, String content);
    /**
     * 取消
     */
    void cancelClick(Dialog dialog);
}
