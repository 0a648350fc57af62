/*
 * Null-tolerant string checks and slicing by delimiter text, plus a wrapper that turns an HTML
 * fragment into a page sized for a phone screen.
 */
package com.prironor.main.core.util;

import android.text.TextUtils;

/**
 * String helpers.
 */
public class StringUtils {

    /** null、"" 或 "null" */
    public static boolean isEmpty(String s) {
        // The literal "null" counts as empty, so a value that was stringified from null reads as
        // missing.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /** s 为空时返回 defaultValue */
    public static String isEmpty(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    /** open 与 close 之间的文本，找不到时返回 null */
    public static String substringBetween(String s, String open, String close) {
        if (s == null || open == null || close == null) {
            return null;
        }
        int start = s.indexOf(open);
        if (start < 0) {
            return null;
        }
        // The close marker is searched only after the open marker. For "a[b]c" with "[" and "]",
        // start is 1, the search from 2 finds 3, and the result is "b"; "[]" gives "".
        int end = s.indexOf(close, start + open.length());
        return end < 0 ? null : s.substring(start + open.length(), end);
    }

    /** separator 第一次出现之前的文本；没有 separator 时返回原文 */
    public static String substringBefore(String s, String separator) {
        if (s == null || separator == null) {
            return s;
        }
        int pos = s.indexOf(separator);
        // For "k=v=w" with "=", the result is "k".
        return pos < 0 ? s : s.substring(0, pos);
    }

    /** separator 第一次出现之后的文本；没有 separator 时返回 "" */
    public static String substringAfter(String s, String separator) {
        if (s == null) {
            return null;
        }
        if (separator == null) {
            return "";
        }
        int pos = s.indexOf(separator);
        // Only the first separator splits, so "k=v=w" with "=" gives "v=w".
        return pos < 0 ? "" : s.substring(pos + separator.length());
    }

    /**
     * 把 HTML 片段包成适配手机宽度的页面：图片按屏宽缩放
     */
    public static String getHtmlData(String bodyHtml) {
        // The viewport ties the layout width to the device and turns zooming off; max-width keeps
        // images inside the screen and word-wrap breaks long words.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} body{word-wrap:break-word;}</style>"
                + "</head>";
        // A null body becomes an empty page body instead of the text "null".
        return "<html>" + head + "<body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }
}
