/*
 * Holds one row of the order search result that OrderSearchListContract.View.showOrderList
 * receives: the order number and status, shipper and consignee with their mobiles, departments,
 * contract number and cargo figures. Numeric fields are primitives, so absent values read as 0
 * rather than null. Unlike OrderFreightAuditBean, it is not Serializable and has no SerializedName
 * mapping.
 */
package com.prironor.main.moduleorder.entity.bean;

public class OrderSearchListBean {

    private String billDeptName;
    /**
     * orderStatusValue is independent of orderStatus, so a status change needs both setters if
     * both are shown.
     */
    private String orderStatusValue;
    private String consignee;
    private String itemDesc;
    private String orderNo;
    private String orderStatus;
    private double itemCbm;
    /**
     * itemQty is an int here, while ItemJsonBean keeps it as a String; its maximum is 2147483647,
     * and it defaults to 0 when absent.
     */
    private int itemQty;
    private String contractNo;
    private String consigneeMobile;
    private String destDeptName;
    private String discDeptName;
    /**
     * orderDate is a long here but a String in DeleteOrderBean, and it stays 0 when the result
     * omits it.
     */
    private long orderDate;
    /**
     * itemKgs and itemCbm are doubles, so figures like 0.1 + 0.2 sum to 0.30000000000000004 and
     * need rounding before display.
     */
    private double itemKgs;
    /**
     * shipper and shipperMobile are set independently, as are consignee and consigneeMobile;
     * nothing ties a mobile to its party.
     */
    private String shipper;
    private String shipperMobile;

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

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

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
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

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }


}
