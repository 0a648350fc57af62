/*
 * Holds a customer's name, mobile number and address as three independent strings, each read and
 * written only through its own getter and setter.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A remembered customer for order entry.
 */
public class CustomerMemoryListBean {

    /**
     * All three fields start as null, and the setters accept any value, including null or empty,
     * without checks.
     */
    private String customerName;
    private String customerMobile;
    private String address;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
