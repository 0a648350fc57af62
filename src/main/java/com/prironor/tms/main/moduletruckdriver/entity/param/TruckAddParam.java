/*
 * Write-only form for saving a truck. The view fills it through setters, and
 * TruckInfoEditPresenter converts it with ConvertMapUtils.objectToMap before calling either
 * addTruck or editTruck. With no getters, its values are read only through that conversion. Unlike
 * TruckBean, it also carries ids (truckId, ownerDeptId, driverId) and module, so when editing
 * those values must come from somewhere other than the loaded TruckBean.
 */
package com.prironor.tms.main.moduletruckdriver.entity.param;

/**
 * 新增 / 修改车辆（truckId 有值为修改）；日期为毫秒数
 */
public class TruckAddParam {

    /**
     * Which endpoint is called is decided by the presenter's addTruckInfo or editTruckInfo, not by
     * anything inside this object.
     */
    private String truckId;
    private String truckCode;
    private String ownerDeptId;
    private String ownerDeptName;
    private String runCard;  // 行驶证号
    private String truckTypeId;  // 字典 TruckType
    private String truckBoxType;  // 字典 TruckBoxType
    /**
     * Boxed Double, so a capacity left unset stays null, unlike the primitive long dates below.
     */
    private Double loadCbm;
    /**
     * Same boxed rule as loadCbm.
     */
    private Double loadKgs;
    private String driverId;
    private String driverName;
    private String driverMobile;
    private String truckUser;  // 车主
    private String truckUserMobile;
    private String truckUserIdcard;
    private String ownerType;  // 车辆归属，字典 OwnerType
    /**
     * Primitive long: a date never set stays 0 rather than null.
     */
    private long activeDate;
    /**
     * Same default-0 rule as activeDate.
     */
    private long monthAuditDate;
    /**
     * Same default-0 rule as activeDate.
     */
    private long nextAuditDate;
    /**
     * Text flag carried as given; no check here that it is "1" or "0".
     */
    private String active;
    private String truckUserCompany;
    private String module;

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public void setOwnerDeptId(String ownerDeptId) {
        this.ownerDeptId = ownerDeptId;
    }

    public void setOwnerDeptName(String ownerDeptName) {
        this.ownerDeptName = ownerDeptName;
    }

    public void setRunCard(String runCard) {
        this.runCard = runCard;
    }

    public void setTruckTypeId(String truckTypeId) {
        this.truckTypeId = truckTypeId;
    }

    public void setTruckBoxType(String truckBoxType) {
        this.truckBoxType = truckBoxType;
    }

    public void setLoadCbm(Double loadCbm) {
        this.loadCbm = loadCbm;
    }

    public void setLoadKgs(Double loadKgs) {
        this.loadKgs = loadKgs;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public void setTruckUser(String truckUser) {
        this.truckUser = truckUser;
    }

    public void setTruckUserMobile(String truckUserMobile) {
        this.truckUserMobile = truckUserMobile;
    }

    public void setTruckUserIdcard(String truckUserIdcard) {
        this.truckUserIdcard = truckUserIdcard;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setActiveDate(long activeDate) {
        this.activeDate = activeDate;
    }

    public void setMonthAuditDate(long monthAuditDate) {
        this.monthAuditDate = monthAuditDate;
    }

    public void setNextAuditDate(long nextAuditDate) {
        this.nextAuditDate = nextAuditDate;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setTruckUserCompany(String truckUserCompany) {
        this.truckUserCompany = truckUserCompany;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
