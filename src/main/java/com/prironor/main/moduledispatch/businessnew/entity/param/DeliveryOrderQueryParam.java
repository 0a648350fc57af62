/*
 * Query filters for the delivery sign list plus paging: eight string filters and two int paging
 * fields, all with trivial accessors. The string filters stay null when unset. The paging fields
 * are primitives, so they hold 0 rather than null when the caller never sets them.
 */
package com.prironor.main.moduledispatch.businessnew.entity.param;

/**
 * 派送签收列表查询参数
 */
public class DeliveryOrderQueryParam {
    private String orderNo;
    /**
     * Both the deliverer id and the name are kept, and nothing here chooses between them.
     */
    private String deliveryerId;
    private String deliveryerName;
    private String deliveryWay;
    /**
     * Begin and end times are plain strings, with no check on their format or order.
     */
    private String deliveryTimeBgn;
    private String deliveryTimeEnd;
    private String signinStatus;
    private String module;
    /**
     * An unset page number or page size reads as 0; this class does not fix whether numbering
     * starts at 0 or 1.
     */
    private int pageNum;
    private int pageSize;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getDeliveryTimeBgn() {
        return deliveryTimeBgn;
    }

    public void setDeliveryTimeBgn(String deliveryTimeBgn) {
        this.deliveryTimeBgn = deliveryTimeBgn;
    }

    public String getDeliveryTimeEnd() {
        return deliveryTimeEnd;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }

    public String getSigninStatus() {
        return signinStatus;
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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
}
