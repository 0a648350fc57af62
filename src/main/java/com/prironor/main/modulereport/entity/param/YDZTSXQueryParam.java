/*
 * Stores the filters for a query over many timed steps. Besides businessMode and two department
 * ids, it holds eleven Bgn/End pairs and four flag strings. Every value is a String that is stored
 * and returned unchanged, so unset fields read as null and no bound is parsed or compared.
 */
package com.prironor.main.modulereport.entity.param;

public class YDZTSXQueryParam extends BaseQueryParam {
    /**
     * businessMode is a free String, and no allowed values are defined here.
     */
    private String businessMode;
    private String billDeptId;
    private String discDeptId;
    /**
     * Ten Bgn/End pairs follow in one block, named order, wdfc, fbfc, xlrk, xlfc, dz, psck, wzck,
     * qs and fbrk. Each pair is independent, so a caller may set one bound and leave the other
     * null.
     */
    private String orderTimeBgn;
    private String orderTimeEnd;
    private String wdfcTimeBgn;
    private String wdfcTimeEnd;
    private String fbfcTimeBgn;
    private String fbfcTimeEnd;
    /**
     * For example, setting xlrkTimeBgn and leaving xlrkTimeEnd null stores exactly that, because
     * this class fills in no default end.
     */
    private String xlrkTimeBgn;
    private String xlrkTimeEnd;
    private String xlfcTimeBgn;
    private String xlfcTimeEnd;
    private String dzTimeBgn;
    private String dzTimeEnd;
    private String psckTimeBgn;
    private String psckTimeEnd;
    private String wzckTimeBgn;
    private String wzckTimeEnd;
    private String qsTimeBgn;
    private String qsTimeEnd;
    private String fbrkTimeBgn;
    private String fbrkTimeEnd;

    /**
     * The overTime pair is declared apart from the step pairs but is held the same way, as two
     * independent strings.
     */
    private String overTimeBgn;
    private String overTimeEnd;

    /**
     * The four is* fields are Strings, not booleans, so each can hold null as well as any text;
     * which values count as yes or no is decided outside this class.
     */
    private String isWarn;
    private String isOver;
    private String isFinished;
    private String isReportError;

    /**
     * Accessors appear in field order, and each one returns or assigns exactly one field with no
     * side effects on the others.
     */
    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getOrderTimeBgn() {
        return orderTimeBgn;
    }

    public void setOrderTimeBgn(String orderTimeBgn) {
        this.orderTimeBgn = orderTimeBgn;
    }

    public String getOrderTimeEnd() {
        return orderTimeEnd;
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }

    public String getWdfcTimeBgn() {
        return wdfcTimeBgn;
    }

    public void setWdfcTimeBgn(String wdfcTimeBgn) {
        this.wdfcTimeBgn = wdfcTimeBgn;
    }

    public String getWdfcTimeEnd() {
        return wdfcTimeEnd;
    }

    public void setWdfcTimeEnd(String wdfcTimeEnd) {
        this.wdfcTimeEnd = wdfcTimeEnd;
    }

    public String getFbfcTimeBgn() {
        return fbfcTimeBgn;
    }

    public void setFbfcTimeBgn(String fbfcTimeBgn) {
        this.fbfcTimeBgn = fbfcTimeBgn;
    }

    public String getFbfcTimeEnd() {
        return fbfcTimeEnd;
    }

    public void setFbfcTimeEnd(String fbfcTimeEnd) {
        this.fbfcTimeEnd = fbfcTimeEnd;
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

    public String getXlfcTimeBgn() {
        return xlfcTimeBgn;
    }

    public void setXlfcTimeBgn(String xlfcTimeBgn) {
        this.xlfcTimeBgn = xlfcTimeBgn;
    }

    public String getXlfcTimeEnd() {
        return xlfcTimeEnd;
    }

    public void setXlfcTimeEnd(String xlfcTimeEnd) {
        this.xlfcTimeEnd = xlfcTimeEnd;
    }

    public String getDzTimeBgn() {
        return dzTimeBgn;
    }

    public void setDzTimeBgn(String dzTimeBgn) {
        this.dzTimeBgn = dzTimeBgn;
    }

    public String getDzTimeEnd() {
        return dzTimeEnd;
    }

    public void setDzTimeEnd(String dzTimeEnd) {
        this.dzTimeEnd = dzTimeEnd;
    }

    public String getPsckTimeBgn() {
        return psckTimeBgn;
    }

    public void setPsckTimeBgn(String psckTimeBgn) {
        this.psckTimeBgn = psckTimeBgn;
    }

    public String getPsckTimeEnd() {
        return psckTimeEnd;
    }

    public void setPsckTimeEnd(String psckTimeEnd) {
        this.psckTimeEnd = psckTimeEnd;
    }

    public String getWzckTimeBgn() {
        return wzckTimeBgn;
    }

    public void setWzckTimeBgn(String wzckTimeBgn) {
        this.wzckTimeBgn = wzckTimeBgn;
    }

    public String getWzckTimeEnd() {
        return wzckTimeEnd;
    }

    public void setWzckTimeEnd(String wzckTimeEnd) {
        this.wzckTimeEnd = wzckTimeEnd;
    }

    public String getQsTimeBgn() {
        return qsTimeBgn;
    }

    public void setQsTimeBgn(String qsTimeBgn) {
        this.qsTimeBgn = qsTimeBgn;
    }

    public String getQsTimeEnd() {
        return qsTimeEnd;
    }

    public void setQsTimeEnd(String qsTimeEnd) {
        this.qsTimeEnd = qsTimeEnd;
    }

    public String getFbrkTimeBgn() {
        return fbrkTimeBgn;
    }

    public void setFbrkTimeBgn(String fbrkTimeBgn) {
        this.fbrkTimeBgn = fbrkTimeBgn;
    }

    public String getFbrkTimeEnd() {
        return fbrkTimeEnd;
    }

    public void setFbrkTimeEnd(String fbrkTimeEnd) {
        this.fbrkTimeEnd = fbrkTimeEnd;
    }

    public String getOverTimeBgn() {
        return overTimeBgn;
    }

    public void setOverTimeBgn(String overTimeBgn) {
        this.overTimeBgn = overTimeBgn;
    }

    public String getOverTimeEnd() {
        return overTimeEnd;
    }

    public void setOverTimeEnd(String overTimeEnd) {
        this.overTimeEnd = overTimeEnd;
    }

    /**
     * The flag getters return the String as stored rather than a boolean, so callers compare text.
     */
    public String getIsWarn() {
        return isWarn;
    }

    public void setIsWarn(String isWarn) {
        this.isWarn = isWarn;
    }

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }

    public String getIsReportError() {
        return isReportError;
    }

    public void setIsReportError(String isReportError) {
        this.isReportError = isReportError;
    }
}
