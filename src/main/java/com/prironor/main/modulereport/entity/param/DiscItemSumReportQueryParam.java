/*
 * Filter set for the arrival statistics query: bill and destination departments as id and type
 * pairs, two date windows, an order type and an area code, all added as Strings to
 * BaseQueryParam's paging and title fields. Values are stored exactly as given, with no parsing or
 * validation.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 到货统计查询条件
 */
public class DiscItemSumReportQueryParam extends BaseQueryParam {

    /**
     * The id and type of each department are separate fields, so updating one half of a pair
     * leaves the other untouched.
     */
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * Order date and arrival time are two independent windows; each bound may be set alone, and
     * none is compared with its partner.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String orderType;
    private String startArriveTime;
    private String endArriveTime;
    /**
     * areaCode is kept as a plain String and not checked against any list here.
     */
    private String areaCode;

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

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
