/*
 * Serializable data holder for one change application, with no logic of its own; every field has a
 * plain getter and setter. Beside the ids of the applicant and auditor it carries before and after
 * collected-payment amounts, before and after bank and contract details, the order reference, the
 * audit status and the reject reason. Coded fields such as applyType, auditStatus and editType sit
 * next to matching Value strings, and the list adapter displays the Value strings rather than the
 * codes. Only auditStatus is tested as a code, when the adapter checks it against "15301".
 */
package com.prironor.main.modulecodinfochange.entity.bean;

import java.io.Serializable;

/**
 * 代收款（信息）变更实体类
 */
public class CodBankEdit implements Serializable {

    /** 公司id */
    private String companyId;

    /** 租户id */
    private String tenantId;

    /** 申请人部门标识id */
    private String applyDeptId;

    /** 申请人部门值 */
    private String applyDeptName;

    /** 申请id */
    private String applyId;

    /** 变更原因 */
    private String applyReason;

    /** 申请时间 */
    private long applyTime;

    /** 申请修改类型 15001 银行账号变更 15002 代收货款变更 */
    private String applyType;
    /**
     * This is the companion text for applyType, and the list row shows this text instead of the
     * code.
     */
    private String applyTypeValue;
    /** 申请人id */
    private String applyUser;

    /** 审核状态 15301 待审核 */
    private String auditStatus;
    /**
     * This is the companion text for auditStatus and is shown in the row. The adapter's pending
     * check reads auditStatus, not this text, so a mismatch between the two does not change which
     * rows show actions.
     */
    private String auditStatusValue;
    /** 代收货款 */
    private double amountCod;
    /**
     * All amounts are primitive doubles, so an amount that is never set reads as 0.0 and looks the
     * same as a real zero. They also carry binary floating-point rounding.
     */
    private double amountGpf;
    private double amountCodFrt;

    /**
     * Going by the New suffix, which the bank field comments describe as the modified values,
     * these two pair with amountCod and amountCodFrt above.
     */
    private double amountCodNew;
    private double amountCodFrtNew;
    /** 申请（修改）类型 */
    private String editType;
    /**
     * This is the companion text for editType, and the list row shows it in its change-type view.
     */
    private String editTypeValue;
    /** 银行名称 */
    private String bankName;
    /**
     * This is the companion text for bankName and follows the same code-and-Value pairing as
     * applyType.
     */
    private String bankNameValue;
    /** 银行账号 */
    private String bankAccount;
    /** 授权协议编号 */
    private String contractNo;
    /** 授权协议名称 */
    private String contractName;
    /** 修改后的银行名称 */
    private String bankNameNew;
    /** 修改后的银行账号 */
    private String bankAccountNew;
    /** 修改后的授权协议编号 */
    private String contractNoNew;
    /** 修改后的授权协议名称 */
    private String contractNameNew;
    /**
     * This is the companion text for bankNameNew, just as bankNameValue is for bankName.
     */
    private String bankNameNewValue;
    /** 图片地址 */
    private String imgUrl;
    /** 驳回原因 */
    private String rejectReason;
    /**
     * insUser, insTime, updUser and updTime have only plain accessors. Their times are longs like
     * applyTime and auditTime, so an unset time reads as 0.
     */
    private String insUser;
    private long insTime;
    private String updUser;
    private long updTime;
    /** 审核部门标识id*/
    private String auditDeptId;
    /** 审核部门*/
    private String auditDeptName;
    /** 审核人标识id */
    private String auditUser;

    //审核时间
    private long auditTime;
    /**
     * 运单id
     */
    private String orderId;
    /**
     * 运单号
     */
    private String orderNo;

    /**
     * Per the field comment this is 15001 or 15002, the same strings as IntentKey.AccountChange
     * and IntentKey.CodChange.
     */
    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public double getAmountCodNew() {
        return amountCodNew;
    }

    public void setAmountCodNew(double amountCodNew) {
        this.amountCodNew = amountCodNew;
    }

    /**
     * The list adapter puts this into the row's order number view.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * This is read by the list adapter for the change-type column.
     */
    public String getEditTypeValue() {
        return editTypeValue;
    }

    public void setEditTypeValue(String editTypeValue) {
        this.editTypeValue = editTypeValue;
    }

    public double getAmountGpf() {
        return amountGpf;
    }

    public void setAmountGpf(double amountGpf) {
        this.amountGpf = amountGpf;
    }

    public double getAmountCodFrt() {
        return amountCodFrt;
    }

    public void setAmountCodFrt(double amountCodFrt) {
        this.amountCodFrt = amountCodFrt;
    }

    /**
     * This is read by the list adapter as the status text shown in the row.
     */
    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    /**
     * This is read by the list adapter as the apply type text shown in the row.
     */
    public String getApplyTypeValue() {
        return applyTypeValue;
    }

    public void setApplyTypeValue(String applyTypeValue) {
        this.applyTypeValue = applyTypeValue;
    }

    public double getAmountCodFrtNew() {
        return amountCodFrtNew;
    }

    public void setAmountCodFrtNew(double amountCodFrtNew) {
        this.amountCodFrtNew = amountCodFrtNew;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Same type and name as the applyId parameter taken by the cancel, audit, return and
     * load-by-id calls.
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getApplyDeptId() {
        return applyDeptId;
    }

    public void setApplyDeptId(String applyDeptId) {
        this.applyDeptId = applyDeptId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    /**
     * The adapter calls equals on the literal "15301" and passes this value in, so a null status
     * hides the row's operation area instead of throwing.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    /**
     * The list row passes this to DateUtil.formatLongDate; if it was never set, 0 is what gets
     * formatted.
     */
    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    /**
     * The list row shows this value as it is, with no formatting.
     */
    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getBankAccountNew() {
        return bankAccountNew;
    }

    public void setBankAccountNew(String bankAccountNew) {
        this.bankAccountNew = bankAccountNew;
    }

    public String getContractNoNew() {
        return contractNoNew;
    }

    public void setContractNoNew(String contractNoNew) {
        this.contractNoNew = contractNoNew;
    }

    public String getContractNameNew() {
        return contractNameNew;
    }

    public void setContractNameNew(String contractNameNew) {
        this.contractNameNew = contractNameNew;
    }

    public String getBankNameNew() {
        return bankNameNew;
    }

    public void setBankNameNew(String bankNameNew) {
        this.bankNameNew = bankNameNew;
    }

    public String getBankNameNewValue() {
        return bankNameNewValue;
    }

    public void setBankNameNewValue(String bankNameNewValue) {
        this.bankNameNewValue = bankNameNewValue;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    /**
     * Same name as the rejectReason form field that auditReturnCodBankEdit sends.
     */
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getAuditDeptName() {
        return auditDeptName;
    }

    public void setAuditDeptName(String auditDeptName) {
        this.auditDeptName = auditDeptName;
    }
}
