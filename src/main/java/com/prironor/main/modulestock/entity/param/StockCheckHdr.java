package com.prironor.main.modulestock.entity.param;

import com.prironor.main.modulestock.entity.StockCheckBean;

/**
 * Reply of addStockCheckHdr: the check just created.
 */
public class StockCheckHdr {
    private StockCheckBean stockCheckHdr;

    public StockCheckBean getStockCheckHdr() {
        return stockCheckHdr;
    }
}
