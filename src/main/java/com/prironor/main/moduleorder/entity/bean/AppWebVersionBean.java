/*
 * Holds one paramValue string with a getter only, so it is filled only by reflective mapping.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * 系统参数：网页版本
 */
public class AppWebVersionBean {

    private String paramValue;

    public String getParamValue() {
        return paramValue;
    }
}
