/*
 * Holds one credit-detail record as plain fields, each with a getter and setter. It carries Gson's
 * SerializedName annotation: when Gson binds it, each JSON key maps to the field of the same name,
 * and the key class maps to classX. Amounts are kept as strings, two timestamps as long, and many
 * approval and audit fields as Object. Callers therefore get no type checking or conversion here.
 * No method computes or checks anything; each accessor returns or overwrites its field as is.
 */
package com.prironor.tms.prepaymanage.entity.bean;

import com.google.gson.annotations.SerializedName;

public class PrAccountCreditDtlBean {

    /**
     * This amount, like the others in this bean, is kept as the text received. A caller that needs
     * a number must parse it, e.g. new BigDecimal("120.50"). That throws NullPointerException on
     * null and NumberFormatException on text such as an empty string.
     */
    private String accountJyAmount;
    private String actualAmount;
    /**
     * Because the type is Object, Gson stores whatever the JSON holds: a String for a quoted
     * value, a Double for a bare number, a Map or List for nested JSON, or null. Readers must
     * check the runtime type before casting.
     */
    private Object actualTime;
    private String applyStatus;
    /**
     * The approval and audit fields below are all Object as well, and nothing in this class ties
     * them to one type. Two records can therefore carry different types in the same field.
     */
    private Object approvalDeptId;
    private Object approvalDeptName;
    private Object approvalRemark;
    private Object approvalTime;
    private Object approvalUser;
    private Object auditDeptId;
    private Object auditDeptName;
    private Object auditRemark;
    private Object auditTime;
    private Object auditUser;
    private String businessOrderNumber;
    /**
     * Java cannot name a field class, so the annotation binds the JSON key class to classX for
     * both reading and writing with Gson.
     */
    @SerializedName("class")
    private String classX;
    private String companyId;
    private String creditAmount;
    private String creditChannel;
    private String creditCompanyId;
    private String creditDeptId;
    private String creditDeptName;
    private String creditRemark;
    private String creditStatus;
    private String creditStuff;
    /**
     * This is a primitive long, unlike the Object-typed times, so an absent value reads back as 0
     * rather than null. Callers cannot tell a missing time from 0.
     */
    private long creditTime;
    private String creditType;
    private String creditUser;
    /**
     * eftUrl is Object while qrUrl is String, so only qrUrl can be used as text without a type
     * check.
     */
    private Object eftUrl;
    private String executeStatus;
    /**
     * The same 0-for-missing rule as creditTime applies to this timestamp.
     */
    private long insTime;
    private String insUser;
    private String qrUrl;
    private String recordId;
    private String settleCenterType;
    private String tenantId;
    /**
     * updTime is Object while insTime is long, so the two timestamps need different handling. This
     * one can be null, or a Double such as 1.7E12 when the JSON gives the number 1700000000000.
     */
    private Object updTime;
    private Object updUser;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getCreditRemark() {
        return creditRemark;
    }

    public void setCreditRemark(String creditRemark) {
        this.creditRemark = creditRemark;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getCreditChannel() {
        return creditChannel;
    }

    public void setCreditChannel(String creditChannel) {
        this.creditChannel = creditChannel;
    }

    public Object getApprovalDeptName() {
        return approvalDeptName;
    }

    public void setApprovalDeptName(Object approvalDeptName) {
        this.approvalDeptName = approvalDeptName;
    }

    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
    }

    public Object getActualTime() {
        return actualTime;
    }

    /**
     * Accepts any object, so a caller can store a type here that differs from what Gson would
     * produce; nothing checks it.
     */
    public void setActualTime(Object actualTime) {
        this.actualTime = actualTime;
    }

    public Object getEftUrl() {
        return eftUrl;
    }

    public void setEftUrl(Object eftUrl) {
        this.eftUrl = eftUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public Object getApprovalRemark() {
        return approvalRemark;
    }

    public void setApprovalRemark(Object approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public Object getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(Object auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public Object getUpdUser() {
        return updUser;
    }

    public void setUpdUser(Object updUser) {
        this.updUser = updUser;
    }

    public Object getUpdTime() {
        return updTime;
    }

    public void setUpdTime(Object updTime) {
        this.updTime = updTime;
    }

    /**
     * Reads the field that the annotation ties to the JSON key class. The getter is named
     * getClassX, so it does not clash with Object.getClass.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getCreditDeptId() {
        return creditDeptId;
    }

    public void setCreditDeptId(String creditDeptId) {
        this.creditDeptId = creditDeptId;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(String executeStatus) {
        this.executeStatus = executeStatus;
    }

    public Object getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(Object approvalTime) {
        this.approvalTime = approvalTime;
    }

    public Object getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(Object auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public Object getApprovalDeptId() {
        return approvalDeptId;
    }

    public void setApprovalDeptId(Object approvalDeptId) {
        this.approvalDeptId = approvalDeptId;
    }

    public String getSettleCenterType() {
        return settleCenterType;
    }

    public void setSettleCenterType(String settleCenterType) {
        this.settleCenterType = settleCenterType;
    }

    public String getAccountJyAmount() {
        return accountJyAmount;
    }

    public void setAccountJyAmount(String accountJyAmount) {
        this.accountJyAmount = accountJyAmount;
    }

    public Object getAuditDeptName() {
        return auditDeptName;
    }

    public void setAuditDeptName(Object auditDeptName) {
        this.auditDeptName = auditDeptName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Object getApprovalUser() {
        return approvalUser;
    }

    public void setApprovalUser(Object approvalUser) {
        this.approvalUser = approvalUser;
    }

    public Object getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Object auditTime) {
        this.auditTime = auditTime;
    }

    public Object getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(Object auditUser) {
        this.auditUser = auditUser;
    }

    public String getCreditStuff() {
        return creditStuff;
    }

    public void setCreditStuff(String creditStuff) {
        this.creditStuff = creditStuff;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCreditUser() {
        return creditUser;
    }

    public void setCreditUser(String creditUser) {
        this.creditUser = creditUser;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getCreditCompanyId() {
        return creditCompanyId;
    }

    public void setCreditCompanyId(String creditCompanyId) {
        this.creditCompanyId = creditCompanyId;
    }

    public long getCreditTime() {
        return creditTime;
    }

    public void setCreditTime(long creditTime) {
        this.creditTime = creditTime;
    }

    /**
     * Returns the stored text unchanged; no rounding, trimming or validation happens here.
     */
    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getCreditDeptName() {
        return creditDeptName;
    }

    public void setCreditDeptName(String creditDeptName) {
        this.creditDeptName = creditDeptName;
    }
}
