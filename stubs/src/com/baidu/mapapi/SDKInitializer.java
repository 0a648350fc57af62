// Stand-in for the Baidu map SDK (com.baidu.mapapi.SDKInitializer): nothing to set up here; it only
// records that it was called.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean sInitialized;

    public static void initialize(Context context) {
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
