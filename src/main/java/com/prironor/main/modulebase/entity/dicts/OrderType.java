package com.prironor.main.modulebase.entity.dicts;

/**
 * Waybill type (单据类型) of the report queries; toString returns the code.
 */
public enum OrderType {
    PT("10201"),    // 普通
    ZZ("10202"),    // 中转
    FH("10203");    // 返货

    private String orderType;

    OrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        return orderType;
    }

    /**
     * "全部" and unknown labels give "".
     */
    public static String getOrderTypeCode(String orderTypeName) {
        String orderTypeCode = "";
        switch (orderTypeName) {
            case "普通":
                orderTypeCode = PT.toString();
                break;
            case "中转":
                orderTypeCode = ZZ.toString();
                break;
            case "返货":
                orderTypeCode = FH.toString();
                break;
        }
        return orderTypeCode;
    }
}
