package com.prironor.libdialog;

import android.app.Dialog;

/**
 * 双按钮弹窗回调；弹窗不会自动关闭，由实现方 dismiss。
 */
public interface DialogCallback {
    /**
     * 确认
     */
    void confirmClick(Dialog dialog);

    /**
     * 取消
     */
    void cancelClick(Dialog dialog);
}
