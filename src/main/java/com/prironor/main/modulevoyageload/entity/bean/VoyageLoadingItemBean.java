/*
 * One row of the loading screen, used both for whole orders and for sub-orders. Unlike
 * VoyageLoadBean, it has setters for most fields, so rows can be built or changed on the device.
 * orderId, forUrgent, serviceLevel and the weight, volume and freight figures have getters only.
 * Being Serializable lets rows be passed in a Bundle.
 */
package com.prironor.main.modulevoyageload.entity.bean;

import java.io.Serializable;

/**
 * 配载页的一行：运单（no 为运单号）或子单（no 为子单号）。selectQty 为已配载件数，localQty 为库存件数。
 */
public class VoyageLoadingItemBean implements Serializable {

    /**
     * Mutable selection flag, kept apart from the quantity fields.
     */
    private boolean select;
    private int selectQty;
    private int localQty;
    private int itemQty;
    /**
     * Holds either an order number or a sub-order number, so it is not always equal to orderNo.
     */
    private String no;
    private String orderNo;
    private String orderId;
    private String itemDesc;
    private String voyageId;
    /** 装车结果合并出的行不带服务等级，按无等级（不着色）显示 */
    private String serviceLevel = "";
    private String forUrgent;
    /**
     * Weight, volume and freight are per-row doubles with no setter, so they keep whatever value
     * the row arrived with.
     */
    private double itemKgs;
    private double itemCbm;
    private double amountFreight;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectQty() {
        return selectQty;
    }

    public void setSelectQty(int selectQty) {
        this.selectQty = selectQty;
    }

    public int getLocalQty() {
        return localQty;
    }

    public void setLocalQty(int localQty) {
        this.localQty = localQty;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public String getForUrgent() {
        return forUrgent;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public double getAmountFreight() {
        return amountFreight;
    }
}
