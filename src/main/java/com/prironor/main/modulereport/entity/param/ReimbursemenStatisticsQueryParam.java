/*
 * Filter set for the receivable statistics query: paying department as id and type code plus
 * charge date fields, all Strings on top of BaseQueryParam.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 应回款统计查询条件
 */
public class ReimbursemenStatisticsQueryParam extends BaseQueryParam {

    private String paidDeptId;
    private String paidDeptTypeCode;
    /**
     * Both a begin/end charge date pair and a single chargeDate exist; the class does not decide
     * which applies, so callers may fill either or both.
     */
    private String chargeDateBen;
    private String chargeDateEnd;
    private String chargeDate;

    public String getPaidDeptId() {
        return paidDeptId;
    }

    public void setPaidDeptId(String paidDeptId) {
        this.paidDeptId = paidDeptId;
    }

    public String getPaidDeptTypeCode() {
        return paidDeptTypeCode;
    }

    public void setPaidDeptTypeCode(String paidDeptTypeCode) {
        this.paidDeptTypeCode = paidDeptTypeCode;
    }

    public String getChargeDateBen() {
        return chargeDateBen;
    }

    public void setChargeDateBen(String chargeDateBen) {
        this.chargeDateBen = chargeDateBen;
    }

    public String getChargeDateEnd() {
        return chargeDateEnd;
    }

    public void setChargeDateEnd(String chargeDateEnd) {
        this.chargeDateEnd = chargeDateEnd;
    }

    public String getChargeDate() {
        return chargeDate;
    }

    public void setChargeDate(String chargeDate) {
        this.chargeDate = chargeDate;
    }
}
