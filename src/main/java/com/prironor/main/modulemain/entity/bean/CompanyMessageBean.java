/*
 * Holds one company notification record as plain fields with getters and setters: who receives it,
 * its category, title and body, a read flag, and creation and update stamps. It is Serializable
 * and uses a Gson annotation to bind the JSON key "class", so it can be filled from JSON and
 * passed along as a serialized object. Nothing is derived or validated, and each accessor reads or
 * writes exactly one field.
 */
package com.prironor.main.modulemain.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 公司消息bean
 */
public class CompanyMessageBean implements Serializable {


    /**
     * 公司消息编号	String
     */
    private String notificationId;
    /**
     * 消息分组编号	String
     */
    private String dataId;
    /**
     * 所属类别	String
     */
    @SerializedName("class")
    private String classX;
    /**
     * 租户编号	String
     */
    private String tenantId;
    /**
     * 所属公司编号	String
     */
    private String companyId;
    /**
     * 接收对象编号	String
     */
    private String empId;
    /**
     * 接收对象编码	String
     */
    private String empCode;
    /**
     * 接收对象名称	String
     */
    private String empName;
    /**
     * 类别编码	String
     */
    private String categoryCode;
    /**
     * 类别名称	String
     */
    private String categoryCodeValue;
    /**
     * 标题	String
     */
    private String title;
    /**
     * 内容	String
     */
    private String content;
    /**
     * 是否已读	String
     */
    private String isRead;
    /**
     * Stored separately from isRead and never derived from it here, so setting one leaves the
     * other unchanged. Callers that change the read state must update both.
     */
    private String isReadValue;
    /**
     * 创建时间	long
     */
    private long insTime;
    /**
     * 创建人	String
     */
    private String insUser;
    /**
     * 更新时间	long
     */
    private long updTime;
    /**
     * 更新人	String
     */
    private String updUser;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Returns 0 when the value was never set, because long fields default to 0. When Gson builds
     * the object, a missing key also leaves it at 0, because the implicit no-arg constructor runs
     * first.
     */
    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    /**
     * The read state is kept as text rather than a boolean, so its accepted values come from the
     * data source. Null means it was never set.
     */
    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getIsReadValue() {
        return isReadValue;
    }

    public void setIsReadValue(String isReadValue) {
        this.isReadValue = isReadValue;
    }

    public String getCategoryCodeValue() {
        return categoryCodeValue;
    }

    public void setCategoryCodeValue(String categoryCodeValue) {
        this.categoryCodeValue = categoryCodeValue;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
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

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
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

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Gson reads and writes this field under the JSON key "class" because of its annotation. The
     * Java name differs because class is a reserved word and cannot name a field. Renaming the
     * field leaves the JSON unaffected, but changing the annotation value changes the key.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
