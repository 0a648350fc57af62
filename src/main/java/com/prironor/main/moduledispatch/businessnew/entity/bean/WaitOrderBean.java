/*
 * Holds one order row waiting for delivery: identifiers, goods count, loaded count, weight,
 * volume, price, consignee contact and location, and several amounts, each with a plain getter and
 * setter. It extends BaseSelectBean and declares Serializable, but does not itself declare
 * Parcelable. It declares no constructor, so the implicit no-argument one is used. Field
 * declarations are split into groups between the accessors; their position in the class has no
 * effect on behavior.
 */
package com.prironor.main.moduledispatch.businessnew.entity.bean;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

import java.io.Serializable;

public class WaitOrderBean extends BaseSelectBean implements Serializable {

    /**
     * tenantId : 租户ID
     * companyId : 机构ID
     * serviceProduct : 服务产品
     * forDelivery : 对应配送方式
     * isBookDelivery : 是否需要预约配送
     * amountDelivery : 配送费用
     * amountFreight : 运输费
     * amountCod : 代收货款
     * itemQty : 货物件数
     * loadQty : 已装件数
     * itemKgs : 货物重量
     * itemCbm : 货物体积
     * itemPrice : 货物价格
     * itemPkg : 货物包装
     * consigneeAddr : 收货地址
     * consignee : 收货人
     * consigneeMobile : 收货人电话
     */


    private String deliveryId;

    private String orderId;

    private String tenantId;

    private String companyId;

    private String deliveryNo;

    private String orderNo;

    /**
     * itemQty and loadQty are ints; the class does not check that the loaded count stays within
     * the item count.
     */
    private int itemQty;

    /**
     * This class calls the loaded count loadQty, while DeliveryDtlListBean calls its loaded count
     * loadedQty. Mapping between them needs the name changed.
     */
    private int loadQty;

    private double itemKgs;

    private double itemCbm;

    private String consignee;

    private String consigneeMobile;

    private String itemDesc;

    private String itemPkgValue;

    private String itemPkg;

    /**
     * totalAmountTf, amountCod, amountFreight and itemPrice are doubles, whereas
     * DeliveryDtlListBean keeps totalAmountTf and amountCod as Strings. An unset value here reads
     * as 0.0.
     */
    private double totalAmountTf;

    private double amountCod;

    private double amountFreight;

    private double itemPrice;

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public int getLoadQty() {
        return loadQty;
    }

    public void setLoadQty(int loadQty) {
        this.loadQty = loadQty;
    }

    public double getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(double itemKgs) {
        this.itemKgs = itemKgs;
    }

    public double getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(double itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public double getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(double totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public double getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(double amountCod) {
        this.amountCod = amountCod;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    /**
     * consigneeAddr is public as well as having accessors, so it can be changed without
     * setConsigneeAddr. Unlike DeliveryDtlListBean, this class has no consigneeAddress field.
     */
    public String consigneeAddr;
    /**
     * Coordinates are doubles that read as 0.0 until set.
     */
    private double consigneeXLong;
    private double consigneeYLati;

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    public double getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(double consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    public double getConsigneeYLati() {
        return consigneeYLati;
    }

    public void setConsigneeYLati(double consigneeYLati) {
        this.consigneeYLati = consigneeYLati;
    }

    /**
     * amountShf and amountDelivery are doubles. DeliveryDtlListBean keeps amountDelivery as a
     * String, so moving the value between the two needs a conversion.
     */
    private double amountShf;
    private double amountDelivery;
    /**
     * isBookDelivery is a String flag, not a boolean; the class attaches no meaning to its
     * contents.
     */
    private String isBookDelivery;
    /**
     * forDelivery and serviceProduct are plain Strings, and their setters store any value,
     * including null, without checks.
     */
    private String forDelivery;
    private String serviceProduct;



    public double getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(double amountShf) {
        this.amountShf = amountShf;
    }

    public double getAmountDelivery() {
        return amountDelivery;
    }

    public void setAmountDelivery(double amountDelivery) {
        this.amountDelivery = amountDelivery;
    }

    public String getIsBookDelivery() {
        return isBookDelivery;
    }

    public void setIsBookDelivery(String isBookDelivery) {
        this.isBookDelivery = isBookDelivery;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }
}
