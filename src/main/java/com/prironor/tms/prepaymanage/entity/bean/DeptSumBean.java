/*
 * Holds six department-level totals as text, each read and written through its own getter and
 * setter, with no calculation, validation or link between the fields.
 */
package com.prironor.tms.prepaymanage.entity.bean;

/**
 * 部门汇总
 */
public class DeptSumBean {
    /**
     * Every total is a String, so callers must parse it before doing arithmetic, and an unset
     * total reads back as null rather than zero.
     */
    private String totalCredit;
    private String currentXf;
    private String totalHk;
    private String preCredit;
    private String currentHk;
    private String totalXf;
    public String getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public String getCurrentXf() {
        return currentXf;
    }

    public void setCurrentXf(String currentXf) {
        this.currentXf = currentXf;
    }

    public String getTotalHk() {
        return totalHk;
    }

    public void setTotalHk(String totalHk) {
        this.totalHk = totalHk;
    }

    public String getPreCredit() {
        return preCredit;
    }

    public void setPreCredit(String preCredit) {
        this.preCredit = preCredit;
    }

    public String getCurrentHk() {
        return currentHk;
    }

    public void setCurrentHk(String currentHk) {
        this.currentHk = currentHk;
    }

    public String getTotalXf() {
        return totalXf;
    }

    public void setTotalXf(String totalXf) {
        this.totalXf = totalXf;
    }
}
