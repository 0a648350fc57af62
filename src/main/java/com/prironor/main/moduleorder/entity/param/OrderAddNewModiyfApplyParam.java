/*
 * Holds the fields of an apply request for an order (order ID and number, reason type and text,
 * amountGpf, isLocked, orderHdr and an image URL) and lets the object travel between Android
 * components as a Parcel. writeToParcel writes the eight strings in a fixed order, and CREATOR
 * rebuilds the object through the Parcel constructor, which reads them back in that same order, so
 * the two lists must stay aligned.
 */
package com.prironor.main.moduleorder.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAddNewModiyfApplyParam implements Parcelable {

    private String orderId;
    private String orderNo;
    private String applyReasonType;
    private String applyReason;
    private String amountGpf;
    /**
     * isLocked is a string, not a boolean, so the values it may take are set by whoever fills it;
     * this class accepts any text.
     */
    private String isLocked;
    private String orderHdr;
    private String applyImgUrl;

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

    public String getApplyReasonType() {
        return applyReasonType;
    }

    public void setApplyReasonType(String applyReasonType) {
        this.applyReasonType = applyReasonType;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getAmountGpf() {
        return amountGpf;
    }

    public void setAmountGpf(String amountGpf) {
        this.amountGpf = amountGpf;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public String getOrderHdr() {
        return orderHdr;
    }

    public void setOrderHdr(String orderHdr) {
        this.orderHdr = orderHdr;
    }

    public String getApplyImgUrl() {
        return applyImgUrl;
    }

    public void setApplyImgUrl(String applyImgUrl) {
        this.applyImgUrl = applyImgUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs a special marshalling flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding, removing or reordering a field here without the same change in the Parcel
        // constructor shifts every later read onto the wrong field. writeString accepts null, and
        // readString returns it as null.
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.applyReasonType);
        dest.writeString(this.applyReason);
        dest.writeString(this.amountGpf);
        dest.writeString(this.isLocked);
        dest.writeString(this.orderHdr);
        dest.writeString(this.applyImgUrl);
    }

    public OrderAddNewModiyfApplyParam() {
    }

    protected OrderAddNewModiyfApplyParam(Parcel in) {
        this.orderId = in.readString();
        this.orderNo = in.readString();
        this.applyReasonType = in.readString();
        this.applyReason = in.readString();
        this.amountGpf = in.readString();
        this.isLocked = in.readString();
        this.orderHdr = in.readString();
        this.applyImgUrl = in.readString();
    }

    /**
     * The Android Parcelable contract requires this static CREATOR; newArray returns an array of
     * the requested size filled with nulls.
     */
    public static final Creator<OrderAddNewModiyfApplyParam> CREATOR = new Creator<OrderAddNewModiyfApplyParam>() {
        @Override
        public OrderAddNewModiyfApplyParam createFromParcel(Parcel source) {
            return new OrderAddNewModiyfApplyParam(source);
        }

        @Override
        public OrderAddNewModiyfApplyParam[] newArray(int size) {
            return new OrderAddNewModiyfApplyParam[size];
        }
    };
}
