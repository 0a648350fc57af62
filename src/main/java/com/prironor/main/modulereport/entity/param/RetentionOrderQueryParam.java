/*
 * Keeps bill and disc department filters, each as an id string plus a type string, and a begin/end
 * time range for a query built on BaseQueryParam. Values are stored and returned unchanged.
 */
package com.prironor.main.modulereport.entity.param;

public class RetentionOrderQueryParam extends BaseQueryParam{
    /**
     * Unlike OrderBillDeptCountByDiscDeptParam, this class has no list form of the ids and does
     * not split the id string.
     */
    private String billDeptIds;     //开单部门 参数
    private String billDeptType;    //开单部门 部门类型
    private String discDeptIds;       //调度部门 参数
    private String discDeptType;      //调度部门 部门类型
    private String beginTime;  //开始时间
    private String endTime;    //结束时间

    public String getBillDeptIds() {
        return billDeptIds;
    }

    public void setBillDeptIds(String billDeptIds) {
        this.billDeptIds = billDeptIds;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptIds() {
        return discDeptIds;
    }

    public void setDiscDeptIds(String discDeptIds) {
        this.discDeptIds = discDeptIds;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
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
