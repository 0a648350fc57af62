/*
 * Holds one electronic receipt row, the element type of ReceiptService.getDigitalOrderReceipt and
 * of the rows passed to the contract's View.showData. It has no behavior beyond getters and
 * setters. Codes such as statuses, department types and receipt type each sit beside a separate
 * description field. Every timestamp is a primitive long, while all other values, including the
 * count and yes/no flags, are Strings.
 */
package com.prironor.tms.modulereceipt.entity.bean;

/**
 * 电子回单查询返回信息
 */
public class ReceiptElectronicBean {

    /**
     * ID  主键*
     */
    private String receiptOrderId;
    /**
     * 单号*
     */
    private String receiptOrderNo;
    /**
     * 所属租户*
     */
    private String tenantId;
    /**
     * 运单ID*
     */
    private String orderId;
    /**
     * 原始单号*
     */
    private String orderNo;
    /**
     * 回单件数*
     */
    private String receiptCount;
    /**
     * 收货人*
     */
    private String customerName;
    /**
     * 收货人手机号*
     */
    private String customerMobile;
    /**
     * 货物描述*
     */
    private String itemDesc;
    /**
     * Stored as a String, like isTransport, so it holds whatever text is set rather than a Java
     * boolean.
     */
    private String isLoaded;
    /**
     * 是否运输*
     */
    private String isTransport;
    /**
     * 回单状态*
     */
    private String receiptStatus;
    /**
     * 回单状态描述*
     */
    private String receiptStatusValue;
    /**
     * 回单节点类型*
     */
    private String currentDeptType;
    /**
     * 回单节点类型描述*
     */
    private String currentDeptTypeValue;
    /**
     * 配送终端公司*
     */
    private String discCompanyId;
    /**
     * 配送终端部门*
     */
    private String discDeptId;
    /**
     * 配送终端部门类型*
     */
    private String discDeptType;
    /**
     * 配送终端部门类型描述*
     */
    private String discDeptTypeValue;
    /**
     * 配送终端部门名称*
     */
    private String discDeptName;
    /**
     * 回单所属账单公司*
     */
    private String billCompanyId;
    /**
     * 回单所属账单*
     */
    private String billDeptId;
    /**
     * 回单归属机构类型*
     */
    private String billDeptType;
    /**
     * 回单归属机构类型描述*
     */
    private String billDeptTypeValue;
    /**
     * 回单归属机构名称*
     */
    private String billDeptName;
    /**
     * 电子回单类型*
     */
    private String hdType;
    /**
     * 电子回单类型描述*
     */
    private String hdTypeValue;
    /**
     * 录入时间*
     */
    private long insTime;
    /**
     * 录入人工号*
     */
    private String insUser;
    /**
     * 回单所在机构*
     */
    private String currentDeptId;
    /**
     * 回单所在机构名称*
     */
    private String currentDeptName;
    /**
     * 回单所在公司*
     */
    private String currentCompanyId;
    /**
     * 更新时间*
     */
    private long updTime;
    /**
     * 更新人*
     */
    private String updUser;
    /**
     * 运单日期*
     */
    private long orderDate;
    /**
     * 运单到达时间*
     */
    private long arrivedTime;
    /**
     * 回单接收时间  插入时间*
     */
    private long receiptTime;
    /**
     * 转理人*
     */
    private String transferUser;
    /**
     * 电子回单状态：待上传、待审核、审核通过、审核拒绝*
     */
    private String digitalReceiptStatus;
    /**
     * 电子回单状态描述*
     */
    private String digitalReceiptStatusValue;
    /**
     * 电子回单批量状态*
     */
    private String receiptBatchStatus;
    /**
     * 电子回单链接*
     */
    private String receiptUrl;
    /**
     * 电子回单上传人*
     */
    private String digitalUploadUser;
    /**
     * 电子回单上传机构ID
     */
    private String digitalUploadDeptId;
    /**
     * 电子回单上传机构名称
     */
    private String digitalUploadDeptName;
    /**
     * 电子回单上传时间*
     */
    private long digitalUploadTime;
    /**
     * 电子回单审核人*
     */
    private String digitalAuditUser;
    /**
     * 电子回单审核机构ID
     */
    private String digitalAuditDeptId;
    /**
     * 电子回单审核机构名称
     */
    private String digitalAuditDeptName;
    /**
     * 电子回单审核时间*
     */
    private long digitalAuditTime;
    /**
     * 电子回单审核备注*
     */
    private String digitalAuditRemark;

    /**
     * Waybill ID; with receiptOrderId it supplies the orderId and receiptOrderId fields that
     * ReceiptService.auditOrderReceipt posts, so an audit call takes both values from the same
     * row.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The audit department ID and name are set separately, so nothing here keeps the two
     * consistent.
     */
    public String getDigitalAuditDeptId() {
        return digitalAuditDeptId;
    }

    public void setDigitalAuditDeptId(String digitalAuditDeptId) {
        this.digitalAuditDeptId = digitalAuditDeptId;
    }

    /**
     * Primitive long: a new instance reports 0 until set, so an unset time cannot be told apart
     * from a stored 0.
     */
    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public String getDigitalAuditUser() {
        return digitalAuditUser;
    }

    public void setDigitalAuditUser(String digitalAuditUser) {
        this.digitalAuditUser = digitalAuditUser;
    }

    /**
     * Billing company; the billing department is described separately by billDeptId, billDeptType,
     * billDeptTypeValue and billDeptName.
     */
    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    /**
     * Same kind of value that ReceiptService.getOrderReceiptList posts as its discDeptId field.
     */
    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    /**
     * Returns the raw String, so checks against a flag value must compare strings.
     */
    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * Long field, 0 on a new instance until the reception time is set.
     */
    public long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        this.receiptTime = receiptTime;
    }

    /**
     * Stays 0 on a new instance until an audit time is stored.
     */
    public long getDigitalAuditTime() {
        return digitalAuditTime;
    }

    public void setDigitalAuditTime(long digitalAuditTime) {
        this.digitalAuditTime = digitalAuditTime;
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

    public String getReceiptOrderNo() {
        return receiptOrderNo;
    }

    public void setReceiptOrderNo(String receiptOrderNo) {
        this.receiptOrderNo = receiptOrderNo;
    }

    /**
     * A String, so arithmetic needs parsing; Integer.parseInt throws NumberFormatException on null
     * or non-numeric text.
     */
    public String getReceiptCount() {
        return receiptCount;
    }

    public void setReceiptCount(String receiptCount) {
        this.receiptCount = receiptCount;
    }

    public String getIsTransport() {
        return isTransport;
    }

    public void setIsTransport(String isTransport) {
        this.isTransport = isTransport;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiptBatchStatus() {
        return receiptBatchStatus;
    }

    public void setReceiptBatchStatus(String receiptBatchStatus) {
        this.receiptBatchStatus = receiptBatchStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    /**
     * Digital receipt link, the same kind of value ReceiptService.uploadingDigitalReceipt posts as
     * receiptUrl.
     */
    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    /**
     * Code form of the status; the query dialog fills a field of the same name in
     * ReceiptElectronicParam from a dictionary spinner code.
     */
    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    /**
     * Description paired with hdType; the two setters are independent, so updating one leaves the
     * other unchanged.
     */
    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getReceiptStatusValue() {
        return receiptStatusValue;
    }

    public void setReceiptStatusValue(String receiptStatusValue) {
        this.receiptStatusValue = receiptStatusValue;
    }

    public String getDigitalUploadUser() {
        return digitalUploadUser;
    }

    public void setDigitalUploadUser(String digitalUploadUser) {
        this.digitalUploadUser = digitalUploadUser;
    }

    /**
     * One of the four states named in the field comment, kept as a String code;
     * digitalReceiptStatusValue holds its description, and the query dialog sets a field of this
     * name from a spinner.
     */
    public String getDigitalReceiptStatus() {
        return digitalReceiptStatus;
    }

    public void setDigitalReceiptStatus(String digitalReceiptStatus) {
        this.digitalReceiptStatus = digitalReceiptStatus;
    }

    /**
     * Long field, 0 on a new instance until an upload time is set.
     */
    public long getDigitalUploadTime() {
        return digitalUploadTime;
    }

    public void setDigitalUploadTime(long digitalUploadTime) {
        this.digitalUploadTime = digitalUploadTime;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getDigitalAuditDeptName() {
        return digitalAuditDeptName;
    }

    public void setDigitalAuditDeptName(String digitalAuditDeptName) {
        this.digitalAuditDeptName = digitalAuditDeptName;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    public String getDigitalUploadDeptId() {
        return digitalUploadDeptId;
    }

    public void setDigitalUploadDeptId(String digitalUploadDeptId) {
        this.digitalUploadDeptId = digitalUploadDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    /**
     * Description paired with currentDeptType; like every Value field, it is not derived from its
     * code.
     */
    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    /**
     * Description paired with digitalReceiptStatus, set on its own.
     */
    public String getDigitalReceiptStatusValue() {
        return digitalReceiptStatusValue;
    }

    public void setDigitalReceiptStatusValue(String digitalReceiptStatusValue) {
        this.digitalReceiptStatusValue = digitalReceiptStatusValue;
    }

    public String getTransferUser() {
        return transferUser;
    }

    public void setTransferUser(String transferUser) {
        this.transferUser = transferUser;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    /**
     * Primary key of the row; ReceiptService.uploadingDigitalReceipt and auditOrderReceipt both
     * post this value as receiptOrderId.
     */
    public String getReceiptOrderId() {
        return receiptOrderId;
    }

    public void setReceiptOrderId(String receiptOrderId) {
        this.receiptOrderId = receiptOrderId;
    }

    public String getDigitalUploadDeptName() {
        return digitalUploadDeptName;
    }

    public void setDigitalUploadDeptName(String digitalUploadDeptName) {
        this.digitalUploadDeptName = digitalUploadDeptName;
    }

    /**
     * Receipt type code; the query dialog fills a field of this name in ReceiptElectronicParam
     * from its type spinner.
     */
    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    /**
     * Tenant ID as a plain String, with no lookup or validation here.
     */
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

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    /**
     * Audit remark as stored on the row; no code in this class sends it anywhere.
     */
    public String getDigitalAuditRemark() {
        return digitalAuditRemark;
    }

    /**
     * Overwrites the remark with any value, null included.
     */
    public void setDigitalAuditRemark(String digitalAuditRemark) {
        this.digitalAuditRemark = digitalAuditRemark;
    }
}
