/*
 * Holds one sign-in record for a waybill: identifiers, quantities, amounts, signer and proxy
 * details, a remark and image ids, all kept as strings. The record can be passed between Android
 * components through a Parcel. writeToParcel writes the seventeen fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR hands each incoming
 * parcel to that constructor.
 */
package com.prironor.main.modulecustomersign.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Quantities and amounts are strings, so nothing here parses, checks or adds them. A null field
 * stays null through a parcel round trip, because writeString and readString both carry null.
 */
public class AddSignOrderParam implements Parcelable {
    /*运单标识*/
    private String orderId;
    /*单号*/
    private String orderNo;
    /*签收类型*/
    private String signinType;
    /*到达异常类型*/
    private String errorType;
    /*总数量*/
    private String totalQty;
    /*签收数量*/
    private String signinQty;
    /*预付款金额*/
    private String prepayAmount;
    /*实收金额*/
    private String paidAmount;
    /*签收人*/
    private String signinPic;
    /*身份证*/
    private String signinIdcard;
    /*代签收人*/
    private String signinProxyPic;
    /*代签收人身份证*/
    private String signinProxyIdcard;
    /*签收备注*/
    private String signinRemark;
    /*异常数量*/
    private String errorQty;
    /*签收图片Id*/
    private String signinImgUrl;
    /*异常图片Id*/
    private String errorImgUrl;
    /*签名图片Id*/
    private String signatureImgUrl;


    /**
     * Leaves every field null, so the caller fills the record through the setters before sending
     * or parcelling it.
     */
    public AddSignOrderParam() {

    }

    public String getSigninImgUrl() {
        return signinImgUrl;
    }

    public void setSigninImgUrl(String signinImgUrl) {
        this.signinImgUrl = signinImgUrl;
    }

    public String getErrorImgUrl() {
        return errorImgUrl;
    }

    public void setErrorImgUrl(String errorImgUrl) {
        this.errorImgUrl = errorImgUrl;
    }

    public String getErrorQty() {
        return errorQty;
    }

    public void setErrorQty(String errorQty) {
        this.errorQty = errorQty;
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

    public String getSigninType() {
        return signinType;
    }

    public void setSigninType(String signinType) {
        this.signinType = signinType;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getSigninQty() {
        return signinQty;
    }

    public void setSigninQty(String signinQty) {
        this.signinQty = signinQty;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * CustomerSignOrderBarPresenter.signGroup checks this value only on the first record of its
     * list and refuses to submit when it is empty.
     */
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

    public String getSigninProxyPic() {
        return signinProxyPic;
    }

    public void setSigninProxyPic(String signinProxyPic) {
        this.signinProxyPic = signinProxyPic;
    }

    public String getSigninProxyIdcard() {
        return signinProxyIdcard;
    }

    public void setSigninProxyIdcard(String signinProxyIdcard) {
        this.signinProxyIdcard = signinProxyIdcard;
    }

    public String getSigninRemark() {
        return signinRemark;
    }

    public void setSigninRemark(String signinRemark) {
        this.signinRemark = signinRemark;
    }

    public String getSignatureImgUrl() {
        return signatureImgUrl;
    }

    public void setSignatureImgUrl(String signatureImgUrl) {
        this.signatureImgUrl = signatureImgUrl;
    }

    /**
     * Returns 0 because every field is a plain string and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format and must match the reads in the Parcel constructor
     * one for one. For example, errorQty is the fourteenth value. If a field is added in only one
     * place, every later field is read into the wrong member, and reading may run past the data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.signinType);
        dest.writeString(this.errorType);
        dest.writeString(this.totalQty);
        dest.writeString(this.signinQty);
        dest.writeString(this.prepayAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.signinPic);
        dest.writeString(this.signinIdcard);
        dest.writeString(this.signinProxyPic);
        dest.writeString(this.signinProxyIdcard);
        dest.writeString(this.signinRemark);
        dest.writeString(this.errorQty);
        dest.writeString(this.signinImgUrl);
        dest.writeString(this.errorImgUrl);
        dest.writeString(this.signatureImgUrl);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. It is protected, so
     * code outside the class and package builds instances from a parcel through CREATOR.
     */
    protected AddSignOrderParam(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.signinType = in.readString();
        this.errorType = in.readString();
        this.totalQty = in.readString();
        this.signinQty = in.readString();
        this.prepayAmount = in.readString();
        this.paidAmount = in.readString();
        this.signinPic = in.readString();
        this.signinIdcard = in.readString();
        this.signinProxyPic = in.readString();
        this.signinProxyIdcard = in.readString();
        this.signinRemark = in.readString();
        this.errorQty = in.readString();
        this.signinImgUrl = in.readString();
        this.errorImgUrl = in.readString();
        this.signatureImgUrl = in.readString();
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR. Without it,
     * Android cannot rebuild this type from a parcel.
     */
    public static final Creator<AddSignOrderParam> CREATOR = new Creator<AddSignOrderParam>() {
        @Override
        public AddSignOrderParam createFromParcel(Parcel source) {
            return new AddSignOrderParam(source);
        }

        @Override
        public AddSignOrderParam[] newArray(int size) {
            // Returns an array of the requested size with every slot null. Android fills the slots
            // when it unparcels a typed array.
            return new AddSignOrderParam[size];
        }
    };
}
