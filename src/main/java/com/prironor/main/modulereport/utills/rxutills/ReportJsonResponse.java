package com.prironor.main.modulereport.utills.rxutills;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Report data reply whose totalInfo must be a JSON object. A totalInfo of JSON null fails parsing
 * with "Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull", which the
 * presenters show as "no data".
 */
public class ReportJsonResponse {

    private String code;
    private String msg;
    private JsonArray rows;
    private int total;
    private JsonObject totalInfo;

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

    public Object getTotalInfo() {
        return totalInfo;
    }
}
