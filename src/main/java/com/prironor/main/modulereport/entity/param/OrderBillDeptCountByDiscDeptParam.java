/*
 * Carries filters for a count query on top of BaseQueryParam: department types, department ids in
 * two forms, a time range, a name, a column selector, an amount and a status. Each department side
 * keeps both a comma-separated id string and an id list, and the setters do not keep the two in
 * step. Whoever fills this object must therefore set whichever form is read. All other fields are
 * plain strings stored unchanged.
 */
package com.prironor.main.modulereport.entity.param;

import java.util.List;

public class OrderBillDeptCountByDiscDeptParam extends BaseQueryParam {
    private String discDeptType;     //调度部门 部门类型
    private String billDeptType;     //开单部门 部门类型
    private String discDeptIds;      //调度部门 部门id，多个逗号分隔
    private String billDeptIds;      //开单部门 部门id，多个逗号分隔
    /**
     * These are raw Lists with no element type, so the compiler does not check what the elements
     * are. The setter stores the caller's list reference, so later changes to that list show
     * through the getter.
     */
    private List discDeptIdList;       //调度部门 部门id数组
    private List billDeptIdList;       //开单部门 部门id数组
    private String beginTime;        //开始时间
    private String endTime;          //结束时间
    private String billDeptName;     //开单部门 部门名称
    /**
     * sumColumn and totalAmount are strings like the rest. Nothing here restricts sumColumn to
     * known values or checks that totalAmount holds a number.
     */
    private String sumColumn;        //要统计的项
    private String totalAmount;      //运费总额
    private String orderStatus;      //订单状态

    public String getDiscDeptIds() {
        return discDeptIds;
    }

    public void setDiscDeptIds(String discDeptIds) {
        this.discDeptIds = discDeptIds;
    }

    public String getBillDeptIds() {
        return billDeptIds;
    }

    public void setBillDeptIds(String billDeptIds) {
        this.billDeptIds = billDeptIds;
    }

    public List getDiscDeptIdList() {
        return discDeptIdList;
    }

    public void setDiscDeptIdList(List discDeptIdList) {
        this.discDeptIdList = discDeptIdList;
    }

    public List getBillDeptIdList() {
        return billDeptIdList;
    }

    public void setBillDeptIdList(List billDeptIdList) {
        this.billDeptIdList = billDeptIdList;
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

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getSumColumn() {
        return sumColumn;
    }

    public void setSumColumn(String sumColumn) {
        this.sumColumn = sumColumn;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
