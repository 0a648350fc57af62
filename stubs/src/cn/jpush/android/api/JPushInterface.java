// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface). There is no push service here:
// the calls are only recorded, for a test to read.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean sInitialized;
    private static String sAlias;

    public static void init(Context context) {
        sInitialized = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static String getAlias() {
        return sAlias;
    }
}
