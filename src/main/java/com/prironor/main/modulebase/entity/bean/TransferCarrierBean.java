/*
 * Holds one carrier record (identity, type and level codes with their texts, owning department,
 * address, position values, contact people, and the bill and disc department sides each with its
 * own manager) and hands it to the selection base class with carrierName as display text and
 * carrierId as key. All fields are plain mutable Strings or longs with independent setters, so
 * this class keeps no pair in step, whether a department id and its name or a code and its
 * ...Value text. Gson maps the JSON key "class" to classX.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class TransferCarrierBean extends BaseSelectBean {
    private String address;
    /**
     * amountPtList is a single String, not a Java list, so any entries it holds must be parsed by
     * the caller.
     */
    private String amountPtList;
    private String amountPtListValue;
    private String carrierBillDeptId;
    /**
     * carrierCode is stored beside carrierId; getSelectBeanCode uses carrierId, never this code.
     */
    private String carrierCode;
    private String carrierDiscDeptId;
    private String carrierDiscDeptName;
    private String carrierLevel;
    private String carrierName;
    private String carrierType;
    @SerializedName("class")
    private String classX;
    private String city;
    private String companyId;
    /**
     * managerName, managerTel and managerMobile form one contact, separate from the bill and disc
     * managers further down; setting one field never touches the others.
     */
    private String managerName;
    private String managerTel;
    private String ownerDeptId;
    private String district;
    private String province;
    private String carrierLevelValue;
    /**
     * defaultAmountPt is kept apart from amountPtList; nothing here checks that the default
     * appears in that list.
     */
    private String defaultAmountPt;
    private String defaultAmountPtValue;
    private String carrierBillDeptName;
    private String carrierId;
    private String managerMobile;
    /**
     * insTime and updTime are raw longs with no unit fixed here; an unset time reads as 0.
     */
    private long insTime;
    private String insUser;
    private String tenantId;
    private long updTime;
    private String updUser;
    private String carrierTypeValue;
    private String ownerDeptName;
    /**
     * yLati and xLong are held as Strings, so any numeric use needs parsing, for example
     * Double.parseDouble on each, and must handle null or empty text.
     */
    private String yLati;
    private String xLong;
    /**
     * The bill side and the disc side each have their own manager name and mobile, separate from
     * the top-level manager fields; updating one side leaves the other as it was.
     */
    private String carrierBillManagerMobile;
    private String carrierDiscManagerMobile;
    private String carrierDiscManagerName;
    private String carrierBillManagerName;

    public String getCarrierDiscManagerMobile() {
        return carrierDiscManagerMobile;
    }

    public void setCarrierDiscManagerMobile(String carrierDiscManagerMobile) {
        this.carrierDiscManagerMobile = carrierDiscManagerMobile;
    }

    /**
     * The lowercase y in getyLati makes JavaBeans introspection see the property as yLati; a
     * getter named getYLati would be read as property YLati, because a name whose first two
     * letters are uppercase keeps its capitals.
     */
    public String getyLati() {
        return yLati;
    }

    public void setyLati(String yLati) {
        this.yLati = yLati;
    }

    public String getCarrierBillManagerName() {
        return carrierBillManagerName;
    }

    public void setCarrierBillManagerName(String carrierBillManagerName) {
        this.carrierBillManagerName = carrierBillManagerName;
    }

    public String getCarrierDiscManagerName() {
        return carrierDiscManagerName;
    }

    public void setCarrierDiscManagerName(String carrierDiscManagerName) {
        this.carrierDiscManagerName = carrierDiscManagerName;
    }

    public String getCarrierBillManagerMobile() {
        return carrierBillManagerMobile;
    }

    public void setCarrierBillManagerMobile(String carrierBillManagerMobile) {
        this.carrierBillManagerMobile = carrierBillManagerMobile;
    }

    public String getCarrierDiscDeptName() {
        return carrierDiscDeptName;
    }

    public void setCarrierDiscDeptName(String carrierDiscDeptName) {
        this.carrierDiscDeptName = carrierDiscDeptName;
    }

    public String getCarrierDiscDeptId() {
        return carrierDiscDeptId;
    }

    public void setCarrierDiscDeptId(String carrierDiscDeptId) {
        this.carrierDiscDeptId = carrierDiscDeptId;
    }

    /**
     * Uses the same lowercase naming as getyLati, so bean introspection sees the property name
     * xLong.
     */
    public String getxLong() {
        return xLong;
    }

    public void setxLong(String xLong) {
        this.xLong = xLong;
    }

    public String getCarrierBillDeptName() {
        return carrierBillDeptName;
    }

    public void setCarrierBillDeptName(String carrierBillDeptName) {
        this.carrierBillDeptName = carrierBillDeptName;
    }

    public String getCarrierBillDeptId() {
        return carrierBillDeptId;
    }

    public void setCarrierBillDeptId(String carrierBillDeptId) {
        this.carrierBillDeptId = carrierBillDeptId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCarrierLevel() {
        return carrierLevel;
    }

    public void setCarrierLevel(String carrierLevel) {
        this.carrierLevel = carrierLevel;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getManagerTel() {
        return managerTel;
    }

    public void setManagerTel(String managerTel) {
        this.managerTel = managerTel;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getAmountPtList() {
        return amountPtList;
    }

    public void setAmountPtList(String amountPtList) {
        this.amountPtList = amountPtList;
    }

    public String getCarrierLevelValue() {
        return carrierLevelValue;
    }

    public void setCarrierLevelValue(String carrierLevelValue) {
        this.carrierLevelValue = carrierLevelValue;
    }

    public String getDefaultAmountPtValue() {
        return defaultAmountPtValue;
    }

    public void setDefaultAmountPtValue(String defaultAmountPtValue) {
        this.defaultAmountPtValue = defaultAmountPtValue;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getDefaultAmountPt() {
        return defaultAmountPt;
    }

    public void setDefaultAmountPt(String defaultAmountPt) {
        this.defaultAmountPt = defaultAmountPt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public String getCarrierTypeValue() {
        return carrierTypeValue;
    }

    public void setCarrierTypeValue(String carrierTypeValue) {
        this.carrierTypeValue = carrierTypeValue;
    }

    public String getAmountPtListValue() {
        return amountPtListValue;
    }

    public void setAmountPtListValue(String amountPtListValue) {
        this.amountPtListValue = amountPtListValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    @Override
    public String toString() {
        return carrierName;
    }

    @Override
    public String getSelectBeanCode() {
        return carrierId;
    }
}
