/*
 * Bundles seven String filters for a subject profit query: a begin and an end voucher month, two
 * department ids, a subject level, a detail type and a subject id. Each setter stores the value as
 * passed and each getter returns it, with no conversion.
 */
package com.prironor.main.modulereport.entity.param;

public class SubjectProfitQueryParam extends BaseQueryParam {
    /**
     * Months are kept as text, so their format and the order of the two bounds rest with whoever
     * fills in and reads these fields.
     */
    private String voucherMonthBgn;
    private String voucherMonthEnd;
    /**
     * deptId and belongDeptId are distinct fields, and nothing in this class links them or derives
     * one from the other.
     */
    private String deptId;
    private String subjectLevel;
    private String belongDeptId;
    private String dtlType;
    private String subjectId;

    public String getVoucherMonthBgn() {
        return voucherMonthBgn;
    }

    public void setVoucherMonthBgn(String voucherMonthBgn) {
        this.voucherMonthBgn = voucherMonthBgn;
    }

    public String getVoucherMonthEnd() {
        return voucherMonthEnd;
    }

    public void setVoucherMonthEnd(String voucherMonthEnd) {
        this.voucherMonthEnd = voucherMonthEnd;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getSubjectLevel() {
        return subjectLevel;
    }

    public void setSubjectLevel(String subjectLevel) {
        this.subjectLevel = subjectLevel;
    }

    public String getBelongDeptId() {
        return belongDeptId;
    }

    public void setBelongDeptId(String belongDeptId) {
        this.belongDeptId = belongDeptId;
    }

    public String getDtlType() {
        return dtlType;
    }

    public void setDtlType(String dtlType) {
        this.dtlType = dtlType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
