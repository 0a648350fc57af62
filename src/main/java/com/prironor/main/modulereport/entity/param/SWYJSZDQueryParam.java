/*
 * Carries sixteen string filters on top of BaseQueryParam: xlfcTime, settle date and order date
 * ranges, a settle center type and status, a reverse flag, income, payment, disc and bill
 * department ids, a charge reference number and code, and amountFreightPt. Getters return exactly
 * what the matching setter stored. There is no parsing, trimming or validation, and unset fields
 * are null. Fields are independent, so they may be set in any order.
 */
package com.prironor.main.modulereport.entity.param;

public class SWYJSZDQueryParam extends BaseQueryParam {

    /**
     * The three ranges (xlfcTime, settle date and order date) each use a Bgn/End pair of
     * independent strings. A half-open range is therefore possible, and begin is never compared
     * with end here.
     */
    private String xlfcTimeBgn;
    private String xlfcTimeEnd;
    private String settleCenterType;
    private String settleStatus;
    private String settleDateBgn;
    private String settleDateEnd;
    /**
     * isReverse is free text, not a boolean, so null and an empty string are distinct values here.
     */
    private String isReverse;
    private String orderDateBgn;
    private String orderDateEnd;
    /**
     * incomeDeptId and paymentDeptId sit alongside discDeptId and billDeptId as four separate
     * department filters, and none is derived from another.
     */
    private String incomeDeptId;
    private String paymentDeptId;
    private String chargeRefNo;
    private String chargeCode;
    /**
     * amountFreightPt is a string like every other field, so no numeric check or conversion takes
     * place when it is set.
     */
    private String amountFreightPt;
    private String discDeptId;
    private String billDeptId;

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    public String getPaymentDeptId() {
        return paymentDeptId;
    }

    public void setPaymentDeptId(String paymentDeptId) {
        this.paymentDeptId = paymentDeptId;
    }

    public String getIncomeDeptId() {
        return incomeDeptId;
    }

    public void setIncomeDeptId(String incomeDeptId) {
        this.incomeDeptId = incomeDeptId;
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

    public String getSettleDateBgn() {
        return settleDateBgn;
    }

    public void setSettleDateBgn(String settleDateBgn) {
        this.settleDateBgn = settleDateBgn;
    }

    public String getSettleDateEnd() {
        return settleDateEnd;
    }

    public void setSettleDateEnd(String settleDateEnd) {
        this.settleDateEnd = settleDateEnd;
    }

    public String getSettleCenterType() {
        return settleCenterType;
    }

    public void setSettleCenterType(String settleCenterType) {
        this.settleCenterType = settleCenterType;
    }

    public String getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getXlfcTimeBgn() {
        return xlfcTimeBgn;
    }

    public void setXlfcTimeBgn(String xlfcTimeBgn) {
        this.xlfcTimeBgn = xlfcTimeBgn;
    }

    public String getXlfcTimeEnd() {
        return xlfcTimeEnd;
    }

    public void setXlfcTimeEnd(String xlfcTimeEnd) {
        this.xlfcTimeEnd = xlfcTimeEnd;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }
}
