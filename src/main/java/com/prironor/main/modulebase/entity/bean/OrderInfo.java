/*
 * Carries one order's header data: ids and numbers, item description and package value, quantity,
 * billing and discharge department names, shipper, contract and bank details, COD amount and order
 * date. Text fields start null, while the three numeric fields are primitives. An unset quantity,
 * amount or date therefore reads as zero rather than null.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * Order header (orderHdr/selectOrderHdrByOrderNo): rows is one order. orderDate is unix ms.
 */
public class OrderInfo {

    private String orderId;
    private String orderNo;
    private String itemDesc;
    /**
     * Primitive int: unset reads as 0, so a quantity of zero and a missing quantity look the same.
     */
    private int itemQty;
    /**
     * Kept as text alongside the numeric itemQty; the class does not check that the two agree.
     */
    private String itemPkgValue;
    private String billDeptName;
    private String discDeptName;
    private String shipper;
    private String contractNo;
    private String contractName;
    private String bankName;
    /**
     * Stored separately from bankName; the class keeps the two independent and never derives one
     * from the other.
     */
    private String bankNameValue;
    private String bankAccount;
    /**
     * Primitive double with default 0.0; no rounding or currency handling is applied here.
     */
    private double amountCod;
    /**
     * Primitive long defaulting to 0, so an unset value cannot be told apart from an explicit zero
     * timestamp.
     */
    private long orderDate;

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

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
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

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }
}
