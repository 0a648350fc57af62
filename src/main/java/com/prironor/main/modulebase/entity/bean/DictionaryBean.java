/*
 * Represents one dictionary entry as a set of string fields. Through BaseSelectBean it shows
 * dictionaryName as display text and hands over dictionaryCode as the selected value. It can be
 * built empty and filled by setters, or built directly from a code and name pair.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * One BA_DICTIONARY entry. Shown by name, selected by code.
 */
public class DictionaryBean extends BaseSelectBean {

    private String tenantId;
    private String companyId;
    private String typeCode;
    private String dictionaryId;
    /**
     * Returned by getSelectBeanCode; this, not dictionaryId, is the value a selection yields.
     */
    private String dictionaryCode;
    private String dictionaryName;
    private String sortCode;
    private String remark;
    private String active;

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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getDictionaryId() {
        return dictionaryId;
    }

    public void setDictionaryId(String dictionaryId) {
        this.dictionaryId = dictionaryId;
    }

    public String getDictionaryCode() {
        return dictionaryCode;
    }

    public void setDictionaryCode(String dictionaryCode) {
        this.dictionaryCode = dictionaryCode;
    }

    public String getDictionaryName() {
        return dictionaryName;
    }

    public void setDictionaryName(String dictionaryName) {
        this.dictionaryName = dictionaryName;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Declared explicitly because the two-argument constructor would otherwise remove Java's
     * implicit no-argument one, so the bean can still be created empty and filled by setters.
     */
    public DictionaryBean() {
    }

    /**
     * Sets only code and name, and every other field stays null; for example, new
     * DictionaryBean("A", "B") shows as "B", selects as "A" and has a null typeCode.
     */
    public DictionaryBean(String dictionaryCode, String dictionaryName) {
        this.dictionaryCode = dictionaryCode;
        this.dictionaryName = dictionaryName;
    }

    @Override
    public String toString() {
        return dictionaryName;
    }

    @Override
    public String getSelectBeanCode() {
        return dictionaryCode;
    }
}
