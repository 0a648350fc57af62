/*
 * Holds one work order as Gson maps it from the JSON payloads of MyWorkOrderService, with a
 * private field per JSON key and a plain getter and setter for each; no accessor validates or
 * transforms its value. The class implements Serializable, so a whole instance can be written with
 * Java serialization, which works because every field is a String or a long. No constructor is
 * declared, so the implicit one leaves every String null and every long 0 until Gson or a setter
 * fills them. Several values come in pairs, such as workStatus and workStatusValue, and the class
 * stores the two members of each pair independently.
 */
package com.prironor.tms.modulemyworkorder.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyWorkOrderBean implements Serializable {

    /**
     * Java forbids a field named class, so the JSON key "class" is bound to classX; the field can
     * be renamed without affecting JSON, but changing the annotation value would stop it being
     * filled.
     */
    @SerializedName("class")
    private String classX;
    /**
     * Times are primitive long, so a key that is absent or null in the JSON leaves 0. For example,
     * a payload without acceptTime gives getAcceptTime() == 0, which callers cannot tell apart
     * from a real value of 0.
     */
    private long acceptTime;
    private String companyId;
    private String createDeptId;
    private String createDeptName;
    /**
     * Like acceptTime, createTime reads 0 rather than null when missing, and the class stores the
     * number exactly as received with no unit conversion.
     */
    private long createTime;
    private String createUser;
    private String createUserName;
    private String custMobile;
    private String custName;
    private String custType;
    private String custTypeValue;
    private String dutyDeptId;
    private String dutyDeptName;
    private String dutyUser;
    private String dutyUserId;
    private String dutyUserName;
    private String endDeptId;
    private String endDeptName;
    /**
     * endRemark has the same name as the form field that finishWorkOrder sends, but the bean only
     * keeps what the server returns, and setting it here sends nothing.
     */
    private String endRemark;
    /**
     * endTime, expectTime, insTime and updTime follow the same 0-when-missing rule as acceptTime.
     */
    private long endTime;
    private String endUser;
    private String endUserName;
    private long expectTime;
    private String followUser;
    private String followUserId;
    private String followUserName;
    private long insTime;
    private String insUser;
    private String isVisit;
    /**
     * orderId and orderNo are separate strings, and the header lookup selectOrderHdrByOrderNo
     * takes the number, not the id.
     */
    private String orderId;
    private String orderNo;
    private String refWorkNo;
    private String tenantId;
    private long updTime;
    private String updUser;
    /**
     * urgentLevel and urgentLevelValue are two independent keys; setting one does not update the
     * other, so code that edits a bean has to keep both in step itself.
     */
    private String urgentLevel;
    private String urgentLevelValue;
    private String workContent;
    /**
     * workId and workNo are distinct keys: selectWorkOrderByWorkId, finishWorkOrder and
     * acceptWorkOrder take a work id, while selectWorkOrderTrackingListByWorkNo takes the work
     * number.
     */
    private String workId;
    private String workNo;
    /**
     * As with urgentLevel, workStatus and workStatusValue are set separately and never derived
     * from each other.
     */
    private String workStatus;
    private String workStatusValue;
    private String workSubType;
    private String workSubTypeValue;
    private String workType;
    private String workTypeValue;

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUrgentLevelValue() {
        return urgentLevelValue;
    }

    public void setUrgentLevelValue(String urgentLevelValue) {
        this.urgentLevelValue = urgentLevelValue;
    }

    public String getWorkStatusValue() {
        return workStatusValue;
    }

    public void setWorkStatusValue(String workStatusValue) {
        this.workStatusValue = workStatusValue;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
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

    public String getUrgentLevel() {
        return urgentLevel;
    }

    public void setUrgentLevel(String urgentLevel) {
        this.urgentLevel = urgentLevel;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getIsVisit() {
        return isVisit;
    }

    public void setIsVisit(String isVisit) {
        this.isVisit = isVisit;
    }

    /**
     * Returns the value of the JSON key "class", not the Java class of this object, which
     * getClass() gives.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getDutyUserId() {
        return dutyUserId;
    }

    public void setDutyUserId(String dutyUserId) {
        this.dutyUserId = dutyUserId;
    }

    public String getWorkSubType() {
        return workSubType;
    }

    public void setWorkSubType(String workSubType) {
        this.workSubType = workSubType;
    }

    public String getWorkTypeValue() {
        return workTypeValue;
    }

    public void setWorkTypeValue(String workTypeValue) {
        this.workTypeValue = workTypeValue;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getDutyDeptId() {
        return dutyDeptId;
    }

    public void setDutyDeptId(String dutyDeptId) {
        this.dutyDeptId = dutyDeptId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFollowUser() {
        return followUser;
    }

    public void setFollowUser(String followUser) {
        this.followUser = followUser;
    }

    public String getDutyDeptName() {
        return dutyDeptName;
    }

    public void setDutyDeptName(String dutyDeptName) {
        this.dutyDeptName = dutyDeptName;
    }

    public String getDutyUser() {
        return dutyUser;
    }

    public void setDutyUser(String dutyUser) {
        this.dutyUser = dutyUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRefWorkNo() {
        return refWorkNo;
    }

    public void setRefWorkNo(String refWorkNo) {
        this.refWorkNo = refWorkNo;
    }

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCustTypeValue() {
        return custTypeValue;
    }

    public void setCustTypeValue(String custTypeValue) {
        this.custTypeValue = custTypeValue;
    }

    public String getWorkSubTypeValue() {
        return workSubTypeValue;
    }

    public void setWorkSubTypeValue(String workSubTypeValue) {
        this.workSubTypeValue = workSubTypeValue;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public void setFollowUserName(String followUserName) {
        this.followUserName = followUserName;
    }

    public String getEndDeptId() {
        return endDeptId;
    }

    public void setEndDeptId(String endDeptId) {
        this.endDeptId = endDeptId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public String getEndRemark() {
        return endRemark;
    }

    public void setEndRemark(String endRemark) {
        this.endRemark = endRemark;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    /**
     * Returns the stored long unchanged, which is 0 when the payload had no acceptTime.
     */
    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getEndUser() {
        return endUser;
    }

    public void setEndUser(String endUser) {
        this.endUser = endUser;
    }

    public String getEndDeptName() {
        return endDeptName;
    }

    public void setEndDeptName(String endDeptName) {
        this.endDeptName = endDeptName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the raw order number as received, or null when the key was absent; its name matches
     * the orderNo form field of selectOrderHdrByOrderNo.
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Stores the reference as given, with no check, and accepts null.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
