/*
 * Read-only model of the order found by order-number lookup, passed to showOrderInfo in both the
 * add and the details contracts. Numeric fields are primitives, so any that are never set read as
 * 0, while text fields read as null.
 */
package com.prironor.tms.main.modulechargeapply.entity.bean;

/**
 * 费用申请所查运单
 */
public class OrderDetailsBean {

    private String orderId;
    private String itemDesc;
    /**
     * Primitive double: an order without freight is indistinguishable from one with freight 0.
     */
    private double amountFreight;
    private int itemQty;
    private String itemPkgValue;
    private double itemKgs;
    private double itemCbm;
    private String billDeptName;
    private String discDeptName;
    /**
     * Primitive long timestamp; reads 0 when never set.
     */
    private long orderDate;
    private String shipperAddr;

    public String getOrderId() {
        return orderId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public int getItemQty() {
        return itemQty;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }
}
