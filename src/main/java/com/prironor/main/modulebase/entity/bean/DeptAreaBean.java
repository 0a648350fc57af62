/*
 * Pairs an area code with its area name; both are plain strings with no checks, and the class
 * defines no display or selection behaviour of its own.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A department area (dept area lookup).
 */
public class DeptAreaBean {

    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
