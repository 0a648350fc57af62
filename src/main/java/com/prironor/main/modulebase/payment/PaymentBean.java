/*
 * Carries one payment order as returned by the create-payment requests: the amounts shown to the
 * payer, the QR content, a status, and the identifiers needed to poll for the result. All values
 * are kept as strings and displayed as received, with no parsing here. It is Serializable so it
 * can travel inside PaymentParam through an Intent extra.
 */
package com.prironor.main.modulebase.payment;

import java.io.Serializable;

/**
 * <p>
 * 描述：支付信息
 * Description: PaymentBean
 * </p>
 */

public class PaymentBean implements Serializable {
  private String paymentStatus;
  private String paymentAmount;
  private String transAmount;
  private String serviceFee;
  private String paymentType;
  private String qrUrl;
  private String businessOrderNumber;
  private String respCode;
  private String respName;
  private String trxId;
  private String recordId;

  public String getServiceFee() {
    return serviceFee;
  }

  public void setServiceFee(String serviceFee) {
    this.serviceFee = serviceFee;
  }

  public String getTransAmount() {
    return transAmount;
  }

  public void setTransAmount(String transAmount) {
    this.transAmount = transAmount;
  }

  public String getPaymentAmount() {
    return paymentAmount;
  }

  public void setPaymentAmount(String paymentAmount) {
    this.paymentAmount = paymentAmount;
  }

  /**
   * PaymentPayActivity treats an empty qrUrl as a failed payment creation, and then it neither
   * polls for the result nor starts the countdown.
   */
  public String getQrUrl() {
    return qrUrl;
  }

  public void setQrUrl(String qrUrl) {
    this.qrUrl = qrUrl;
  }

  public String getBusinessOrderNumber() {
    return businessOrderNumber;
  }

  public void setBusinessOrderNumber(String businessOrderNumber) {
    this.businessOrderNumber = businessOrderNumber;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public String getRespCode() {
    return respCode;
  }

  public void setRespCode(String respCode) {
    this.respCode = respCode;
  }

  public String getPaymentStatus() {
    return paymentStatus;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  public String getRespName() {
    return respName;
  }

  public void setRespName(String respName) {
    this.respName = respName;
  }

  /**
   * trxId together with businessOrderNumber identifies the payment when polling for every business
   * type other than "payOnLine", which polls by recordId instead.
   */
  public String getTrxId() {
    return trxId;
  }

  public void setTrxId(String trxId) {
    this.trxId = trxId;
  }

  public String getRecordId() {
    return recordId;
  }

  public void setRecordId(String recordId) {
    this.recordId = recordId;
  }
}
