/*
 * Pairs one receivable charge ID with the amount to settle against it now, both kept as strings
 * with no parsing or checks.
 */
package com.example.moduleorderreceiptpayment.entity.bean;

public class ArapSettleBean {
    /**
     * 应收单号
     */
    private String chargeId;

    /**
     * 本次结算金额
     */
    private String settlingAmount;

    /**
     * No no-argument constructor is declared, so both values must be supplied when an item is
     * created.
     */
    public ArapSettleBean(String chargeId, String settlingAmount) {
        this.chargeId = chargeId;
        this.settlingAmount = settlingAmount;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getSettlingAmount() {
        return settlingAmount;
    }

    public void setSettlingAmount(String settlingAmount) {
        this.settlingAmount = settlingAmount;
    }
}
