/*
 * Holds one order detail's ids, order number and bar number as strings, plus a mutable select flag
 * that callers toggle independently of the other data.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * One package of an order (orderHdr/selectOrderDtlByOrderNo); select is the tick in the exception report's package list.
 */
public class OrderDtlInfo {

    private String orderDtlId;
    private String orderId;
    private String orderNo;
    /**
     * Stored as given; nothing in the class links it to orderNo.
     */
    private String orderBarNo;
    /**
     * A primitive, so it starts false; following JavaBeans naming, its getter is isSelect and the
     * property is seen as "select".
     */
    private boolean select;

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
