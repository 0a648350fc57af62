/*
 * Holds a charge-date range, two department ids, a business mode and a charge code as strings on
 * top of BaseQueryParam. Accessors store and return each value unchanged, and nothing is
 * validated.
 */
package com.prironor.main.modulereport.entity.param;

public class ReceivableAndPayableQueryParam extends BaseQueryParam {
    /**
     * The charge-date bounds are independent strings, so either may be null while the other is
     * set.
     */
    private String chargeDateBgn;
    private String chargeDateEnd;
    private String billDeptId;
    /**
     * belongDeptId and billDeptId are separate filters, and setting one does not affect the other.
     */
    private String belongDeptId;
    private String businessMode;
    private String chargeCode;

    public String getBelongDeptId() {
        return belongDeptId;
    }

    public void setBelongDeptId(String belongDeptId) {
        this.belongDeptId = belongDeptId;
    }

    public String getChargeDateBgn() {
        return chargeDateBgn;
    }

    public void setChargeDateBgn(String chargeDateBgn) {
        this.chargeDateBgn = chargeDateBgn;
    }

    public String getChargeDateEnd() {
        return chargeDateEnd;
    }

    public void setChargeDateEnd(String chargeDateEnd) {
        this.chargeDateEnd = chargeDateEnd;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
