/*
 * Four string fields with trivial accessors. Amounts and quantities are never parsed or validated
 * here, so a value such as "3" or "" passes through unchanged.
 */
package com.prironor.main.moduledispatch.businessnew.entity.param;

/**
 * 配送单明细：运单与其送货费、装车件数
 */
public class DeliveryDtl {
    private String orderId;
    private String orderNo;
    /**
     * A fee for this one order; nothing in this class sums it with any other amount.
     */
    private String amountDelivery;
    private String loadedQty;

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

    public String getAmountDelivery() {
        return amountDelivery;
    }

    public void setAmountDelivery(String amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    public String getLoadedQty() {
        return loadedQty;
    }

    public void setLoadedQty(String loadedQty) {
        this.loadedQty = loadedQty;
    }
}
