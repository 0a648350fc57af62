/*
 * Filter set for the pickup statistics query, extending BaseQueryParam's paging and title fields
 * with String-only filters. Setters store values unchanged, so the format of the shipping times
 * and the order type code is whatever the caller supplies.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 提货统计查询条件
 */
public class CustSigninSumReportQueryParam extends BaseQueryParam {

    /**
     * Bill and destination departments each come as an id plus a type in separate fields; the
     * class does not check that both halves of a pair are set.
     */
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    private String orderType;
    /**
     * Begin and end of the shipping time window; either may stay null, and no order between them
     * is enforced.
     */
    private String shpTimeBen;
    private String shpTimeEnd;
    private String signUser;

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getShpTimeBen() {
        return shpTimeBen;
    }

    public void setShpTimeBen(String shpTimeBen) {
        this.shpTimeBen = shpTimeBen;
    }

    public String getShpTimeEnd() {
        return shpTimeEnd;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    public String getSignUser() {
        return signUser;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
    }
}
