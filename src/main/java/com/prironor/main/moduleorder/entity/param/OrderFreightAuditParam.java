/*
 * Bundles the filters of a paged freight audit query into one Serializable object: three
 * department IDs, an audit status, two begin/end ranges, a module, and page number and size. Every
 * field has a plain getter and setter with no checks, so a filter that is never set stays null.
 */
package com.prironor.main.moduleorder.entity.param;

import java.io.Serializable;

/**
 * Each begin/end pair is stored as two independent strings; nothing here checks their format or
 * that a begin value comes before its end.
 */
public class OrderFreightAuditParam implements Serializable {


    /**
     * 接单部门ID
     */
    private String billDeptId;
    /**
     * 始发部门ID
     */
    private String discDeptId;
    /**
     * 所属部门ID
     */
    private String belongDeptId;
    /**
     * 订单审核状态
     */
    private String auditStatus;
    /**
     * 入库时间_开始
     */
    private String xlrkTimeBgn;
    /**
     * 入库时间_结束
     */
    private String xlrkTimeEnd;
    /**
     * 订单日期_开始
     */
    private String orderDateBgn;
    /**
     * 订单日期_结束
     */
    private String orderDateEnd;
    /**
     * 当前页码
     */
    private int pageNum;
    /**
     * 分页大小
     */
    private int pageSize;

    /**
     * 模块ID
     */
    private String module;


    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getBelongDeptId() {
        return belongDeptId;
    }

    public void setBelongDeptId(String belongDeptId) {
        this.belongDeptId = belongDeptId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getXlrkTimeBgn() {
        return xlrkTimeBgn;
    }

    public void setXlrkTimeBgn(String xlrkTimeBgn) {
        this.xlrkTimeBgn = xlrkTimeBgn;
    }

    public String getXlrkTimeEnd() {
        return xlrkTimeEnd;
    }

    public void setXlrkTimeEnd(String xlrkTimeEnd) {
        this.xlrkTimeEnd = xlrkTimeEnd;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn(String orderDateBgn) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    /**
     * pageNum and pageSize are ints, so when never set they are 0 rather than null; no range check
     * is made, and whether numbering starts at 0 or 1 is decided by the receiver.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * A zero or negative size is stored exactly as given.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
