/*
 * Holds one printer setup as an instance: which of Bluetooth and Wi-Fi are enabled, the order,
 * label and forwardBack flags, and separate order and label addresses for each link. It mirrors
 * the flags in PrintConfig, but PrintConfig keeps one address per role, while this class keeps one
 * per role and link.
 */
package com.prironor.main.moduleprint.entity.bean;

public class Printer {

    private boolean forwardBack;
    private boolean isBlueEnable;
    private boolean isWifiEnabel;
    private boolean isOrderLabel;
    private boolean isOrderPaper;
    /**
     * Four addresses cover the order and label printers for Bluetooth and for Wi-Fi. All are null
     * until set, unlike PrintConfig's empty defaults.
     */
    private String blueOrderAddress;
    private String blueLabelAddress;
    private String wifiOrderAddress;
    private String wifiLabelAddress;

    public boolean isForwardBack() {
        return forwardBack;
    }

    public void setForwardBack(boolean forwardBack) {
        this.forwardBack = forwardBack;
    }

    public String getBlueOrderAddress() {
        return blueOrderAddress;
    }

    public void setBlueOrderAddress(String blueOrderAddress) {
        this.blueOrderAddress = blueOrderAddress;
    }

    public String getBlueLabelAddress() {
        return blueLabelAddress;
    }

    public void setBlueLabelAddress(String blueLabelAddress) {
        this.blueLabelAddress = blueLabelAddress;
    }

    public boolean isBlueEnable() {
        return isBlueEnable;
    }

    /**
     * The parameter drops the is prefix, so the plain assignment reaches the field without this;
     * the same holds for the other is-named setters.
     */
    public void setBlueEnable(boolean blueEnable) {
        isBlueEnable = blueEnable;
    }

    public String getWifiOrderAddress() {
        return wifiOrderAddress;
    }

    public void setWifiOrderAddress(String wifiOrderAddress) {
        this.wifiOrderAddress = wifiOrderAddress;
    }

    public String getWifiLabelAddress() {
        return wifiLabelAddress;
    }

    public void setWifiLabelAddress(String wifiLabelAddress) {
        this.wifiLabelAddress = wifiLabelAddress;
    }

    public boolean isWifiEnabel() {
        return isWifiEnabel;
    }

    public void setWifiEnabel(boolean wifiEnabel) {
        isWifiEnabel = wifiEnabel;
    }

    public boolean isOrderPaper() {
        return isOrderPaper;
    }

    public void setOrderPaper(boolean orderPaper) {
        isOrderPaper = orderPaper;
    }

    public boolean isOrderLabel() {
        return isOrderLabel;
    }

    public void setOrderLabel(boolean orderLabel) {
        isOrderLabel = orderLabel;
    }

}
