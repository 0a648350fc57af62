/*
 * Carries the fields of a work order for a create-or-edit request as plain strings, with one
 * getter and one setter per field and no checks or conversions; values come back exactly as set,
 * and any field never set reads back as null.
 */
package com.prironor.tms.moduleworkordermanager.entity.param;

/**
 * 新增/修改工单参数
 */
public class AddWorkOrderParam {

    /**
     * Nothing in this class marks an object as a create or an edit; workId is stored like any
     * other string.
     */
    private String workId;
    private String workType;
    private String workSubType;
    private String urgentLevel;
    private String custType;
    /**
     * Kept as text, so no date or time format is checked when it is set.
     */
    private String expectTime;
    private String workContent;
    private String custName;
    private String custMobile;
    private String orderNo;
    /**
     * The responsible person and department each travel as a separate name and id (dutyUserName
     * with dutyUserId, dutyDeptName with dutyDeptId); nothing here keeps a name matching its id,
     * so each pair has to be set together to stay consistent.
     */
    private String dutyUserName;
    private String dutyDeptName;
    private String dutyDeptId;
    private String dutyUserId;
    /**
     * A single id string: one follow-up user, not a list.
     */
    private String followUserId;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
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

    public String getUrgentLevel() {
        return urgentLevel;
    }

    public void setUrgentLevel(String urgentLevel) {
        this.urgentLevel = urgentLevel;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public String getDutyDeptName() {
        return dutyDeptName;
    }

    public void setDutyDeptName(String dutyDeptName) {
        this.dutyDeptName = dutyDeptName;
    }

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public String getDutyUserId() {
        return dutyUserId;
    }

    public void setDutyUserId(String dutyUserId) {
        this.dutyUserId = dutyUserId;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }
}
