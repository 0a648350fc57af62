/*
 * Pairs a business order number with a payment status string; both are set and read as plain text.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * State of a prepay-credit payment.
 */
public class PaymentResultBean {

    private String businessOrderNumber;
    /** "26405" = paid */
    private String paymentStatus;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
