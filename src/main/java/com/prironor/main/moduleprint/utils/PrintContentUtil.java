/*
 * Turns a template element's content into printable text using a map of field values.
 * getValueByFieldMap resolves one item, getColumnValue joins several items, and formatTextList
 * breaks text into fixed-width lines. Missing fields and a null map both resolve to empty strings
 * through value.
 */
package com.prironor.main.moduleprint.utils;

import android.text.TextUtils;

import com.prironor.main.moduleprint.template.entity.ExtentConfigJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 模板内容取值：模板元素的 context 为字段名、带 {字段名} 的文本或固定文本
 */
public class PrintContentUtil {

    /**
     * Used as a whole-string match to decide whether the context is a bare field name.
     */
    private static final Pattern FIELD_NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{([A-Za-z_][A-Za-z0-9_]*)\\}");

    /**
     * 字段名取字段值（没有该字段为 ""）；"运单号:{orderNo}" 这样的文本填入字段值；其他文本原样打印
     */
    public static String getValueByFieldMap(String context, Map<String, String> printMap) {
        if (TextUtils.isEmpty(context)) {
            return "";
        }
        // A bare name such as orderNo returns only its value. If the map has no entry for it, the
        // result is "".
        if (FIELD_NAME.matcher(context).matches()) {
            return value(printMap, context);
        }
        Matcher matcher = PLACEHOLDER.matcher(context);
        StringBuffer text = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps any $ or \ inside a value from being read as a group
            // reference. For example, "No:{orderNo}" with orderNo=A1 gives "No:A1". Text without
            // braces matches nothing and is returned unchanged.
            matcher.appendReplacement(text, Matcher.quoteReplacement(value(printMap, matcher.group(1))));
        }
        matcher.appendTail(text);
        return text.toString();
    }

    /**
     * 多字段：逗号分隔的各项分别取值，用空格连接，如 "consigneeName,consigneeMobile" → "张三 138..."
     */
    public static String getColumnValue(String context, Map<String, String> printMap) {
        if (TextUtils.isEmpty(context)) {
            return "";
        }
        List<String> values = new ArrayList<>();
        // Each item is trimmed before it is resolved, so "a, b" works the same as "a,b".
        for (String item : context.split(",")) {
            String value = getValueByFieldMap(item.trim(), printMap);
            // Items that resolve to empty are dropped. For "a,b" with only b set, the result is
            // b's value with no extra space.
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }
        return TextUtils.join(" ", values);
    }

    /**
     * 按每行字数拆分文本；每行字数未设置时整段为一行，空文本没有行
     */
    public static List<String> formatTextList(String text, ExtentConfigJson config) {
        List<String> lines = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return lines;
        }
        // A null config and a count of zero both lead to a single line.
        int count = config == null ? 0 : config.getTextCountOneLine();
        if (count <= 0) {
            lines.add(text);
            return lines;
        }
        // Lengths count UTF-16 units. With a count of 4, "ABCDEFGHIJ" gives ABCD, EFGH and IJ, so
        // the last line can be shorter.
        for (int start = 0; start < text.length(); start += count) {
            lines.add(text.substring(start, Math.min(text.length(), start + count)));
        }
        return lines;
    }

    private static String value(Map<String, String> printMap, String field) {
        // A null map is treated like a map that lacks the field.
        String value = printMap == null ? null : printMap.get(field);
        return value == null ? "" : value;
    }
}
