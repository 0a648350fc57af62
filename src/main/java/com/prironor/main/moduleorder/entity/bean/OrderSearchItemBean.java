/*
 * Pairs a display name with a field code. Because toString returns only the name, a list of these
 * can back a dropdown directly while the code stays in value.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * 快找可选字段：显示名 key，字段代码 value
 */
public class OrderSearchItemBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public OrderSearchItemBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * 下拉框显示字段名
     */
    @Override
    public String toString() {
        return key;
    }
}
