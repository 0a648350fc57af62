/*
 * Holds one arrival-sign item as a plain Serializable bean: private fields, each with a getter and
 * setter, and no logic. Every value read back is exactly what was last set or deserialized.
 * Besides order, voyage and department fields, it carries quantity, weight, volume, price and
 * timestamp numbers, a select flag and an itemJson string.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is non-transient, so select and itemJson are serialized along with the data fields.
 */
public class ArriveSignItemBean  implements Serializable {

    private String destDeptName;
    private String discDeptName;
    private String billDeptName;
    private String isArrivedValue;   //是否到达
    private String voyageNo;
    private String itemType;
    /**
     * Weight, like itemCbm and itemPrice, is a primitive double and reads 0.0 rather than null
     * when never set.
     */
    private double itemKgs;
    private String orderId;
    private String no;
    private String itemPkg;
    private String isArrived;
    private String orderNo;
    /**
     * loadQty, arrivedQty, totalQty and itemQty are primitive ints, so an absent value cannot be
     * told apart from a real zero.
     */
    private int loadQty;
    private String consignee;
    private String itemDesc;
    /**
     * insTime and updTime are longs with no unit or conversion applied here; they are stored and
     * returned as given.
     */
    private long insTime;
    private String insUser;

    private long updTime;
    private int arrivedQty;
    private String updUser;
    /**
     * class is a Java keyword and cannot name a field, so the field is classX and this annotation
     * maps it to the JSON key class for Gson.
     */
    @SerializedName("class")
    private String classX;
    private String orderStatus;
    private String detailType;
    /**
     * Several fields come in pairs, such as itemPkg and itemPkgValue or orderStatus and
     * orderStatusValue. The bean stores each half separately, and no method ties the two together.
     */
    private String itemPkgValue;
    private String detailTypeValue;
    private int totalQty;
    private String orderStatusValue;
    private String voyageId;

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    /**
     * select starts false and changes only through setSelect.
     */
    private boolean select;
    /**
     * itemJson is held as a plain String; nothing in the bean parses it.
     */
    private String itemJson;

    private double itemCbm;
    private double itemPrice;
    private int itemQty;
    /**
     * itemQty is separate from loadQty, arrivedQty and totalQty; no method relates the four.
     */
    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDetailTypeValue() {
        return detailTypeValue;
    }

    public void setDetailTypeValue(String detailTypeValue) {
        this.detailTypeValue = detailTypeValue;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public int getArrivedQty() {
        return arrivedQty;
    }

    public void setArrivedQty(int arrivedQty) {
        this.arrivedQty = arrivedQty;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    /**
     * The accessors use the name classX because Object.getClass is final and returns a Class, so a
     * String-returning getClass cannot be declared.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getLoadQty() {
        return loadQty;
    }

    public void setLoadQty(int loadQty) {
        this.loadQty = loadQty;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see a property named select.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }



    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * voyageId is separate from voyageNo; both are plain strings with no link between them here.
     */
    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }
}
