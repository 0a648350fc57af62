/*
 * Holds one account's state: identity and owner fields, a set of double amounts, and several code
 * fields each paired with a matching Value field. Every member is a field with a plain getter and
 * setter. None computes or checks another, so keeping the amounts consistent, and each code
 * consistent with its Value partner, is up to whoever fills the object.
 */
package com.prironor.main.modulemain.entity.bean;

public class PrCenterAccount {


    /**
     * Amounts are doubles, so decimal values are stored in binary floating point: 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format before showing or comparing totals.
     */
    private double grantAmount;
    private String accountId;
    private String accountNo;
    private String amountType;
    private String amountTypeValue;
    private String organizeCompanyId;
    private String organizeName;
    private String organizeId;
    /**
     * Timestamps are long and default to 0, like every numeric field here, so an unset amount
     * reads as 0 rather than missing. This class cannot tell an absent value from a real zero.
     */
    private long insTime;
    private String accountName;
    /**
     * Held as a double like the amounts, so a whole value such as 3 prints as "3.0" when turned
     * into text with String.valueOf.
     */
    private double grantTimes;
    private double closedAmount;
    private String companyName;
    private double transferAmount;
    private double cashAmount;
    private double billAmount;
    private double warningAmount;
    private String updUser;
    private double outAmount;
    /**
     * remainAmount, availableAmount, factAvailableAmount and freezeAmount are independent fields.
     * No relation between them is computed or enforced here, so changing one leaves the others as
     * they were.
     */
    private double remainAmount;
    private long updTime;
    private double freezeAmount;
    private String tenantId;
    private double availableAmount;
    private String organizeCompanyName;
    private String insUser;
    private double factAvailableAmount;


    /**
     * The fields from here down are declared apart from the first group but handled the same way:
     * plain storage with no defaults beyond Java's null and 0.
     */
    private String companyId;
    private double inAmount;
    /**
     * Each code field here has a partner Value field with its own setter. Setting accountType does
     * not update accountTypeValue, so both must be set together to stay consistent.
     */
    private String accountType;
    private String accountTypeValue;

    private String settleCenterTypeValue;
    private String settleCenterType;
    private String companyType;
    private String companyTypeValue;

    public double getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(double outAmount) {
        this.outAmount = outAmount;
    }

    public double getGrantTimes() {
        return grantTimes;
    }

    public void setGrantTimes(double grantTimes) {
        this.grantTimes = grantTimes;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public long getInsTime() {
        return insTime;
    }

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

    /**
     * Returns the stored number unchanged. Because no rounding is applied, a value built from
     * repeated additions may carry tiny binary errors.
     */
    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Stores any double, including negative values, NaN or infinity, since no range check is made.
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

    /**
     * accountId and accountNo are separate strings, and neither is derived from the other, so a
     * lookup by one says nothing about the other.
     */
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

    /**
     * Sets factAvailableAmount only. availableAmount keeps its own value, so the two can differ
     * after this call.
     */
    public void setFactAvailableAmount(double factAvailableAmount) {
        this.factAvailableAmount = factAvailableAmount;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    /**
     * cashAmount is the last field with a setter here and, like all amounts, defaults to 0.0 when
     * never set.
     */
    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }
}
