/*
 * A serializable holder for one delivery run. It carries truck, driver and deliverer details, two
 * amounts, a remark, an isMsg flag and the order details packed into a single string. All twelve
 * fields are strings with trivial accessors, and none has a default or any check.
 */
package com.prironor.main.moduledispatch.businessnew.entity.param;

import java.io.Serializable;

/**
 * 生成配送单的车辆、司机、配送员信息与运单明细（deliveryDtlJson）
 */
public class DeliveryCommitParam implements Serializable {
    private String truckCode;
    private String truckType;
    private String driverName;
    private String driverMobile;
    /**
     * deliveryerId and deliveryerName are set separately, and nothing here keeps them consistent
     * with each other.
     */
    private String deliveryerId;
    private String deliveryerName;
    private String deliveryerMobile;
    /**
     * Amounts stay strings; this class does no arithmetic or formatting on them.
     */
    private String amountDelivery;
    private String amountShfShare;
    private String remark;
    /**
     * Kept as a string rather than a boolean, so its value is whatever the caller writes.
     */
    private String isMsg;
    /**
     * Being a String rather than a list, it must already hold the serialized details when it is
     * set.
     */
    private String deliveryDtlJson;

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDeliveryerId() {
        return deliveryerId;
    }

    public void setDeliveryerId(String deliveryerId) {
        this.deliveryerId = deliveryerId;
    }

    public String getDeliveryerName() {
        return deliveryerName;
    }

    public void setDeliveryerName(String deliveryerName) {
        this.deliveryerName = deliveryerName;
    }

    public String getDeliveryerMobile() {
        return deliveryerMobile;
    }

    public void setDeliveryerMobile(String deliveryerMobile) {
        this.deliveryerMobile = deliveryerMobile;
    }

    public String getAmountDelivery() {
        return amountDelivery;
    }

    public void setAmountDelivery(String amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    public String getAmountShfShare() {
        return amountShfShare;
    }

    public void setAmountShfShare(String amountShfShare) {
        this.amountShfShare = amountShfShare;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsMsg() {
        return isMsg;
    }

    public void setIsMsg(String isMsg) {
        this.isMsg = isMsg;
    }

    public String getDeliveryDtlJson() {
        return deliveryDtlJson;
    }

    public void setDeliveryDtlJson(String deliveryDtlJson) {
        this.deliveryDtlJson = deliveryDtlJson;
    }
}
