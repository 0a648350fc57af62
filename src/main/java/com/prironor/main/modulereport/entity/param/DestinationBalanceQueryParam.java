/*
 * Holds the filter values for one query as plain strings on top of whatever BaseQueryParam
 * carries: a user, a status and a department, four begin/end pairs (journal date, audit time,
 * voucher time and bill time), plus identifiers and type codes. Each getter returns the field as
 * last set, and each setter overwrites it. Nothing is parsed, trimmed or checked, and fields never
 * set stay null. No field depends on another inside this class, so callers may set any subset in
 * any order.
 */
package com.prironor.main.modulereport.entity.param;

public class DestinationBalanceQueryParam extends BaseQueryParam {
    private String billUser;
    private String journalStatus;
    private String journalDeptId;
    /**
     * journalDateBgn and journalDateEnd form one range, but they are stored as two independent
     * strings. An end earlier than the begin, or a begin with no end, is kept exactly as given.
     */
    private String journalDateBgn;
    private String journalDateEnd;
    /**
     * The audit time, voucher time and bill time pairs follow the same Bgn/End pattern. Each pair
     * is independent of the others and of the journal date pair, so setting one range never clears
     * or changes another.
     */
    private String auditTimeBgn;
    private String auditTimeEnd;
    private String voucherTimeBgn;
    private String voucherTimeEnd;
    private String billTimeBgn;
    private String billTimeEnd;

    /**
     * Single-value filters follow. Each is a string, and null and an empty string stay distinct
     * values, since no setter converts one into the other.
     */
    private String journalNo;
    private String voucherNo;
    private String businessType;
    private String journalType;
    private String sourceType;
    /**
     * dateType is stored apart from the four ranges, and nothing in this class links it to any of
     * them.
     */
    private String dateType;
    private String flowId;

    public String getJournalNo() {
        return journalNo;
    }

    public void setJournalNo(String journalNo) {
        this.journalNo = journalNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getJournalType() {
        return journalType;
    }

    public void setJournalType(String journalType) {
        this.journalType = journalType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getBillUser() {
        return billUser;
    }

    public void setBillUser(String billUser) {
        this.billUser = billUser;
    }

    public String getJournalStatus() {
        return journalStatus;
    }

    public void setJournalStatus(String journalStatus) {
        this.journalStatus = journalStatus;
    }

    public String getJournalDeptId() {
        return journalDeptId;
    }

    public void setJournalDeptId(String journalDeptId) {
        this.journalDeptId = journalDeptId;
    }

    public String getJournalDateBgn() {
        return journalDateBgn;
    }

    public void setJournalDateBgn(String journalDateBgn) {
        this.journalDateBgn = journalDateBgn;
    }

    public String getJournalDateEnd() {
        return journalDateEnd;
    }

    public void setJournalDateEnd(String journalDateEnd) {
        this.journalDateEnd = journalDateEnd;
    }

    public String getAuditTimeBgn() {
        return auditTimeBgn;
    }

    public void setAuditTimeBgn(String auditTimeBgn) {
        this.auditTimeBgn = auditTimeBgn;
    }

    public String getAuditTimeEnd() {
        return auditTimeEnd;
    }

    public void setAuditTimeEnd(String auditTimeEnd) {
        this.auditTimeEnd = auditTimeEnd;
    }

    public String getVoucherTimeBgn() {
        return voucherTimeBgn;
    }

    public void setVoucherTimeBgn(String voucherTimeBgn) {
        this.voucherTimeBgn = voucherTimeBgn;
    }

    public String getVoucherTimeEnd() {
        return voucherTimeEnd;
    }

    public void setVoucherTimeEnd(String voucherTimeEnd) {
        this.voucherTimeEnd = voucherTimeEnd;
    }

    public String getBillTimeBgn() {
        return billTimeBgn;
    }

    public void setBillTimeBgn(String billTimeBgn) {
        this.billTimeBgn = billTimeBgn;
    }

    public String getBillTimeEnd() {
        return billTimeEnd;
    }

    public void setBillTimeEnd(String billTimeEnd) {
        this.billTimeEnd = billTimeEnd;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }
}
