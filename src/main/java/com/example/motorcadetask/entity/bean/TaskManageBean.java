/*
 * Holds one task record as flat private fields, each read and written through a getter and setter
 * pair that stores and returns the value unchanged, with no validation and no derived state. The
 * Gson @SerializedName on classX shows the class is mapped by Gson, which matches JSON keys to
 * field names by reflection, so renaming a field changes which key it binds to. Fields a payload
 * leaves out keep Java defaults: null for the strings and 0 for the long and double fields.
 */
package com.example.motorcadetask.entity.bean;

import com.google.gson.annotations.SerializedName;

public class TaskManageBean {
    /**
     * assignAmountType, assignType, assignStatus, taskType and assignCarType each sit beside a
     * matching ...Value string; they are separate fields, so setting one never updates its partner
     * and both have to be filled by the caller or by the payload.
     */
    private String assignAmountType;
    private String assignAmountTypeValue;
    private String empName;
    private String empId;
    private String remark;
    /**
     * insTime and assignTime are plain longs with no unit conversion in this class; a missing key
     * reads back as 0, which cannot be told apart from a real zero.
     */
    private long insTime;
    private String assignTypeValue;
    private String discAddress;
    private String assignStatusValue;
    /**
     * discXLong and discYLati are primitive doubles, so an absent value reads as 0.0 rather than
     * null and a missing pair looks the same as a real 0.0, 0.0.
     */
    private double discXLong;
    private String taskType;
    private double discYLati;
    private String assignStatus;
    private String truckCode;  // 车辆编号
    /**
     * "class" is a Java keyword and cannot name a field, so this annotation binds the JSON key
     * "class" to classX; without it classX would stay null after parsing.
     */
    @SerializedName("class")
    private String classX;
    private String assignId;
    private String contactMobile;
    private String assignNo;  // 调度号
    private String contactName;  // 收货人姓名
    private double itemKgs;  // 商品KG数
    private String assignType;
    private String itemDesc;  // 商品描述
    private String taskTypeValue;
    private String assignCarTypeValue;
    /**
     * carNumber is a double even though its comment calls it a count, so a JSON value of 2 is
     * stored as 2.0 and any fractional value is kept as sent.
     */
    private double carNumber;  // 车辆数量
    private String assignCarType;
    private String companyId;
    private String billAddress;
    /**
     * billXLong and billYLati follow the same rule as the disc pair: 0.0 when the key is absent.
     */
    private double billYLati;
    private String tenantId;
    private String insUser;
    private double itemCbm;  // 商品体积
    private double billXLong;
    private long assignTime;

    /**
     * The assignUser accessors come before the field declared below them; neither Java nor Gson
     * depends on declaration order, so the field is mapped like any other.
     */
    public String getAssignUser() {
        return assignUser;
    }

    public void setAssignUser(String assignUser) {
        this.assignUser = assignUser;
    }

    private String assignUser;  // 派车人

    public String getAssignAmountType() {
        return assignAmountType;
    }

    public void setAssignAmountType(String assignAmountType) {
        this.assignAmountType = assignAmountType;
    }

    public String getAssignAmountTypeValue() {
        return assignAmountTypeValue;
    }

    public void setAssignAmountTypeValue(String assignAmountTypeValue) {
        this.assignAmountTypeValue = assignAmountTypeValue;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getAssignTypeValue() {
        return assignTypeValue;
    }

    public void setAssignTypeValue(String assignTypeValue) {
        this.assignTypeValue = assignTypeValue;
    }

    public String getDiscAddress() {
        return discAddress;
    }

    public void setDiscAddress(String discAddress) {
        this.discAddress = discAddress;
    }

    public String getAssignStatusValue() {
        return assignStatusValue;
    }

    public void setAssignStatusValue(String assignStatusValue) {
        this.assignStatusValue = assignStatusValue;
    }

    public double getDiscXLong() {
        return discXLong;
    }

    public void setDiscXLong(double discXLong) {
        this.discXLong = discXLong;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public double getDiscYLati() {
        return discYLati;
    }

    public void setDiscYLati(double discYLati) {
        this.discYLati = discYLati;
    }

    public String getAssignStatus() {
        return assignStatus;
    }

    public void setAssignStatus(String assignStatus) {
        this.assignStatus = assignStatus;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    /**
     * Returns the value read from the "class" key, which has nothing to do with Object.getClass().
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getAssignNo() {
        return assignNo;
    }

    public void setAssignNo(String assignNo) {
        this.assignNo = assignNo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getAssignType() {
        return assignType;
    }

    public void setAssignType(String assignType) {
        this.assignType = assignType;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getTaskTypeValue() {
        return taskTypeValue;
    }

    public void setTaskTypeValue(String taskTypeValue) {
        this.taskTypeValue = taskTypeValue;
    }

    public String getAssignCarTypeValue() {
        return assignCarTypeValue;
    }

    public void setAssignCarTypeValue(String assignCarTypeValue) {
        this.assignCarTypeValue = assignCarTypeValue;
    }

    public double getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(double carNumber) {
        this.carNumber = carNumber;
    }

    public String getAssignCarType() {
        return assignCarType;
    }

    public void setAssignCarType(String assignCarType) {
        this.assignCarType = assignCarType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public double getBillYLati() {
        return billYLati;
    }

    public void setBillYLati(double billYLati) {
        this.billYLati = billYLati;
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

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getBillXLong() {
        return billXLong;
    }

    public void setBillXLong(double billXLong) {
        this.billXLong = billXLong;
    }

    public long getAssignTime() {
        return assignTime;
    }

    public void setAssignTime(long assignTime) {
        this.assignTime = assignTime;
    }
}
