/*
 * Plain holder for a child order's id, number and bar number. All three are kept as strings, with
 * no validation and no field linking to the parent waybill.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * One package (child order) of a waybill.
 */
public class BaseChildOrderBean {

    private String orderId;
    private String orderNo;
    private String orderBarNo;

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
}
