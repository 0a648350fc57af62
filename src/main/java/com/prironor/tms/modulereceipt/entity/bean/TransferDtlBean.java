/*
 * One receipt row within a transfer: read-only fields from the server plus a local select flag
 * that the row checkbox writes.
 */
package com.prironor.tms.modulereceipt.entity.bean;

/**
 * 转理单回单明细：可配载的回单和已配载（isLoaded 为 "1"）的回单
 */
public class TransferDtlBean {

    private String receiptOrderId;
    private String receiptOrderNo;
    private String orderNo;
    private String customerName;
    /*是否已配载 1 是*/
    private String isLoaded;
    /*本地勾选*/
    private boolean select;

    public String getReceiptOrderId() {
        return receiptOrderId;
    }

    public String getReceiptOrderNo() {
        return receiptOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    /**
     * select is false until a row is ticked, and only this flag has a setter.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
