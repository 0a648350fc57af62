/*
 * Adds two department filters to BaseQueryParam; deptIds is one String, so joining several ids and
 * splitting them again is left to the caller and the server.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 应装/应卸车统计及返程中转查询条件：部门 id（逗号分隔）或部门名称
 */
public class VoyageInLoadQueryParam extends BaseQueryParam {

    private String deptIds;
    private String deptName;

    public String getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(String deptIds) {
        this.deptIds = deptIds;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
