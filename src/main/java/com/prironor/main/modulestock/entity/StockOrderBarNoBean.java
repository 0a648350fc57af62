package com.prironor.main.modulestock.entity;

/**
 * One label of an order in a stock check and whether it was scanned.
 */
public class StockOrderBarNoBean {
    private String orderBarNo;
    private String scanStatus;
    private String scanStatusValue;

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public String getScanStatus() {
        return scanStatus;
    }

    public String getScanStatusValue() {
        return scanStatusValue;
    }
}
