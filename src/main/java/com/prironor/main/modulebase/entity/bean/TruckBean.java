/*
 * Holds a truck's full record as strings: identity and type, box type, run card, load capacity,
 * owner, assigned driver, actual user, and active and audit dates. Every field is independent text
 * with a getter and setter, so nothing keeps related values, such as driverId and driverName,
 * consistent. All fields start null.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A truck (TA_TRUCK cache and truck maintenance). Dates are unix-ms strings.
 */
public class TruckBean {

    /**
     * The class defines no equals or hashCode, so identity in collections is by object, not by
     * truckId.
     */
    private String truckId;
    private String truckCode;
    private String truckTypeId;
    /**
     * Stored beside truckTypeId without any lookup; setting one does not update the other.
     */
    private String truckTypeName;
    private String truckBoxType;
    private String runCard;
    /**
     * Capacity is kept as text in both loadCbm and loadKgs, so any string is accepted; converting
     * it to a number, including handling null or non-numeric input, must happen outside the class.
     */
    private String loadCbm;
    private String loadKgs;
    /**
     * Held as text; the class assigns no meaning to its values.
     */
    private String ownerType;
    private String ownerDeptId;
    private String ownerDeptName;
    /**
     * driverId, driverName and driverMobile are set one by one; the bean does not resolve a name
     * or mobile number from the id.
     */
    private String driverId;
    private String driverName;
    private String driverMobile;
    /**
     * The truck user fields are separate from the driver fields, so a truck can carry one person
     * as driver and another as user.
     */
    private String truckUser;
    private String truckUserMobile;
    private String truckUserIdcard;
    private String truckUserCompany;
    /**
     * The three date fields are plain strings; comparing them as text orders them numerically only
     * if the digit counts match, for example "999" sorts after "1000".
     */
    private String activeDate;
    private String monthAuditDate;
    private String nextAuditDate;
    /**
     * Held as text with no default; it is null until setActive is called.
     */
    private String active;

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

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public String getRunCard() {
        return runCard;
    }

    public void setRunCard(String runCard) {
        this.runCard = runCard;
    }

    public String getLoadCbm() {
        return loadCbm;
    }

    public void setLoadCbm(String loadCbm) {
        this.loadCbm = loadCbm;
    }

    public String getLoadKgs() {
        return loadKgs;
    }

    public void setLoadKgs(String loadKgs) {
        this.loadKgs = loadKgs;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerDeptId() {
        return ownerDeptId;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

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

    public String getTruckUser() {
        return truckUser;
    }

    public void setTruckUser(String truckUser) {
        this.truckUser = truckUser;
    }

    public String getTruckUserMobile() {
        return truckUserMobile;
    }

    public void setTruckUserMobile(String truckUserMobile) {
        this.truckUserMobile = truckUserMobile;
    }

    public String getTruckUserIdcard() {
        return truckUserIdcard;
    }

    public void setTruckUserIdcard(String truckUserIdcard) {
        this.truckUserIdcard = truckUserIdcard;
    }

    public String getTruckUserCompany() {
        return truckUserCompany;
    }

    public void setTruckUserCompany(String truckUserCompany) {
        this.truckUserCompany = truckUserCompany;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getMonthAuditDate() {
        return monthAuditDate;
    }

    public void setMonthAuditDate(String monthAuditDate) {
        this.monthAuditDate = monthAuditDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public void setNextAuditDate(String nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
