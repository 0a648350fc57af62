package com.prironor.main.modulebase.entity.dicts;

/**
 * State of a stock check; toString returns the value sent and compared.
 */
public enum StockStatus {
    PLAN("12701"),   // 计划
    STOCKING("12702"),   // 盘点中
    FINISH("12703");   // 已完成

    private String code;

    StockStatus(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
