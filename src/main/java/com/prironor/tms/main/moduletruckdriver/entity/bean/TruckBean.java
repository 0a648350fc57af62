/*
 * Read model of one truck, as returned by selectTruckById and given to the edit view through
 * initTruckBeanInfo. Its dates are strings while TruckAddParam carries them as long, so moving a
 * value from one to the other needs a conversion. loadCbm and loadKgs are boxed Double, so they
 * may be null, which a primitive could not be.
 */
package com.prironor.tms.main.moduletruckdriver.entity.bean;

/**
 * 车辆信息；日期为毫秒数文本，active "1" 启用、"0" 停用
 */
public class TruckBean {

    private String truckCode;
    private String ownerDeptName;
    private String runCard;  // 行驶证号
    private String truckTypeId;  // 字典 TruckType
    private String truckBoxType;  // 字典 TruckBoxType
    /**
     * May be null; auto-unboxing a null Double into a double throws NullPointerException.
     */
    private Double loadCbm;
    /**
     * Same null rule as loadCbm.
     */
    private Double loadKgs;
    private String driverName;
    private String driverMobile;
    private String truckUser;  // 车主
    private String truckUserMobile;
    private String truckUserIdcard;
    private String ownerType;  // 车辆归属，字典 OwnerType
    /**
     * Date held as text; see the class comment for its format.
     */
    private String activeDate;
    private String monthAuditDate;
    private String nextAuditDate;
    /**
     * A String flag, so compare with equals; a null value matches neither "1" nor "0".
     */
    private String active;
    private String truckUserCompany;

    public String getTruckCode() {
        return truckCode;
    }

    public String getOwnerDeptName() {
        return ownerDeptName;
    }

    public String getRunCard() {
        return runCard;
    }

    public String getTruckTypeId() {
        return truckTypeId;
    }

    public String getTruckBoxType() {
        return truckBoxType;
    }

    public Double getLoadCbm() {
        return loadCbm;
    }

    public Double getLoadKgs() {
        return loadKgs;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getTruckUser() {
        return truckUser;
    }

    public String getTruckUserMobile() {
        return truckUserMobile;
    }

    public String getTruckUserIdcard() {
        return truckUserIdcard;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public String getMonthAuditDate() {
        return monthAuditDate;
    }

    public String getNextAuditDate() {
        return nextAuditDate;
    }

    public String getActive() {
        return active;
    }

    public String getTruckUserCompany() {
        return truckUserCompany;
    }
}
