/*
 * Filter set for the receiving statistics query: bill and destination departments as id and type
 * pairs, an order date range, contract number, freight amount field, order type and area code. All
 * are Strings added to BaseQueryParam's paging and title fields and stored exactly as given.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 收货统计查询条件
 */
public class OrderRcvSumReportQueryParam extends BaseQueryParam {

    /**
     * Each department's id and type live in separate fields set independently; the class does not
     * require both halves to be present.
     */
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * Start and end order dates may each be null alone and are not compared; contract number and
     * amount are likewise passed through as text.
     */
    private String startOrderDate;
    private String endOrderDate;
    private String contractNo;
    private String amountFreightPt;
    private String orderType;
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

    public String getStartOrderDate() {
        return startOrderDate;
    }

    public void setStartOrderDate(String startOrderDate) {
        this.startOrderDate = startOrderDate;
    }

    public String getEndOrderDate() {
        return endOrderDate;
    }

    public void setEndOrderDate(String endOrderDate) {
        this.endOrderDate = endOrderDate;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
