/*
 * Filter set for the line profit share query: a statistics type, one department as id and type,
 * and three kinds of date field (a begin/end time range, a month and a single profit date), all
 * held as text on top of BaseQueryParam.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 线路利润分成查询条件
 */
public class LineProfitDtlQueryParam extends BaseQueryParam {

    private String profitStasticsType;
    private String deptId;
    private String deptType;
    private String bgnTime;
    private String endTime;
    /**
     * month, the time range and profitDate are independent; the class does not use
     * profitStasticsType to decide which of them is filled.
     */
    private String month;
    private String profitDate;

    public String getProfitStasticsType() {
        return profitStasticsType;
    }

    public void setProfitStasticsType(String profitStasticsType) {
        this.profitStasticsType = profitStasticsType;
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

    public String getBgnTime() {
        return bgnTime;
    }

    public void setBgnTime(String bgnTime) {
        this.bgnTime = bgnTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }
}
