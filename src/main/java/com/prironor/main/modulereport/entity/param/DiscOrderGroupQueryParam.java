/*
 * Filter set for the origin shipment statistics query: bill and destination departments as id and
 * type pairs plus one date range, on top of BaseQueryParam's paging and title fields.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 始发货统计查询条件
 */
public class DiscOrderGroupQueryParam extends BaseQueryParam {

    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * beginDate and endDate are kept as text; nothing here parses them or checks that beginDate is
     * not after endDate.
     */
    private String beginDate;
    private String endDate;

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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
