/*
 * Holds one department id and an xlrkTime begin/end pair as strings for a query built on
 * BaseQueryParam. The accessors store and return values unchanged, and unset fields stay null.
 */
package com.prironor.main.modulereport.entity.param;

public class LineSignReportQueryParam extends BaseQueryParam {
    private String discDeptId;
    private String xlrkTimeBgn;
    private String xlrkTimeEnd;

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getXlrkTimeBgn() {
        return xlrkTimeBgn;
    }

    public void setXlrkTimeBgn(String xlrkTimeBgn) {
        this.xlrkTimeBgn = xlrkTimeBgn;
    }

    public String getXlrkTimeEnd() {
        return xlrkTimeEnd;
    }

    public void setXlrkTimeEnd(String xlrkTimeEnd) {
        this.xlrkTimeEnd = xlrkTimeEnd;
    }
}
