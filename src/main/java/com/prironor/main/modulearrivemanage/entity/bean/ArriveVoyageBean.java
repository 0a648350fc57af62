/*
 * Serializable data holder for one arriving voyage, so it can be sent as an Intent or Bundle
 * extra. Primitive fields left out of the JSON keep Java defaults: 0 for numbers and times, 0.0
 * for doubles. Only the string fields can be null. Setters store values without checks.
 */
package com.prironor.main.modulearrivemanage.entity.bean;

import java.io.Serializable;

/**
 * 到货车次。Gson 按字段名填充，时间为毫秒。
 */
public class ArriveVoyageBean implements Serializable {

    /**
     * This and the other identity and status strings stay null when the JSON leaves them out.
     */
    private String voyageId;
    private String voyageNo;   // 车次号
    private String transportNo;   // 车辆运营单号
    private String truckCode;
    private String loadPlaceName;   // 装车地
    private String voyageStatus;
    /**
     * This is kept next to voyageStatus as a separate string; neither one is derived from the
     * other here.
     */
    private String voyageStatusValue;
    private String sealStatus;
    private String driverName1;
    private String driverMobile1;
    /**
     * Stays 0 when the JSON leaves it out.
     */
    private long transportTime;   // 发车时间
    /**
     * Like transportTime, a missing value reads as 0, so 0 cannot be told apart from a real value.
     */
    private long arrivedTime;   // 到车时间
    /**
     * Loaded totals and arrived counts are stored separately, and nothing here compares or derives
     * them.
     */
    private int totalOrder;   // 装车票数
    /**
     * This is a long, but discCount is an int, so mixing the two in arithmetic widens to long.
     */
    private long totalQty;   // 装车件数
    private int discOrder;   // 到货票数
    private int discCount;   // 到货件数
    /**
     * This and the weight and volume totals default to 0.0 when the JSON has no value.
     */
    private double totalAmount;
    private double totalKgs;
    private double totalCbm;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    public void setVoyageStatusValue(String voyageStatusValue) {
        this.voyageStatusValue = voyageStatusValue;
    }

    public String getSealStatus() {
        return sealStatus;
    }

    public void setSealStatus(String sealStatus) {
        this.sealStatus = sealStatus;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public long getTransportTime() {
        return transportTime;
    }

    public void setTransportTime(long transportTime) {
        this.transportTime = transportTime;
    }

    public long getArrivedTime() {
        return arrivedTime;
    }

    public void setArrivedTime(long arrivedTime) {
        this.arrivedTime = arrivedTime;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public long getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(long totalQty) {
        this.totalQty = totalQty;
    }

    public int getDiscOrder() {
        return discOrder;
    }

    public void setDiscOrder(int discOrder) {
        this.discOrder = discOrder;
    }

    public int getDiscCount() {
        return discCount;
    }

    public void setDiscCount(int discCount) {
        this.discCount = discCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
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

}
