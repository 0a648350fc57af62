package com.prironor.main.core.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson helpers (print templates are read with fastjson).
 */
public class FastJsonUtils {

    public static <T> T parseToObject(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> List<T> parseToList(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }
}
