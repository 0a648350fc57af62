/*
 * Read-only view of one voyage as returned by the voyage queries; the class has getters only.
 * Because it is Serializable, a voyage can be put into a Bundle or Intent extra. Counts, weight
 * and volume are numeric, while every money field, totalFreight included, is text. The list
 * adapter reads status, lock flag, counts and names from it, and the list presenter reads voyageId
 * for deletion.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.io.Serializable;

/**
 * 车次（航次）：列表行、配载页的当前车次、发车弹窗的车次信息。车费各项为文本（新建时未填的项为空）。
 */
public class VoyageLoadBean implements Serializable {

    private String voyageId;
    private String voyageNo;
    /**
     * Status code compared against the VoyageStatus constants' toString; the list adapter uses it
     * to decide which buttons appear.
     */
    private String voyageStatus;
    /**
     * Display text for the status, shown as it is in the list row.
     */
    private String voyageStatusValue;
    /**
     * The list adapter treats exactly "1" as locked, and the list presenter unlocks by sending
     * "0".
     */
    private String lockedStatus;
    private String transportNo;
    private String discPlaceName;
    private String truckCode;
    private String driverId1;
    private String driverName1;
    private String driverMobile1;
    private String vaoygeBatchNo;
    private String prepayAmount;
    private String arrivedAmount;
    private String remainAmount;
    private String oilAmount;
    private String totalAmount;
    private String voyageLdf;
    private String voyageZcf;
    private String voyageYkyj;
    private String voyageOther;
    private String voyageRemark;
    /**
     * The row shows totalOrder and totalQty as "orders/pieces"; for example, 3 and 12 become
     * "3/12".
     */
    private int totalOrder;
    private int totalQty;
    /**
     * In the list row these are formatted with CommonUtil.formartNum and given the suffixes kg and
     * m³.
     */
    private double totalKgs;
    private double totalCbm;
    private String totalFreight;

    public String getVoyageId() {
        return voyageId;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public String getVoyageStatusValue() {
        return voyageStatusValue;
    }

    public String getLockedStatus() {
        return lockedStatus;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public String getDriverId1() {
        return driverId1;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public String getVaoygeBatchNo() {
        return vaoygeBatchNo;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public String getOilAmount() {
        return oilAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getVoyageLdf() {
        return voyageLdf;
    }

    public String getVoyageZcf() {
        return voyageZcf;
    }

    public String getVoyageYkyj() {
        return voyageYkyj;
    }

    public String getVoyageOther() {
        return voyageOther;
    }

    public String getVoyageRemark() {
        return voyageRemark;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public double getTotalKgs() {
        return totalKgs;
    }

    public double getTotalCbm() {
        return totalCbm;
    }

    public String getTotalFreight() {
        return totalFreight;
    }
}
