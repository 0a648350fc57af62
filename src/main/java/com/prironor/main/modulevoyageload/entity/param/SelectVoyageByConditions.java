/*
 * Query conditions for the voyage list and for barcode lookups. The list presenter sets
 * loadPlaceId and module on the view's instance before each load. The barcode lookup builds a
 * fresh instance with page 1 and size 1, or size 100 for trucks.
 */
package com.prironor.main.modulevoyageload.entity.param;

/**
 * 车次查询条件（转成表单字段）。voyageStatus 可为逗号分隔的多个状态。
 */
public class SelectVoyageByConditions {

    private String discPlaceName;
    private String discPlaceId;
    private String loadPlaceId;
    private String voyageStatus;
    private String voyageNo;
    private String module;
    /**
     * Page fields are ints and default to 0 when never set.
     */
    private int pageNum;
    private int pageSize;

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public void setVoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    public void setVoyageNo(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
