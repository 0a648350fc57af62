/*
 * Data of one counted order, Serializable so one screen can hand it to another. Every field is
 * read-only except stockRemark, which a caller can set, e.g. before passing the bean to
 * StockUpPhotoContract.Presenter.upPhoto.
 */
package com.prironor.main.modulestock.entity;

import java.io.Serializable;

/**
 * An order counted in a stock check (selectCheckDtl row, or the row a scan answers).
 */
public class StockOrderBean implements Serializable {
    private String orderNo;
    private String orderId;
    private String stockId;
    private int itemQty;        // 总件数
    private int stockQty;       // 盘点数量
    private int realQty;        // 实盘数量
    private String itemDesc;
    /**
     * A String here, while StockCheckScanParam.isScan is an int.
     */
    private String isScan;
    private String stockOrderType;
    private String stockRemark;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStockId() {
        return stockId;
    }

    public int getItemQty() {
        return itemQty;
    }

    public int getStockQty() {
        return stockQty;
    }

    public int getRealQty() {
        return realQty;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getIsScan() {
        return isScan;
    }

    public String getStockOrderType() {
        return stockOrderType;
    }

    public String getStockRemark() {
        return stockRemark;
    }

    /**
     * The only setter; the remark written here travels with the bean to whatever receives it.
     */
    public void setStockRemark(String stockRemark) {
        this.stockRemark = stockRemark;
    }
}
