/*
 * Gathers the header data used to add a pre-order: the IDs and names of three companies, a set of
 * amount fields, delivery text, a customer remark, goods data as a single JSON string, the
 * pre-order ID and the order channel. Every field is a string with a plain getter and setter, so
 * values pass through exactly as the caller set them. Unlike the Serializable and Parcelable
 * params in this package, it implements neither interface, so it cannot be put into an Intent
 * extra as it stands.
 */
package com.prironor.main.moduleorder.entity.param;

/**
 * Each company is held as a separate ID and name pair; nothing links them, so changing an ID
 * leaves its name as it was.
 */
public class PreOrderHdrOmsAddParam {

    /**
     * 接单公司ID
     */
    private String billDeptId;
    /**
     * 接单公司名称
     */
    private String billDeptName;
    /**
     * 始发公司ID
     */
    private String discDeptId;
    /**
     * 始发公司名称
     */
    private String discDeptName;
    /**
     * 目的公司名称
     */
    private String destDeptName;
    /**
     * 目的公司ID
     */
    private String destDeptId;

    /**
     * 提付
     */
    private String amountTf;
    /**
     * 现付
     */
    private String amountXf;
    /**
     * 现付运费
     */
    private String amountXfyj;
    /**
     * 提付运费
     */
    private String amountTfyj;
    /**
     * 回单付
     */
    private String amountHdf;
    /**
     * 客服费
     */
    private String amountKf;
    /**
     * 标准运费
     */
    private String amountFreight;
    /**
     * amountFreightPt, amountYj and amountYjPt sit beside amountFreight with no computation
     * between them; each holds whatever value the caller sets.
     */
    private String amountFreightPt;
    private String amountYj;
    private String amountYjPt;
    /**
     * 送货费
     */
    private String amountShf;
    /**
     * 送货信息
     */
    private String forDelivery;
    /**
     * 其他要求留言
     */
    private String customerRemark;
    /**
     * 货物信息
     */
    private String itemJson;

    /**
     * 预订单ID
     */
    private String preOrderId;
    /**
     * 订单来源
     */
    private String orderChannel;

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    /**
     * preOrderId is set independently of every other field; if it is never set it stays null.
     */
    public void setPreOrderId(String preOrderId) {
        this.preOrderId = preOrderId;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    /**
     * The amount fields are strings, so a blank, null or non-numeric value is stored unchanged;
     * formatting to fixed decimals and parsing into numbers must be done by the code that fills or
     * reads them.
     */
    public String getAmountTf() {
        return amountTf;
    }

    public void setAmountTf(String amountTf) {
        this.amountTf = amountTf;
    }

    public String getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(String amountXf) {
        this.amountXf = amountXf;
    }

    /**
     * amountXfyj and amountTfyj are kept apart from amountXf and amountTf; no setter derives one
     * from another, so setting one leaves the other unchanged.
     */
    public String getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(String amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(String amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    public String getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(String amountHdf) {
        this.amountHdf = amountHdf;
    }

    public String getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(String amountKf) {
        this.amountKf = amountKf;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(String amountYj) {
        this.amountYj = amountYj;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(String amountShf) {
        this.amountShf = amountShf;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    /**
     * itemJson carries goods data as one text value; this class neither builds nor parses it, so
     * the caller must serialize the goods before calling the setter.
     */
    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }
}
