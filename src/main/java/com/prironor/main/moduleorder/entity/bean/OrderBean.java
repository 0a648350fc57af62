/*
 * Read-only row of the order list: every field is private and has only a getter, so values arrive
 * only through reflective mapping such as a JSON converter. It is Serializable, so a whole row can
 * be put in a serialized extra.
 */
package com.prironor.main.moduleorder.entity.bean;

import java.io.Serializable;

/**
 * 运单列表的一行
 */
public class OrderBean implements Serializable {

    /**
     * The id and the number are separate fields, and nothing here ties one to the other.
     */
    private String orderId;
    private String orderNo;
    /**
     * Two separate status strings that are filled independently; nothing here keeps them in step.
     */
    private String orderStatus;
    private String orderStatusValue;
    private String businessMode;
    private String contractNo;
    private String shipper;
    private String shipperMobile;
    private String destDeptName;
    private String discDeptName;
    private String itemDesc;
    /**
     * Counts and measures are primitives, so a missing value reads as 0 or 0.0, the same as a real
     * zero.
     */
    private int itemQty;
    private String itemPkgValue;
    private double itemKgs;
    private double itemCbm;
    /**
     * Money amounts are doubles, so their sums can show binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and values should be formatted before display.
     */
    private double amountFreight;
    private double amountCod;
    private double totalAmountXf;
    private double totalAmountTf;
    /**
     * forHd and forIntercept are strings, not booleans, so callers compare their text, and a
     * missing value is null.
     */
    private String forHd;
    private String forIntercept;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getShipper() {
        return shipper;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public String getItemDesc() {
        return itemDesc;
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

    public double getAmountFreight() {
        return amountFreight;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public double getTotalAmountXf() {
        return totalAmountXf;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public String getForHd() {
        return forHd;
    }

    public String getForIntercept() {
        return forIntercept;
    }
}
