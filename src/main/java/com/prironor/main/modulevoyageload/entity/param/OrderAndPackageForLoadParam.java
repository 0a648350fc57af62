/*
 * Paging query for one voyage's loadable orders and sub-orders; only voyageId has a getter, and
 * page number and size are 0 until set.
 */
package com.prironor.main.modulevoyageload.entity.param;

/**
 * 查询车次待配载运单和子单的参数（转成表单字段）。
 */
public class OrderAndPackageForLoadParam {

    private String voyageId;
    private int pageNum;
    private int pageSize;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
