/*
 * Stores a month range for order dates and four department filters as strings for a query built on
 * BaseQueryParam. Accessors copy values in and out unchanged, with no format or range check.
 */
package com.prironor.main.modulereport.entity.param;

public class LineDataSummaryQueryParam extends BaseQueryParam{
    /**
     * The range bounds are named by month but kept as free text. Nothing here enforces a
     * month-only format or checks that the begin precedes the end.
     */
    private String orderDateMonthBgn;
    private String orderDateMonthEnd;
    private String billDeptId;
    /**
     * billDeptMode is a separate string from billDeptId, and setting one leaves the other
     * untouched.
     */
    private String billDeptMode;
    private String discDeptId;
    private String lineDeptId;

    public String getBillDeptMode() {
        return billDeptMode;
    }

    public void setBillDeptMode(String billDeptMode) {
        this.billDeptMode = billDeptMode;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getLineDeptId() {
        return lineDeptId;
    }

    public void setLineDeptId(String lineDeptId) {
        this.lineDeptId = lineDeptId;
    }

    public String getOrderDateMonthBgn() {
        return orderDateMonthBgn;
    }

    public void setOrderDateMonthBgn(String orderDateMonthBgn) {
        this.orderDateMonthBgn = orderDateMonthBgn;
    }

    public String getOrderDateMonthEnd() {
        return orderDateMonthEnd;
    }

    public void setOrderDateMonthEnd(String orderDateMonthEnd) {
        this.orderDateMonthEnd = orderDateMonthEnd;
    }
}
