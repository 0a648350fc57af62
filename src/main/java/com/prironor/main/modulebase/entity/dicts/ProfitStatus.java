package com.prironor.main.modulebase.entity.dicts;

/**
 * Audit state of a profit-share row; toString returns the value sent.
 */
public enum ProfitStatus {
    WSH("0"),   // 未审核
    YSH("1");   // 已审核

    private String profitStatus;

    ProfitStatus(String profitStatus) {
        this.profitStatus = profitStatus;
    }

    @Override
    public String toString() {
        return profitStatus;
    }

    /**
     * "全部" and unknown labels give "".
     */
    public static String profitStatus(String profitStatusName) {
        String status = "";
        switch (profitStatusName) {
            case "未审核":
                status = WSH.toString();
                break;
            case "已审核":
                status = YSH.toString();
                break;
        }
        return status;
    }
}
