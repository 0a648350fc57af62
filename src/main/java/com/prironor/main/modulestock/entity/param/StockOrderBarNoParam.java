package com.prironor.main.modulestock.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Query of selectStockRecordByOrderId: the label records of one order in one check, paged.
 */
public class StockOrderBarNoParam extends BaseParam {
    private String stockId;
    private String orderId;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
