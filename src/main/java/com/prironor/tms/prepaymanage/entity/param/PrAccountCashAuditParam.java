/*
 * Carries one audit decision on a withdrawal record: the record id, the resulting status, a remark
 * and the auditing user and department, all stored as given strings.
 */
package com.prironor.tms.prepaymanage.entity.param;

/**
 * 提现审核/驳回参数
 */
public class PrAccountCashAuditParam {

    private String recordId;
    /**
     * No separate field marks approval versus rejection; applyStatus is the only status carried,
     * and it is stored unchecked.
     */
    private String applyStatus;
    private String auditRemark;
    private String auditUser;
    private String auditDeptId;
    private String auditDeptName;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public String getAuditDeptName() {
        return auditDeptName;
    }

    public void setAuditDeptName(String auditDeptName) {
        this.auditDeptName = auditDeptName;
    }
}
