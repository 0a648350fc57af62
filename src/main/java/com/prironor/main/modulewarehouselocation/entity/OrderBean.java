/*
 * Holds the order found by number on the storage-location screen and offers only getters. Amounts,
 * weights and volumes are all kept as text.
 */
package com.prironor.main.modulewarehouselocation.entity;

/**
 * The order whose storage location is set, as selectOrderHdrByOrderNo answers it.
 */
public class OrderBean {
    /**
     * The id that editOrderHdr4LocNo later sends to set this order's location.
     */
    private String orderId;
    private String amountCod;
    private String totalAmountTf;
    private String consignee;
    private String consigneeMobile;
    private String itemDesc;
    private String itemKgs;
    private String itemCbm;

    public String getOrderId() {
        return orderId;
    }

    public String getAmountCod() {
        return amountCod;
    }

    public String getTotalAmountTf() {
        return totalAmountTf;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }
}
