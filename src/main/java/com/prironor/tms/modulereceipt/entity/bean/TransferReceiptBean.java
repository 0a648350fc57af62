/*
 * One transfer receipt header with six text fields and getters. It is Serializable, so
 * ReceiptCreateActivity can pass it to the scan screen as an Intent extra.
 */
package com.prironor.tms.modulereceipt.entity.bean;

import java.io.Serializable;

/**
 * 回单转理单（发出单）
 */
public class TransferReceiptBean implements Serializable {

    private String transferId;
    /*转理单号*/
    private String transferNo;
    /*发出状态*/
    private String transferStatus;
    /**
     * Display text for the status; the list adapter shows this field, not transferStatus.
     */
    private String transferStatusValue;
    /*到达部门*/
    private String arrivedDeptName;
    /*回单数*/
    private String receiptCount;

    public String getTransferId() {
        return transferId;
    }

    public String getTransferNo() {
        return transferNo;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public String getArrivedDeptName() {
        return arrivedDeptName;
    }

    public String getReceiptCount() {
        return receiptCount;
    }
}
