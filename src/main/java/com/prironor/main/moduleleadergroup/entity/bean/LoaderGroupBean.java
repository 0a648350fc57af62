package com.prironor.main.moduleleadergroup.entity.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 装卸组: a row of selectLoaderGroupList and the record of selectLoaderGroupByGroupId.
 * loaderList holds the members; loaderNames/loaderCount are the server's summary of them.
 */
public class LoaderGroupBean {
    private String groupId;
    private String groupName;
    private String deptId;
    private String deptName;
    private String leaderEmpId;
    private String leaderEmpName;
    private String basicKgsLoad;
    private String basicKgsUnload;
    private String remark;
    private List<LoaderGroupAddUserBean> loaderList;
    private String loaderCount;
    private String loaderNames;
    private long insTime;
    private long updTime;
    private String insUser;
    private String updUser;
    private String tenantId;
    private String companyId;
    @SerializedName("class")
    private String classX;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLeaderEmpId() {
        return leaderEmpId;
    }

    public void setLeaderEmpId(String leaderEmpId) {
        this.leaderEmpId = leaderEmpId;
    }

    public String getLeaderEmpName() {
        return leaderEmpName;
    }

    public void setLeaderEmpName(String leaderEmpName) {
        this.leaderEmpName = leaderEmpName;
    }

    public String getBasicKgsLoad() {
        return basicKgsLoad;
    }

    public void setBasicKgsLoad(String basicKgsLoad) {
        this.basicKgsLoad = basicKgsLoad;
    }

    public String getBasicKgsUnload() {
        return basicKgsUnload;
    }

    public void setBasicKgsUnload(String basicKgsUnload) {
        this.basicKgsUnload = basicKgsUnload;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<LoaderGroupAddUserBean> getLoaderList() {
        return loaderList;
    }

    public void setLoaderList(List<LoaderGroupAddUserBean> loaderList) {
        this.loaderList = loaderList;
    }

    public String getLoaderCount() {
        return loaderCount;
    }

    public void setLoaderCount(String loaderCount) {
        this.loaderCount = loaderCount;
    }

    public String getLoaderNames() {
        return loaderNames;
    }

    public void setLoaderNames(String loaderNames) {
        this.loaderNames = loaderNames;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
