/*
 * Plain location holder with no checks on its values. Setters store exactly what they are given.
 */
package com.prironor.main.libbaidumap.entity.bean;

/**
 * 一次定位结果：经纬度（bd09ll）、城市和地址
 */
public class BdLocation {
    /**
     * A primitive double defaults to 0.0, so an unset fix reads as 0,0. Check for that before
     * showing a position.
     */
    private double latitude;
    private double longitude;
    private String city;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
