package com.prironor.main.modulebase.entity.dicts;

/**
 * State of an order; toString returns the value sent and compared.
 */
public enum OrderStatus {
    DEPT_RECEIVE("13001"),   // 网点收货
    ON_PASSAGE("13002"),     // 在途
    ARRIVE("13003"),         // 到达
    SIGNED("13004");         // 已签收

    private String orderStatus;

    OrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String toString() {
        return orderStatus;
    }

    /**
     * Sign-state label of the query forms: "未签收" gives the arrived state, "已签收" the signed
     * one; "全部" and unknown labels give "".
     */
    public static String status(String statusName) {
        switch (statusName) {
            case "未签收":
                return ARRIVE.toString();
            case "已签收":
                return SIGNED.toString();
            default:
                return "";
        }
    }
}
