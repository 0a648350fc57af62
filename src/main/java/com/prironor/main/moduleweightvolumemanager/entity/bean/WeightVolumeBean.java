/*
 * Carries one weight/volume check record: the waybill, its declared weight and volume, the
 * inspected ones, the reason, an image path, and who checked it, from which department and when.
 * The list adapter reads it to render one row.
 */
package com.prironor.main.moduleweightvolumemanager.entity.bean;

/**
 * 偷重偷方 check record from selectWeightVolumeCheck: the order's declared weight/volume beside the
 * inspected ones, who checked it and when.
 */
public class WeightVolumeBean {
    private String checkId;
    private String orderNo;
    /**
     * Declared weight, shown left of the arrow in the list row; totalKgsFact is the inspected
     * weight shown right of it.
     */
    private String itemKgs;
    /**
     * Declared volume, paired with totalCbmFact in the same way in the row's volume line.
     */
    private String itemCbm;
    private String totalKgsFact;
    private String totalCbmFact;
    /**
     * Reason for the check, shown on its own line in the row.
     */
    private String remark;
    private String imgPath;
    private String checkUser;
    private String checkDeptName;
    /**
     * Unix time passed to DateUtil.formatUnixToString; 0 means no check time, and the row then
     * shows no date.
     */
    private long checkTime;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getTotalKgsFact() {
        return totalKgsFact;
    }

    public void setTotalKgsFact(String totalKgsFact) {
        this.totalKgsFact = totalKgsFact;
    }

    public String getTotalCbmFact() {
        return totalCbmFact;
    }

    public void setTotalCbmFact(String totalCbmFact) {
        this.totalCbmFact = totalCbmFact;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(String checkUser) {
        this.checkUser = checkUser;
    }

    public String getCheckDeptName() {
        return checkDeptName;
    }

    public void setCheckDeptName(String checkDeptName) {
        this.checkDeptName = checkDeptName;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }
}
