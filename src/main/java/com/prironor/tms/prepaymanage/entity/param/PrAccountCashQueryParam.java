/*
 * Carries the filters and paging for a withdrawal-record query: department, record number, two
 * statuses, apply and audit time ranges, a type, a module and a page position. Filters are strings
 * that read null when unset; the page fields are ints that read 0 when unset.
 */
package com.prironor.tms.prepaymanage.entity.param;

/**
 * 提现记录查询参数
 */
public class PrAccountCashQueryParam {

    private String deptId;
    private String settleRecordNo;
    private String cashStatus;
    private String applyStatus;
    /**
     * Each range is a Bgn/End pair of strings; nothing here checks that the begin is not after the
     * end or that either parses as a date.
     */
    private String applyDateBgn;
    private String applyDateEnd;
    /**
     * These two fields bound the audit time range; the getter and setter names match the field
     * names exactly.
     */
    private String auditTimeBgnBgn;
    private String auditTimeBgnEnd;
    private String accountCashType;
    /**
     * As primitive ints, pageNum and pageSize cannot be null, so an unset page cannot be told
     * apart from an explicit 0, and no minimum is enforced here.
     */
    private int pageNum;
    private int pageSize;
    private String module;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getSettleRecordNo() {
        return settleRecordNo;
    }

    public void setSettleRecordNo(String settleRecordNo) {
        this.settleRecordNo = settleRecordNo;
    }

    public String getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(String cashStatus) {
        this.cashStatus = cashStatus;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyDateBgn() {
        return applyDateBgn;
    }

    public void setApplyDateBgn(String applyDateBgn) {
        this.applyDateBgn = applyDateBgn;
    }

    public String getApplyDateEnd() {
        return applyDateEnd;
    }

    public void setApplyDateEnd(String applyDateEnd) {
        this.applyDateEnd = applyDateEnd;
    }

    public String getAuditTimeBgnBgn() {
        return auditTimeBgnBgn;
    }

    public void setAuditTimeBgnBgn(String auditTimeBgnBgn) {
        this.auditTimeBgnBgn = auditTimeBgnBgn;
    }

    public String getAuditTimeBgnEnd() {
        return auditTimeBgnEnd;
    }

    public void setAuditTimeBgnEnd(String auditTimeBgnEnd) {
        this.auditTimeBgnEnd = auditTimeBgnEnd;
    }

    public String getAccountCashType() {
        return accountCashType;
    }

    public void setAccountCashType(String accountCashType) {
        this.accountCashType = accountCashType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
