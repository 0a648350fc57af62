package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.TmsServer;

/**
 * The app's start as a user meets it: launcher, version check, login form typed in, main menu.
 * Saves a PNG of each screen under target/screens (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTourTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherSignsInAndOpensTheMainMenu() throws IOException {
        Application app = ApplicationProvider.getApplicationContext();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash");
        waitFor("the version check to open the login form", () -> shadowOf(app).peekNextStartedActivity() != null);

        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account_edit)).setText("admin");
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("123456");
        save(login, "2-login");
        login.findViewById(R.id.login_btn).performClick();
        waitFor("sign-in", () -> shadowOf(app).peekNextStartedActivity() != null);

        MainMenuActivity menu = next(MainMenuActivity.class);
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.main_navigation_home, navigation.getSelectedItemId());
        waitFor("the home menu", () -> true);
        save(menu, "3-main-menu");
        assertTrue(new File("target/screens/3-main-menu.png").length() > 0);
    }

    private static void save(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
