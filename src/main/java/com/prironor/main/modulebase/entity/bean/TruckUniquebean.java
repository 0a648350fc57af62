/*
 * Holds just a truck's id and code as two strings, set and read without checks; unlike TruckBean,
 * it carries no other truck data.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * The truck found by its unique mark (truck/selectTruckByUniqueMark).
 */
public class TruckUniquebean {

    private String truckId;
    private String truckCode;

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }
}
