/*
 * Text helpers for table values: detecting Han characters, comparing values either numerically or
 * by Chinese collation, and producing spreadsheet-style column letters.
 */
package com.prironor.view.form.utils;

import java.math.BigDecimal;
import java.text.Collator;
import java.util.Locale;

/**
 * 文字工具：中文判断、表格值比较、X轴序列字母
 */
public class LetterUtils {

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    /**
     * 含有汉字即为中文
     */
    public static boolean isChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // One Han character anywhere in the text is enough to return true.
            if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /**
     * 比较两个值：都是数字时按数值，否则按中文排序规则。one 大返回正数，相等返回 0，小返回负数
     */
    public static int getStringMax(String one, String two) {
        one = one == null ? "" : one.trim();
        two = two == null ? "" : two.trim();
        try {
            // Decimal comparison ignores scale, so "1.0" equals "1". If either side is not a
            // number, including an empty or null one, both sides are compared as text.
            return new BigDecimal(one).compareTo(new BigDecimal(two));
        } catch (NumberFormatException e) {
            return COLLATOR.compare(one, two);
        }
    }

    /**
     * 0 -> A, 25 -> Z, 26 -> AA
     */
    public static String toLetter(int index) {
        StringBuilder sb = new StringBuilder();
        // Uses bijective base 26 on index+1. For index 27, i=28 gives letter B, then i=1 gives
        // letter A in front, so the result is "AB"; a negative index gives "".
        for (int i = index + 1; i > 0; i = (i - 1) / 26) {
            sb.insert(0, (char) ('A' + (i - 1) % 26));
        }
        return sb.toString();
    }
}
