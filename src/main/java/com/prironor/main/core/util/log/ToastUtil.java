/*
 * Shows a short toast from any thread; when the caller is not on the main thread, it posts to a
 * main-looper handler.
 */
package com.prironor.main.core.util.log;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.prironor.main.core.util.X;

/**
 * Short toasts on the application context; callable from any thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        // Empty text is ignored, and so is a missing application before X.init.
        if (TextUtils.isEmpty(msg) || X.app() == null) {
            return;
        }
        // Comparing loopers tells whether the caller is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(X.app(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(X.app(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
