package com.prironor.main.moduledispatch.entity.param;

/**
 * 配送单主表查询参数
 */
public class DispatchCarHistoryParam {
    private int pageNum;
    private int pageSize;
    private String deliveryStatus;
    private String module;
    private String deliveryNo;
    private String orderNo;
    private String deliveryTimeBgn;
    private String deliveryTimeEnd;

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

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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
}
