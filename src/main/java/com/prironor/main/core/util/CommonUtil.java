/*
 * Normalises server and input text for display. A null, empty or literal "null" text counts as
 * blank, and a blank becomes "", "0" or "0.00" depending on the helper. Numeric texts are
 * reformatted through BigDecimal, and a text that is not a number falls back to a default or to
 * the text itself.
 */
package com.prironor.main.core.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

/**
 * Display and input helpers for texts and amounts.
 */
public class CommonUtil {

    /**
     * Matching the four-letter text "null" means String.valueOf of a null object also counts as
     * blank.
     */
    private static boolean isBlank(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /**
     * 文本显示：null 或 "null" 显示为 ""
     */
    public static String judgmentTxtValue(String s) {
        return isBlank(s) ? "" : s;
    }

    /**
     * 数值文本：null、"" 或 "null" 按 "0"，其他原样，如 "12.5" → "12.5"
     */
    public static String judgmentCostValue(String s) {
        return isBlank(s) ? "0" : s;
    }

    /**
     * 详情显示：空按 ""；数字去掉多余的 0（"12.0" → "12"），其他文本原样
     */
    public static String judgmentTxtNumber(String s) {
        if (isBlank(s)) {
            return "";
        }
        try {
            // toPlainString keeps whole numbers readable: "100.00" strips to 1E+2 but still prints
            // as "100".
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * 输入框文本（去首尾空格）
     */
    public static String getText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * 输入框里的数值文本，空按 "0"
     */
    public static String getNumText(TextView view) {
        return judgmentCostValue(getText(view));
    }

    /**
     * 文本是否为大于 0 的数
     */
    public static boolean isAbove(String s) {
        if (isBlank(s)) {
            return false;
        }
        try {
            // signum is -1, 0 or 1, so "0.00" and "-3" give false, as does any text that is not a
            // number.
            return new BigDecimal(s.trim()).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 金额显示为两位小数，如 12.5 → "12.50"
     */
    public static String formartNum(double value) {
        // BigDecimal.valueOf reads the double's shortest text, so 2.675 rounds HALF_UP to "2.68"
        // rather than the binary value's 2.67.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 数值文本显示为两位小数，同 formatNum
     */
    public static String formartNum(String value) {
        return formatNum(value);
    }

    /**
     * 数值文本保留两位小数，空或非数字按 "0.00"
     */
    public static String formatNum(String s) {
        if (isBlank(s)) {
            return "0.00";
        }
        try {
            // Longer fractions round HALF_UP: "3.14159" gives "3.14" and "0.005" gives "0.01".
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * 用逗号连接，如 [a, b] → "a,b"；空列表为 ""
     */
    public static String list2String(List<String> list) {
        return list2String(list, ",");
    }

    public static String list2String(List<String> list, String separator) {
        // A null list also gives "", and null entries inside the list are joined as the text
        // "null".
        return list == null ? "" : TextUtils.join(separator, list);
    }
}
