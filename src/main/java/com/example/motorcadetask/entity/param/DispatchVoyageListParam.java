/*
 * Query holder for the dispatch voyage list that adds four String filters to whatever BaseParam
 * carries. Each filter stays null until set and is stored exactly as given.
 */
package com.example.motorcadetask.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Query of transportCharge/selectDispatchVoyageList: dispatch no, truck, driver id and mobile.
 */
public class DispatchVoyageListParam extends BaseParam {
    private String transportNo;
    private String truckCode;
    /**
     * Kept as text like the other filters, so nothing here parses it as a number or validates it.
     */
    private String driverId;
    private String driverMobile;

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo(String transportNo) {
        this.transportNo = transportNo;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }
}
