/*
 * Holds the header of one outbound stock ticket: its id and code, type and type value, total
 * amount, remark, the using person and department, an approval flag and audit fields. The list
 * presenter receives a list of these from selectSupplyOutTicketList and shows them, and
 * OutTicketDetails pairs one with its item list. It is Serializable, so every field must stay a
 * serializable type; all current fields are strings or primitives.
 */
package com.prironor.main.modulematerialmanage.entity.bean;

import java.io.Serializable;

public class MaterialOutTicket implements Serializable {
    /**
     * Ticket identifier, set independently of outstockCode.
     */
    private String outstockId;
    private String companyId;
    private String outstockCode;
    private String outstockType;
    /**
     * Total held as a double and stored as given; it is not recomputed from item lines here, and
     * it reads 0 when unset.
     */
    private double outstockAmount;
    private String outstockRemark;
    /**
     * Set separately from outstockType; nothing in this class derives one from the other.
     */
    private String outstockTypeValue;
    private String useUserName;
    /**
     * useDeptId and useDeptName are stored separately, so nothing here keeps the name matching the
     * id.
     */
    private String useDeptId;
    private String useDeptName;
    /**
     * Approval flag kept as a String, not a boolean, so null, empty and any other text are all
     * possible values; MaterialOutTicketParam carries a field of the same name and type in the
     * list query.
     */
    private String isApproval;
    private String tenantId;
    /**
     * Audit times are longs, 0 until set, with no unit conversion here.
     */
    private long insTime;
    private long updTime;
    private String insUser;
    private String updUser;

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getUseUserName() {
        return useUserName;
    }

    public void setUseUserName(String useUserName) {
        this.useUserName = useUserName;
    }

    public String getOutstockTypeValue() {
        return outstockTypeValue;
    }

    public void setOutstockTypeValue(String outstockTypeValue) {
        this.outstockTypeValue = outstockTypeValue;
    }

    public double getOutstockAmount() {
        return outstockAmount;
    }

    public void setOutstockAmount(double outstockAmount) {
        this.outstockAmount = outstockAmount;
    }

    public String getOutstockType() {
        return outstockType;
    }

    public void setOutstockType(String outstockType) {
        this.outstockType = outstockType;
    }

    public String getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(String isApproval) {
        this.isApproval = isApproval;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOutstockId() {
        return outstockId;
    }

    public void setOutstockId(String outstockId) {
        this.outstockId = outstockId;
    }

    public String getOutstockCode() {
        return outstockCode;
    }

    public void setOutstockCode(String outstockCode) {
        this.outstockCode = outstockCode;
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

    public String getUseDeptId() {
        return useDeptId;
    }

    public void setUseDeptId(String useDeptId) {
        this.useDeptId = useDeptId;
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

    public String getUseDeptName() {
        return useDeptName;
    }

    public void setUseDeptName(String useDeptName) {
        this.useDeptName = useDeptName;
    }

    public String getOutstockRemark() {
        return outstockRemark;
    }

    public void setOutstockRemark(String outstockRemark) {
        this.outstockRemark = outstockRemark;
    }
}
