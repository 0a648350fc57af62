/*
 * Plain data holder for one employee record, with a getter and setter for each field and no logic
 * or validation. AddLeaderGroupPresenter.selectEmployeeList passes lists of these to the view's
 * setLeaderList. A new instance has null strings and an updTime of zero until it is populated, and
 * toString returns only empName.
 */
package com.prironor.main.moduleleadergroup.entity.bean;

public class LoaderGroupAddLeaderBean {

    /**
     * Identifiers and flags are all kept as strings, active included, so callers compare text
     * rather than booleans or numbers.
     */
    private String empId;
    private String deptName;
    private String gender;
    private String authLogin;
    private String deptId;
    private String loginCode;
    private String deptTypeCode;
    private String active;
    private String deptNo;
    private String companyId;
    private String empCode;
    private String updUser;
    /**
     * The only numeric field. It is a primitive long, so it reads 0 rather than null when it is
     * never set.
     */
    private long updTime;
    private String empName;
    private String tenantId;
    private String deptTypeCodeValue;

    public String getEmpId() {
        return empId;
    }

    /**
     * Each setter stores whatever it is given, including null or empty strings, with no checks.
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAuthLogin() {
        return authLogin;
    }

    public void setAuthLogin(String authLogin) {
        this.authLogin = authLogin;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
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

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getDeptTypeCodeValue() {
        return deptTypeCodeValue;
    }

    public void setDeptTypeCodeValue(String deptTypeCodeValue) {
        this.deptTypeCodeValue = deptTypeCodeValue;
    }

    /**
     * Returns the empName value alone. Anything that turns the bean into text through toString,
     * such as an adapter that relies on it, shows just the employee name. The result is null when
     * empName was never set.
     */
    @Override
    public String toString() {
        return empName;
    }
}
