/*
 * Carries the filter criteria for searching consignment records: party names, three begin/end date
 * ranges, status and type codes, and department, user, cashier and number filters. Every criterion
 * is a String with plain accessors and no parsing or validation. A field left unset stays null,
 * and date formats are left to whatever reads the object. It extends BaseParam, so the base
 * class's members travel with these filters.
 */
package com.example.moduleorderreceiptpayment.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class OrderReceiptPaymentQueryParam extends BaseParam {
    /**
     * 发货人
     */
    private String shipper;
    /**
     * 收货人
     */
    private String consignee;

    /**
     * 托运时间开始
     */
    private String orderDateBgn;
    /**
     * 托运时间结束
     */
    private String orderDateEnd;

    /**
     *到货时间开始
     */
    private String arriveTimeBgn;

    /**
     *到货时间结束
     */
    private String arriveTimeEnd;

    /**
     * 实发开始时间
     */
    private String xlfcTimeBgn;

    /**
     * 实发结束时间
     */
    private String xlfcTimeEnd;

    /**
     * 付款状态（1:未结 2:部分结算 3:已结清）
     */
    private String paidStatus;
    /**
     * 付款类型 1：现结
     */
    private String chargeCode;



    /**
     *开单人员
     */
    private String orderInsUser;

    /**
     * 开单部门ID
     */
    private String billDeptId;

    /**
     * 运营部门类型
     */
    private String billDeptType;

    /**
     * Charge reference number filter, stored as given with no trimming or format check.
     */
    private String chargeRefNo;

    /**
     * Cashier filter that matches, by name and type, the cashierCode field carried on
     * OrderReceiptPaymentBean.
     */
    private String cashierCode;
    /**
     * 查询方式 所有运营部门：ALL 指定运营部门：DEPT
     */
    private String queryType;
    /**
     * 单号
     */
    private String quickNo;
    /**
     * 结算类型 :1 收入现结:2 返付现结
     */
    private String settleType;

    public String getQuickNo() {
        return quickNo;
    }

    /**
     * Single number filter, stored as typed. Nothing here decides which number field it is
     * compared against.
     */
    public void setQuickNo(String quickNo) {
        this.quickNo = quickNo;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Accepts any string. The ALL and DEPT values in the field comment are not enforced, and
     * neither choice clears or requires billDeptId here.
     */
    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public void setCashierCode(String cashierCode) {
        this.cashierCode = cashierCode;
    }


    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    /**
     * Each begin and end bound is set on its own. Nothing checks that begin precedes end or that
     * the text is a date, so a reversed range passes through unchanged.
     */
    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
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

    public String getArriveTimeBgn() {
        return arriveTimeBgn;
    }

    public void setArriveTimeBgn(String arriveTimeBgn) {
        this.arriveTimeBgn = arriveTimeBgn;
    }

    public String getArriveTimeEnd() {
        return arriveTimeEnd;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }

    public String getPaidStatus() {
        return paidStatus;
    }

    /**
     * Uses the same 1 to 3 coding as the bean's paidStatus and is also a String, so a filter value
     * can be compared to record values without conversion.
     */
    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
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

    /**
     * Stored independently of billDeptId; neither setter reads or changes the other.
     */
    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }
}
