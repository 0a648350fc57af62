package com.prironor.libdialog;

/**
 * DialogUtil.createMessageDialog 的按钮回调
 */
public interface CallbackMsg {
    /**
     * 确认
     */
    void confirmClick();

    /**
     * 取消（按钮、返回键或弹窗关闭）
     */
    void cancelClick();
}
