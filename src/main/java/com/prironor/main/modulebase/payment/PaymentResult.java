/*
 * Carries one polled payment result. PaymentPayActivity reads only paymentStatus, treating "26405"
 * as paid and any other value as not yet paid, including the "26404" the presenter substitutes
 * when a query request fails.
 */
package com.prironor.main.modulebase.payment;

/**
 * <p>
 * 描述：查询支付结果
 * Description: PaymentResult
 * </p>
 */

public class PaymentResult {
  /**
   * 支付结果:26405支付成功
   */
  private String paymentStatus;
  /**
   * 状态码
   */
  private String RespCode;

  public String getRespCode() {
    return RespCode;
  }

  public void setRespCode(String respCode) {
    RespCode = respCode;
  }

  public String getPaymentStatus() {
    return paymentStatus;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  /**
   * The amount fields behind these accessors are declared at the end of the class.
   */
  public String getPaymentAmount() {
    return paymentAmount;
  }

  public void setPaymentAmount(String paymentAmount) {
    this.paymentAmount = paymentAmount;
  }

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

  /**
   * 实际支付金额
   */
  private String paymentAmount;
  /**
   * 手续费
   */
  private String serviceFee;
  /**
   * 交易金额
   */
  private String transAmount;
}
