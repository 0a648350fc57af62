/*
 * Holds the area filters, module name and paging for one query. It only stores values and leaves
 * turning them into request fields to its caller.
 */
package com.prironor.main.modulearrivemanage.entity.param;

/**
 * 调拨入库查询参数（转成表单字段）。
 */
public class QuerySignOrderParam {

    private String billAreaCode;   // 开单区域
    private String discAreaCode;   // 到站区域
    private String module;
    /**
     * Primitive ints, so unset paging reads as 0 rather than null.
     */
    private int pageNum;
    private int pageSize;

    public String getBillAreaCode() {
        return billAreaCode;
    }

    public void setBillAreaCode(String billAreaCode) {
        this.billAreaCode = billAreaCode;
    }

    public String getDiscAreaCode() {
        return discAreaCode;
    }

    public void setDiscAreaCode(String discAreaCode) {
        this.discAreaCode = discAreaCode;
    }



    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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

}
