/*
 * Converts between Unix milliseconds and date texts in a few fixed patterns. It also computes
 * bounds from the device clock in the default time zone: today's midnight, the first of the month,
 * yesterday and this week's Monday. Every conversion goes through the private format and parse
 * helpers, which build a new formatter on each call, so no formatter instance is shared between
 * threads. Parsing is strict about field ranges. As with any DateFormat.parse(String), it ignores
 * text after the matched pattern, so a date-time text still reads as its date.
 */
package com.prironor.main.core.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and Unix times (milliseconds). Dates are shown as yyyy-MM-dd; query bounds are sent
 * as millisecond strings made from "yyyy-MM-dd HH:mm:ss:SSS" texts.
 */
public class DateUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME_MILLIS = "yyyy-MM-dd HH:mm:ss:SSS";

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static Date parse(String pattern, String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields, such as month 13 or day 32, with a
        // ParseException instead of rolling them into the next month or year.
        format.setLenient(false);
        return format.parse(text);
    }

    /** 今天，yyyy-MM-dd */
    public static String getCurrentDateStr() {
        return format(DATE, System.currentTimeMillis());
    }

    /** 今天，yyyy-MM-dd */
    public static String getCurrentDate() {
        return getCurrentDateStr();
    }

    /** 本月，yyyy-MM */
    public static String getCurrentMonthStr() {
        return format(MONTH, System.currentTimeMillis());
    }

    /** 本月，yyyy-MM */
    public static String getCurrentMonth() {
        return getCurrentMonthStr();
    }

    /** 现在，yyyy-MM-dd HH:mm */
    public static String getCurrentDateAndMinute() {
        return format(DATE_MINUTE, System.currentTimeMillis());
    }

    /** 当前 Unix 时间（毫秒） */
    public static long getCurrentTimeUnix() {
        return System.currentTimeMillis();
    }

    /** day 天前，yyyy-MM-dd */
    public static String getDateBeforeDay(int day) {
        Calendar calendar = Calendar.getInstance();
        // A positive day moves the calendar back across month and year ends; day 0 gives today and
        // a negative day gives a later date.
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        return format(DATE, calendar.getTimeInMillis());
    }

    /** 本周第一天（周一），yyyy-MM-dd */
    public static String getWeekFirst() {
        Calendar calendar = Calendar.getInstance();
        // The first day of the week is set to Monday before the set, so that a Sunday stays in the
        // week that began on the Monday before it.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return format(DATE, calendar.getTimeInMillis());
    }

    /**
     * Today at 00:00:00.000 in the default time zone; the month and yesterday bounds below start
     * from it.
     */
    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** 本月 1 日 0 点 */
    public static long getMonthBgn() {
        Calendar calendar = startOfToday();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** 昨天 0 点 */
    public static long getYesterdayStart() {
        Calendar calendar = startOfToday();
        // add rather than set, so on the first of a month the day rolls back to the last day of
        // the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTimeInMillis();
    }

    /** 昨天 23:59:59.999 */
    public static long getYesterdayEnd() {
        // One millisecond before today's midnight: if midnight is T, the result is T - 1, which
        // formats as 23:59:59.999 on the previous day.
        return startOfToday().getTimeInMillis() - 1;
    }

    /** Unix 时间 → yyyy-MM-dd */
    public static String formatDate(long time) {
        return format(DATE, time);
    }

    /** Unix 时间 → yyyy-MM-dd HH:mm:ss（轨迹按位截取日期与时刻；formatStringDateToLong 读回其日期） */
    public static String formatLongDate(long time) {
        return format(DATE_TIME, time);
    }

    /** Unix 时间 → yyyy-MM-dd HH:mm:ss */
    public static String formatUnixToString(long time) {
        return format(DATE_TIME, time);
    }

    /** 毫秒数文本 → yyyy-MM-dd HH:mm:ss；不是数字时返回 "" */
    public static String formatUnixToString(String time) {
        try {
            // trim allows spaces around the number. Null text raises NullPointerException here
            // and, like non-numeric text, yields "".
            return formatUnixToString(Long.parseLong(time.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** Unix 时间 → yyyy-MM-dd */
    public static String formatUnixToStringDate(long time) {
        return format(DATE, time);
    }

    /** yyyy-MM-dd → Unix 时间，无法解析时为 0 */
    public static long formatStringDateToLong(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            // The time part of a longer text, such as the output of formatLongDate, is ignored, so
            // the result is midnight of that date; text of the wrong shape yields 0.
            return parse(DATE, date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss:SSS"（也接受 yyyy-MM-dd HH:mm:ss / HH:mm / yyyy-MM-dd）→ 毫秒数文本；
     * 无法解析时返回 ""
     */
    public static String formatDateUnixFromString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Longest pattern first. Because trailing text is ignored, the plain date pattern would
        // also accept a full date-time and drop its hours, minutes and milliseconds if it were
        // tried earlier.
        for (String pattern : new String[]{DATE_TIME_MILLIS, DATE_TIME, DATE_MINUTE, DATE}) {
            try {
                return String.valueOf(parse(pattern, text.trim()).getTime());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return "";
    }
}
