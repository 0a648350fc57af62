/*
 * Pairs each edit-apply status code with its display label and offers label arrays for pickers.
 * orderEditStatus maps a chosen label back to its code.
 */
package com.prironor.main.modulebase.entity.dicts;

public class OrderEditStatus {
    public static final String STATUS_18101 = "18101";          // 申请
    public static final String STATUS_18101_VALUE = "已申请";
    public static final String STATUS_18102 = "18102";          // 已撤销
    public static final String STATUS_18102_VALUE = "已撤销";
    public static final String STATUS_18103 = "18103";          // 审核
    public static final String STATUS_18103_VALUE = "已审核";
    public static final String STATUS_18104 = "18104";          // 驳回
    public static final String STATUS_18104_VALUE = "已驳回";
    /**
     * Each array's first entry is a placeholder with no code. Passing "全部" or "请选择" to
     * orderEditStatus gives an empty string.
     */
    public static String[]ORDER_EDIT_STATUS = {"全部", STATUS_18101_VALUE, STATUS_18102_VALUE, STATUS_18103_VALUE, STATUS_18104_VALUE};
    public static String[]ORDER_EDIT_STATUS_SELECT = {"请选择", STATUS_18101_VALUE, STATUS_18102_VALUE, STATUS_18103_VALUE, STATUS_18104_VALUE};

    /**
     * An unmatched label returns an empty string, and a null label throws NullPointerException
     * from the String switch.
     */
    public static String orderEditStatus(String status) {
        String statusStr = "";
        switch (status) {
            case STATUS_18101_VALUE:
                statusStr = STATUS_18101;
                break;
            case STATUS_18102_VALUE:
                statusStr = STATUS_18102;
                break;
            case STATUS_18103_VALUE:
                statusStr = STATUS_18103;
                break;
            case STATUS_18104_VALUE:
                statusStr = STATUS_18104;
                break;
        }
        return statusStr;
    }



}
