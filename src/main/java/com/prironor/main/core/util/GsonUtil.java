/*
 * Thin wrappers that serialize and deserialize with one shared Gson instance, which Gson permits
 * because it is thread-safe.
 */
package com.prironor.main.core.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson helpers.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * 按 TypeToken 解析，如 new TypeToken&lt;List&lt;DepartmentBean&gt;&gt;(){}
     */
    public static <T> T parseArray(String json, TypeToken<T> typeToken) {
        // A TypeToken keeps the generic element type that a plain Class loses to erasure, so list
        // elements come back as beans rather than maps.
        return GSON.fromJson(json, typeToken.getType());
    }
}
