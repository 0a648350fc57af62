/*
 * Carries one record's data as a mutable bean: identifiers, account and bank details, amounts,
 * audit and apply information, and several status codes. Each setter stores its argument as given
 * and each getter returns it unchanged. Many codes sit beside a matching *Value field, and nothing
 * here derives one from the other, so whoever fills the bean must set both. Amounts are primitive
 * doubles and times primitive longs, so a field that was never set reads back as 0 rather than
 * null.
 */
package com.prironor.tms.prepaymanage.entity.bean;

/**
 * 结款 Entity 类
 */
public class PrAccountCash {
	private String applyRemark;
	/**
	 * Text partner of executeStatus and separate storage, so changing executeStatus leaves this
	 * field holding whatever was set before.
	 */
	private String executeStatusValue;
	private String deptId;
	private String cashStatusValue;
	/**
	 * Primitive long, so an unset time is 0 and cannot be told apart from a stored value of 0; the
	 * unit is whatever the caller puts in.
	 */
	private long insTime;
	private String accountName;
	private String companyName;
	/**
	 * Primitive double, so an amount that was never set reads as 0.0; the bean applies no
	 * rounding, sign or range check.
	 */
	private double cashAmount;
	private String bankName;
	/**
	 * Kept apart from bankName; the bean never looks one up from the other.
	 */
	private String bankNameValue;
	private String recordId;
	private String applyUser;
	private String auditDeptId;
	private String updUser;
	private long updTime;
	private String accountNo;
	private String contractName;
	private String applyStatusValue;
	private String bankAccount;
	private String executeStatus;
	private String accountType;
	/**
	 * Stored apart from cashAmount with no rule tying the two, so the bean accepts an actualAmount
	 * that is larger than, smaller than or equal to cashAmount.
	 */
	private double actualAmount;
	private String auditRemark;
	private String settleCenterTypeValue;
	private String settleCenterType;
	private String accountId;
	private String companyId;
	private String auditDeptName;
	private String cashStatus;
	/**
	 * Another primitive double; like the other amounts it defaults to 0.0 and is stored without
	 * any check.
	 */
	private double cashStuff;
	private long auditTime;
	private String auditUser;
	private String tenantId;
	private String insUser;
	private String accountTypeValue;
	/**
	 * Primitive long like the other time fields, so an apply date that was never set reads as 0.
	 */
	private long applyDate;
	// 申请状态字段
	private String applyStatus;
	// 结款状态
	private String payStatus;
	
	/**
	 * Text partner of payStatus, set through its own setter and never filled in from payStatus.
	 */
	private String payStatusValue;

	public String getApplyRemark() {
		return applyRemark;
	}

	public void setApplyRemark(String applyRemark) {
		this.applyRemark = applyRemark;
	}

	public String getExecuteStatusValue() {
		return executeStatusValue;
	}

	public void setExecuteStatusValue(String executeStatusValue) {
		this.executeStatusValue = executeStatusValue;
	}

	/**
	 * Reads deptName, which is declared further down; Java resolves fields by name across the
	 * whole class, so the order of declarations does not matter here.
	 */
	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getCashStatusValue() {
		return cashStatusValue;
	}

	public void setCashStatusValue(String cashStatusValue) {
		this.cashStatusValue = cashStatusValue;
	}

	/**
	 * Declared among the accessors rather than with the other fields, but it behaves the same as
	 * them and starts as null.
	 */
	private String deptName;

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

	public double getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(double cashAmount) {
		this.cashAmount = cashAmount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNameValue() {
		return bankNameValue;
	}

	public void setBankNameValue(String bankNameValue) {
		this.bankNameValue = bankNameValue;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getApplyUser() {
		return applyUser;
	}

	public void setApplyUser(String applyUser) {
		this.applyUser = applyUser;
	}

	public String getAuditDeptId() {
		return auditDeptId;
	}

	public void setAuditDeptId(String auditDeptId) {
		this.auditDeptId = auditDeptId;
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

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getApplyStatusValue() {
		return applyStatusValue;
	}

	public void setApplyStatusValue(String applyStatusValue) {
		this.applyStatusValue = applyStatusValue;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public double getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getExecuteStatus() {
		return executeStatus;
	}

	public void setExecuteStatus(String executeStatus) {
		this.executeStatus = executeStatus;
	}

	public String getAuditRemark() {
		return auditRemark;
	}

	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
	}

	/**
	 * settleCenterTypeValue and settleCenterType are stored separately, so setting one never
	 * updates the other.
	 */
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

	public String getAuditDeptName() {
		return auditDeptName;
	}

	public void setAuditDeptName(String auditDeptName) {
		this.auditDeptName = auditDeptName;
	}

	/**
	 * cashStatus, applyStatus and payStatus are independent fields; the bean enforces no order or
	 * allowed combination among them.
	 */
	public String getCashStatus() {
		return cashStatus;
	}

	public void setCashStatus(String cashStatus) {
		this.cashStatus = cashStatus;
	}

	public double getCashStuff() {
		return cashStuff;
	}

	public void setCashStuff(double cashStuff) {
		this.cashStuff = cashStuff;
	}

	public long getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(long auditTime) {
		this.auditTime = auditTime;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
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

	public long getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(long applyDate) {
		this.applyDate = applyDate;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayStatusValue() {
		return payStatusValue;
	}

	public void setPayStatusValue(String payStatusValue) {
		this.payStatusValue = payStatusValue;
	}

}
