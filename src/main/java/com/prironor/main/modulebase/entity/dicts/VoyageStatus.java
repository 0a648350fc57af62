package com.prironor.main.modulebase.entity.dicts;

/**
 * State of a voyage; toString returns the value sent and compared.
 */
public enum VoyageStatus {
    PLANN("12501"),        // 计划
    STOWAGE("12502"),      // 配载中
    ON_PASSAGE("12503"),   // 在途
    ARRIVE("12504"),       // 到达
    FINISH("12505");       // 完成

    private String voyageStatus;

    VoyageStatus(String voyageStatus) {
        this.voyageStatus = voyageStatus;
    }

    @Override
    public String toString() {
        return voyageStatus;
    }

    /**
     * Status label of the loading list's spinner to the value queried; "全部" and unknown labels
     * give every state a loading list shows (plan, stowage, on passage).
     */
    public static String getLoadVoyageStatus(String statusName) {
        switch (statusName) {
            case "计划":
                return PLANN.toString();
            case "配载中":
                return STOWAGE.toString();
            case "在途":
                return ON_PASSAGE.toString();
            default:
                return PLANN + "," + STOWAGE + "," + ON_PASSAGE;
        }
    }
}
