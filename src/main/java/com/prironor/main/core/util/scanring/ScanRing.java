/*
 * Plain holder for the ring settings that SharedPreferencesScanRing saves and loads: whether the
 * ring is enabled, and its Bluetooth address.
 */
package com.prironor.main.core.util.scanring;

public class ScanRing {
    /**
     * 是否开启指环
     */
    private boolean isOpen;
    /**
     * 蓝牙物理地址
     */
    private String blueAddress;

    public String getBlueAddress() {
        return blueAddress;
    }

    public void setBlueAddress(String blueAddress) {
        this.blueAddress = blueAddress;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
