/*
 * Holds one order decoded from a fee scan response: its departments, goods figures and fee. Weight
 * and volume are kept as strings, while the quantity is an int and the fee a double, so callers
 * format or parse them differently.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

/**
 * 装卸费扫码返回的运单。
 */
public class ZXFScanBean {

    private String orderNo;
    private String billDeptName;
    private String discDeptName;
    private String destDeptName;
    /**
     * Kept as text as received; parse it before any arithmetic, since an empty or non-numeric
     * value fails Double parsing.
     */
    private String itemKgs;
    private String itemCbm;
    private String itemDesc;
    /**
     * Primitive int, so a quantity that was never set reads as 0, not null.
     */
    private int itemQty;
    private String itemPkg;
    /**
     * Primitive double: a missing amount becomes 0.0, and sums of these can show binary rounding,
     * so format the value for display rather than printing it raw.
     */
    private double amountZxf;   // 装卸费

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public double getAmountZxf() {
        return amountZxf;
    }

    public void setAmountZxf(double amountZxf) {
        this.amountZxf = amountZxf;
    }

}
