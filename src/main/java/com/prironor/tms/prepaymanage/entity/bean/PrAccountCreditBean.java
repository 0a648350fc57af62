/*
 * Carries one record's data as a mutable bean: amounts for several account kinds, the company,
 * department and people involved, audit and apply details, and status, type and channel codes with
 * their *Value text. Each getter returns its field as stored and each setter overwrites it, with
 * no check, conversion or link between fields. Amount types are mixed: most are Strings,
 * accountJyAmountYe is a primitive double and creditAmount a boxed Double, so code moving values
 * in or out must convert field by field. Several fields are declared between the accessors, which
 * has no effect on behaviour.
 */
package com.prironor.tms.prepaymanage.entity.bean;

/**
 * 资金账户-授信 Entity 类
 */
public class PrAccountCreditBean {
	private String recordId;
	/**
	 * The Zk, Ds and Bzj amounts each come as a Ye and a Cz String; the bean keeps them as given,
	 * so empty or non-numeric text is stored without complaint and any parsing happens in the
	 * caller.
	 */
	private String accountZkAmountYe;
	private String accountZkAmountCz;
	private String accountDsAmountYe;
	private String accountDsAmountCz;
	private String accountBzjAmountYe;
	private String accountBzjAmountCz;
	/**
	 * Unlike its partner accountJyAmountCz, which is a String, this is a primitive double, so an
	 * unset value reads as 0.0 and callers must convert before comparing the two.
	 */
	private double accountJyAmountYe;
	/**
	 * Time fields are primitive longs, defaulting to 0 when never set.
	 */
	private long insTime;
	private String empName;
	private String accountNoYf;
	/**
	 * creditAmountYf, Zk, Ds and Bzj are Strings, unlike the Double creditAmount; no sum or
	 * relation among them is computed here.
	 */
	private String creditAmountYf;
	private String creditAmountZk;
	private String creditAmountDs;
	private String creditAmountBzj;
	private String auditDeptId;
	private String updUser;
	private long updTime;
	private String creditStatusValue;
	private String executeStatusValue;
	private String accountJyAmountCz;
	private String creditChannelValue;
	private String tenantId;
	/**
	 * Boxed Double, so it stays null until set; assigning a null getCreditAmount() result to a
	 * primitive double throws NullPointerException, while a stored 0.0 stays distinguishable from
	 * no value.
	 */
	private Double creditAmount;
	private long creditTime;
	private long auditTime;
	private String auditUser;
	// 申请状态,审核是审批状态
	private String applyStatus;
	private String applyStatusValue;
	// 执行授信状态
	private String executeStatus;
	/**
	 * creditStatus, creditType and creditChannel each pair with a *Value field that is set on its
	 * own, so the two halves of a pair can disagree.
	 */
	private String creditStatus;
	private String creditType;
	private String creditTypeValue;
	private String creditChannel;
	private String creditDeptId;
	private String creditDeptName;
	private String creditUser;
	private String creditCompanyId;
	/**
	 * Stored as a String, whereas PrAccountCash keeps cashStuff as a double, so copying between
	 * the two beans needs an explicit conversion.
	 */
	private String creditStuff;
	private String proSettleRecordNo;

	public String getProSettleRecordNo() {
		return proSettleRecordNo;
	}

	public void setProSettleRecordNo(String proSettleRecordNo) {
		this.proSettleRecordNo = proSettleRecordNo;
	}

	/**
	 * Returns creditRemark, declared just below; field order inside the class does not affect
	 * which field the accessor reads.
	 */
	public String getCreditRemark() {
		return creditRemark;
	}

	public void setCreditRemark(String creditRemark) {
		this.creditRemark = creditRemark;
	}

	private String creditRemark;

	public String getAccountZkAmountYe() {
		return accountZkAmountYe;
	}

	public void setAccountZkAmountYe(String accountZkAmountYe) {
		this.accountZkAmountYe = accountZkAmountYe;
	}

	public String getAccountZkAmountCz() {
		return accountZkAmountCz;
	}

	public void setAccountZkAmountCz(String accountZkAmountCz) {
		this.accountZkAmountCz = accountZkAmountCz;
	}

	public String getAccountDsAmountYe() {
		return accountDsAmountYe;
	}

	public void setAccountDsAmountYe(String accountDsAmountYe) {
		this.accountDsAmountYe = accountDsAmountYe;
	}

	public String getAccountDsAmountCz() {
		return accountDsAmountCz;
	}

	public void setAccountDsAmountCz(String accountDsAmountCz) {
		this.accountDsAmountCz = accountDsAmountCz;
	}

	public String getAccountBzjAmountYe() {
		return accountBzjAmountYe;
	}

	public void setAccountBzjAmountYe(String accountBzjAmountYe) {
		this.accountBzjAmountYe = accountBzjAmountYe;
	}

	public String getAccountBzjAmountCz() {
		return accountBzjAmountCz;
	}

	public void setAccountBzjAmountCz(String accountBzjAmountCz) {
		this.accountBzjAmountCz = accountBzjAmountCz;
	}

	public String getExecuteStatusValue() {
		return executeStatusValue;
	}

	public void setExecuteStatusValue(String executeStatusValue) {
		this.executeStatusValue = executeStatusValue;
	}

	public long getInsTime() {
		return insTime;
	}

	public void setInsTime(long insTime) {
		this.insTime = insTime;
	}

	public String getCreditChannel() {
		return creditChannel;
	}

	public void setCreditChannel(String creditChannel) {
		this.creditChannel = creditChannel;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCreditAmountDs() {
		return creditAmountDs;
	}

	public void setCreditAmountDs(String creditAmountDs) {
		this.creditAmountDs = creditAmountDs;
	}

	public String getCreditType() {
		return creditType;
	}

	public void setCreditType(String creditType) {
		this.creditType = creditType;
	}

	/**
	 * Declared after accessors that use it; like the other reference fields it starts as null.
	 */
	private String companyName;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getCreditChannelValue() {
		return creditChannelValue;
	}

	public void setCreditChannelValue(String creditChannelValue) {
		this.creditChannelValue = creditChannelValue;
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

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getAccountJyAmountCz() {
		return accountJyAmountCz;
	}

	public void setAccountJyAmountCz(String accountJyAmountCz) {
		this.accountJyAmountCz = accountJyAmountCz;
	}

	public String getApplyStatusValue() {
		return applyStatusValue;
	}

	public void setApplyStatusValue(String applyStatusValue) {
		this.applyStatusValue = applyStatusValue;
	}

	public String getCreditDeptId() {
		return creditDeptId;
	}

	public void setCreditDeptId(String creditDeptId) {
		this.creditDeptId = creditDeptId;
	}

	public String getAccountNoYf() {
		return accountNoYf;
	}

	public void setAccountNoYf(String accountNoYf) {
		this.accountNoYf = accountNoYf;
	}

	public String getCreditAmountBzj() {
		return creditAmountBzj;
	}

	public void setCreditAmountBzj(String creditAmountBzj) {
		this.creditAmountBzj = creditAmountBzj;
	}

	/**
	 * Returns the text form; the same-named field in PrAccountCash is a double, so mapping between
	 * the beans must parse or format the value, e.g. the text "12.50" parsed gives 12.5.
	 */
	public String getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(String actualAmount) {
		this.actualAmount = actualAmount;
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

	private String actualAmount;
	private String auditRemark;

	public String getCreditStatus() {
		return creditStatus;
	}

	public void setCreditStatus(String creditStatus) {
		this.creditStatus = creditStatus;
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
	 * settleCenterType and its *Value text are independent fields with no lookup between them.
	 */
	private String settleCenterTypeValue;
	private String settleCenterType;

	public String getCreditAmountZk() {
		return creditAmountZk;
	}

	public void setCreditAmountZk(String creditAmountZk) {
		this.creditAmountZk = creditAmountZk;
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
	 * companyId and creditCompanyId are separate fields; setting one leaves the other unchanged.
	 */
	private String companyId;
	private String auditDeptName;

	public String getCreditAmountYf() {
		return creditAmountYf;
	}

	public void setCreditAmountYf(String creditAmountYf) {
		this.creditAmountYf = creditAmountYf;
	}

	public long getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(long auditTime) {
		this.auditTime = auditTime;
	}

	public String getCreditTypeValue() {
		return creditTypeValue;
	}

	public void setCreditTypeValue(String creditTypeValue) {
		this.creditTypeValue = creditTypeValue;
	}

	/**
	 * Returns the primitive, so it never yields null; 0.0 means either unset or a stored zero.
	 */
	public double getAccountJyAmountYe() {
		return accountJyAmountYe;
	}

	public void setAccountJyAmountYe(double accountJyAmountYe) {
		this.accountJyAmountYe = accountJyAmountYe;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getCreditStuff() {
		return creditStuff;
	}

	public void setCreditStuff(String creditStuff) {
		this.creditStuff = creditStuff;
	}

	public String getAuditUser() {
		return auditUser;
	}

	public void setAuditUser(String auditUser) {
		this.auditUser = auditUser;
	}

	public String getCreditUser() {
		return creditUser;
	}

	public void setCreditUser(String creditUser) {
		this.creditUser = creditUser;
	}

	public String getInsUser() {
		return insUser;
	}

	public void setInsUser(String insUser) {
		this.insUser = insUser;
	}

	public long getCreditTime() {
		return creditTime;
	}

	public void setCreditTime(long creditTime) {
		this.creditTime = creditTime;
	}

	public String getCreditCompanyId() {
		return creditCompanyId;
	}

	public void setCreditCompanyId(String creditCompanyId) {
		this.creditCompanyId = creditCompanyId;
	}

	public Double getCreditAmount() {
		return creditAmount;
	}

	/**
	 * Accepts null, which returns the amount to its unset state.
	 */
	public void setCreditAmount(Double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public String getCreditDeptName() {
		return creditDeptName;
	}

	public void setCreditDeptName(String creditDeptName) {
		this.creditDeptName = creditDeptName;
	}

	/**
	 * Declared last, yet it starts as null like the other String fields until its setter runs.
	 */
	private String insUser;

	public String getCreditStatusValue() {
		return creditStatusValue;
	}

	public void setCreditStatusValue(String creditStatusValue) {
		this.creditStatusValue = creditStatusValue;
	}
}
