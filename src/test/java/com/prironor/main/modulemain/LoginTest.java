/*
 * Tests the login screen, each test against a freshly started server. The login screen is opened
 * through AppDriver and the form is driven by setting its two fields and clicking the button.
 * Outcomes are read from the latest toast, the next started activity, the default preferences (the
 * token), and the preferences named after UserBean (the kept password). The last test edits the
 * server's version record and starts SplashActivity directly, so the update check runs before any
 * login.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.openLogin;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** The login form: its checks, the server's refusal, the remembered password, the version check before it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysOnTheForm() throws Exception {
        server = AppDriver.startServer();
        LoginActivity login = openLogin();
        type(login, AppDriver.USER, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The refusal text comes from the server's reply, so it is awaited rather than read at
        // once.
        waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity may be started, and the form stays open.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        // A failed login leaves no token in the default preferences.
        assertNull(PreferenceManager.getDefaultSharedPreferences(login).getString("token", null));
        // not asked to remember it: the typed password is not kept on the device
        assertEquals("", login.getSharedPreferences(UserBean.class.getName(), 0).getString("loginPassword", null));
    }

    @Test
    public void emptyAccountIsAskedFor() throws Exception {
        server = AppDriver.startServer();
        LoginActivity login = openLogin();
        type(login, "", AppDriver.PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        // Asserted with no wait, so the empty account must be caught on the device before any
        // request is sent.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedPasswordFillsTheFormOnTheNextStart() throws Exception {
        server = AppDriver.startServer();
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.login_remember_pwd_cbx)).setChecked(true);
        AppDriver.signIn(login, AppDriver.USER, AppDriver.PASSWORD);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getString("token", "").length() > 0);

        // A second login screen should restore both fields and the ticked box from what was
        // stored.
        LoginActivity again = openLogin();
        assertEquals(AppDriver.USER, ((EditText) again.findViewById(R.id.login_account_edit)).getText().toString());
        assertEquals(AppDriver.PASSWORD, ((EditText) again.findViewById(R.id.login_pwd_edit)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.login_remember_pwd_cbx)).isChecked());
    }

    @Test
    public void newerVersionOffersTheUpdateBeforeTheLogin() throws Exception {
        // Sets versionCode to "101" on the server's version record. The test relies on that being
        // newer than the running build.
        server = AppDriver.startServer(data -> AppDriver.record(data, "mobileVersion/selectMobileVersion")
                .addProperty("versionCode", "101"));
        com.prironor.main.modulemain.ui.SplashActivity splash =
                org.robolectric.Robolectric.buildActivity(com.prironor.main.modulemain.ui.SplashActivity.class).setup().get();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // With the update dialog showing, no next screen is started and the splash screen stays
        // open.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertTrue(!splash.isFinishing());
    }

    private static void type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.login_account_edit)).setText(user);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
    }
}
