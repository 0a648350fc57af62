/*
 * Holds five String filters on top of BaseQueryParam's paging and title fields, with plain getters
 * and setters and no validation.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 开单日期、开单部门和开单员。开单员业绩、业务员业绩、运单回访、代收款发放总表的查询弹窗共用，
 * 开单员只在开单员业绩里填，开单员业绩明细用它按行带出开单员。
 */
public class OrderInsUserQueryParam extends BaseQueryParam {

    /**
     * Order date bounds are kept as text, with no check that the begin date precedes the end date.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    /**
     * The department id and its type are set separately, so one can be updated without the other.
     */
    private String billDeptId;
    private String billDeptType;
    private String orderInsUser;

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

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }
}
