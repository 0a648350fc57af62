/*
 * Covers the user tab: the profile and prepaid figures the server returns, three setting screens,
 * log out, and the password change with its server-side and local refusals. openUserTab asserts
 * whether the signed-in user holds Z.03.04 before switching tabs, so a test's server data and its
 * expectation about the prepaid account must agree. type fills all three password fields, then
 * waits over a second before tapping save. The refusal tests check that no further activity was
 * started.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.AppDriver.waitForStartedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.ModifyPasswordActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.modulemain.ui.activity.ScanRingSettingActivity;
import com.prironor.main.modulemain.ui.activity.SystemUpdataActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** The user tab: profile, prepaid summary, the setting screens, password change and log out. */
@RunWith(RobolectricTestRunner.class)
public class TabUserTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void profileAccountAndButtonsOpenTheirScreens() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = openUserTab(true);
        // The profile text is read at once; the prepaid figures below are read only after a wait.
        assertEquals("管理员", text(menu, R.id.fragment_user_name_tv));
        assertEquals("总部营业部 一号路1号", text(menu, R.id.fragment_user_deptment_tv));
        assertEquals("13800000001", text(menu, R.id.fragment_user_mobile_tv));
        // Worked figures: remaining 8500.0, available 8000.0, cash 7500.0 and closed 500.0, each
        // to one decimal, unlike the two-decimal department sum below.
        waitFor("the prepaid account", () -> "8500.0".equals(text(menu, R.id.fragment_user_remainAmount_tv)));
        assertEquals("8000.0", text(menu, R.id.fragment_user_availableAmount));
        assertEquals("7500.0", text(menu, R.id.fragment_user_cash_amount));
        assertEquals("500.0", text(menu, R.id.fragment_user_closedAmount));
        waitFor("the department sums", () -> "6000.00".equals(text(menu, R.id.fragment_user_totalXf)));
        // The department-sum row must be visible once its total shows.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fragment_user_deptSum_ll).getVisibility());

        // Each button's screen is taken with next before the following click, so the started
        // activities are expected in this order.
        menu.findViewById(R.id.fragment_user_setting_lin).performClick();
        next(PrintSettingActivity.class);
        menu.findViewById(R.id.fragment_user_ring_set_lin).performClick();
        next(ScanRingSettingActivity.class);
        menu.findViewById(R.id.fragment_user_update_lin).performClick();
        SystemUpdataActivity update = next(SystemUpdataActivity.class);
        // The update screen's server-version text only has to contain 100.
        waitFor("the version check", () -> text(update, R.id.system_updata_server_version_tv).contains("100"));
    }

    @Test
    public void logOutOpensAUsableLoginForm() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_personal);
        // After log out, a fresh LoginActivity is taken, and a full sign-in with the original
        // password must succeed on it.
        menu.findViewById(R.id.fragment_user_exit_btn).performClick();
        LoginActivity login = next(LoginActivity.class);
        assertNotNull(AppDriver.signIn(login, AppDriver.USER, AppDriver.PASSWORD));
    }

    @Test
    public void changedPasswordSignsIn() throws Exception {
        server = AppDriver.startServer();
        ModifyPasswordActivity modify = openModifyPassword();
        // The old password matches and both new fields hold 654321; saving leads to the login
        // form, where only the new password is used.
        type(modify, AppDriver.PASSWORD, "654321", "654321");
        waitForStartedScreen("the login form");
        LoginActivity login = next(LoginActivity.class);
        assertNotNull(AppDriver.signIn(login, AppDriver.USER, "654321"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() throws Exception {
        server = AppDriver.startServer();
        ModifyPasswordActivity modify = openModifyPassword();
        // 111111 does not match the old password; the refusal toast arrives after the server
        // replies, so the test waits for it.
        type(modify, "111111", "654321", "654321");
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity may have been started after the refusal; getNextStartedActivity returns null
        // when none is queued.
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void mismatchedConfirmationIsRefused() throws Exception {
        server = AppDriver.startServer();
        ModifyPasswordActivity modify = openModifyPassword();
        // 654321 and 654322 differ, so the toast is asserted as soon as type returns, without
        // waitFor.
        type(modify, AppDriver.PASSWORD, "654321", "654322");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }

    @Test
    public void withoutThePrepaidPermissionTheAccountIsHidden() throws Exception {
        server = AppDriver.startServer(data -> {
            JsonArray menus = data.getAsJsonObject("collections").getAsJsonArray("webMenu/selectAllWebMenuForAndroid");
            // Walks the array backwards so removing index i does not shift the entries still to be
            // checked; every entry with code Z.03.04 is removed, duplicates included.
            for (int i = menus.size() - 1; i >= 0; i--) {
                if ("Z.03.04".equals(menus.get(i).getAsJsonObject().get("permissionCode").getAsString())) menus.remove(i);
            }
        });
        MainMenuActivity menu = openUserTab(false);
        AppDriver.waitFor("the tab to settle", () -> true);
        // Without Z.03.04 the account row is GONE and the remaining amount keeps the text 0.
        assertEquals(View.GONE, menu.findViewById(R.id.fragment_user_account_lin).getVisibility());
        assertEquals("0", text(menu, R.id.fragment_user_remainAmount_tv));
    }

    /** Signs in, then opens the user tab. */
    private static MainMenuActivity openUserTab(boolean prepaid) {
        MainMenuActivity menu = AppDriver.signIn();
        // Checks the permission cache against the expectation right after sign-in, before the tab
        // opens.
        assertEquals(prepaid, new PermissionAccess(menu).hasPermissionByCode("Z.03.04"));
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_personal);
        return menu;
    }

    private static ModifyPasswordActivity openModifyPassword() {
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_personal);
        menu.findViewById(R.id.fragment_user_modify_pwd_lin).performClick();
        return next(ModifyPasswordActivity.class);
    }

    /** Types the old, new and repeated password and saves, a second after any earlier tap. */
    private static void type(ModifyPasswordActivity modify, String old, String pwd, String confirm) {
        ((EditText) modify.findViewById(R.id.modify_pwd_old_et)).setText(old);
        ((EditText) modify.findViewById(R.id.modify_pwd_new_et)).setText(pwd);
        ((EditText) modify.findViewById(R.id.modify_pwd_confirm_et)).setText(confirm);
        // The one-second wait starts after the fields are filled, with 1100 ms as the margin
        // before the save tap.
        long from = System.currentTimeMillis();
        waitFor("a second", () -> System.currentTimeMillis() - from > 1100);
        modify.findViewById(R.id.modify_pwd_save_btn).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
