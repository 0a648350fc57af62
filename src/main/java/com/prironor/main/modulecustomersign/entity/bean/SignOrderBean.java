/*
 * A read-only order row with eight string fields and getters only, so its values come from the
 * parsed response. The selection flag it inherits from BaseSelectBean is the only state the list
 * changes.
 */
package com.prironor.main.modulecustomersign.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

/**
 * 待签收运单
 */
public class SignOrderBean extends BaseSelectBean {
    private String orderId;
    private String orderNo;
    private String consignee;
    private String consigneeMobile;
    private String discDeptName;
    /**
     * Quantity and amount are strings; the activity copies totalQty into both the total and the
     * signed quantity without parsing it.
     */
    private String totalQty;
    private String prepayAmount;
    private String orderStatusValue;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }
}
