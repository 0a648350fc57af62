/*
 * Request for loading or unloading on one voyage. A scan carries one code in orderBarNo, while
 * button or checkbox actions use the array fields, and isScan records which path was taken. Every
 * field has both a getter and a setter, so callers can read back what they set.
 */
package com.prironor.main.modulevoyageload.entity.param;

/**
 * 装车、卸载参数。orderBarNo 为扫描或输入的单个条码；三个数组按装车方式由 presenter 填入。
 * isScan：1 扫描或回车，0 按钮或勾选。
 */
public class VoyageLoadingParam {

    private String voyageId;
    private String loadType;
    private String orderBarNo;
    private String[] orderBarNos;
    private String[] packageNos;
    private String[] orderNos;
    /**
     * The int defaults to 0, which by the stated convention means button or checkbox, so the scan
     * path must set 1 explicitly.
     */
    private int isScan;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public String[] getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos(String[] orderBarNos) {
        this.orderBarNos = orderBarNos;
    }

    public String[] getPackageNos() {
        return packageNos;
    }

    public void setPackageNos(String[] packageNos) {
        this.packageNos = packageNos;
    }

    public String[] getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(String[] orderNos) {
        this.orderNos = orderNos;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }
}
