/*
 * Bundles the fields of one allot stock-in request: the department, a scanned or typed label,
 * paging, and two detail lists already serialised to JSON strings. The class does no encoding
 * itself; whoever builds it must fill the JSON fields before the request is made.
 */
package com.prironor.main.modulearrivemanage.entity.param;

/**
 * 分拨入库参数。
 */
public class AllotScanParam {

    private String deptId;   // 分拨部门
    private String deptName;
    private String orderBarNo;
    /**
     * Primitive int, so an unset value is 0, which the note beside it reads as manual entry.
     */
    private int isScan;   // 1 扫码，0 手工
    /**
     * Both paging ints default to 0 when never set.
     */
    private int pageNum;
    private int pageSize;
    private String voyageDtlListJson;
    private String transOrderDtlListJson;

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

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getVoyageDtlListJson() {
        return voyageDtlListJson;
    }

    public void setVoyageDtlListJson(String voyageDtlListJson) {
        this.voyageDtlListJson = voyageDtlListJson;
    }

    public String getTransOrderDtlListJson() {
        return transOrderDtlListJson;
    }

    public void setTransOrderDtlListJson(String transOrderDtlListJson) {
        this.transOrderDtlListJson = transOrderDtlListJson;
    }

}
