/*
 * Flattens the top level of a JSON object, using fastjson, into a map from field name to text, for
 * looking values up by field name.
 */
package com.prironor.main.core.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON 对象转为字段Map（打印内容按字段名取值）
 */
public class JsonUtills {

    /**
     * 顶层字段转为 字段名 → 文本值；null 字段不放入，对象和数组保留为 JSON 文本，
     * 如 {"orderNo":"A1","itemQty":2,"list":[{"a":1}]} → orderNo=A1, itemQty=2, list=[{"a":1}]
     */
    public static Map<String, String> reflect(String json) {
        Map<String, String> map = new HashMap<>();
        JSONObject object = JSON.parseObject(json);
        // A null parse result, as for null input, gives an empty map.
        if (object == null) {
            return map;
        }
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                continue;
            }
            // Non-string values are written back as JSON text, so 2 and true become "2" and
            // "true", and nested objects keep their braces.
            map.put(entry.getKey(), value instanceof String ? (String) value : JSON.toJSONString(value));
        }
        return map;
    }
}
