/*
 * Filter set for the arrival stock statistics query, adding department, order type, date window
 * and current department fields to BaseQueryParam's paging and title fields. Every field is a
 * String, stored as handed in by its setter, with no parsing or range checks.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 到货库存统计查询条件
 */
public class DiscStockSumReportQueryParam extends BaseQueryParam {

    /**
     * Bill and destination departments are each split into an id and a type set separately;
     * nothing keeps the two halves in step.
     */
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    private String orderType;
    /**
     * Order date and arrival time are independent windows; each bound may be null on its own, and
     * no bound is compared with its partner.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String startArriveTime;
    private String endArriveTime;
    /**
     * currentDeptId is a single id String, held apart from the bill and destination department
     * fields.
     */
    private String currentDeptId;

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }
}
