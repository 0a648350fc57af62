/*
 * Holds the form values for adding or editing a carrier as 24 String fields with plain getters and
 * setters. There is no validation and there are no defaults, so every field left unset stays null.
 * Classification, ownership, manager contact, location and audit values are all kept as text,
 * including yLati, xLong and transCarrierDeptList.
 */
package com.prironor.main.modulecarriermanage.entity.param;

/**
 * Describe : 承运商管理 提交参数类
 */
public class CarrierAddParam {

    /**
     * city, province, district and address are independent fields; nothing here checks that they
     * agree with each other.
     */
    private String city;
    /**
     * The level appears both here and as carrierLevelValue. The two are set separately, and
     * nothing keeps them consistent.
     */
    private String carrierLevel;
    private String managerName;
    /**
     * The owning department id and ownerDeptName have separate setters; setting one leaves the
     * other unchanged.
     */
    private String ownerDeptId;
    private String carrierName;
    private String province;
    private String updUser;
    private String managerTel;
    private String carrierLevelValue;
    private String address;
    private String ownerDeptName;
    /**
     * Like the level pair, carrierType and carrierTypeValue are set independently, and neither is
     * derived from the other.
     */
    private String carrierType;
    private String managerMobile;
    private String carrierTypeValue;
    private String companyId;
    private String carrierCode;
    private String district;
    private String tenantId;
    /**
     * Audit values insUser, insTime and updUser sit alongside the form data. insTime is plain text
     * here, so any date format is up to whoever sets it.
     */
    private String insUser;
    private String insTime;
    private String carrierId;
    /**
     * yLati and xLong are kept as text, so any numeric parsing or range check falls to whoever
     * sets or reads them.
     */
    private String yLati;
    private String xLong;
    /**
     * Typed as one String, not a collection, so any list must be encoded into text before it is
     * set.
     */
    private String transCarrierDeptList;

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

    public String getCarrierLevelValue() {
        return carrierLevelValue;
    }

    public void setCarrierLevelValue(String carrierLevelValue) {
        this.carrierLevelValue = carrierLevelValue;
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

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * The accessors keep the lowercase letter after get. Under the JavaBeans naming rule, getyLati
     * then maps to the property yLati, which matches the field; the same holds for getxLong.
     */
    public String getyLati() {
        return yLati;
    }

    public void setyLati(String yLati) {
        this.yLati = yLati;
    }

    public String getxLong() {
        return xLong;
    }

    public void setxLong(String xLong) {
        this.xLong = xLong;
    }

    public String getTransCarrierDeptList() {
        return transCarrierDeptList;
    }

    public void setTransCarrierDeptList(String transCarrierDeptList) {
        this.transCarrierDeptList = transCarrierDeptList;
    }
}
