/*
 * Carries one material record as a plain data holder: identifiers, name, type, spec and unit text,
 * stock counts, prices, amounts and audit fields, each reached through a getter and setter. The
 * create presenter receives a list of these from selectSupplyLedgerList and hands it unchanged to
 * its view. Because it extends BaseSelectBean, it can act as a selectable entry whose code is the
 * material id and whose text is the material name. Primitive number fields read as 0 until set, so
 * a zero here cannot be told apart from a value that was never set.
 */
package com.prironor.main.modulematerialmanage.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

public class MaterialBean extends BaseSelectBean{
    /**
     * Identifier returned by getSelectBeanCode; null until set.
     */
    private String materialId;
    private String ledgerId;
    private String materialName;
    /**
     * Kept apart from materialTypeValue: the two strings are set and read independently, and
     * nothing in this class keeps them consistent.
     */
    private String materialType;
    private String materialSpec;
    private String materialUnit;
    private String materialTypeValue;
    private String materialRemark;
    /**
     * The setters store any int, including negatives, and this class enforces no relation between
     * quantity and lockQuantity.
     */
    private int quantity;
    private double costPrice;
    private int lockQuantity;
    /**
     * Stored as given rather than derived from quantity and costPrice, so a caller that changes
     * either one must also set costAmount if the values should agree.
     */
    private double costAmount;
    private double aslePrice;
    private String companyId;
    private String accountCode4;
    private String tenantId;
    /**
     * insTime and updTime are raw longs with no unit conversion in this class.
     */
    private long insTime;
    private long updTime;
    private String insUser;
    private String updUser;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getLockQuantity() {
        return lockQuantity;
    }

    public void setLockQuantity(int lockQuantity) {
        this.lockQuantity = lockQuantity;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public String getMaterialTypeValue() {
        return materialTypeValue;
    }

    public void setMaterialTypeValue(String materialTypeValue) {
        this.materialTypeValue = materialTypeValue;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialRemark() {
        return materialRemark;
    }

    public void setMaterialRemark(String materialRemark) {
        this.materialRemark = materialRemark;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public double getAslePrice() {
        return aslePrice;
    }

    public void setAslePrice(double aslePrice) {
        this.aslePrice = aslePrice;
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

    public String getAccountCode4() {
        return accountCode4;
    }

    public void setAccountCode4(String accountCode4) {
        this.accountCode4 = accountCode4;
    }

    /**
     * Returns the material name instead of a field dump, so the name appears wherever the bean is
     * turned into text; the result is null if no name was set.
     */
    @Override
    public String toString() {
        return materialName;
    }

    /**
     * Answers the selection code that BaseSelectBean declares with materialId, so the id, not the
     * displayed name, identifies the chosen entry.
     */
    @Override
    public String getSelectBeanCode() {
        return materialId;
    }
}
