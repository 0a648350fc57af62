/*
 * Carries the criteria for one report query as plain strings on top of the shared fields of
 * BaseQueryParam; a caller fills it through the setters and reads it back through the getters,
 * with no parsing, checking or defaults in between.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * <pre>
 *     @desc   : 综合统计
 * </pre>
 */
public class ZHTJBQueryParam extends BaseQueryParam {
    /**
     * All fields start as null and stay null until set; no setter trims, parses or rejects a
     * value, so each value keeps whatever format the caller supplies.
     */
    private String transOutStatus;
    private String transDeptId;
    /**
     * Fields come in name pairs (transTimeBen/transTimeEnd, startArriveTime/endArriveTime and so
     * on); the class keeps the two values of a pair independent, so it never checks that both are
     * set or how they compare.
     */
    private String transTimeBen;
    private String transTimeEnd;
    private String startArriveTime;
    private String endArriveTime;
    private String orderDateBgn;
    private String orderDateEnd;
    private String xlfcTimeBgn;
    private String xlfcTimeEnd;

    public String getTransOutStatus() {
        return transOutStatus;
    }

    public void setTransOutStatus(String transOutStatus) {
        this.transOutStatus = transOutStatus;
    }

    public String getTransDeptId() {
        return transDeptId;
    }

    public void setTransDeptId(String transDeptId) {
        this.transDeptId = transDeptId;
    }

    public String getTransTimeBen() {
        return transTimeBen;
    }

    public void setTransTimeBen(String transTimeBen) {
        this.transTimeBen = transTimeBen;
    }

    public String getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(String transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }

    public String getStartArriveTime() {
        return startArriveTime;
    }

    public void setStartArriveTime(String startArriveTime) {
        this.startArriveTime = startArriveTime;
    }

    public String getEndArriveTime() {
        return endArriveTime;
    }

    public void setEndArriveTime(String endArriveTime) {
        this.endArriveTime = endArriveTime;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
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
}
