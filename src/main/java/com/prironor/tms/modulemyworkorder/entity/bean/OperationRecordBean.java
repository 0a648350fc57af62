/*
 * Holds one tracking entry for a work order as Gson maps it from the list returned by
 * selectWorkOrderTrackingListByWorkNo, with a private field per JSON key and plain accessors.
 * Unlike MyWorkOrderBean, it does not implement Serializable, so it cannot be written with Java
 * serialization as it stands. Unset String fields read null and unset long fields read 0.
 */
package com.prironor.tms.modulemyworkorder.entity.bean;

import com.google.gson.annotations.SerializedName;

public class OperationRecordBean {

    /**
     * The JSON key "class" cannot be a Java field name, so it is bound to classX.
     */
    @SerializedName("class")
    private String classX;
    private String companyId;
    private String deptId;
    private String deptName;
    /**
     * Missing times read 0, not null, so a record without insTime gives getInsTime() == 0.
     */
    private long insTime;
    private String insUser;
    private String operationContent;
    /**
     * operationTime is stored as received, and this class does no unit or time-zone handling.
     */
    private long operationTime;
    /**
     * operationType and operationTypeValue are read as two independent strings, and the bean never
     * derives one from the other.
     */
    private String operationType;
    private String operationTypeValue;
    private String tenantId;
    private String userCode;
    private String userName;
    private String workId;
    /**
     * workId and workNo are separate keys, matching the two identifiers that MyWorkOrderBean also
     * carries; the list is fetched by the number.
     */
    private String workNo;
    private String workStatus;
    private String workStatusValue;
    private String workTrackId;

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getOperationTypeValue() {
        return operationTypeValue;
    }

    public void setOperationTypeValue(String operationTypeValue) {
        this.operationTypeValue = operationTypeValue;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getWorkTrackId() {
        return workTrackId;
    }

    public void setWorkTrackId(String workTrackId) {
        this.workTrackId = workTrackId;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getWorkStatusValue() {
        return workStatusValue;
    }

    public void setWorkStatusValue(String workStatusValue) {
        this.workStatusValue = workStatusValue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * Returns 0 when the server omitted operationTime, so sorting records by this value in
     * ascending order puts such entries first.
     */
    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getOperationContent() {
        return operationContent;
    }

    public void setOperationContent(String operationContent) {
        this.operationContent = operationContent;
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

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * Returns the JSON "class" value, which is unrelated to getClass().
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }
}
