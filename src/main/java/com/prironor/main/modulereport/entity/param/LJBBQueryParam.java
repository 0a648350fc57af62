/*
 * Holds the same four string filters as JFHBBQueryParam (an order-date range plus bill and disc
 * department ids) on top of BaseQueryParam. The two classes are unrelated types, so one cannot be
 * passed where the other is expected.
 */
package com.prironor.main.modulereport.entity.param;

public class LJBBQueryParam extends BaseQueryParam {
    private String orderDateBgn;
    private String orderDateEnd;
    private String billDeptId;
    private String discDeptId;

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
