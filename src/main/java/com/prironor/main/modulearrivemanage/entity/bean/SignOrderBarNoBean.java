/*
 * Carries one package label row of an order on a voyage. The presenter's getSignOrderBarNoList
 * fills these from the server, and ArriveSignParam sends them back in orderDtlList. The class only
 * stores values through plain getters and setters. The tick state inherited from BaseSelectBean
 * travels on the same object.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

/**
 * 运单的一个货物标签（子单号）；select 是列表的勾选状态。
 */
public class SignOrderBarNoBean extends BaseSelectBean {

    /**
     * Identifies the label itself; orderId, orderNo and orderDtlId below tie it to its order and
     * its detail line.
     */
    private String orderBarNo;   // 标签号
    private String orderId;
    private String orderNo;
    private String orderDtlId;
    private String voyageId;
    /**
     * Held as a String code rather than a boolean, so checks must compare text, and a null means
     * no value was set.
     */
    private String isArrived;   // 到货状态码
    private String isArrivedValue;
    private String currentDeptName;

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDtlId() {
        return orderDtlId;
    }

    public void setOrderDtlId(String orderDtlId) {
        this.orderDtlId = orderDtlId;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getIsArrivedValue() {
        return isArrivedValue;
    }

    public void setIsArrivedValue(String isArrivedValue) {
        this.isArrivedValue = isArrivedValue;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

}
