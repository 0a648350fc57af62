/*
 * Carries five String filter values for a query: a begin and an end scan time, a scan user, a
 * department id and a balance status. Plain getters and setters store and return each value
 * unchanged.
 */
package com.prironor.main.modulereport.entity.param;

public class SelfInvoicingUnloadingQueryParam extends BaseQueryParam {

    /**
     * A null or empty value is stored as given; any meaning of an unset bound is left to the code
     * that reads it.
     */
    private String scanTimeBgn;
    private String scanTimeEnd;
    private String scanUser;
    private String belongDeptId;
    private String balanceStatus;

    public String getScanTimeBgn() {
        return scanTimeBgn;
    }

    public void setScanTimeBgn(String scanTimeBgn) {
        this.scanTimeBgn = scanTimeBgn;
    }

    public String getScanTimeEnd() {
        return scanTimeEnd;
    }

    public void setScanTimeEnd(String scanTimeEnd) {
        this.scanTimeEnd = scanTimeEnd;
    }

    public String getScanUser() {
        return scanUser;
    }

    public void setScanUser(String scanUser) {
        this.scanUser = scanUser;
    }

    public String getBelongDeptId() {
        return belongDeptId;
    }

    public void setBelongDeptId(String belongDeptId) {
        this.belongDeptId = belongDeptId;
    }

    public String getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(String balanceStatus) {
        this.balanceStatus = balanceStatus;
    }
}
