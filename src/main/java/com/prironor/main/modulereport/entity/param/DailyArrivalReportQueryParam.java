/*
 * Holds filter values for a report query, extending BaseQueryParam. Unlike the cost and delivery
 * query parameter classes, it carries only one time range, the order date Bgn/End pair, and
 * otherwise single-valued filters on departments, contract, order type, parties and the users tied
 * to the order. Each field is a nullable String with a plain getter and setter, and no value is
 * checked.
 */
package com.prironor.main.modulereport.entity.param;

public class DailyArrivalReportQueryParam extends BaseQueryParam {

    /**
     * The only time range in this class; Bgn and End are stored independently and never compared.
     */
    private String orderDateBgn;
    private String orderDateEnd;

    /**开单部门id*/
    private String billDeptId;
    /**开单部门类型*/
    private String billDeptType;
    /**到货部门id*/
    private String discDeptId;
    /**到货部门类型*/
    private String discDeptType;
    /**开单网络*/
    private String billDeptMode;
    /**合同名称*/
    private String contractNo;
    /**订单类型*/
    private String orderType;
    /**到付订单查询*/
    private String amountFreightPt;
    /**发货人*/
    private String shipper;
    /**收货人*/
    private String consignee;
    /**录单员*/
    private String loginCode;

    /**开单人*/
    private String orderInsUser;

    /**
     * The department id and type are separate fields, so setting one leaves the other null unless
     * it is set too.
     */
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

    /**
     * billDeptMode has no counterpart on the arrival-department side; the value is returned
     * exactly as set.
     */
    public String getBillDeptMode() {
        return billDeptMode;
    }

    public void setBillDeptMode(String billDeptMode) {
        this.billDeptMode = billDeptMode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Kept as a String rather than a boolean or number, so whatever flag or amount text the caller
     * sets comes back unchanged.
     */
    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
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

    /**
     * loginCode and orderInsUser are separate fields; setting one leaves the other untouched, so a
     * query may carry either or both.
     */
    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }
}
