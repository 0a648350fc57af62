/*
 * Models one department record as a data bean extending BaseSelectBean: location, contact,
 * permission, pricing and transfer fields, all stored as strings, plus a nested list of
 * MidwayDepts entries. Each field has a plain getter and setter with no checks, so nulls and any
 * text pass through unchanged. Only two members hold logic: toString builds the display text from
 * deptName and the single midwayDeptName field, and getSelectBeanCode returns deptId. Gson matches
 * JSON keys by field name, except for classX, which the annotation ties to the key class in both
 * this class and the nested one.
 */
package com.prironor.main.modulebase.entity.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 部门列表信息
 */
public class DeptListBean  extends BaseSelectBean{

    /**
     * Every top-level field is a String, including numeric-looking ones such as basePrice,
     * upperAmountCod, transferHour and the coordinates. Any arithmetic or comparison therefore
     * needs a parse at the call site, and that parse can fail on empty or non-numeric text.
     */
    private String amountActive;
    private String arrivalMsgAddr;
    private String arrivalMsgTel;
    private String deptName;
    private String province;
    private String upperAmountCod;
    private String active;
    private String permissionCod;
    private String forFreeItem;
    private String city;
    private String legalPersonAddr;
    private String provinceValue;
    private String legalPersonMobile;
    private String permissionDelivery;
    /**
     * Gson reads and writes these by field name, yLati and xLong. The accessors are getYLati and
     * getXLong, and JavaBeans rules decapitalize neither name, so tools that go by accessors see
     * the properties as YLati and XLong.
     */
    private String yLati;
    private String district;
    private String permissionHdf;
    private String businessTypeValue;
    private String basePrice;
    private String businessType;
    private String permissionDisc;
    private String cityValue;
    private String districtValue;
    /**
     * id and deptId are separate fields. getSelectBeanCode uses deptId only, so a record with id
     * set but deptId unset yields null as its code.
     */
    private String id;
    private String destInputModeValue;
    private String createDeptType;
    private String xLong;
    private String deptTransferType;
    private String legalPerson;
    private String destInputMode;
    private String deptId;
    private String permissionDiscZk;
    private String deptQryChar;
    private String createDeptName;
    private String updUser;
    /**
     * The permission fields permissionCod, permissionDelivery, permissionHdf, permissionDisc,
     * permissionDiscZk and permissionMouth are separate strings with no shared logic, so each must
     * be set and read on its own.
     */
    private String permissionMouth;
    private String createCompanyId;
    private String legalPersonTel;
    private String companyId;
    private String createDeptId;
    private String transferHour;
    /**
     * updTime and insTime are strings here, while the nested MidwayDepts uses the same names as
     * long, so values cannot be copied between the two levels without conversion.
     */
    private String updTime;
    /**
     * midwayDeptId and midwayDeptName describe one transfer department on the record itself. They
     * are independent of the midwayDepts list, and toString reads only midwayDeptName.
     */
    private String midwayDeptId;
    private String midwayDeptName;
    private String tenantId;
    private String insUser;
    private String insTime;

    @SerializedName("class")
    private String classX;

    private String createDeptTypeValue;

    /**
     * The list stays null when not set. Nothing here checks it against midwayDeptId or keeps its
     * entries unique, so callers that iterate it must handle null and duplicates.
     */
    private List<MidwayDepts> midwayDepts;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getArrivalMsgAddr() {
        return arrivalMsgAddr;
    }

    public void setArrivalMsgAddr(String arrivalMsgAddr) {
        this.arrivalMsgAddr = arrivalMsgAddr;
    }

    public String getAmountActive() {
        return amountActive;
    }

    public void setAmountActive(String amountActive) {
        this.amountActive = amountActive;
    }

    public String getLegalPersonMobile() {
        return legalPersonMobile;
    }

    public void setLegalPersonMobile(String legalPersonMobile) {
        this.legalPersonMobile = legalPersonMobile;
    }

    public String getPermissionCod() {
        return permissionCod;
    }

    public void setPermissionCod(String permissionCod) {
        this.permissionCod = permissionCod;
    }

    public String getYLati() {
        return yLati;
    }

    public void setYLati(String yLati) {
        this.yLati = yLati;
    }

    public String getArrivalMsgTel() {
        return arrivalMsgTel;
    }

    public void setArrivalMsgTel(String arrivalMsgTel) {
        this.arrivalMsgTel = arrivalMsgTel;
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

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getDeptQryChar() {
        return deptQryChar;
    }

    public void setDeptQryChar(String deptQryChar) {
        this.deptQryChar = deptQryChar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getMidwayDeptId() {
        return midwayDeptId;
    }

    public void setMidwayDeptId(String midwayDeptId) {
        this.midwayDeptId = midwayDeptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUpperAmountCod() {
        return upperAmountCod;
    }

    public void setUpperAmountCod(String upperAmountCod) {
        this.upperAmountCod = upperAmountCod;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCreateCompanyId() {
        return createCompanyId;
    }

    public void setCreateCompanyId(String createCompanyId) {
        this.createCompanyId = createCompanyId;
    }

    public String getXLong() {
        return xLong;
    }

    public void setXLong(String xLong) {
        this.xLong = xLong;
    }

    public String getLegalPersonAddr() {
        return legalPersonAddr;
    }

    public void setLegalPersonAddr(String legalPersonAddr) {
        this.legalPersonAddr = legalPersonAddr;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPermissionDelivery() {
        return permissionDelivery;
    }

    public void setPermissionDelivery(String permissionDelivery) {
        this.permissionDelivery = permissionDelivery;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPermissionHdf() {
        return permissionHdf;
    }

    public void setPermissionHdf(String permissionHdf) {
        this.permissionHdf = permissionHdf;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public String getInsTime() {
        return insTime;
    }

    public void setInsTime(String insTime) {
        this.insTime = insTime;
    }

    public String getPermissionDisc() {
        return permissionDisc;
    }

    public void setPermissionDisc(String permissionDisc) {
        this.permissionDisc = permissionDisc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDestInputModeValue() {
        return destInputModeValue;
    }

    public void setDestInputModeValue(String destInputModeValue) {
        this.destInputModeValue = destInputModeValue;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getDistrictValue() {
        return districtValue;
    }

    public void setDistrictValue(String districtValue) {
        this.districtValue = districtValue;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public String getDeptTransferType() {
        return deptTransferType;
    }

    public void setDeptTransferType(String deptTransferType) {
        this.deptTransferType = deptTransferType;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getTransferHour() {
        return transferHour;
    }

    public void setTransferHour(String transferHour) {
        this.transferHour = transferHour;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getCreateDeptTypeValue() {
        return createDeptTypeValue;
    }

    public void setCreateDeptTypeValue(String createDeptTypeValue) {
        this.createDeptTypeValue = createDeptTypeValue;
    }

    public String getLegalPersonTel() {
        return legalPersonTel;
    }

    public void setLegalPersonTel(String legalPersonTel) {
        this.legalPersonTel = legalPersonTel;
    }

    public String getPermissionMouth() {
        return permissionMouth;
    }

    public void setPermissionMouth(String permissionMouth) {
        this.permissionMouth = permissionMouth;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getMidwayDeptName() {
        return midwayDeptName;
    }

    public void setMidwayDeptName(String midwayDeptName) {
        this.midwayDeptName = midwayDeptName;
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

    public String getPermissionDiscZk() {
        return permissionDiscZk;
    }

    public void setPermissionDiscZk(String permissionDiscZk) {
        this.permissionDiscZk = permissionDiscZk;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getDestInputMode() {
        return destInputMode;
    }

    public void setDestInputMode(String destInputMode) {
        this.destInputMode = destInputMode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * visible in this bean.
     */
    public List<MidwayDepts> getMidwayDepts() {
        return midwayDepts;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here as well.
     */
    public void setMidwayDepts(List<MidwayDepts> midwayDepts) {
        this.midwayDepts = midwayDepts;
    }

    @Override
    public String toString() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // bare department name.
        if (TextUtils.isEmpty(midwayDeptName)){
            // Returns deptName as is, which may itself be null.
            return deptName;
        }else {
            // For example, deptName "East" and midwayDeptName "Hub" give East(从'Hub'转); the \'
            // escapes become plain single quotes in the result. String concatenation writes a null
            // deptName as the text null.
            return deptName +"(从\'"+midwayDeptName+"\'转)";
        }
    }

    @Override
    public String getSelectBeanCode() {
        return deptId;
    }

    /**
     * A nested entry pairing a deptId and deptName with a midwayDeptId and midwayDeptName, plus
     * audit fields and an isDefault flag. It is static, so it holds no reference to an enclosing
     * DeptListBean and can be created on its own.
     */
    public static class MidwayDepts{

        /**
         * updTime and insTime are primitive longs here, so a missing value reads as 0, unlike the
         * outer bean's string times, which read as null.
         */
        private long updTime;
        private String companyId;
        private String updUser;
        private String midwayDeptId;
        private String midwayDeptName;
        private String deptId;
        private String deptName;
        /**
         * 是否默认
         */
        private String isDefault;
        private String tenantId;
        private String insUser;
        private long insTime;
        @SerializedName("class")
        private String classX;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * isDefault is a String returned exactly as stored. Nothing in the bean limits the default
         * marker to one entry of midwayDepts, so several entries, or none, may carry it.
         */
        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public String getMidwayDeptId() {
            return midwayDeptId;
        }

        public void setMidwayDeptId(String midwayDeptId) {
            this.midwayDeptId = midwayDeptId;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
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

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * This midwayDeptName is separate from the outer field of the same name, and the outer
         * toString never reads it. Picking an entry from the list does not change the display text
         * unless the caller copies its name across.
         */
        public String getMidwayDeptName() {
            return midwayDeptName;
        }

        public void setMidwayDeptName(String midwayDeptName) {
            this.midwayDeptName = midwayDeptName;
        }
    }
}
