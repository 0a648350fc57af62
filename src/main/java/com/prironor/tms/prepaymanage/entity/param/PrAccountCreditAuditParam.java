/*
 * Carries one audit decision on a top-up record: the record id, the resulting status and the
 * auditing user and department, all kept as given strings.
 */
package com.prironor.tms.prepaymanage.entity.param;

/**
 * 充值审核参数
 */
public class PrAccountCreditAuditParam {

    private String recordId;
    /**
     * Unlike the withdrawal audit parameters there is no remark field; the status string is the
     * only outcome carried.
     */
    private String applyStatus;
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
