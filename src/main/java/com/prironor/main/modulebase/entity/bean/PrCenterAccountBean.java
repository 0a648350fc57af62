/*
 * Holds one settlement-center account with its amounts, owning organization and audit fields, and
 * hands it to the selection base class with accountName as display text and accountId as key.
 * Every amount is stored just as set, and no method derives one amount from another, so figures
 * such as the available, frozen and remaining amounts only agree if whatever fills the bean made
 * them agree. Each type code (accountType, amountType, settleCenterType) has a matching ...Value
 * text field with its own setter.
 */
package com.prironor.main.modulebase.entity.bean;

import com.google.gson.annotations.SerializedName;

public class PrCenterAccountBean extends BaseSelectBean {
    private String accountId;
    private String accountName;
    private String accountNo;
    private String accountType;
    private String accountTypeValue;
    private String amountType;
    private String amountTypeValue;
    /**
     * Amounts are doubles, so decimal figures are held only approximately; sums and equality tests
     * carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double availableAmount;
    @SerializedName("class")
    private String classX;
    private double closedAmount;
    private String companyId;
    /**
     * freezeAmount is not subtracted from anything here: with remainAmount 100 and freezeAmount
     * 30, getAvailableAmount still returns whatever was set, not 70.
     */
    private double freezeAmount;
    private double inAmount;
    /**
     * insTime and updTime are raw longs with no unit fixed here; an unset time reads as 0.
     */
    private long insTime;
    private String insUser;
    /**
     * organizeCompanyId and organizeCompanyName, and organizeId and organizeName, are two separate
     * id-name pairs; each setter changes one field only, so a new id needs its name set as well.
     */
    private String organizeCompanyId;
    private String organizeCompanyName;
    private String organizeId;
    private String organizeName;
    private double outAmount;
    private double remainAmount;
    private String settleCenterType;
    private String settleCenterTypeValue;
    private String tenantId;
    private double transferAmount;
    private long updTime;
    private String updUser;
    /**
     * warningAmount is only stored; this class never compares it with the balance fields.
     */
    private double warningAmount;

    public double getOutAmount() {
        return outAmount;
    }

    public void setOutAmount(double outAmount) {
        this.outAmount = outAmount;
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

    public String getOrganizeCompanyName() {
        return organizeCompanyName;
    }

    public void setOrganizeCompanyName(String organizeCompanyName) {
        this.organizeCompanyName = organizeCompanyName;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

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

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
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

    @Override
    public String toString() {
        return accountName;
    }

    @Override
    public String getSelectBeanCode() {
        return accountId;
    }
}
