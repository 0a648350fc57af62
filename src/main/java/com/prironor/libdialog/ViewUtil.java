/*
 * Debounces clicks with one static timestamp shared by all callers. A refused click does not move
 * the timestamp, so only accepted clicks restart the 500ms window.
 */
package com.prironor.libdialog;

import android.os.SystemClock;

/**
 * 防重复点击
 */
public class ViewUtil {
    private static final long MIN_CLICK_INTERVAL = 500L;
    /**
     * Starting at -500 lets the first call pass even when elapsedRealtime is still near zero.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * @return 距上次点击不足 500ms 时为 true，此次点击应忽略
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
