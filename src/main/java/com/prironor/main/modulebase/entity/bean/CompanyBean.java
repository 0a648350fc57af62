/*
 * Carries one company's settings as a data bean extending BaseSelectBean: identity, status,
 * messaging, wallet and two groups of payment fields, each reached through a plain getter and
 * setter. The only constructor takes the company id and name, and toString and getSelectBeanCode
 * return exactly those two values, so they identify and show the company. Every other field starts
 * as null, or 0 for updTime, until a setter fills it.
 */
package com.prironor.main.modulebase.entity.bean;

public class CompanyBean extends BaseSelectBean {

    private String companyId;
    private String tenantId;
    private String companyName;//公司名称
    /**
     * The name is spelled companyShotName, and the getter and setter use the same spelling, so
     * renaming any one of them changes the property name that callers use.
     */
    private String companyShotName;//公司简称
    private String companyStatus;

    private String updUser;
    /**
     * Held as a primitive long, so an unset update time reads as 0 rather than null.
     */
    private long updTime;


    /**
     * 钱包编码
     */
    private String walletCompanyCode;
    /**
     * 短信公司名称
     */
    private String msgCompanyName;
    /**
     * 短信账号
     */
    private String msgAccount;

    /**
     * 支付商户平台编号
     */
    private String payMerchantId;
    /**
     * 支付收款账号
     */
    private String payAccountNumber;
    /**
     * 支付客户编号前缀
     */
    private String payNumberPrefix;
    /**
     * 密码
     */
    private String payPassword;


    /**
     * 代付商户平台编号
     */
    private String dffPayMerchantId;
    /**
     * 代付收款账号
     */
    private String dffPayAccountNumber;
    /**
     * 代付客户编号前缀
     */
    private String dffPayNumberPrefix;

    /**
     * No no-argument constructor is declared, so code that creates the bean with new must pass
     * both values. Either value may be null, and a null then flows through to toString and
     * getSelectBeanCode.
     */
    public CompanyBean(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyShotName() {
        return companyShotName;
    }

    public void setCompanyShotName(String companyShotName) {
        this.companyShotName = companyShotName;
    }

    public String getCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public String getWalletCompanyCode() {
        return walletCompanyCode;
    }

    public void setWalletCompanyCode(String walletCompanyCode) {
        this.walletCompanyCode = walletCompanyCode;
    }

    public String getMsgCompanyName() {
        return msgCompanyName;
    }

    public void setMsgCompanyName(String msgCompanyName) {
        this.msgCompanyName = msgCompanyName;
    }

    public String getMsgAccount() {
        return msgAccount;
    }

    public void setMsgAccount(String msgAccount) {
        this.msgAccount = msgAccount;
    }

    public String getPayMerchantId() {
        return payMerchantId;
    }

    public void setPayMerchantId(String payMerchantId) {
        this.payMerchantId = payMerchantId;
    }

    public String getPayAccountNumber() {
        return payAccountNumber;
    }

    public void setPayAccountNumber(String payAccountNumber) {
        this.payAccountNumber = payAccountNumber;
    }

    public String getPayNumberPrefix() {
        return payNumberPrefix;
    }

    public void setPayNumberPrefix(String payNumberPrefix) {
        this.payNumberPrefix = payNumberPrefix;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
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

    /**
     * The dff getters and setters mirror the pay ones field for field but read and write separate
     * fields, so setting one group leaves the other unchanged.
     */
    public String getDffPayMerchantId() {
        return dffPayMerchantId;
    }

    public void setDffPayMerchantId(String dffPayMerchantId) {
        this.dffPayMerchantId = dffPayMerchantId;
    }

    public String getDffPayAccountNumber() {
        return dffPayAccountNumber;
    }

    public void setDffPayAccountNumber(String dffPayAccountNumber) {
        this.dffPayAccountNumber = dffPayAccountNumber;
    }

    public String getDffPayNumberPrefix() {
        return dffPayNumberPrefix;
    }

    public void setDffPayNumberPrefix(String dffPayNumberPrefix) {
        this.dffPayNumberPrefix = dffPayNumberPrefix;
    }

    @Override
    public String toString() {
        return companyName;
    }

    @Override
    public String getSelectBeanCode() {
        return companyId;
    }
}
