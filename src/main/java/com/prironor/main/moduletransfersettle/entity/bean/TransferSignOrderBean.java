/*
 * Carries one transfer-sign order between screens as either a Parcelable or a Serializable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * builds instances through that constructor. Only errorQty has a setter; the other fields have
 * getters only.
 */
package com.prironor.main.moduletransfersettle.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 转货签收运单
 */
public class TransferSignOrderBean implements Parcelable, Serializable {
    private String orderId;
    //签收ID
    private String signinId;
    private String orderStatus;
    private String orderNo;
    private String itemDesc;
    //签收件数
    private int itemQty;
    //异常件数
    private int errorQty;
    //货物总件数
    private int totalQty;
    //已签收件数
    private int signinQty;
    //预付金额
    private double prepayAmount;
    private double paidAmount;

    public TransferSignOrderBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSigninId() {
        return signinId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public int getItemQty() {
        return itemQty;
    }

    public int getErrorQty() {
        return errorQty;
    }

    /**
     * The exception-sign screen sets this so the new count travels back with the bean.
     */
    public void setErrorQty(int errorQty) {
        this.errorQty = errorQty;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public int getSigninQty() {
        return signinQty;
    }

    public double getPrepayAmount() {
        return prepayAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the five strings, then the four ints, then the two doubles. The
        // Parcel constructor must read them in the same sequence, or values shift into the wrong
        // fields: reading totalQty before errorQty would swap those two counts.
        dest.writeString(orderId);
        dest.writeString(signinId);
        dest.writeString(orderStatus);
        dest.writeString(orderNo);
        dest.writeString(itemDesc);
        dest.writeInt(itemQty);
        dest.writeInt(errorQty);
        dest.writeInt(totalQty);
        dest.writeInt(signinQty);
        dest.writeDouble(prepayAmount);
        dest.writeDouble(paidAmount);
    }

    /**
     * Mirrors writeToParcel field for field, so a field added to one must be added at the same
     * position in the other.
     */
    protected TransferSignOrderBean(Parcel in) {
        orderId = in.readString();
        signinId = in.readString();
        orderStatus = in.readString();
        orderNo = in.readString();
        itemDesc = in.readString();
        itemQty = in.readInt();
        errorQty = in.readInt();
        totalQty = in.readInt();
        signinQty = in.readInt();
        prepayAmount = in.readDouble();
        paidAmount = in.readDouble();
    }

    /**
     * Android reads this static CREATOR field to rebuild the bean from a Parcel and to make typed
     * arrays of it.
     */
    public static final Creator<TransferSignOrderBean> CREATOR = new Creator<TransferSignOrderBean>() {
        @Override
        public TransferSignOrderBean createFromParcel(Parcel source) {
            return new TransferSignOrderBean(source);
        }

        @Override
        public TransferSignOrderBean[] newArray(int size) {
            return new TransferSignOrderBean[size];
        }
    };
}
