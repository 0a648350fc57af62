/*
 * Gson-mapped bean for one efficiency rule definition, holding its id, name and type, its begin
 * and end nodes with their display values, and tenant and company ids. It extends BaseSelectBean
 * so it can be offered as a choice: toString gives the rule name shown for it, and
 * getSelectBeanCode gives the rule id used as its code.
 */
package com.prironor.main.modulereport.entity.bean;

import com.google.gson.annotations.SerializedName;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

public class EfficiencyDefineBean extends BaseSelectBean {

    private String beginNode;
    private String beginNodeValue;
    private String ruleId;
    /**
     * The JSON key "class" is a Java keyword and cannot be a field name, so SerializedName maps it
     * onto clazz.
     */
    @SerializedName("class")
    private String clazz;
    private String companyId;
    private String endNode;
    private String endNodeValue;
    private String ruleIdValue;
    private String ruleName;
    private String ruleType;
    private String tenantId;


    public String getBeginNode() {
        return beginNode;
    }

    public void setBeginNode(String beginNode) {
        this.beginNode = beginNode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getRuleIdValue() {
        return ruleIdValue;
    }

    public void setRuleIdValue(String ruleIdValue) {
        this.ruleIdValue = ruleIdValue;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getBeginNodeValue() {
        return beginNodeValue;
    }

    public void setBeginNodeValue(String beginNodeValue) {
        this.beginNodeValue = beginNodeValue;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * The accessors are named ClassX because getClass is final on Object and cannot be declared
     * here.
     */
    public String getClassX() {
        return clazz;
    }

    public void setClassX(String clazz) {
        this.clazz = clazz;
    }

    public String getEndNode() {
        return endNode;
    }

    public void setEndNode(String endNode) {
        this.endNode = endNode;
    }

    public String getEndNodeValue() {
        return endNodeValue;
    }

    public void setEndNodeValue(String endNodeValue) {
        this.endNodeValue = endNodeValue;
    }

    /**
     * Returns ruleName unchanged, so a rule with no name displays as null.
     */
    @Override
    public String toString() {
        return this.ruleName;
    }

    /**
     * Uses ruleId as the selection code in place of whatever the base class provides.
     */
    @Override
    public String getSelectBeanCode() {
        return ruleId;
    }
}
