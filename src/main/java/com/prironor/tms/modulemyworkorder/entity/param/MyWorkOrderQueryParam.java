/*
 * Holds the filter and paging values of a work-order list query as plain strings and ints. A view
 * fills it in, and MyAcceptedPresenter turns it into a String map with ConvertMapUtils.objectToMap
 * before sending it as request parameters. No field is checked or converted here, so each value
 * reaches that conversion in the form the caller set it. The time filters come as begin/end pairs
 * of strings, and their format is left to the caller.
 */
package com.prironor.tms.modulemyworkorder.entity.param;

import java.io.Serializable;

/**
 * Because it is Serializable, the whole filter set can be put into an Intent or Bundle as one
 * object; each field has only a plain getter and setter.
 */
public class MyWorkOrderQueryParam implements Serializable {
    private String acceptPic;
    private String acceptPicMobile;
    /**
     * Each Bgn/End pair holds the lower and upper bound of one time range. No setter checks that
     * the begin value is not after the end value, or that both bounds of a pair are set.
     */
    private String acceptTimeBgn;
    private String acceptTimeEnd;
    private String createDeptId;
    private String createTimeBgn;
    private String createTimeEnd;
    private String createUser;
    private String dutyDeptId;
    private String endTimeBgn;
    private String endTimeEnd;
    /**
     * isVisit is held as a String, not a boolean, so besides any flag value it can also stay null.
     */
    private String isVisit;
    /**
     * pageNum and pageSize are primitives, so an instance that never had them set carries 0 for
     * both rather than null.
     */
    private int pageNum;
    private int pageSize;
    private String urgentLevel;
    private String visitTimeBgn;
    private String visitTimeEnd;
    private String visitUserName;
    private String workNo;
    private String workStatus;
    private String workSubType;
    private String workType;

    /**
     * module sits apart from the alphabetical filter list above but is stored and read the same
     * way as the other string fields.
     */
    private String module;

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getUrgentLevel() {
        return urgentLevel;
    }

    public void setUrgentLevel(String urgentLevel) {
        this.urgentLevel = urgentLevel;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkSubType() {
        return workSubType;
    }

    public void setWorkSubType(String workSubType) {
        this.workSubType = workSubType;
    }

    public String getCreateTimeBgn() {
        return createTimeBgn;
    }

    public void setCreateTimeBgn(String createTimeBgn) {
        this.createTimeBgn = createTimeBgn;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getIsVisit() {
        return isVisit;
    }

    public void setIsVisit(String isVisit) {
        this.isVisit = isVisit;
    }

    public String getEndTimeBgn() {
        return endTimeBgn;
    }

    public void setEndTimeBgn(String endTimeBgn) {
        this.endTimeBgn = endTimeBgn;
    }

    public String getEndTimeEnd() {
        return endTimeEnd;
    }

    public void setEndTimeEnd(String endTimeEnd) {
        this.endTimeEnd = endTimeEnd;
    }

    public String getVisitTimeBgn() {
        return visitTimeBgn;
    }

    public void setVisitTimeBgn(String visitTimeBgn) {
        this.visitTimeBgn = visitTimeBgn;
    }

    public String getVisitTimeEnd() {
        return visitTimeEnd;
    }

    public void setVisitTimeEnd(String visitTimeEnd) {
        this.visitTimeEnd = visitTimeEnd;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getAcceptPic() {
        return acceptPic;
    }

    public void setAcceptPic(String acceptPic) {
        this.acceptPic = acceptPic;
    }

    public String getAcceptPicMobile() {
        return acceptPicMobile;
    }

    public void setAcceptPicMobile(String acceptPicMobile) {
        this.acceptPicMobile = acceptPicMobile;
    }

    public String getAcceptTimeBgn() {
        return acceptTimeBgn;
    }

    public void setAcceptTimeBgn(String acceptTimeBgn) {
        this.acceptTimeBgn = acceptTimeBgn;
    }

    public String getAcceptTimeEnd() {
        return acceptTimeEnd;
    }

    public void setAcceptTimeEnd(String acceptTimeEnd) {
        this.acceptTimeEnd = acceptTimeEnd;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
