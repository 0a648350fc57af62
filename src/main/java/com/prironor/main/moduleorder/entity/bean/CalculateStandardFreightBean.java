/*
 * Holds a standard-freight calculation result as two Strings, the profit rule type and the
 * standard freight, with plain accessors and no parsing, so callers must convert the freight
 * before any arithmetic.
 */
package com.prironor.main.moduleorder.entity.bean;

public class CalculateStandardFreightBean {

    private String profitRuleType;
    private String standardFreight;

    public String getProfitRuleType() {
        return profitRuleType;
    }

    public void setProfitRuleType(String profitRuleType) {
        this.profitRuleType = profitRuleType;
    }

    public String getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(String standardFreight) {
        this.standardFreight = standardFreight;
    }
}
