/*
 * Carries one exception report as seventeen plain String fields, each read and written through its
 * own getter and setter with no checking or conversion. A new instance holds null in every field
 * until the caller sets it. Nothing here ties one field to another, so filling in a consistent
 * report is left to the code that builds it.
 */
package com.prironor.main.modulebase.entity.param;

/**
 * Fields posted by the package exception report (orderError/addOrderError).
 */
public class AddOrderErrorParam {

    /**
     * The order is named three ways here (orderId, orderNo, orderBarNo). Each one is set
     * separately, so the caller has to keep them pointing at the same order.
     */
    private String orderId;
    private String orderNo;
    private String orderBarNo;
    private String errorType;
    /**
     * Held as text, not a number. The caller formats the quantity, and no range or sign is checked
     * here.
     */
    private String errorQty;
    private String errorRemark;
    /**
     * One String whose content is passed through unchanged, with no check that it holds a usable
     * address.
     */
    private String errorImgUrl;
    /**
     * A String rather than a boolean, so its allowed values are whatever the caller and the
     * receiver agree on; nothing here restricts them.
     */
    private String needReply;
    /**
     * The four reply fields describe the department that answers the report. In this class they
     * are stored as set, whatever needReply holds.
     */
    private String replyDeptId;
    private String replyDeptName;
    private String replyDeptType;
    private String replyCompanyId;
    private String createUser;
    /**
     * Text, not a date type: its format is fixed by whoever sets it.
     */
    private String createTime;
    private String createDeptId;
    private String createDeptName;
    private String createDeptType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(String errorQty) {
        this.errorQty = errorQty;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public String getNeedReply() {
        return needReply;
    }

    public void setNeedReply(String needReply) {
        this.needReply = needReply;
    }

    public String getReplyDeptId() {
        return replyDeptId;
    }

    public void setReplyDeptId(String replyDeptId) {
        this.replyDeptId = replyDeptId;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getReplyDeptType() {
        return replyDeptType;
    }

    public void setReplyDeptType(String replyDeptType) {
        this.replyDeptType = replyDeptType;
    }

    public String getReplyCompanyId() {
        return replyCompanyId;
    }

    public void setReplyCompanyId(String replyCompanyId) {
        this.replyCompanyId = replyCompanyId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }
}
