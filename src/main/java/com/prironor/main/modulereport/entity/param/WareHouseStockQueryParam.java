/*
 * Filter set for the warehouse area stock query: current, bill and destination departments, order
 * date and arrival time windows, and an order type, all Strings added to BaseQueryParam's paging
 * and title fields. Setters store values unchanged; nothing here parses dates or validates codes.
 */
package com.prironor.main.modulereport.entity.param;

/**
 * 库区库存查询条件
 */
public class WareHouseStockQueryParam extends BaseQueryParam {

    /**
     * Three department pairs, current, bill and destination, each an id plus a type in separate
     * fields, with nothing keeping the halves in step.
     */
    private String currentDeptId;
    private String currentDeptType;
    private String billDeptId;
    private String billDeptType;
    private String discDeptId;
    private String discDeptType;
    /**
     * Order date and arrival time windows use Ben/End pairs of Strings; each bound may be null on
     * its own, and no order between bounds is checked.
     */
    private String orderDateBen;
    private String orderDateEnd;
    private String arriveTimeBen;
    private String arriveTimeEnd;
    /**
     * orderType is stored as given, with no check against a fixed set of codes.
     */
    private String orderType;

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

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

    public String getOrderDateBen() {
        return orderDateBen;
    }

    public void setOrderDateBen(String orderDateBen) {
        this.orderDateBen = orderDateBen;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getArriveTimeBen() {
        return arriveTimeBen;
    }

    public void setArriveTimeBen(String arriveTimeBen) {
        this.arriveTimeBen = arriveTimeBen;
    }

    public String getArriveTimeEnd() {
        return arriveTimeEnd;
    }

    public void setArriveTimeEnd(String arriveTimeEnd) {
        this.arriveTimeEnd = arriveTimeEnd;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
