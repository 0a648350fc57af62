package com.prironor.main.moduledispatch.entity.bean;

/**
 * 配送员（配送员组明细）；下拉框显示其姓名
 */
public class DispatcherBean {
    private String empId;
    private String empName;
    private String empMobile;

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

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    @Override
    public String toString() {
        return empName;
    }
}
