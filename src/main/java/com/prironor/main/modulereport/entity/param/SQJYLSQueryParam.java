/*
 * Holds string filters on top of BaseQueryParam: company, settle, trade and account identifiers, a
 * settle record number, two begin/end time ranges, a charge code and reference number, a reverse
 * flag and a business type. Each accessor copies one field in or out unchanged. Nothing is parsed,
 * trimmed or validated, and fields never set stay null. No field depends on another, so any subset
 * may be set in any order.
 */
package com.prironor.main.modulereport.entity.param;

public class SQJYLSQueryParam extends BaseQueryParam {
    private String companyId;
    private String settleDeptId;
    private String tradeDeptId;
    private String settleRecordNo;
    /**
     * settleRecordTime and billingTime are two separate ranges. Each bound is its own string, so a
     * range may be open on either side, and no ordering between begin and end is checked.
     */
    private String settleRecordTimeBgn;
    private String settleRecordTimeEnd;
    private String billingTimeBgn;
    private String billingTimeEnd;
    private String chargeCode;
    private String chargeRefNo;
    private String accountId;
    /**
     * isReverse is a string rather than a boolean, so null, an empty string and any other text are
     * all kept as distinct values.
     */
    private String isReverse;
    /**
     * tradeAccountId is a separate field from accountId, and setting one leaves the other
     * unchanged.
     */
    private String tradeAccountId;
    private String businessType;

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSettleDeptId() {
        return settleDeptId;
    }

    public void setSettleDeptId(String settleDeptId) {
        this.settleDeptId = settleDeptId;
    }

    public String getSettleRecordNo() {
        return settleRecordNo;
    }

    public void setSettleRecordNo(String settleRecordNo) {
        this.settleRecordNo = settleRecordNo;
    }

    public String getSettleRecordTimeBgn() {
        return settleRecordTimeBgn;
    }

    public void setSettleRecordTimeBgn(String settleRecordTimeBgn) {
        this.settleRecordTimeBgn = settleRecordTimeBgn;
    }

    public String getSettleRecordTimeEnd() {
        return settleRecordTimeEnd;
    }

    public void setSettleRecordTimeEnd(String settleRecordTimeEnd) {
        this.settleRecordTimeEnd = settleRecordTimeEnd;
    }

    public String getBillingTimeBgn() {
        return billingTimeBgn;
    }

    public void setBillingTimeBgn(String billingTimeBgn) {
        this.billingTimeBgn = billingTimeBgn;
    }

    public String getBillingTimeEnd() {
        return billingTimeEnd;
    }

    public void setBillingTimeEnd(String billingTimeEnd) {
        this.billingTimeEnd = billingTimeEnd;
    }

    public String getChargeRefNo() {
        return chargeRefNo;
    }

    public void setChargeRefNo(String chargeRefNo) {
        this.chargeRefNo = chargeRefNo;
    }

    public String getTradeDeptId() {
        return tradeDeptId;
    }

    public void setTradeDeptId(String tradeDeptId) {
        this.tradeDeptId = tradeDeptId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }

    public String getTradeAccountId() {
        return tradeAccountId;
    }

    public void setTradeAccountId(String tradeAccountId) {
        this.tradeAccountId = tradeAccountId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
