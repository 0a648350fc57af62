/*
 * Query holder for the assigned-task list that adds four String filters to BaseParam. Each is
 * stored unchanged, with null meaning the filter is not set.
 */
package com.example.motorcadetask.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Query of transportCharge/selectMyAssignTaskList: task no, assigner and the time range (unix text).
 */
public class TaskManageQueryParam extends BaseParam {
    private String assignNo;
    private String assignUser;
    /**
     * The time bounds are Strings, not numbers or dates: nothing here converts them or checks that
     * beginTime comes before endTime.
     */
    private String beginTime;
    private String endTime;

    public String getAssignNo() {
        return assignNo;
    }

    public void setAssignNo(String assignNo) {
        this.assignNo = assignNo;
    }

    public String getAssignUser() {
        return assignUser;
    }

    public void setAssignUser(String assignUser) {
        this.assignUser = assignUser;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
