package com.prironor.main.moduledispatch.entity.bean;

import java.io.Serializable;

/**
 * 配送单主表：派车送货列表的一行（送货状态 16301 待出库、16302 已出库）
 */
public class DispatchCarHistoryBean implements Serializable {
    private String deliveryId;
    private String deliveryNo;
    private String deliveryStatus;
    private String deliveryStatusValue;
    private String deliveryDeptName;
    private int orderCount;
    private String deliveryerName;
    private String deliveryerMobile;
    private double totalKgs;
    private double totalCbm;
    private double amountCod;
    private double amountFreight;
    private double totalAmountTf;
    private long insTime;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryStatusValue() {
        return deliveryStatusValue;
    }

    public void setDeliveryStatusValue(String deliveryStatusValue) {
        this.deliveryStatusValue = deliveryStatusValue;
    }

    public String getDeliveryDeptName() {
        return deliveryDeptName;
    }

    public void setDeliveryDeptName(String deliveryDeptName) {
        this.deliveryDeptName = deliveryDeptName;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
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

    public double getTotalKgs() {
        return totalKgs;
    }

    public void setTotalKgs(double totalKgs) {
        this.totalKgs = totalKgs;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public void setTotalCbm(double totalCbm) {
        this.totalCbm = totalCbm;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }
}
