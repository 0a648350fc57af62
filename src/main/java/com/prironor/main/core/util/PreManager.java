/*
 * Lazily creates one process-wide SharedPreferences file named after this class, and stores and
 * reads strings in it.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级键值存储（SharedPreferences）
 */
public class PreManager {

    private static PreManager sInstance;
    private final SharedPreferences mSp;

    private PreManager() {
        // X.init must have run before the first instance() call, because app() is null until then.
        mSp = X.app().getSharedPreferences(PreManager.class.getName(), Context.MODE_PRIVATE);
    }

    public static synchronized PreManager instance() {
        if (sInstance == null) {
            sInstance = new PreManager();
        }
        return sInstance;
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background; getString sees the new value at once.
        mSp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "".
        return mSp.getString(key, "");
    }
}
