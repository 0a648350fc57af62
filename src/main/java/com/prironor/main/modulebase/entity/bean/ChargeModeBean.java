/*
 * Holds one charge-mode record as a plain data bean. Every field is a string read and written
 * through a getter and setter pair with no checks, so null or any text passes through unchanged.
 * It extends BaseSelectBean and overrides toString and getSelectBeanCode, so one instance supplies
 * both the text it shows and the code that identifies it. Gson matches JSON keys to fields by
 * name, except for classX.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 收费方式
 */
public class ChargeModeBean extends BaseSelectBean {

    /**
     * Several fields come in pairs, such as chargeType and chargeTypeValue. Each member of a pair
     * is stored and set on its own, so changing one never updates the other.
     */
    private String chargeType;
    private String chargeTypeValue;
    private String chargeCode;
    private String chargeCodeValue;
    private String companyId;
    private String fromType;
    private String fromTypeValue;
    private String chargeName;
    private String tenantId;
    private String paidType;
    private String paidTypeValue;
    /**
     * "class" is a Java keyword, so the field is named classX, and this annotation tells Gson to
     * read and write it under the JSON key class.
     */
    @SerializedName("class")
    private String classX;
    private String chargeNode;
    private String chargeNodeValue;
    private String active;
    private String orderControl;

    public String getChargeCodeValue() {
        return chargeCodeValue;
    }

    public void setChargeCodeValue(String chargeCodeValue) {
        this.chargeCodeValue = chargeCodeValue;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getOrderControl() {
        return orderControl;
    }

    public void setOrderControl(String orderControl) {
        this.orderControl = orderControl;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public String getChargeTypeValue() {
        return chargeTypeValue;
    }

    public void setChargeTypeValue(String chargeTypeValue) {
        this.chargeTypeValue = chargeTypeValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFromTypeValue() {
        return fromTypeValue;
    }

    public void setFromTypeValue(String fromTypeValue) {
        this.fromTypeValue = fromTypeValue;
    }

    public String getPaidTypeValue() {
        return paidTypeValue;
    }

    public void setPaidTypeValue(String paidTypeValue) {
        this.paidTypeValue = paidTypeValue;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getChargeNode() {
        return chargeNode;
    }

    public void setChargeNode(String chargeNode) {
        this.chargeNode = chargeNode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getChargeNodeValue() {
        return chargeNodeValue;
    }

    public void setChargeNodeValue(String chargeNodeValue) {
        this.chargeNodeValue = chargeNodeValue;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    @Override
    public String toString() {
        return chargeName;
    }

    @Override
    public String getSelectBeanCode() {
        return chargeCode;
    }
}
