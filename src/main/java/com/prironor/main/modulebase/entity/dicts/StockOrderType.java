package com.prironor.main.modulebase.entity.dicts;

/**
 * Kind of an order row in a stock check; toString returns the value compared.
 */
public enum StockOrderType {
    NORMAL("12801"),   // 正常
    EXCESS("12802"),   // 多货
    SHORT("12803");   // 少货

    private String code;

    StockOrderType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
