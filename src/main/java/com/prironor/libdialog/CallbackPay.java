package com.prironor.libdialog;

/**
 * 支付密码弹窗回调
 */
public interface CallbackPay {
    /**
     * 点击关闭
     */
    void close();

    /**
     * 已输满 6 位密码
     */
    void passwordFull(String password);

    /**
     * 点击忘记密码
     */
    void forgetPassword();
}
