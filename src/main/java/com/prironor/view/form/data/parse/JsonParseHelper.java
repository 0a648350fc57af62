/*
 * Runs the same JSON-to-rows conversion as JsonHelper with its own statically set format, passing
 * that format's parameter key list as the keys to keep raw in every row. With no format set, rows
 * use raw keys and nothing extra is kept.
 */
package com.prironor.view.form.data.parse;

import com.prironor.view.form.data.json.JsonHelper;

import java.util.List;

/**
 * 同 JsonHelper，另把格式的 getParamKeyList 字段原值按原 key 留在每行 Map 中
 */
public class JsonParseHelper {

    private static IJsonParseFormat sJsonParseFormat;

    public static void setJsonParseFormat(IJsonParseFormat jsonParseFormat) {
        sJsonParseFormat = jsonParseFormat;
    }

    public static List<Object> jsonReportDateToMapList(String json) {
        return JsonHelper.toMapList(json, sJsonParseFormat, paramKeys());
    }

    public static List<Object> jsonReportTotalToMapList(String json) {
        return JsonHelper.toMapList(json, sJsonParseFormat, paramKeys());
    }

    private static List<String> paramKeys() {
        // The list is fetched on every conversion, so a format that changes its list affects the
        // next call.
        return sJsonParseFormat == null ? null : sJsonParseFormat.getParamKeyList();
    }
}
