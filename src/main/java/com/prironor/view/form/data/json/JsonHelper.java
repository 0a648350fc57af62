/*
 * Turns report JSON into a list of ordered row maps, each from display name to display text. A
 * top-level array gives one row per object element, a single object gives one row, and any other
 * input gives an empty list. The statically set IJsonFormat filters and renames each field, then
 * orders the names, and chosen raw fields can be appended under their original keys. The format is
 * shared static state, so it must be set before conversion and it applies to every caller.
 */
package com.prironor.view.form.data.json;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 把报表 JSON 转成行 Map 列表（key 为列名，value 为显示文字），格式由 setJsonFormat 给出
 */
public class JsonHelper {

    /**
     * When null, keys are used as names, every field is shown, and no reordering happens.
     */
    private static IJsonFormat sJsonFormat;

    public static void setJsonFormat(IJsonFormat jsonFormat) {
        sJsonFormat = jsonFormat;
    }

    /**
     * 数据行：JSON 数组，每个对象一行
     */
    public static List<Object> jsonReportDateToMapList(String json) {
        return toMapList(json, sJsonFormat, null);
    }

    /**
     * 合计：JSON 对象（或数组），转成同样的行
     */
    public static List<Object> jsonReportTotalToMapList(String json) {
        // Does the same conversion as the data-row method; the shape of the JSON, not the method
        // chosen, decides how many rows come back.
        return toMapList(json, sJsonFormat, null);
    }

    /**
     * @param keepKeys 这些字段 key 的原值另外按原 key 放进行 Map，可为 null
     */
    public static List<Object> toMapList(String json, IJsonFormat format, List<String> keepKeys) {
        List<Object> list = new ArrayList<>();
        // Null or empty text returns an empty list without parsing, while malformed non-empty text
        // makes the Gson parser throw.
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JsonElement root = JsonParser.parseString(json);
        if (root.isJsonArray()) {
            // Array elements that are not objects, such as numbers or nested arrays, are skipped,
            // so the list can be shorter than the array.
            for (JsonElement element : root.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    list.add(toMap(element.getAsJsonObject(), format, keepKeys));
                }
            }
        } else if (root.isJsonObject()) {
            list.add(toMap(root.getAsJsonObject(), format, keepKeys));
        }
        return list;
    }

    /**
     * Builds one row in three passes: collect shown names and values in JSON order, reorder the
     * names, then append kept raw values whose key is not already a name.
     */
    private static Map<String, String> toMap(JsonObject object, IJsonFormat format, List<String> keepKeys) {
        Map<String, String> shown = new LinkedHashMap<>();
        Map<String, String> nameToKey = new HashMap<>();
        Map<String, String> kept = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            String key = entry.getKey();
            JsonElement element = entry.getValue();
            // JSON null becomes null, a primitive becomes its plain string (a string without
            // quotes, a number as its digits), and an object or array becomes its JSON text.
            String raw = element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
            // Kept values are recorded before the format filter runs, so a field can be kept even
            // when the format hides or drops it.
            if (keepKeys != null && keepKeys.contains(key)) {
                kept.put(key, raw);
            }
            if (format == null) {
                // Without a format, every field is shown under its own key, with null turned into
                // "".
                shown.put(key, raw == null ? "" : raw);
                continue;
            }
            String name = format.getKeyName(key);
            // A null name drops the field, and isShow is asked with the mapped name, not the raw
            // key.
            if (name == null || !format.isShow(name)) {
                continue;
            }
            // A null raw value is shown as "" without calling getKeyValue. If two keys map to one
            // name, the later value and later key win, while the name keeps its first position in
            // the LinkedHashMap.
            shown.put(name, raw == null ? "" : format.getKeyValue(name, raw));
            nameToKey.put(name, key);
        }
        Map<String, String> row = new LinkedHashMap<>();
        for (String name : orderNames(new ArrayList<>(shown.keySet()), nameToKey, format)) {
            row.put(name, shown.get(name));
        }
        for (Map.Entry<String, String> entry : kept.entrySet()) {
            // A kept key equal to a shown name is not added again, so the display text wins over
            // the raw value; a kept null is stored as null.
            if (!row.containsKey(entry.getKey())) {
                row.put(entry.getKey(), entry.getValue());
            }
        }
        return row;
    }

    /**
     * isSystemCompare：按 getSystemCompareMap 的顺序号排列（按列名或字段 key 对应），没有顺序号的排在后面；
     * 否则用 compare(String, String) 排序。最后交给 compare(List)
     */
    private static List<String> orderNames(List<String> names, Map<String, String> nameToKey, IJsonFormat format) {
        // Without a format, the JSON order stands.
        if (format == null) {
            return names;
        }
        if (format.isSystemCompare()) {
            Map<Integer, String> compareMap = format.getSystemCompareMap();
            // A null order map leaves the names in JSON order but still passes them to the final
            // list hook.
            if (compareMap != null) {
                List<String> ordered = new ArrayList<>();
                // The TreeMap walks order numbers in ascending order whatever the order of the
                // given map; for example, {2="Amount", 1="Order No"} places Order No first. A
                // value matches a name either directly or through that name's original JSON key.
                for (String value : new TreeMap<>(compareMap).values()) {
                    for (String name : names) {
                        // The contains check stops a name from being placed twice when two order
                        // entries match it.
                        if (!ordered.contains(name) && (name.equals(value) || TextUtils.equals(nameToKey.get(name), value))) {
                            ordered.add(name);
                        }
                    }
                }
                // Names that no order entry matches follow in their JSON order.
                for (String name : names) {
                    if (!ordered.contains(name)) {
                        ordered.add(name);
                    }
                }
                names = ordered;
            }
        } else {
            // Sorting changes only this list, which toMap built fresh, so the shown map is
            // untouched.
            Collections.sort(names, format::compare);
        }
        List<String> result = format.compare(names);
        // A null result from the hook keeps the order computed so far.
        return result == null ? names : result;
    }
}
