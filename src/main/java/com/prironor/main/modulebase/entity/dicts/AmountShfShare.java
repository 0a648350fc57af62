/*
 * Holds four share codes as enum constants whose toString returns the code, so AJ gives "65202".
 */
package com.prironor.main.modulebase.entity.dicts;

public enum AmountShfShare {
    SG("65201"),
    AJ("65202"),
    AP("65203"),
    AJFZL("65204");

    private String amountShfShare;

    AmountShfShare(String amountShfShare) {
        this.amountShfShare = amountShfShare;
    }

    @Override
    public String toString() {
        return amountShfShare;
    }
}
