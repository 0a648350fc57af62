/*
 * Holds the filter and paging values for a work-order search as a plain serializable bean, with
 * one getter and setter pair per field and no logic of its own. Every filter, the time bounds
 * included, is kept as a String, so no format or range check happens here; a caller that needs
 * dates must parse them itself. Time filters come in Bgn/End pairs, and pageNum and pageSize are
 * primitive ints that stay 0 until set.
 */
package com.prironor.tms.moduleworkordermanager.entity.param;

import java.io.Serializable;

/**
 * Implements Serializable, which every field supports since each one is a String or an int.
 */
public class WorkOrderQueryParam implements Serializable {

    // 查询条件
    // 创建时间
    private String createTimeBgn;
    /**
     * Paired with createTimeBgn above; like every Bgn/End pair here, the two strings are stored
     * independently, so a missing bound or a reversed pair is kept exactly as given.
     */
    private String createTimeEnd;
    // 工单编号
    private String workNo;
    // 工单状态
    private String workStatus;
    // 是否回访
    private String isVisit;
    // 回访时间
    private String visitTimeBgn;
    private String visitTimeEnd;
    // 回访员工
    private String visitUserName;
    /**
     * acceptPic and acceptPicMobile are free-form strings with no length or format check; the
     * accept time pair below follows the same Bgn/End shape as the others.
     */
    private String acceptPic;
    private String acceptPicMobile;
    private String acceptTimeBgn;
    private String acceptTimeEnd;
    // 创建部门
    private String createDeptId;
    // 创建人
    private String createUser;
    // 责任部门
    private String dutyDeptId;
    // 紧急等级
    private String urgentLevel;
    // 工单类型
    private String workType;
    // 工单子类型
    private String workSubType;
    // 结束时间
    private String endTimeBgn;
    private String endTimeEnd;

    /**
     * Paging values are int, not Integer, so they can never be null; an instance that was never
     * given paging holds pageNum 0 and pageSize 0.
     */
    private int pageNum;
    private int pageSize;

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

    /**
     * Accepts any int, including 0 or a negative value, with no clamping; setPageSize behaves the
     * same way.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
