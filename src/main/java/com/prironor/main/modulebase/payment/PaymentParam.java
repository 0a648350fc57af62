/*
 * Holds the input passed to PaymentPayActivity as a Serializable Intent extra, keyed by this
 * class's simple name. createPayment converts the whole object to a string map for its request,
 * while createDeptPayment sends only deptId and transAmount. paymentBean is used only for the
 * "payOnLine" business type.
 */
package com.prironor.main.modulebase.payment;

import java.io.Serializable;

/**
 * <p>
 * 描述：支付入参
 * Description: PaymentParam
 * </p>
 */

public class PaymentParam implements Serializable {
  /**
   * 业务类型
   */
  private String businessType;
  /**
   * 付款方式
   */
  private String customerPayType;
  /**
   * 部门编码
   */
  private String deptId;
  /**
   * 运单号
   */
  private String orderIds;
  /**
   * 交易金额
   */
  private String transAmount;
  /**
   * 在线支付PaymentBean
   */
  private PaymentBean paymentBean;

  /**
   * Returned unchanged to the caller in the result Intent under "orderIds" once the payment
   * succeeds and print is tapped.
   */
  public String getOrderIds() {
    return orderIds;
  }

  public void setOrderIds(String orderIds) {
    this.orderIds = orderIds;
  }

  /**
   * The activity branches on this value: "26301" and "26302" create a payment, "26303" creates a
   * department payment, and "payOnLine" uses paymentBean directly.
   */
  public String getBusinessType() {
    return businessType;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public String getCustomerPayType() {
    return customerPayType;
  }

  public void setCustomerPayType(String customerPayType) {
    this.customerPayType = customerPayType;
  }

  public String getDeptId() {
    return deptId;
  }

  public void setDeptId(String deptId) {
    this.deptId = deptId;
  }

  public String getTransAmount() {
    return transAmount;
  }

  public void setTransAmount(String transAmount) {
    this.transAmount = transAmount;
  }

  public PaymentBean getPaymentBean() {
    return paymentBean;
  }

  public void setPaymentBean(PaymentBean paymentBean) {
    this.paymentBean = paymentBean;
  }
}
