package com.prironor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prironor.libdialog.DialogUtil;
import com.google.gson.JsonParser;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubs.server.TmsServer;

/** Drives the app as a user would: the backend stand-in, the launcher, the login form, started screens. */
public final class AppDriver {

    public static final String USER = "admin";
    public static final String PASSWORD = "123456";

    private AppDriver() {
    }

    /**
     * Starts the stand-in on a free port and points the app at it, as the address screen does; the
     * user has granted the permissions the splash screen asks for.
     */
    public static TmsServer startServer() throws IOException {
        return startServer(data -> { });
    }

    /** As {@link #startServer()}, over a copy of the stand-in's records that the test has changed first. */
    public static TmsServer startServer(Consumer<JsonObject> change) throws IOException {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the system installs the manifest's providers on a device; Robolectric leaves it to the test
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.prironor.main.chuck.provider");
        JsonObject data;
        try (Reader in = new InputStreamReader(TmsServer.class.getClassLoader().getResourceAsStream("tms-data.json"),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        change.accept(data);
        File file = File.createTempFile("tms-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        TmsServer server = new TmsServer(file.getPath(), 0);
        server.start();
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /**
     * Ends the test's "process": stops the stand-in and lets ARouter go of this test's application,
     * which the next test's application would otherwise keep navigating from.
     */
    public static void stop(TmsServer server) {
        DialogUtil.dismissDialog();
        waitForReplies("the test's last requests"); // else their replies reach the next test
        server.stop();
        releaseApp();
    }

    /** Lets ARouter go of this test's application (a test without the stand-in calls this alone). */
    public static void releaseApp() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        try { // and the services its init started, as a new process would not have them
            Field interceptorService = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("interceptorService");
            interceptorService.setAccessible(true);
            interceptorService.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher: the splash screen checks the version, then the login form opens. */
    public static LoginActivity openLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStartedScreen("the version check to open the login form");
        return next(LoginActivity.class);
    }

    /** Types the account and password into the form and signs in; the main menu opens. */
    public static MainMenuActivity signIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_account_edit)).setText(user);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitForStartedScreen("sign-in");
        MainMenuActivity menu = next(MainMenuActivity.class);
        waitForReplies("the caches filled after sign-in");
        return menu;
    }

    /** From the launcher to the main menu with the stand-in's user. */
    public static MainMenuActivity signIn() {
        return signIn(openLogin(), USER, PASSWORD);
    }

    /** Runs the main looper, its clock moving on, until the condition holds (replies arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        RuntimeException notYet = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException e) { // what it reads is still being written (a table not made yet)
                notYet = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast(), notYet);
    }

    /** Until the app has had no request on the way for a few rounds and has handled the replies, as a user waits for a screen to settle. */
    public static void waitForReplies(String what) {
        Dispatcher calls = ((OkHttpClient) RetrofitUtil.init().callFactory()).dispatcher();
        int[] quietRounds = {0};
        waitFor(what, () -> (quietRounds[0] = calls.runningCallsCount() == 0 ? quietRounds[0] + 1 : 0) >= 5);
    }

    public static void waitForStartedScreen(String what) {
        Application app = ApplicationProvider.getApplicationContext();
        waitFor(what, () -> shadowOf(app).peekNextStartedActivity() != null);
    }

    /** The screen the app started last, created and resumed like the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first record of a collection of the stand-in's data, to change before it starts. */
    public static JsonObject record(JsonObject data, String collection) {
        return data.getAsJsonObject("collections").getAsJsonArray(collection).get(0).getAsJsonObject();
    }

    /** Fills a collection of the stand-in's data with copies of its first record, up to the count. */
    public static void copies(JsonObject data, String collection, int count) {
        JsonArray rows = data.getAsJsonObject("collections").getAsJsonArray(collection);
        while (rows.size() < count) rows.add(rows.get(0).deepCopy());
    }

    /** What the user does here reaches no server, as with a lost network, and fails; then the network is back. */
    public static void offline(TmsServer server, Runnable step) {
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:1/");
        step.run();
        waitForReplies("the request to fail");
        RetrofitUtil.changeApiBaseUrl("http://127.0.0.1:" + server.port() + "/");
    }

    /** A PNG of the screen under target/screens (drawn for real in Robolectric's native graphics mode). */
    public static File save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
