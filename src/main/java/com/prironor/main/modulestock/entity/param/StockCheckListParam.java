package com.prironor.main.modulestock.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Query of selectStockCheckHdrList: the checks of one type, paged.
 */
public class StockCheckListParam extends BaseParam {
    private String stockType;

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }
}
