/*
 * Holds six department totals as text fields, each with a plain getter and setter, covering
 * credit, Xf and Hk values for the current, previous or total period.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 部门充值
 */
public class DeptSumBean {

    /**
     * 合计冲正
     */
    private String totalCredit;
    /**
     * Amounts are strings, so no arithmetic or formatting happens here. Callers parse them and
     * must handle null for any field that was never set.
     */
    private String currentXf;
    private String totalHk;
    /**
     * 上期冲正
     */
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
