/*
 * Adds one public order-date string to BaseQueryParam, reachable directly or through its
 * accessors.
 */
package com.prironor.main.modulereport.entity.param;

public class OrderMonthRcvQueryParam extends BaseQueryParam {
    public String orderDateStr;

    public String getOrderDateStr() {
        return orderDateStr;
    }

    public void setOrderDateStr(String orderDateStr) {
        this.orderDateStr = orderDateStr;
    }
}
