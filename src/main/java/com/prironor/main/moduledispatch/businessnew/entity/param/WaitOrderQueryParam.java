package com.prironor.main.moduledispatch.businessnew.entity.param;

/**
 * 待派送运单查询参数
 */
public class WaitOrderQueryParam {
    private String orderNo;
    private String consignee;
    private String consigneeMobile;
    private String deliveryerId;
    private String arriveTimeBgn;
    private String arriveTimeEnd;
    private int pageNum;
    private int pageSize;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public String getArriveTimeBgn() {
        return arriveTimeBgn;
    }

    public void setArriveTimeBgn(String arriveTimeBgn) {
        this.arriveTimeBgn = arriveTimeBgn;
    }

    public String getArriveTimeEnd() {
        return arriveTimeEnd;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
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
