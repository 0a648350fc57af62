/*
 * Carries the filters and paging of the arrival voyage list query. ArriveVoyageListActivity fills
 * the load place name, status and paging. The remaining fields stay null unless something else
 * sets them.
 */
package com.prironor.main.modulearrivemanage.entity.param;

/**
 * 到货车次查询参数（转成表单字段）。
 */
public class ArriveVoyageListParm {

    private String discPlaceId;
    /**
     * The activity puts either a single status code or an empty string here, taken from its status
     * spinner.
     */
    private String voyageStatus;   // 逗号分隔
    private String loadPlaceId;
    /**
     * The activity stores the trimmed typed department name here; it does not fill loadPlaceId.
     */
    private String loadPlaceName;
    private String voyageNo;
    private String module;
    /**
     * The activity counts pages from 1 and always asks for 20 rows per page.
     */
    private int pageNum;
    private int pageSize;

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public String getVoyageStatus() {
        return voyageStatus;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getLoadPlaceName() {
        return loadPlaceName;
    }

    public void setLoadPlaceName(String loadPlaceName) {
        this.loadPlaceName = loadPlaceName;
    }

    public String getVoyageNo() {
        return voyageNo;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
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
