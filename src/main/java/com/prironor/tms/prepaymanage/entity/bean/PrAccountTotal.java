/*
 * Holds one summed account amount as a double, which reads 0.0 until setTotalAmount is called.
 */
package com.prironor.tms.prepaymanage.entity.bean;

/**
 * 账户合计
 */
public class PrAccountTotal {

    private double totalAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
