/*
 * Carries the header fields of one pre-order: owning company and tenant, the bill, disc and dest
 * departments as id-name pairs, item totals, the freight amount with its amountFreightPt code and
 * text, pricing status, delivery marker and creation data. It does not extend the selection base
 * class and overrides neither toString nor any selection method. It is a plain holder whose only
 * behavior is its getters and setters, which store and return values without checks.
 */
package com.prironor.main.modulebase.entity.bean;

public class PreOrderHdrBean {

    /**
     * id is a plain String with no default, so it is null until setId is called.
     */
    private String id;
    private String companyId;
    private String tenantId;
    /**
     * The bill, disc and dest departments are each an id field and a name field with separate
     * setters; changing an id leaves the stored name as it was.
     */
    private String billDeptId;
    private String billDeptName;
    private String discDeptId;
    private String discDeptName;
    private String destDeptId;
    private String destDeptName;
    /**
     * itemQty, itemKgs, itemCbm and amountFreight are held as text, not numbers, so callers must
     * parse them and cope with null or non-numeric input; for example "12.5" needs
     * Double.parseDouble before it can be added to anything.
     */
    private String itemQty;
    private String itemKgs;
    private String itemCbm;
    private String amountFreight;
    /**
     * amountFreightPt and amountFreightPtValue are set apart, so the code and its text can
     * disagree unless both are updated.
     */
    private String amountFreightPt;
    private String amountFreightPtValue;
    /**
     * applyTime and insTime are raw longs with no unit or range check, so a time that is never set
     * reads as 0.
     */
    private long applyTime;
    /**
     * pricingStatus and forDelivery are free Strings; no allowed values are enforced here.
     */
    private String pricingStatus;
    private String forDelivery;
    private String insUser;
    private long insTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    /**
     * Returns 0 when no apply time has been set, since a long field starts at 0.
     */
    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getPricingStatus() {
        return pricingStatus;
    }

    public void setPricingStatus(String pricingStatus) {
        this.pricingStatus = pricingStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }
}
