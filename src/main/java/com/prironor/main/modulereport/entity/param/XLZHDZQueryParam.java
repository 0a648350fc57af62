/*
 * Carries thirteen String filters for a query: a department id, an amount type, an operate node, a
 * charge code, an isReverse flag, begin and end bounds for order date, transport time and balance
 * time, and bill and disc department ids. Accessors store and return each value unchanged.
 */
package com.prironor.main.modulereport.entity.param;

public class XLZHDZQueryParam extends BaseQueryParam {

    /**
     * deptId is separate from billDeptId and discDeptId, and nothing here ties the three together.
     */
    private String deptId;
    private String amountType;
    private String operateNode;
    private String chargeCode;
    /**
     * isReverse is a String rather than a boolean, so it can also be null, and its accepted values
     * are fixed by whatever reads it, not by this class.
     */
    private String isReverse;
    /**
     * Each of the three date and time ranges has its own Bgn and End pair, all stored as text with
     * no order check between them.
     */
    private String orderDateBgn;
    private String orderDateEnd;
    private String transportTimeBgn;
    private String transportTimeEnd;
    private String balanceTimeBgn;
    private String balanceTimeEnd;
    private String billDeptId;
    private String discDeptId;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getOperateNode() {
        return operateNode;
    }

    public void setOperateNode(String operateNode) {
        this.operateNode = operateNode;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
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

    public String getTransportTimeBgn() {
        return transportTimeBgn;
    }

    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

    public String getBalanceTimeBgn() {
        return balanceTimeBgn;
    }

    public void setBalanceTimeBgn(String balanceTimeBgn) {
        this.balanceTimeBgn = balanceTimeBgn;
    }

    public String getBalanceTimeEnd() {
        return balanceTimeEnd;
    }

    public void setBalanceTimeEnd(String balanceTimeEnd) {
        this.balanceTimeEnd = balanceTimeEnd;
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
}
