/*
 * Carries a withdrawal application as strings: who applies and from which department, the account
 * and amounts, the bank details, and tenant and company ids. Each field has a plain getter and
 * setter; nothing is parsed, checked or derived here, and unset fields read null.
 */
package com.prironor.tms.prepaymanage.entity.param;

/**
 * 提现申请参数
 */
public class PrAccountCashAddParam {

    /**
     * module is a free string; nothing in this class limits it to a set of values.
     */
    private String module;
    private String deptName;
    private String deptId;
    private String applyUser;
    /**
     * The apply time is kept as text, so no date format is enforced when it is set.
     */
    private String applyTime;
    private String accountId;
    /**
     * Amounts are stored as strings, not numbers, so no parsing, rounding or range check happens
     * here; they must be converted before any sum or comparison.
     */
    private String cashAmount;
    private String contractName;
    private String bankName;
    private String bankAccount;
    private String cashStuff;
    /**
     * Set separately from cashAmount; nothing here derives one from the other or checks one
     * against the other.
     */
    private String actualAmount;
    private String applyRemark;
    private String jywarningAmount;
    /**
     * tenantId and companyId are stored like any other field; the class does not fill them in from
     * any context.
     */
    private String tenantId;
    private String companyId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getCashStuff() {
        return cashStuff;
    }

    public void setCashStuff(String cashStuff) {
        this.cashStuff = cashStuff;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getJywarningAmount() {
        return jywarningAmount;
    }

    public void setJywarningAmount(String jywarningAmount) {
        this.jywarningAmount = jywarningAmount;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
