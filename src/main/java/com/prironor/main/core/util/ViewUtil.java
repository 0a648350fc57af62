/*
 * Debounces clicks with one static timestamp shared by every caller and every view.
 */
package com.prironor.main.core.util;

/**
 * 防止重复点击
 */
public class ViewUtil {

    private static final int DEFAULT_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 距上次点击不足 1 秒时返回 true
     */
    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    /**
     * 距上次点击不足 interval 毫秒时返回 true；否则记下这次点击并返回 false
     */
    public static synchronized boolean isFastClick(int interval) {
        long now = System.currentTimeMillis();
        // A rejected click does not move the timestamp. With the 1000 ms default, a click accepted
        // at 0 makes taps at 600 and 1100 return true and then false.
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
