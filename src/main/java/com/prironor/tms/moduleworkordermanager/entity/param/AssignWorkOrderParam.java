/*
 * Carries an assign-or-transfer request: the order's workId plus the new responsible department
 * and user and a follow-up user id, all strings stored as given and null when unset.
 */
package com.prironor.tms.moduleworkordermanager.entity.param;

/**
 * 指派/流转工单参数
 */
public class AssignWorkOrderParam {

    private String workId;
    /**
     * Department and user each come as an id and a name in separate fields; the setters do not tie
     * them together, so both halves of a pair must be set together.
     */
    private String dutyDeptId;
    private String dutyDeptName;
    private String dutyUserId;
    private String dutyUserName;
    private String followUserId;

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public String getDutyDeptName() {
        return dutyDeptName;
    }

    public void setDutyDeptName(String dutyDeptName) {
        this.dutyDeptName = dutyDeptName;
    }

    public String getDutyUserId() {
        return dutyUserId;
    }

    public void setDutyUserId(String dutyUserId) {
        this.dutyUserId = dutyUserId;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }
}
