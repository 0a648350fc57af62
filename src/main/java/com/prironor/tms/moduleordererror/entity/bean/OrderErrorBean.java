/*
 * Carries one order error record: the order it concerns (ids, order and bar numbers, truck and
 * voyage), its type, status, quantity and remarks, who created it and from which department, and
 * which department replies. OrderErrorDetailsPresenter loads one of these by id and
 * OrderErrorManageListPresenter loads pages of them; both pass them straight to their views. The
 * bean is Serializable and every field is a primitive or a String, so default Java serialization
 * covers the whole object without extra handling. There is no validation or derived state; each
 * accessor reads or writes exactly one field.
 */
package com.prironor.tms.moduleordererror.entity.bean;

import java.io.Serializable;

public class OrderErrorBean implements Serializable {

    /**
     * The long times (insTime, finishTime, createTime) are primitives, so an unset time reads as
     * 0, never null, and code that shows them must treat 0 as unset.
     */
    private long insTime;
    /**
     * The details presenter fetches order header data through selectOrderHdrByOrderNo, which takes
     * an order number, so that lookup needs orderNo rather than orderId.
     */
    private String orderId;
    /**
     * Each coded field (errorType, createDeptType, createType, errrorStatus) has a companion Value
     * field; the bean stores both independently and never fills one from the other.
     */
    private String errorType;
    private String createDeptType;
    private String createType;
    private String errrorStatusValue;
    private String errrorStatus;
    private String truckCode;
    private String errorTypeValue;
    private String createDeptTypeValue;
    /**
     * needReply is a String, not a boolean, so whatever marker the server uses is kept as text and
     * must be compared as a string.
     */
    private String needReply;
    private String createTypeValue;
    private String createDeptName;
    private long finishTime;
    private String orderNo;
    private String createCompanyId;
    /**
     * orderErrorId is the value the details presenter takes to load this record, cancel or resolve
     * it, and fetch or add its replies.
     */
    private String orderErrorId;
    private String companyId;
    private String orderBarNo;
    private long createTime;
    /**
     * errorQty is an int and reads as 0 when never set, so 0 cannot be told apart from an absent
     * quantity.
     */
    private int errorQty;
    private String tenantId;
    private String insUser;
    private String createUser;
    private String voyageId;
    private String createDeptId;
    private String errorRemark;
    private String errorImgUrl;
    /**
     * cancelRemark is separate from errorRemark; the details presenter's cancelOrderError sends
     * only the id, so that call does not carry a remark.
     */
    private String cancelRemark;
    /**
     * The reply department fields repeat those in ErrorReplyBean but are stored on the error
     * itself, independent of any reply record.
     */
    private String replyDeptTypeValue;
    private String replyDeptType;
    private String replyDeptName;
    private String replyDeptId;
    private String replyCompanyId;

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

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getErrrorStatusValue() {
        return errrorStatusValue;
    }

    public void setErrrorStatusValue(String errrorStatusValue) {
        this.errrorStatusValue = errrorStatusValue;
    }

    public String getErrrorStatus() {
        return errrorStatus;
    }

    public void setErrrorStatus(String errrorStatus) {
        this.errrorStatus = errrorStatus;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getErrorTypeValue() {
        return errorTypeValue;
    }

    public void setErrorTypeValue(String errorTypeValue) {
        this.errorTypeValue = errorTypeValue;
    }

    public String getCreateDeptTypeValue() {
        return createDeptTypeValue;
    }

    public void setCreateDeptTypeValue(String createDeptTypeValue) {
        this.createDeptTypeValue = createDeptTypeValue;
    }

    public String getNeedReply() {
        return needReply;
    }

    public void setNeedReply(String needReply) {
        this.needReply = needReply;
    }

    public String getCreateTypeValue() {
        return createTypeValue;
    }

    public void setCreateTypeValue(String createTypeValue) {
        this.createTypeValue = createTypeValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getOrderErrorId() {
        return orderErrorId;
    }

    public void setOrderErrorId(String orderErrorId) {
        this.orderErrorId = orderErrorId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(int errorQty) {
        this.errorQty = errorQty;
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

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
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

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public String getReplyDeptTypeValue() {
        return replyDeptTypeValue;
    }

    public void setReplyDeptTypeValue(String replyDeptTypeValue) {
        this.replyDeptTypeValue = replyDeptTypeValue;
    }

    public String getReplyDeptType() {
        return replyDeptType;
    }

    public void setReplyDeptType(String replyDeptType) {
        this.replyDeptType = replyDeptType;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getReplyDeptId() {
        return replyDeptId;
    }

    public void setReplyDeptId(String replyDeptId) {
        this.replyDeptId = replyDeptId;
    }

    public String getReplyCompanyId() {
        return replyCompanyId;
    }

    public void setReplyCompanyId(String replyCompanyId) {
        this.replyCompanyId = replyCompanyId;
    }
}
