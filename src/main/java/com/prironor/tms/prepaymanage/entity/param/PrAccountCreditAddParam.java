/*
 * Carries the fields of a prepaid account credit submission as plain strings, with one getter and
 * setter per field and no validation, conversion or cross-field logic. Every field starts null and
 * keeps whatever text the caller sets, so amounts and identifiers are parsed, if at all, by the
 * code that consumes this object.
 */
package com.prironor.tms.prepaymanage.entity.param;

public class PrAccountCreditAddParam {
    /**
     * Tenant and company ids are plain strings; a null or empty value passes through unchanged.
     */
    private String tenantId;
    private String companyId;
    private String creditCompanyId;
    private String creditDeptId;
    private String creditDeptName;
    /**
     * Amounts are kept as text; nothing here checks that they are numeric or that actualAmount,
     * totalAmount and the per-account amounts agree with one another.
     */
    private String creditAmount;
    private String creditStuff;
    private String creditType;
    private String creditRemark;
    private String actualAmount;
    private String creditChannel;
    private String creditUser;
    /**
     * Holds detail data as one string; this class stores it unparsed, so its format is fixed only
     * by the code that fills and reads it.
     */
    private String prAccountCreditDtlJson;
    /**
     * accountJy and jyAccount, like accountZk/zkAmount, accountDs/dsAmount and
     * accountBzj/bzjAmount, are separate fields with their own accessors; setting one of a pair
     * leaves the other unchanged.
     */
    private String accountJy;
    private String accountDs;
    private String accountZk;
    private String accountBzj;
    /**
     * Stored as given; no URL syntax is checked.
     */
    private String eftUrl;
    /**
     * Not derived from the other amount fields; it holds only what setTotalAmount was given.
     */
    private String totalAmount;
    private String jyAccount;
    private String zkAmount;
    private String dsAmount;
    private String bzjAmount;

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

    public String getCreditDeptId() {
        return creditDeptId;
    }

    public void setCreditDeptId(String creditDeptId) {
        this.creditDeptId = creditDeptId;
    }

    public String getCreditDeptName() {
        return creditDeptName;
    }

    public void setCreditDeptName(String creditDeptName) {
        this.creditDeptName = creditDeptName;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getCreditStuff() {
        return creditStuff;
    }

    public void setCreditStuff(String creditStuff) {
        this.creditStuff = creditStuff;
    }

    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
    }

    public String getCreditRemark() {
        return creditRemark;
    }

    public void setCreditRemark(String creditRemark) {
        this.creditRemark = creditRemark;
    }

    /**
     * Accessors for creditCompanyId sit here rather than beside the field, but behave like every
     * other pair: a plain read and a plain write.
     */
    public String getCreditCompanyId() {
        return creditCompanyId;
    }

    public void setCreditCompanyId(String creditCompanyId) {
        this.creditCompanyId = creditCompanyId;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getCreditChannel() {
        return creditChannel;
    }

    public void setCreditChannel(String creditChannel) {
        this.creditChannel = creditChannel;
    }

    public String getCreditUser() {
        return creditUser;
    }

    public void setCreditUser(String creditUser) {
        this.creditUser = creditUser;
    }

    public String getPrAccountCreditDtlJson() {
        return prAccountCreditDtlJson;
    }

    public void setPrAccountCreditDtlJson(String prAccountCreditDtlJson) {
        this.prAccountCreditDtlJson = prAccountCreditDtlJson;
    }

    public String getAccountJy() {
        return accountJy;
    }

    public void setAccountJy(String accountJy) {
        this.accountJy = accountJy;
    }

    public String getAccountDs() {
        return accountDs;
    }

    public void setAccountDs(String accountDs) {
        this.accountDs = accountDs;
    }

    public String getAccountZk() {
        return accountZk;
    }

    public void setAccountZk(String accountZk) {
        this.accountZk = accountZk;
    }

    public String getAccountBzj() {
        return accountBzj;
    }

    public void setAccountBzj(String accountBzj) {
        this.accountBzj = accountBzj;
    }

    public String getEftUrl() {
        return eftUrl;
    }

    public void setEftUrl(String eftUrl) {
        this.eftUrl = eftUrl;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getJyAccount() {
        return jyAccount;
    }

    public void setJyAccount(String jyAccount) {
        this.jyAccount = jyAccount;
    }

    public String getZkAmount() {
        return zkAmount;
    }

    public void setZkAmount(String zkAmount) {
        this.zkAmount = zkAmount;
    }

    public String getDsAmount() {
        return dsAmount;
    }

    public void setDsAmount(String dsAmount) {
        this.dsAmount = dsAmount;
    }

    public String getBzjAmount() {
        return bzjAmount;
    }

    public void setBzjAmount(String bzjAmount) {
        this.bzjAmount = bzjAmount;
    }
}
