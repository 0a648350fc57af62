/*
 * Forwards info and error messages to android.util.Log, under the fixed tag or a given one.
 */
package com.prironor.main.core.util.log;

import android.util.Log;

/**
 * Log helper; the one-argument forms log under the tag "TMS".
 */
public class LogUtils {

    private static final String TAG = "TMS";

    public static void i(Object msg) {
        // String.valueOf accepts any object and writes a null message as "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
