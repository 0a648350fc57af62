/*
 * Holds the filters for the electronic receipt audit list query. It adds five string fields to
 * BaseParam, each read and written through plain getters and setters. The presenter takes an
 * instance from the view and converts it to a map of strings, which becomes the list request.
 */
package com.prironor.tms.modulereceipt.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * 描述：电子回单审核查询参数
 */
public class ReceiptElectronicParam extends BaseParam {

    /*订单编号*/
    private String orderNo;

    /**
     * 回单类型
     */
    private String receiptStatus;

    /**
     * 电子回单状态
     */
    private String digitalReceiptStatus;

    /*业务类型*/
    private String businessMode;

    /*回单标识*/
    private String hdType;

    /**
     * The accessors do no checking or trimming, so a null or empty value is stored and returned as
     * given.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getDigitalReceiptStatus() {
        return digitalReceiptStatus;
    }

    public void setDigitalReceiptStatus(String digitalReceiptStatus) {
        this.digitalReceiptStatus = digitalReceiptStatus;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }
}
