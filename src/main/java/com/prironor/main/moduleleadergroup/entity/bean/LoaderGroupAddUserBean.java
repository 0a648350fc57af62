/*
 * Data holder for one selectable entry. AddLeaderGroupPresenter loads these from selectLoaderAll
 * and passes them to setUserList, and SelectUserDialog shows them in its spinner and hands the
 * chosen one to its listener. Every field has a plain accessor.
 */
package com.prironor.main.moduleleadergroup.entity.bean;

import com.google.gson.annotations.SerializedName;

public class LoaderGroupAddUserBean {

    private String companyId;
    private String loaderName;
    private long insTime;
    private String groupId;
    private String loaderId;
    private String tenantId;
    private String insUser;
    private String groupDtlId;
    /**
     * Gson maps the JSON key "class" onto this field, because class is a reserved word and cannot
     * be a Java field name. Renaming classX keeps the mapping, but changing the annotation value
     * breaks it.
     */
    @SerializedName(value = "class")
    private String classX;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLoaderName() {
        return loaderName;
    }

    public void setLoaderName(String loaderName) {
        this.loaderName = loaderName;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLoaderId() {
        return loaderId;
    }

    public void setLoaderId(String loaderId) {
        this.loaderId = loaderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getGroupDtlId() {
        return groupDtlId;
    }

    public void setGroupDtlId(String groupDtlId) {
        this.groupDtlId = groupDtlId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    /**
     * Gives loaderName, which is what a spinner adapter rendering items through toString displays
     * for each entry.
     */
    @Override
    public String toString() {
        return loaderName;
    }
}
