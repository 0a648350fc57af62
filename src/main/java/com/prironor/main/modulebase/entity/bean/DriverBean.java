/*
 * Holds one driver's id, name, mobile number, identity card number and active flag as plain
 * strings, set and read one by one with no validation or derived values.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A driver (TA_DRIVER cache).
 */
public class DriverBean {

    /**
     * The class defines no equals or hashCode, so two beans with the same driverId are still
     * distinct objects to collections.
     */
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String idcard;
    private String active;

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
