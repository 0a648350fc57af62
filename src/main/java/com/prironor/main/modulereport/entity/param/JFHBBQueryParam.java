/*
 * Keeps an order-date range and two department ids as strings for a query built on BaseQueryParam.
 * Getters return what the setters stored, unchecked, and unset fields are null.
 */
package com.prironor.main.modulereport.entity.param;

public class JFHBBQueryParam extends BaseQueryParam{
    /**
     * Begin and end are separate strings, so either may be set without the other.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String billDeptId;  //开单部门
    private String discDeptId;  //调度部门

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
}
