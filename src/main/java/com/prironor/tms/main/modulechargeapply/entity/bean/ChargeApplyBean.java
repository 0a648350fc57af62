/*
 * Serializable model of one charge application, read only through getters. Being Serializable lets
 * it travel inside an Intent or Bundle. Status comes in two forms: auditStatus is the code that
 * the list adapter compares with "18101", and auditStatusValue is the text it displays.
 */
package com.prironor.tms.main.modulechargeapply.entity.bean;

import java.io.Serializable;

/**
 * 费用申请；auditStatus 见 OrderEditStatus（18101 已申请 … 18104 已驳回）
 */
public class ChargeApplyBean implements Serializable {

    private String applyId;
    private String orderNo;
    /**
     * Kept as text, not a number; the list adapter passes it to CommonUtil.formartNum for display.
     */
    private String applyAmount;
    private String chargeType;
    private String applyReason;
    private String auditDeptId;
    /**
     * Status code used for logic; nothing in this class checks that it is one of the documented
     * values.
     */
    private String auditStatus;
    /**
     * Display label only; the button logic never reads it.
     */
    private String auditStatusValue;
    private String applyUser;
    private String applyDeptId;
    private String applyDeptName;
    /**
     * Primitive long, so it stays 0 if never set and is then formatted as 0 rather than treated as
     * missing.
     */
    private long applyTime;
    private String auditUser;
    /**
     * Same primitive-long rule as applyTime: 0 when never set.
     */
    private long auditTime;
    private String auditRemark;

    public String getApplyId() {
        return applyId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getAuditRemark() {
        return auditRemark;
    }
}
