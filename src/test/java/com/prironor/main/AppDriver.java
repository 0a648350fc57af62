package com.prironor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.core.http.RetrofitUtil;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.TmsServer;

/** Drives the app as a user would: the backend stand-in, waiting on replies, following started screens. */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the stand-in on a free port and points the app at it, as the address screen does. */
    public static TmsServer startServer() throws java.io.IOException {
        // the system installs the manifest's providers on a device; Robolectric leaves it to the test
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.prironor.main.chuck.provider");
        TmsServer server = new TmsServer(null, 0);
        server.start();
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Runs the main looper, its clock moving on, until the condition holds (replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The screen the app started last, created and resumed like the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
