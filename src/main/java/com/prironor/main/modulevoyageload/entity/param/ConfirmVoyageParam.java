/*
 * Adds the voyage id, first driver id and batch number to the new-voyage fields for confirming
 * departure; only voyageId can be read back, and the other two are setter-only.
 */
package com.prironor.main.modulevoyageload.entity.param;

/**
 * 发车确认参数：车次信息（同新建车次）加车次ID、驾驶员ID和车次批号。
 */
public class ConfirmVoyageParam extends AddVoyageParam {

    private String voyageId;
    private String driverId1;
    private String vaoygeBatchNo;

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId(String voyageId) {
        this.voyageId = voyageId;
    }

    public void setDriverId1(String driverId1) {
        this.driverId1 = driverId1;
    }

    public void setVaoygeBatchNo(String vaoygeBatchNo) {
        this.vaoygeBatchNo = vaoygeBatchNo;
    }
}
