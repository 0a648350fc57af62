/*
 * Carries one order-deletion request as a flat record of thirty-five String fields covering the
 * order, the applying and auditing company, department and user, the statuses, times, images and
 * push flags, each reached through a plain getter and setter. Nothing is parsed, checked or
 * derived, so every field stays null until it is set.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * Unlike OrderFreightAuditBean it does not implement Serializable, so it cannot be handed to an
 * API that requires a Serializable without changing that.
 */
public class DeleteOrderBean {

    /**
     * businessTypeValue sits beside businessType, but the class keeps no link between them, so
     * setting one leaves the other unchanged.
     */
    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    /**
     * Times such as insTime, applyTime, updTime and auditTime are raw Strings: no format is
     * imposed or checked, and sorting them compares text, not instants.
     */
    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    /**
     * orderId and orderNo are separate fields; neither is filled from the other.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuditCompanyName() {
        return auditCompanyName;
    }

    public void setAuditCompanyName(String auditCompanyName) {
        this.auditCompanyName = auditCompanyName;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    /**
     * applyId is the String that cancelOrderDeleteApply and auditOrderDeleteApply take, so a row's
     * getApplyId can be passed straight to them, and a null here is handed on as null.
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Like businessTypeValue, applyStatusValue is independent of applyStatus, so a status change
     * needs both setters if both are shown.
     */
    public String getApplyStatusValue() {
        return applyStatusValue;
    }

    public void setApplyStatusValue(String applyStatusValue) {
        this.applyStatusValue = applyStatusValue;
    }

    /**
     * The push flags are Strings, not booleans, so a check must compare text and handle null as
     * its own case; getIsApplyPush returns null until set.
     */
    public String getIsApplyPush() {
        return isApplyPush;
    }

    public void setIsApplyPush(String isApplyPush) {
        this.isApplyPush = isApplyPush;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyCompanyId() {
        return applyCompanyId;
    }

    public void setApplyCompanyId(String applyCompanyId) {
        this.applyCompanyId = applyCompanyId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * isAuditPush is set independently of isApplyPush; changing one never touches the other.
     */
    public String getIsAuditPush() {
        return isAuditPush;
    }

    public void setIsAuditPush(String isAuditPush) {
        this.isAuditPush = isAuditPush;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getApplyCompanyName() {
        return applyCompanyName;
    }

    public void setApplyCompanyName(String applyCompanyName) {
        this.applyCompanyName = applyCompanyName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAuditCompanyId() {
        return auditCompanyId;
    }

    public void setAuditCompanyId(String auditCompanyId) {
        this.auditCompanyId = auditCompanyId;
    }

    /**
     * orderDate is a String here, while OrderFreightAuditBean and OrderSearchListBean hold
     * orderDate as a long, so values cannot move between these beans without conversion.
     */
    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Returned exactly as set; no URL syntax is checked.
     */
    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    /**
     * auditRemark is a separate field from applyReason, so an audit note never overwrites the
     * applicant's reason.
     */
    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    /**
     * The fields are declared after the accessors, which Java allows, and their order differs from
     * the accessor order without affecting any behaviour.
     */
    private String insTime;
    private String orderId;
    private String auditCompanyName;
    private String discDeptId;
    private String applyId;
    private String applyUser;
    private String applyDeptId;
    private String discDeptName;
    private String applyTime;
    private String applyStatusValue;
    private String isApplyPush;
    private String billDeptName;
    private String orderNo;
    private String applyReason;
    private String applyCompanyId;
    private String applyUserName;
    private String companyId;
    private String isAuditPush;
    private String applyDeptName;
    private String applyCompanyName;
    private String tenantId;
    private String insUser;
    private String billDeptId;
    private String businessType;
    private String applyStatus;
    private String auditCompanyId;
    private String orderDate;
    private String updUser;
    private String updTime;
    private String auditUserName;
    private String auditTime;
    private String applyImgUrl;
    private String auditUser;
    private String auditRemark;
    private String businessTypeValue;

}
