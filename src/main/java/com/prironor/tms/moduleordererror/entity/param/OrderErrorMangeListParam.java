/*
 * Holds the filter and paging values for the order error list screen.
 * OrderErrorManageListPresenter gets an instance from its view, turns it into a String map with
 * ConvertMapUtils.objectToMap and sends that map as the query of the list request; if the
 * conversion throws, no request is made.
 */
package com.prironor.tms.moduleordererror.entity.param;

public class OrderErrorMangeListParam {
    private String orderNo;
    private String errrorStatus;
    private String returnStatus;
    private String createDeptName;
    private String errorType;
    /**
     * The creation time bounds are Strings rather than parsed dates, so they go out in whatever
     * text form the view sets; nothing here checks that begin comes before end.
     */
    private String createTimeBegin;
    private String createTimeEnd;
    private String createType;
    private String createDeptId;
    private String replyDeptName;
    /**
     * pageNum and pageSize are ints that default to 0, so a view that never sets them still holds
     * 0 for both when the presenter converts it.
     */
    private int pageNum;
    private int pageSize;
    /**
     * module, like the other filter strings, is passed along unchecked, with no fixed set of
     * values enforced here.
     */
    private String module;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getErrrorStatus() {
        return errrorStatus;
    }

    public void setErrrorStatus(String errrorStatus) {
        this.errrorStatus = errrorStatus;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(String createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
