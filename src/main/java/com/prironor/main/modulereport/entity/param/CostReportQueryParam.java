/*
 * Holds filter values for a cost report query, on top of whatever BaseQueryParam supplies. Five
 * time dimensions (orderDate, deliveryTime, transTime, arriveTime, shpTime) each come as a Bgn/End
 * pair, followed by department, business mode and loss filters. Every field is a String with a
 * plain getter and setter, so formats, range order and the difference between blank and null are
 * not checked here.
 */
package com.prironor.main.modulereport.entity.param;

public class CostReportQueryParam extends BaseQueryParam {

    /**
     * Bgn and End are independent: either may be set alone, and a Bgn later than its End is
     * accepted unchanged.
     */
    private String orderDateBgn;
    private String orderDateEnd;

    /**
     * Same Bgn/End pattern as the order date pair; the five pairs do not interact, so a query may
     * set any mix of them.
     */
    private String deliveryTimeBgn;
    private String deliveryTimeEnd;

    private String transTimeBgn;
    private String transTimeEnd;

    private String arriveTimeBgn;
    private String arriveTimeEnd;

    private String shpTimeBgn;
    private String shpTimeEnd;

    /**开单部门id*/
    private String billDeptId;
    /**开单部门类型*/
    private String billDeptType;
    /**到货部门id*/
    private String discDeptId;
    /**到货部门类型*/
    private String discDeptType;

    /**
     * Unlike billDeptId and discDeptId, lineDeptId and destDeptId have no companion type field.
     */
    private String lineDeptId;
    /**目的部门*/
    private String destDeptId;
    /**业务类型*/
    private String businessMode;
    /**为亏票*/
    private String forLoss;

    /**
     * Department accessors do no trimming or validation; a blank string comes back blank, distinct
     * from null.
     */
    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getLineDeptId() {
        return lineDeptId;
    }

    public void setLineDeptId(String lineDeptId) {
        this.lineDeptId = lineDeptId;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    /**
     * Returned as the raw string with no boolean conversion, so whatever text was set comes back
     * unchanged.
     */
    public String getForLoss() {
        return forLoss;
    }

    public void setForLoss(String forLoss) {
        this.forLoss = forLoss;
    }

    public String getArriveTimeBgn() {
        return arriveTimeBgn;
    }

    public void setArriveTimeBgn(String arriveTimeBgn) {
        this.arriveTimeBgn = arriveTimeBgn;
    }

    public String getArriveTimeEnd() {
        return arriveTimeEnd;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }

    public String getDeliveryTimeBgn() {
        return deliveryTimeBgn;
    }

    public void setDeliveryTimeBgn(String deliveryTimeBgn) {
        this.deliveryTimeBgn = deliveryTimeBgn;
    }

    public String getDeliveryTimeEnd() {
        return deliveryTimeEnd;
    }

    public void setDeliveryTimeEnd(String deliveryTimeEnd) {
        this.deliveryTimeEnd = deliveryTimeEnd;
    }

    public String getShpTimeBgn() {
        return shpTimeBgn;
    }

    public void setShpTimeBgn(String shpTimeBgn) {
        this.shpTimeBgn = shpTimeBgn;
    }

    public String getShpTimeEnd() {
        return shpTimeEnd;
    }

    public void setShpTimeEnd(String shpTimeEnd) {
        this.shpTimeEnd = shpTimeEnd;
    }

    public String getTransTimeBgn() {
        return transTimeBgn;
    }

    public void setTransTimeBgn(String transTimeBgn) {
        this.transTimeBgn = transTimeBgn;
    }

    public String getTransTimeEnd() {
        return transTimeEnd;
    }

    public void setTransTimeEnd(String transTimeEnd) {
        this.transTimeEnd = transTimeEnd;
    }
}
