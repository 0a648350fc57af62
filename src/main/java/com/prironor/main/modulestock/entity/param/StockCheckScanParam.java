package com.prironor.main.modulestock.entity.param;

/**
 * One scan of a stock check: the label, how it was entered (0 typed, 1 scanned) and the photo
 * paths of a label without bar code.
 */
public class StockCheckScanParam {
    private String stockId;
    private String orderBarNo;
    private int isScan;
    private String stockUrl;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public String getStockUrl() {
        return stockUrl;
    }

    public void setStockUrl(String stockUrl) {
        this.stockUrl = stockUrl;
    }
}
