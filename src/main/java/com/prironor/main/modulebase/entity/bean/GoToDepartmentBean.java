/*
 * Bundles a department's id, name and address with a longitude and latitude, all stored as
 * strings.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * The department to navigate to, with its position.
 */
public class GoToDepartmentBean {

    private String deptId;
    private String deptName;
    private String address;
    /**
     * Coordinates are kept as text, so the class accepts any string; turning them into numbers,
     * and handling null or malformed values, is left to whoever reads them.
     */
    private String longitude;
    private String latitude;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
