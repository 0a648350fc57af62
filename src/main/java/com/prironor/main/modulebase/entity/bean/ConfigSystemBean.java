/*
 * Holds one system parameter as ConfigSystemAccess stores it. Each field maps to a text column of
 * the same name, and paramCode is the lookup key. Values stay strings; ConfigSystemAccess parses
 * one only when an integer is needed.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A system parameter (TA_CONFIG_SYSTEM cache), looked up by paramCode.
 */
public class ConfigSystemBean {

    private String paramCode;
    private String paramName;
    /**
     * Read as an integer by queryParamValue, which trims it first and yields -1 if it is not a
     * whole number.
     */
    private String paramValue;
    /** second value; for some codes a switch ("1" on) */
    private String paramValue1;
    private String remark;

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue1() {
        return paramValue1;
    }

    public void setParamValue1(String paramValue1) {
        this.paramValue1 = paramValue1;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
