/*
 * Name and code are fixed at construction. toString supplies the name shown in the select
 * spinners, and getSelectBeanCode hands back the code instead of the base class's empty one.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A fixed business type choice: shown by name, selected by code.
 */
public class BusinessListBean extends BaseSelectBean {

    private String name;
    private String code;

    public BusinessListBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getSelectBeanCode() {
        return code;
    }
}
