/*
 * Holds an employee's id, name and department as three strings; the class itself copies nothing
 * and only stores what its setters receive.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * Login information of the employee; department is copied into UserBean.
 */
public class EmployeeLoginInfoBean {

    private String empId;
    private String empName;
    /**
     * Starts as null until setDepartment is called.
     */
    private String department;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
