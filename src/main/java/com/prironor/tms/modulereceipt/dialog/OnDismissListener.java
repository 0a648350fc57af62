/*
 * Callback fired after the query dialog closes through its search button.
 */
package com.prironor.tms.modulereceipt.dialog;

/**
 * 查询弹窗关闭（点了查询）回调
 */
public interface OnDismissListener {
    void dismiss();
}
