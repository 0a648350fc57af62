package com.prironor.main.modulereport.utills;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Column definition of the report being shown. The title text (a ReportTitle's dataListConfig) is
 * a JSON array of columns in display order, each {"prop": row key, "label": column name}, e.g.
 * [{"prop":"orderNo","label":"运单号"},{"prop":"itemQty","label":"件数"}].
 * getKeyName turns a row key into its column name (unknown keys stay as they are), and
 * getSystemCompareMap gives position (0-based) to column name for the column order.
 */
public class TitleKeyNameAndCompareUtils {

    private static final Columns REPORT = new Columns();

    /**
     * @return true when at least one column was read
     */
    public static boolean initTitleDetalis(String title) {
        return REPORT.init(title);
    }

    public static String getKeyName(String key) {
        return REPORT.getKeyName(key);
    }

    public static Map<Integer, String> getSystemCompareMap() {
        return REPORT.getCompareMap();
    }

    /**
     * One parsed column definition.
     */
    static class Columns {
        private final Map<String, String> keyNameMap = new HashMap<>();
        private final Map<Integer, String> compareMap = new TreeMap<>();

        synchronized boolean init(String title) {
            keyNameMap.clear();
            compareMap.clear();
            if (TextUtils.isEmpty(title)) {
                return false;
            }
            try {
                JsonElement root = JsonParser.parseString(title);
                if (!root.isJsonArray()) {
                    return false;
                }
                for (JsonElement element : root.getAsJsonArray()) {
                    if (!element.isJsonObject()) {
                        continue;
                    }
                    String prop = getString(element.getAsJsonObject(), "prop");
                    String label = getString(element.getAsJsonObject(), "label");
                    if (TextUtils.isEmpty(prop) || TextUtils.isEmpty(label)) {
                        continue;
                    }
                    keyNameMap.put(prop, label);
                    compareMap.put(compareMap.size(), label);
                }
            } catch (JsonParseException | IllegalStateException e) {
                keyNameMap.clear();
                compareMap.clear();
                return false;
            }
            return !keyNameMap.isEmpty();
        }

        String getKeyName(String key) {
            String name = keyNameMap.get(key);
            return name == null ? key : name;
        }

        Map<Integer, String> getCompareMap() {
            return compareMap;
        }

        private static String getString(JsonObject object, String name) {
            JsonElement value = object.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }
}
