package com.prironor.main.moduleweightvolumemanager.entity.param;

/**
 * Form of addWeightVolumeCheck: the inspected volume (totalCbmFact) and weight (totalKgsFact) of an
 * order, the reason and the uploaded photo ids joined by commas.
 */
public class WeightVolumeApplyParam {
    private String orderNo;
    private String totalCbmFact;
    private String totalKgsFact;
    private String remark;
    private String imgPath;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTotalCbmFact() {
        return totalCbmFact;
    }

    public void setTotalCbmFact(String totalCbmFact) {
        this.totalCbmFact = totalCbmFact;
    }

    public String getTotalKgsFact() {
        return totalKgsFact;
    }

    public void setTotalKgsFact(String totalKgsFact) {
        this.totalKgsFact = totalKgsFact;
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
}
