/*
 * Order summary for the weight and volume screens, filled from the selectOrderHdrByOrderNo
 * response. It holds the order number, the weight in kilograms, the volume and the freight amount,
 * all kept as strings with plain getters and setters. It is a different class from the OrderBean
 * of the warehouse location module, which has more fields.
 */
package com.prironor.main.moduleweightvolumemanager.entity.bean;

public class OrderBean {
    /**
     * 单号
     */
    private String orderNo;

    /**
     * 公斤
     */
    private String itemKgs;

    /**
     * 体积
     */
    private String itemCbm;

    /**
     * 运费
     */
    private String amountFreight;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }
}
