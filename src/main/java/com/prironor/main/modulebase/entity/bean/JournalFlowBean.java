/*
 * Holds one journal flow record as plain mutable fields and hands it to the selection base class
 * through two overrides: toString gives the flow name as display text and getSelectBeanCode gives
 * the flow id as the key. Each field changes only through its own setter, so nothing here keeps an
 * id in step with its name, or a code in step with its text value; whoever fills the bean must set
 * both sides. Gson maps the JSON key "class" onto classX, since "class" cannot name a Java field.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class JournalFlowBean extends BaseSelectBean {
    private String companyId;
    private String deptId;
    private String deptName;
    /**
     * Gson reads and writes this field under the JSON name "class"; renaming the Java field keeps
     * that key, but dropping the annotation would make Gson use "classX" instead.
     */
    @SerializedName("class")
    private String classX;
    private String flowId;
    private String flowName;
    /**
     * insTime and updTime are raw longs with no unit fixed here; a time that is never set reads as
     * 0, the long default.
     */
    private long insTime;
    private String insUser;
    /**
     * isActive, isDefault and isYf are Strings, not booleans, so any test on them has to compare
     * text; no value is checked or limited here.
     */
    private String isActive;
    private String isDefault;
    private String isYf;
    /**
     * journalType and journalTypeValue have separate setters, so a code and its text can disagree
     * unless both are set together.
     */
    private String journalType;
    private String journalTypeValue;
    private String subjectId;
    private String subjectName;
    private String tenantId;
    private long updTime;
    private String updUser;
    /**
     * useDeptId and useDeptName form a second department pair beside deptId and deptName; setting
     * one pair leaves the other unchanged.
     */
    private String useDeptId;
    private String useDeptName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getIsYf() {
        return isYf;
    }

    public void setIsYf(String isYf) {
        this.isYf = isYf;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getJournalType() {
        return journalType;
    }

    public void setJournalType(String journalType) {
        this.journalType = journalType;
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

    public String getJournalTypeValue() {
        return journalTypeValue;
    }

    public void setJournalTypeValue(String journalTypeValue) {
        this.journalTypeValue = journalTypeValue;
    }

    public String getUseDeptId() {
        return useDeptId;
    }

    public void setUseDeptId(String useDeptId) {
        this.useDeptId = useDeptId;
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

    public String getUseDeptName() {
        return useDeptName;
    }

    public void setUseDeptName(String useDeptName) {
        this.useDeptName = useDeptName;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        return flowName;
    }

    @Override
    public String getSelectBeanCode() {
        return flowId;
    }
}
