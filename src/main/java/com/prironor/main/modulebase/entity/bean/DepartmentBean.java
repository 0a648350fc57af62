/*
 * Carries one department's identifiers, names, bank details and active flag as plain strings. It
 * plugs into the BaseSelectBean contract by exposing deptName as its display text and deptId as
 * its selection code. Callers fill it through setters, and nothing is validated, so any field may
 * stay null.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A department (TA_DEPARTMENT cache and department lookups). Shown by name, selected by id.
 */
public class DepartmentBean extends BaseSelectBean {

    /**
     * Returned by getSelectBeanCode, so it is the value that identifies a chosen department; two
     * beans with the same deptId yield the same code even if their names differ.
     */
    private String deptId;
    private String deptNo;
    /**
     * Returned by toString; if it is never set, toString returns null, and string concatenation of
     * the bean then produces the text "null".
     */
    private String deptName;
    private String deptTypeCode;
    private String companyId;
    private String tenantId;
    /** arrival place name used for voyages */
    private String discPlaceName;
    private String bankName;
    private String bankAccount;
    private String contractName;
    /**
     * Held as text exactly as set; the class gives no meaning to its values.
     */
    private String active;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    @Override
    public String toString() {
        return deptName;
    }

    @Override
    public String getSelectBeanCode() {
        return deptId;
    }
}
