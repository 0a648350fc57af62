/*
 * Holds a ring's Bluetooth name and address with plain setters. Nothing is checked, and either
 * value may be null.
 */
package com.prironor.main.core.util.scanring;

/**
 * 待连接的指环：蓝牙名称和物理地址
 */
public class RingBluDevice {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
