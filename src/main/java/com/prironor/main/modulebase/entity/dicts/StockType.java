/*
 * Holds four stock type codes as enum constants, and toString returns the code, so SCAN gives
 * "21003".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum StockType {
    SEND("21001"),
    ARRIVE("21002"),
    SCAN("21003"),
    ALLOTMENT("21004");

    private String stockType;

    StockType(String stockType) {
        this.stockType = stockType;
    }

    @Override
    public String toString() {
        return stockType;
    }
}
