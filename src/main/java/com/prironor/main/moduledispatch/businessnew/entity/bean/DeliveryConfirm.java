/*
 * Nine string fields with plain accessors for one order within a delivery. They cover the ids, the
 * signer and id number, an amount, a signature image URL, and a return type with a reason. Nothing
 * ties the fields together, so the sign fields and the return fields can both be set, and callers
 * choose which ones apply.
 */
package com.prironor.main.moduledispatch.businessnew.entity.bean;

/**
 * 签收/拒签提交的一票运单（signinPic 为签收人姓名）
 */
public class DeliveryConfirm {
    private String deliveryId;
    private String orderId;
    private String orderNo;
    private String signinPic;
    private String signinIdcard;
    /**
     * Kept as a string, with no numeric check here.
     */
    private String amountCcf;
    /**
     * Holds only the URL string, never the image data.
     */
    private String signatureImgUrl;
    /**
     * returnType and returnReason are independent; setting one leaves the other unchanged.
     */
    private String returnType;
    private String returnReason;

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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSigninPic() {
        return signinPic;
    }

    public void setSigninPic(String signinPic) {
        this.signinPic = signinPic;
    }

    public String getSigninIdcard() {
        return signinIdcard;
    }

    public void setSigninIdcard(String signinIdcard) {
        this.signinIdcard = signinIdcard;
    }

    public String getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getSignatureImgUrl() {
        return signatureImgUrl;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }
}
