/*
 * Plain mutable holder for the receipt/payment form. Every value is a String that stays null until
 * its setter is called. No getter or setter checks, trims or converts what it stores, so the
 * caller decides every format.
 */
package com.example.moduleorderreceiptpayment.entity.param;

/**
 * Form of arapQkd/addArapYjhd: settle type, contract, journal flow, digest, remark, photo URLs and the ticked charges as JSON.
 */
public class OrderReceiptPaymentParam {
    private String settleType;
    private String contractName;
    private String flowId;
    private String flowName;
    private String paymentDigest;
    private String paymentRemark;
    /**
     * One String holds the photo URLs; how several are joined is left to the code that fills it.
     */
    private String imgUrl;
    /**
     * Kept as raw JSON text rather than as a list of objects. Nothing here parses or checks it, so
     * malformed JSON passes through unchanged to whoever reads it.
     */
    private String arapSettleDtoJson;

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public String getPaymentDigest() {
        return paymentDigest;
    }

    public void setPaymentDigest(String paymentDigest) {
        this.paymentDigest = paymentDigest;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        this.paymentRemark = paymentRemark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getArapSettleDtoJson() {
        return arapSettleDtoJson;
    }

    public void setArapSettleDtoJson(String arapSettleDtoJson) {
        this.arapSettleDtoJson = arapSettleDtoJson;
    }
}
