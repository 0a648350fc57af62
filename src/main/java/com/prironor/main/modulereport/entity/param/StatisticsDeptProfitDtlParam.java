/*
 * Holds the department profit share filters on top of BaseQueryParam: statistics type, month, a
 * begin/end profit date pair, status, audit user, department id and type, and organisation id,
 * each a String with a plain getter and setter.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 网点利润分成查询条件，profitStasticsType 33102 按月 / 33103 按日
 */
public class StatisticsDeptProfitDtlParam extends BaseQueryParam {

    private String profitStasticsType;
    /**
     * month and the profit date pair are stored independently; the class does not check them
     * against profitStasticsType, so filling the fields that match the chosen type is up to the
     * caller.
     */
    private String month;
    private String profitDateBegin;
    private String profitDateEnd;
    private String profitStatus;
    private String auditUser;
    /**
     * Department id and type have separate setters, and no check keeps them in step.
     */
    private String deptId;
    private String deptType;
    private String organizeId;

    public String getProfitStasticsType() {
        return profitStasticsType;
    }

    public void setProfitStasticsType(String profitStasticsType) {
        this.profitStasticsType = profitStasticsType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getProfitDateBegin() {
        return profitDateBegin;
    }

    public void setProfitDateBegin(String profitDateBegin) {
        this.profitDateBegin = profitDateBegin;
    }

    public String getProfitDateEnd() {
        return profitDateEnd;
    }

    public void setProfitDateEnd(String profitDateEnd) {
        this.profitDateEnd = profitDateEnd;
    }

    public String getProfitStatus() {
        return profitStatus;
    }

    public void setProfitStatus(String profitStatus) {
        this.profitStatus = profitStatus;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }
}
