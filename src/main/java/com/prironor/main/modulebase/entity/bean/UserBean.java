/*
 * Holds an employee's profile and session data: tenant, company, brand and department ids,
 * employee codes and names, login details, contact data, a token, client and machine codes, and a
 * savePassword flag. All fields but savePassword are strings that start null; savePassword is a
 * primitive that starts false. Setters store values as given and getters return them unchanged, so
 * the object only carries data.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * The logged-in employee (login reply, kept by SharedPreferencesUser) and the rows of TA_USER.
 */
public class UserBean {

    /**
     * empId, userId and username are independent fields; nothing in the class keeps them in step,
     * so each must be set where its value is known.
     */
    private String empId;
    private String tenantId;
    private String companyId;
    private String brandId;
    private String lcId;
    /**
     * deptId, deptNo, deptName and deptTypeCode are set separately and are not resolved from one
     * another.
     */
    private String deptId;
    private String deptNo;
    private String deptName;
    private String deptTypeCode;
    /**
     * Only the parent employee's id and code strings are held, not a reference to another
     * UserBean.
     */
    private String parentEmpId;
    private String parentEmpCode;
    private String empCode;
    private String empName;
    private String loginCode;
    /**
     * Held as the same string passed to setLoginPassword and returned unchanged by
     * getLoginPassword.
     */
    private String loginPassword;
    private String empMobile;
    /**
     * Held as text; no set of allowed values is enforced.
     */
    private String gender;
    private String address;
    private String idcard;
    private String remark;
    /**
     * Held as text like the other active fields in these beans; unset means null.
     */
    private String active;
    /**
     * Held as text; the class gives it no format or meaning.
     */
    private String clientId;
    private String username;
    private String userId;
    /** kept locally; not part of the login reply */
    private boolean savePassword;
    /**
     * Starts null and is replaced wholesale by each setToken call; the class keeps no expiry or
     * history.
     */
    private String token;
    /**
     * A separate string from deptName and deptId; setting one never changes the others.
     */
    private String department;
    /** device id sent with the login */
    private String machineCode;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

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

    public String getParentEmpId() {
        return parentEmpId;
    }

    public void setParentEmpId(String parentEmpId) {
        this.parentEmpId = parentEmpId;
    }

    public String getParentEmpCode() {
        return parentEmpCode;
    }

    public void setParentEmpCode(String parentEmpCode) {
        this.parentEmpCode = parentEmpCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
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

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * JavaBeans naming for a boolean property: isSavePassword rather than getSavePassword, so
     * bean-based tools see a property called savePassword.
     */
    public boolean isSavePassword() {
        return savePassword;
    }

    public void setSavePassword(boolean savePassword) {
        this.savePassword = savePassword;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }
}
