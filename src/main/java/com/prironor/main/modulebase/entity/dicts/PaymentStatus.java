/*
 * Holds the pending and success payment status codes as string constants.
 */
package com.prironor.main.modulebase.entity.dicts;

public class PaymentStatus {
    public static final String UN_PAY = "26404";// 待支付
    public static final String SUCCESS = "26405";//支付成功
}
