/*
 * Converts doubles through their decimal text with BigDecimal.valueOf, so sums, differences and
 * products come out as written. For example, add(0.1, 0.2) gives 0.3 rather than
 * 0.30000000000000004. Each result is turned back into a double at the end.
 */
package com.prironor.main.core.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for amounts, weights and volumes (no binary rounding drift).
 */
public class BigDecimalUtils {

    /** 除法保留的小数位 */
    private static final int DIV_SCALE = 2;

    /**
     * 文本金额求和，空文本按 0；结果去掉多余的 0，如 "100","50.5" → "150.5"
     */
    public static String add(String... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                // The text is trimmed first; a text that is still not a number makes new
                // BigDecimal throw NumberFormatException.
                sum = sum.add(new BigDecimal(value.trim()));
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    public static double add(double... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (double value : values) {
            sum = sum.add(BigDecimal.valueOf(value));
        }
        // No rounding is applied to the sum; only div fixes a scale.
        return sum.doubleValue();
    }

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a / b，四舍五入到 2 位小数；b 为 0 时返回 0
     */
    public static double div(double a, double b) {
        if (b == 0) {
            return 0;
        }
        // HALF_UP at scale 2: 10 / 3 gives 3.33, and 1 / 8 = 0.125 rounds to 0.13.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
