/*
 * Describes one organization account: ids and names, coded type fields, and money amounts stored
 * as double. Each coded field is paired with a separate text field ending in Value. For
 * BaseSelectBean the class reports accountId through getSelectBeanCode and accountName through
 * toString. Every accessor reads or writes one field as is. No amount is derived from another
 * here, so setting one amount leaves all the others unchanged.
 */
package com.prironor.tms.prepaymanage.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

public class PrCenterAccount extends BaseSelectBean {
    //公司ID
    private String companyId;
    //账户ID
    private String accountId;
    //科目名
    private String accountName;
    //公司名
    private String companyName;
    //付款余额
    private double remainAmount;
    //核销余额
    private double transferAmount;
    //公司类型
    private String companyType;
    //结算中心
    private String settleCenterType;
    /**
     * Stored independently of settleCenterType. This class does not translate one into the other,
     * so setting settleCenterType leaves this text as it was.
     */
    private String settleCenterTypeValue;
    //账户类型
    private String accountType;
    /**
     * Paired with accountType in the same way: the two fields are set separately and can disagree
     * if only one is updated.
     */
    private String accountTypeValue;
    //公司类型
    private String companyTypeValue;
    //账户编号
    private String accountNo;
    //单位ID
    private String organizeId;
    //单位名称
    private String organizeName;
    //集团编码
    private String organizeCompanyId;
    //集团名称
    private String organizeCompanyName;
    //租户码
    private String tenantId;
    //外协金额类型
    private String amountType;
    /**
     * Paired with amountType in the same way; neither setter touches the other field.
     */
    private String amountTypeValue;
    // 入金
    private double inAmount;
    // 冻结金额
    private double freezeAmount;
    // 授信额度
    private double grantAmount;
    // 授信使用额度
    private double grantTimes;
    // 可用余额
    private double availableAmount;
    // 定金金额（预留）
    private double billAmount;
    /**
     * insUser, and the updUser and time fields further down, are declared between methods. Field
     * order has no effect in Java, so they are part of the same object state as the fields above.
     */
    private String insUser;
    /**
     * Like every amount here, this is a primitive double. It reads 0.0 until set, so a missing
     * value cannot be told apart from zero.
     */
    private double outAmount;
    private double cashAmount;
    /**
     * Held alongside availableAmount with no link in code; each getter returns exactly the value
     * last passed to its setter.
     */
    private double factAvailableAmount;

    /**
     * Binary doubles do not hold most decimal fractions exactly, so summing amounts read here
     * gives results like 0.1 + 0.2 = 0.30000000000000004. Callers that compare or display totals
     * need rounding or a tolerance.
     */
    public double getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(double outAmount) {
        this.outAmount = outAmount;
    }

    // 预警金额
    private double warningAmount;

    /**
     * Returned as a double, so fractional values pass through unchanged.
     */
    public double getGrantTimes() {
        return grantTimes;
    }

    public void setGrantTimes(double grantTimes) {
        this.grantTimes = grantTimes;
    }

    /**
     * insTime and updTime are primitive longs, so an unset time reads as 0.
     */
    private long insTime;

    private String updUser;

    private long updTime;

    //关闭金额
    private double closedAmount ;

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public long getInsTime() {
        return insTime;
    }

    /**
     * Takes whatever long the caller supplies; no unit or range is enforced.
     */
    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public double getClosedAmount() {
        return closedAmount;
    }

    public void setClosedAmount(double closedAmount) {
        this.closedAmount = closedAmount;
    }

    public double getGrantAmount() {
        return grantAmount;
    }

    public void setGrantAmount(double grantAmount) {
        this.grantAmount = grantAmount;
    }

    public String getOrganizeCompanyName() {
        return organizeCompanyName;
    }

    public void setOrganizeCompanyName(String organizeCompanyName) {
        this.organizeCompanyName = organizeCompanyName;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    /**
     * Negative values are accepted as well; the setter does not validate sign or range.
     */
    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Stores the value as given; no check keeps it within remainAmount, freezeAmount or any other
     * amount.
     */
    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getOrganizeCompanyId() {
        return organizeCompanyId;
    }

    public void setOrganizeCompanyId(String organizeCompanyId) {
        this.organizeCompanyId = organizeCompanyId;
    }

    /**
     * Returns the raw code; its readable counterpart, amountTypeValue, is held separately.
     */
    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getAmountTypeValue() {
        return amountTypeValue;
    }

    public void setAmountTypeValue(String amountTypeValue) {
        this.amountTypeValue = amountTypeValue;
    }

    public String getCompanyTypeValue() {
        return companyTypeValue;
    }

    public void setCompanyTypeValue(String companyTypeValue) {
        this.companyTypeValue = companyTypeValue;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public double getWarningAmount() {
        return warningAmount;
    }

    public void setWarningAmount(double warningAmount) {
        this.warningAmount = warningAmount;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getSettleCenterTypeValue() {
        return settleCenterTypeValue;
    }

    public void setSettleCenterTypeValue(String settleCenterTypeValue) {
        this.settleCenterTypeValue = settleCenterTypeValue;
    }

    public String getSettleCenterType() {
        return settleCenterType;
    }

    public void setSettleCenterType(String settleCenterType) {
        this.settleCenterType = settleCenterType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getInAmount() {
        return inAmount;
    }

    public void setInAmount(double inAmount) {
        this.inAmount = inAmount;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getAccountTypeValue() {
        return accountTypeValue;
    }

    public void setAccountTypeValue(String accountTypeValue) {
        this.accountTypeValue = accountTypeValue;
    }

    public double getFactAvailableAmount() {
        return factAvailableAmount;
    }

    public void setFactAvailableAmount(double factAvailableAmount) {
        this.factAvailableAmount = factAvailableAmount;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    /**
     * Returns accountName, which is null until set, so the text shown for this account is whatever
     * name was last stored.
     */
    @Override
    public String toString() {
        return accountName;
    }

    /**
     * Returns accountId unchanged; accounts sharing an id report the same code, and an unset id
     * reports null.
     */
    @Override
    public String getSelectBeanCode() {
        return accountId;
    }
}
