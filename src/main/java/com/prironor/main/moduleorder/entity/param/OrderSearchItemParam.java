/*
 * Holds one quick-search condition; all three parts are strings, and each has a getter and a
 * setter.
 */
package com.prironor.main.moduleorder.entity.param;

import java.io.Serializable;

/**
 * 快找条件行：字段、匹配方式（字典 QuickQueryMode 代码）、值
 */
public class OrderSearchItemParam implements Serializable {

    private String queryItem;
    private String queryMode;
    private String queryValue;

    public String getQueryItem() {
        return queryItem;
    }

    public void setQueryItem(String queryItem) {
        this.queryItem = queryItem;
    }

    public String getQueryMode() {
        return queryMode;
    }

    public void setQueryMode(String queryMode) {
        this.queryMode = queryMode;
    }

    public String getQueryValue() {
        return queryValue;
    }

    public void setQueryValue(String queryValue) {
        this.queryValue = queryValue;
    }

    /**
     * Leaves queryItem null, so setQueryItem must be called before the row names a field to
     * search.
     */
    public OrderSearchItemParam(String queryMode, String queryValue) {
        this.queryMode = queryMode;
        this.queryValue = queryValue;
    }
}
