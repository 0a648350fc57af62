/*
 * Holds one row of the freight audit list that OrderFreightAuditContract.View.showList receives.
 * Amounts, weight and volume are doubles, the order date is a long, and the department and status
 * fields are Strings. The class implements Serializable so a row can be used wherever Java
 * serialization is required, and it maps a JSON key named class onto classX through Gson's
 * SerializedName.
 */
package com.prironor.main.moduleorder.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it and stops older serialized rows from being read back.
 */
public class OrderFreightAuditBean implements Serializable{

    /**
     * Primitive doubles keep their default of 0.0 when the JSON omits them, so a missing amount
     * cannot be told apart from a real zero.
     */
    private double amountDff;
    private String billDeptName;
    private String orderNo;
    /**
     * itemKgs and itemCbm are doubles here but Strings in ItemJsonBean, so moving data between the
     * two needs parsing or formatting.
     */
    private double itemKgs;
    /**
     * CalculateStandardFreightBean carries the standard freight as a String, so copying it here
     * needs Double.parseDouble. That call throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    private double standardFreight;
    private String discDeptId;
    /**
     * auditStatusValue and auditStatus are set independently; nothing here keeps them in step.
     */
    private String auditStatusValue;
    private double amountYj;
    private String destDeptId;
    private double netFreight;
    private String discDeptName;
    private String destDeptName;
    private String itemDesc;
    private String auditStatus;
    private double itemCbm;
    /**
     * Because the amounts are binary doubles, sums carry rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004, so totals need rounding before display.
     */
    private double amountFreight;
    private String billDeptId;
    /**
     * A long that stays 0 when the JSON has no value for it.
     */
    private long orderDate;
    /**
     * class is a Java keyword, so the field is named classX, and SerializedName makes Gson read
     * and write it under the JSON key class.
     */
    @SerializedName("class")
    private String classX;

    public double getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(double amountDff) {
        this.amountDff = amountDff;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public double getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(double standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public double getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(double amountYj) {
        this.amountYj = amountYj;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public double getNetFreight() {
        return netFreight;
    }

    public void setNetFreight(double netFreight) {
        this.netFreight = netFreight;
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

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
