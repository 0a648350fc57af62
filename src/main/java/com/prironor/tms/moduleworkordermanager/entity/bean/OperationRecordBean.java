/*
 * Holds one work-order tracking entry as Gson maps it from JSON, the element type of the lists
 * that WorkOrderManageService.selectWorkOrderTrackingListByWorkNo returns and
 * WorkOrderOperationRecordContract passes to setTrackingList. Its private fields take their JSON
 * keys from their own names, except classX, and the public accessors only store and return values.
 * Unlike WorkOrderBean it does not implement Serializable.
 */
package com.prironor.tms.moduleworkordermanager.entity.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 操作记录
 */
public class OperationRecordBean {

    private String tenantId;                //租户Id
    private String companyId;               //公司Id
    private String workTrackId;             //工单跟踪ID
    private String workId;                  //工单Id
    private String workNo;                  //工单号码
    /**
     * workStatus and workStatusValue, like operationType and operationTypeValue below, come from
     * separate JSON keys; nothing here derives one from the other or keeps them in step.
     */
    private String workStatus;              //工单状态
    private String workStatusValue;         //工单状态值
    private String operationType;           //操作类型
    private String operationTypeValue;      //操作类型值
    private String operationContent;        //操作内容
    private String userCode;                //用户代码
    private String userName;                //用户姓名
    private String deptName;                //用户部门
    /**
     * operationTime and insTime are primitive long, so a key that is missing or null in the JSON
     * leaves them at 0 rather than null; a record sent without operationTime reports 0 from
     * getOperationTime.
     */
    private long operationTime;             //操作时间
    private String deptId;                  //部门Id
    private long insTime;                   //操作时间
    private String insUser;                 //操作人
    /**
     * class is a Java keyword and cannot name a field, so the field is classX and this annotation
     * binds it to the JSON key class in both directions; the getter is getClassX because a
     * getClass() returning String would clash with the final Object.getClass().
     */
    @SerializedName("class")
    private String classX;                  //Class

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

    /**
     * Returns 0 when no insTime was parsed; the number is whatever the server sent, with no unit
     * conversion.
     */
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

    public String getClassX() {
        return classX;
    }

    /**
     * Gson writes this value back under the key class when the bean is serialized to JSON.
     */
    public void setClassX(String classX) {
        this.classX = classX;
    }
}
