package com.prironor.main.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a parameter object into a request map.
 */
public class ConvertMapUtils {

    /**
     * Field name → field value for every non-static field of the object and its superclasses
     * whose value is not null, the value as its text (what a form post sends), so the map serves
     * callers that take it as Map<String, String> as well as Map<String, Object>. A field
     * redeclared in a subclass keeps the subclass's value.
     */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> objectToMap(Object obj) {
        Map<String, V> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(obj);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value != null) {
                    map.put(field.getName(), (V) String.valueOf(value));
                }
            }
        }
        return map;
    }
}
