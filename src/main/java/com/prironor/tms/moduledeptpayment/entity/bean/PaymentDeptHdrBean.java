/*
 * Read-only holder for one department payment record: five text fields with getters and no setters
 * or constructor, so nothing in this class changes them.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

/**
 * 部门回款单；isAudit "1" 已审核、"0" 未审核
 */
public class PaymentDeptHdrBean {

    private String paidDeptName;
    private String financeDeptName;
    /**
     * The amount is held as text, so any arithmetic on it needs parsing first.
     */
    private String paymentAmount;
    private String isAudit;
    private String remark;

    public String getPaidDeptName() {
        return paidDeptName;
    }

    public String getFinanceDeptName() {
        return financeDeptName;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getIsAudit() {
        return isAudit;
    }

    public String getRemark() {
        return remark;
    }
}
