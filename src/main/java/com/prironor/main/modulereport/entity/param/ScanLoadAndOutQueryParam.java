/*
 * Holds the filter values for a report query that covers two scan events. One group of fields is
 * named for signing and the other for loading, and each group has a department id, a department
 * type, a begin and an end scan date, and a user. Every value is a String, kept exactly as set
 * with no parsing, trimming or validation, and each getter returns the same reference that was
 * stored.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * Adds ten String fields to whatever BaseQueryParam declares; nothing in this class reads or
 * overrides inherited members.
 */
public class ScanLoadAndOutQueryParam extends BaseQueryParam{
    private String signDeptId;
    private String signDeptType;
    /**
     * The begin and end dates are separate strings, and nothing here checks that either is a date
     * or that the begin comes before the end.
     */
    private String signScanDateBgn;
    private String signScanDateEnd;
    private String signUser;

    /**
     * The load group mirrors the sign group field for field, and the two groups are stored
     * independently, so setting one never changes the other.
     */
    private String loadDeptId;
    private String loadDeptType;
    private String loadScanDateBgn;
    private String loadScanDateEnd;
    private String loadUser;

    public String getSignDeptId() {
        return signDeptId;
    }

    public void setSignDeptId(String signDeptId) {
        this.signDeptId = signDeptId;
    }

    public String getSignDeptType() {
        return signDeptType;
    }

    public void setSignDeptType(String signDeptType) {
        this.signDeptType = signDeptType;
    }

    public String getSignScanDateBgn() {
        return signScanDateBgn;
    }

    public void setSignScanDateBgn(String signScanDateBgn) {
        this.signScanDateBgn = signScanDateBgn;
    }

    public String getSignScanDateEnd() {
        return signScanDateEnd;
    }

    public void setSignScanDateEnd(String signScanDateEnd) {
        this.signScanDateEnd = signScanDateEnd;
    }

    public String getSignUser() {
        return signUser;
    }

    public void setSignUser(String signUser) {
        this.signUser = signUser;
    }

    public String getLoadDeptId() {
        return loadDeptId;
    }

    public void setLoadDeptId(String loadDeptId) {
        this.loadDeptId = loadDeptId;
    }

    public String getLoadDeptType() {
        return loadDeptType;
    }

    public void setLoadDeptType(String loadDeptType) {
        this.loadDeptType = loadDeptType;
    }

    public String getLoadScanDateBgn() {
        return loadScanDateBgn;
    }

    public void setLoadScanDateBgn(String loadScanDateBgn) {
        this.loadScanDateBgn = loadScanDateBgn;
    }

    public String getLoadScanDateEnd() {
        return loadScanDateEnd;
    }

    public void setLoadScanDateEnd(String loadScanDateEnd) {
        this.loadScanDateEnd = loadScanDateEnd;
    }

    public String getLoadUser() {
        return loadUser;
    }

    public void setLoadUser(String loadUser) {
        this.loadUser = loadUser;
    }
}
