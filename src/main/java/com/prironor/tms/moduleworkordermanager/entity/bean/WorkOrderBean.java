/*
 * Holds one work order as Gson maps it from server JSON: plain private fields, each matched by
 * name to a JSON key except classX, with public getters and setters that neither validate nor
 * transform. WorkOrderManageService returns it, alone or in lists, from its select, add and edit
 * calls, and WorkOrderDetailsContract and WorkOrderManageContract hand it to views. Many concepts
 * appear side by side as an id, a code and a display name or value string. It implements
 * Serializable, and since every field is a String or a long, Java serialization writes the whole
 * object with no custom code.
 */
package com.prironor.tms.moduleworkordermanager.entity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and a copy serialized before the change then fails to read back
 * with InvalidClassException. A new field of a type that is not Serializable would make writing
 * the object throw NotSerializableException.
 */
public class WorkOrderBean implements Serializable {

    private String createDeptId;       //创建部门Id
    private String custMobile;         //联系电话
    /**
     * Timestamp fields here are primitive long, so a key missing or null in the JSON leaves the
     * field at 0 rather than null; the getters cannot tell an unset time from an actual 0, and
     * callers that need the difference must test for 0 themselves.
     */
    private long insTime;           //创建时间
    private String workContent;        //工单内容
    private String createUserName;     //创建人姓名
    /**
     * urgentLevelValue sits beside urgentLevel below, as workStatusValue, workTypeValue,
     * custTypeValue and workSubTypeValue sit beside their plain fields; each of a pair is filled
     * from its own JSON key and nothing here keeps the two in step.
     */
    private String urgentLevelValue;   //紧急程度值
    private String workStatusValue;    //工单状态值
    private String workNo;             //工单号码
    private String dutyUserName;       //责任人姓名
    /**
     * The executor appears three times, as followUserId here and followUser and followUserName
     * below, the duty person as dutyUserId, dutyUser and dutyUserName, and the closer as endUser
     * and endUserName; setting one never updates the others.
     */
    private String followUserId;       //执行人Id
    private String urgentLevel;        //紧急程度
    private String updUser;            //更新操作人
    private long updTime;           //更新时间
    private String isVisit;            //是否回访
    /**
     * class is a Java keyword and cannot name a field, so the field is classX and this annotation
     * maps it to the JSON key class both ways; the accessors are getClassX and setClassX because a
     * getClass() returning String would clash with the final Object.getClass().
     */
    @SerializedName("class")
    private String classX;             //Class
    private String dutyUserId;         //责任人Id
    private String workSubType;        //工单子类型
    private String workTypeValue;      //工单类型值
    private String workStatus;         //工单状态
    private String createDeptName;     //创建部门
    private String dutyDeptId;         //责任部门Id
    private String custName;           //客户名称
    private String workId;             //工单Id
    private String companyId;          //公司Id
    private String followUser;         //执行人
    private String dutyDeptName;       //责任部门
    private String dutyUser;           //责任人
    /**
     * createTime is a separate key from insTime above; Gson fills each from its own key, and
     * either is 0 when absent.
     */
    private long createTime;        //创建时间
    /**
     * Holds another work order's number exactly as the JSON gave it; nothing here checks it
     * against any existing workNo.
     */
    private String refWorkNo;          //关联工单号码
    private String custType;           //客户类型
    private String tenantId;           //租户Id
    private String workType;           //工单类型
    private String insUser;            //创建操作员
    private String createUser;         //创建人
    private String custTypeValue;      //客户类型值
    private String workSubTypeValue;   //工单子类型值
    private String followUserName;     //执行人姓名
    private String endDeptId;          //结单部门Id
    private String endUserName;        //结单操作人姓名
    private String endRemark;          //结单描述
    /**
     * expectTime, acceptTime and endTime follow the same long rule: an order whose JSON has no
     * endTime reports 0 from getEndTime, not null.
     */
    private long expectTime;        //期望完成时间
    private long acceptTime;        //接单时间
    private String endUser;            //结单员
    private String endDeptName;        //结单部门
    private long endTime;           //结单时间
    /**
     * workId, workNo and orderNo match by name the form fields that WorkOrderManageService posts
     * in selectWorkOrderByWorkId, selectWorkOrderTrackingListByWorkNo and selectOrderHdrByOrderNo;
     * those methods take plain Strings, so nothing ties a value to this bean.
     */
    private String orderId;            //订单Id
    private String orderNo;            //订单号码

    /**
     * The accessors below are plain pass-throughs: getters return the stored value or null, and
     * setters store any value, null included, without checks.
     */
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

    /**
     * Returns 0 when the JSON carried no insTime; the number is passed through with no unit
     * conversion.
     */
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

    public String getClassX() {
        return classX;
    }

    /**
     * Gson writes this value back under the key class when the bean is serialized to JSON.
     */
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

    /**
     * Returns 0, not null, when endTime was absent, so comparing against 0 is how a caller sees
     * whether a close time was sent.
     */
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
     * Returns null when the JSON had no orderNo; the getter does not substitute an empty string.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
