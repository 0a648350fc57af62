package com.prironor.main.modulereport.utills.rxutills;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * Report data reply: code/msg like BaseResponse, rows as raw JSON, total row count, and totalInfo
 * (the totals row) given either as a JSON object or as JSON text.
 */
public class ReportStringResponse {

    private String code;
    private String msg;
    private JsonArray rows;
    private int total;
    private JsonElement totalInfo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonArray getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The totals as JSON text (String) or JsonObject, whose toString is JSON; null when absent.
     */
    public Object getTotalInfo() {
        if (totalInfo == null || totalInfo.isJsonNull()) {
            return null;
        }
        if (totalInfo.isJsonPrimitive()) {
            String text = totalInfo.getAsString();
            return text.isEmpty() ? null : text;
        }
        return totalInfo;
    }
}
