/*
 * Data of one stock check with getters only, so every value comes from the reply it is parsed
 * from. It is Serializable, so it can be put into an Intent or Bundle for the scan screen.
 */
package com.prironor.main.modulestock.entity;

import java.io.Serializable;

/**
 * A stock check (盘点单) as selectStockCheckHdrList answers it; passed to the scan screen.
 */
public class StockCheckBean implements Serializable {
    private String stockId;
    private String stockNo;
    /**
     * Both the status code and its display text come from the reply; neither is derived from the
     * other here.
     */
    private String stockStatus;
    private String stockStatusValue;
    private long stockDate;
    private String stockDeptName;
    private String stockUserName;
    /**
     * The counts pair up as planned against found: stockCount with realCount, stockQty with
     * realQty.
     */
    private int stockCount;     // 盘点票数
    private int realCount;      // 实盘票数
    private int stockQty;       // 盘点数量
    private int realQty;        // 实盘数量

    public String getStockId() {
        return stockId;
    }

    public String getStockNo() {
        return stockNo;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public String getStockStatusValue() {
        return stockStatusValue;
    }

    public long getStockDate() {
        return stockDate;
    }

    public String getStockDeptName() {
        return stockDeptName;
    }

    public String getStockUserName() {
        return stockUserName;
    }

    public int getStockCount() {
        return stockCount;
    }

    public int getRealCount() {
        return realCount;
    }

    public int getStockQty() {
        return stockQty;
    }

    public int getRealQty() {
        return realQty;
    }
}
