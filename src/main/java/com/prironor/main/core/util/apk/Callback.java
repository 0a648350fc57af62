package com.prironor.main.core.util.apk;

/**
 * Told when the APK download fails.
 */
public interface Callback {

    void onError(String error);
}
