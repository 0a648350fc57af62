/*
 * Carries one piece's bar number, exposed read-only through a getter.
 */
package com.prironor.main.moduleorder.entity.bean;

/**
 * 运单子单（件）
 */
public class OrderDtlBean {

    private String orderBarNo;

    public String getOrderBarNo() {
        return orderBarNo;
    }
}
