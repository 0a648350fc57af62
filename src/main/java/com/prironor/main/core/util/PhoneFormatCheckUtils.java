/*
 * Checks a whole string against one mobile pattern and one landline pattern.
 */
package com.prironor.main.core.util;

import java.util.regex.Pattern;

/**
 * 电话号码格式校验
 */
public class PhoneFormatCheckUtils {

    /**
     * Eleven digits: 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 0 plus a 2–3 digit area code, an optional hyphen, then 7–8 digits; spaces fail.
     */
    private static final Pattern FIXED = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");

    /**
     * 手机号或固定电话
     */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && (MOBILE.matcher(phone).matches() || FIXED.matcher(phone).matches());
    }
}
