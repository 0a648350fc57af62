/*
 * Holds one transfer maintenance record as a plain data bean. Every field is laid out for Gson,
 * which maps each field to the JSON key of the same name. The getters and setters read and write
 * fields with no checks or conversion. The two overrides at the end give the bean a display label,
 * deptName, and a selection code, deptId. Every value except insTime is a String, so prices,
 * amounts, ratios and coordinates stay as text and callers must parse them. No constructor sets
 * anything, so a key the JSON omits leaves its field null, and insTime at 0.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class TransferMaintainBean extends BaseSelectBean{
    private String transferHour;

    /**
     * toString returns this value unchanged, so it is the text shown wherever the bean is rendered
     * as a string. When it is null, toString returns null.
     */
    private String deptName;
    // 拼音简写
    private String deptQryChar;
    // ID
    private String id;
    private String forFreeItem;
    /**
     * The JSON key "class" cannot be used as a Java field name, so the annotation binds it to
     * classX. The accessors keep the classX spelling.
     */
    @SerializedName("class")
    private String classX;
    // 创建人所属部门类型
    private String createDeptTypeValue;
    /**
     * basePrice is held as a String, as are upperAmountCod and amountTransferRatio. A missing
     * value is null rather than zero, so check it before parsing.
     */
    private String basePrice;
    private String permissionMouth;
    // 创建人所属部门名
    private String createDeptName;
    // 中转方式
    private String transferTypeValue;
    // 中转网点ID
    private String midwayDeptId;
    /**
     * getSelectBeanCode returns this department id, not the record's own id field. Two records for
     * the same department therefore report the same code.
     */
    private String deptId;
    // 代收货款上限
    private String upperAmountCod;
    /**
     * active and amountActive are raw strings, and this class gives no meaning to their values.
     */
    private String active;
    // 创建人所属网点
    private String createDeptId;
    // 创建人网点类型
    private String createDeptType;
    // 创建人公司ID
    private String createCompanyId;
    // 经度
    private String xLong;
    // 中转网点名称
    private String midwayDeptName;
    // 公司ID
    private String companyId;
    /**
     * permissionCod and the other permission fields are stored as received and only pass through
     * their accessors. No flag logic lives in this class.
     */
    private String permissionCod;
    // 纬度
    private String yLati;
    private String permissionDelivery;
    private String permissionHdf;
    private String permissionDiscTf;
    // 租户ID
    private String tenantId;
    // 录入人
    private String insUser;
    // 录入时间
    private long insTime;
    // 中转方式
    private String transferType;
    private String amountTransferRatio;
    private String permissionDiscZk;
    private String permissionDisc;
    private String amountActive;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    /**
     * insTime is a primitive long, so a record without it reports 0 instead of null.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getPermissionDisc() {
        return permissionDisc;
    }

    public void setPermissionDisc(String permissionDisc) {
        this.permissionDisc = permissionDisc;
    }

    public String getAmountActive() {
        return amountActive;
    }

    public void setAmountActive(String amountActive) {
        this.amountActive = amountActive;
    }

    public String getCreateDeptType() {
        return createDeptType;
    }

    public void setCreateDeptType(String createDeptType) {
        this.createDeptType = createDeptType;
    }

    public String getPermissionCod() {
        return permissionCod;
    }

    public void setPermissionCod(String permissionCod) {
        this.permissionCod = permissionCod;
    }

    /**
     * The accessor is named getYLati, but the field, and so the JSON key, is yLati. Both
     * coordinates are Strings.
     */
    public String getYLati() {
        return yLati;
    }

    public void setYLati(String yLati) {
        this.yLati = yLati;
    }

    public String getTransferHour() {
        return transferHour;
    }

    public void setTransferHour(String transferHour) {
        this.transferHour = transferHour;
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

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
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

    public String getTransferTypeValue() {
        return transferTypeValue;
    }

    public void setTransferTypeValue(String transferTypeValue) {
        this.transferTypeValue = transferTypeValue;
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

    /**
     * The accessor is named getXLong, but the field and JSON key are xLong.
     */
    public String getXLong() {
        return xLong;
    }

    public void setXLong(String xLong) {
        this.xLong = xLong;
    }

    public String getMidwayDeptName() {
        return midwayDeptName;
    }

    public void setMidwayDeptName(String midwayDeptName) {
        this.midwayDeptName = midwayDeptName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAmountTransferRatio() {
        return amountTransferRatio;
    }

    public void setAmountTransferRatio(String amountTransferRatio) {
        this.amountTransferRatio = amountTransferRatio;
    }

    public String getPermissionDelivery() {
        return permissionDelivery;
    }

    public void setPermissionDelivery(String permissionDelivery) {
        this.permissionDelivery = permissionDelivery;
    }

    public String getPermissionDiscTf() {
        return permissionDiscTf;
    }

    public void setPermissionDiscTf(String permissionDiscTf) {
        this.permissionDiscTf = permissionDiscTf;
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

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getPermissionDiscZk() {
        return permissionDiscZk;
    }

    public void setPermissionDiscZk(String permissionDiscZk) {
        this.permissionDiscZk = permissionDiscZk;
    }

    public String getPermissionHdf() {
        return permissionHdf;
    }

    public void setPermissionHdf(String permissionHdf) {
        this.permissionHdf = permissionHdf;
    }

    /**
     * Returns deptName as it is, so any list that shows items through toString displays the
     * department name.
     */
    @Override
    public String toString() {
        return this.deptName;
    }

    /**
     * The selection code comes from deptId rather than id.
     */
    @Override
    public String getSelectBeanCode() {
        return deptId;
    }
}
