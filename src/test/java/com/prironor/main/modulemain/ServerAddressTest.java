/*
 * Tests the address screen opened by a long press on the login form's version line. The screen
 * saves a request address and an order-page address, the login form restarts, and sign-in must
 * then reach the running server. Config holds static, process-wide address fields, so orderPages
 * snapshots three of them when the test instance is built, and tearDown writes them back after
 * stopping the server. Each test points RetrofitUtil at NOWHERE before the sign-in it checks, so a
 * successful sign-in shows that the saved address was applied.
 */
package com.prironor.main.modulemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.AppDriver;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.OrderAndRequestUrlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.TmsServer;

/** The address screen, behind a long press on the login form's version line, points the app at a server. */
@RunWith(RobolectricTestRunner.class)
public class ServerAddressTest {

    /** An address where nothing answers. */
    private static final String NOWHERE = "http://127.0.0.1:9/";

    private TmsServer server;
    /**
     * Read at construction, which JUnit 4 does once per test method, so the snapshot is taken
     * before the test body changes these fields.
     */
    private final String[] orderPages = {Config.webPreUrl, Config.WEB_ORDER_URL, Config.WEB_PREORDER_URL};

    @After
    public void tearDown() {
        AppDriver.stop(server);
        Config.webPreUrl = orderPages[0];
        Config.WEB_ORDER_URL = orderPages[1];
        Config.WEB_PREORDER_URL = orderPages[2];
    }

    @Test
    public void theTypedAddressIsSavedAndTheSignInGoesThere() throws Exception {
        server = AppDriver.startServer();
        // Captured right after startServer; the test types this value back in as the request
        // address.
        String standIn = Config.ip;
        LoginActivity login = AppDriver.openLogin();
        // Switching the API base to NOWHERE after the login form opens means only the address
        // saved through the screen can make the later sign-in succeed.
        RetrofitUtil.changeApiBaseUrl(NOWHERE);

        OrderAndRequestUrlActivity address = openAddressScreen(login);
        ((EditText) address.findViewById(R.id.main_edit_request_url_et)).setText(standIn);
        ((EditText) address.findViewById(R.id.main_edit_order_url_et)).setText("http://127.0.0.1/#/");
        // Saving ends in a fresh LoginActivity, which is taken with next and used for the sign-in.
        address.findViewById(R.id.main_edit_order_and_request_persist_add_btn).performClick();

        LoginActivity again = AppDriver.next(LoginActivity.class);
        MainMenuActivity menu = AppDriver.signIn(again, AppDriver.USER, AppDriver.PASSWORD);
        assertEquals("http://127.0.0.1/#/orderEntry", Config.WEB_ORDER_URL);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void theSavedAddressIsOfferedAgainOnTheNextStart() throws Exception {
        server = AppDriver.startServer();
        String standIn = Config.ip;
        OrderAndRequestUrlActivity address = openAddressScreen(AppDriver.openLogin());
        ((EditText) address.findViewById(R.id.main_edit_request_url_et)).setText(standIn);
        address.findViewById(R.id.main_edit_order_and_request_persist_add_btn).performClick();
        AppDriver.next(LoginActivity.class);

        // The API base is broken again before the next start, so only the confirm button in the
        // offer dialog can bring back the saved address.
        RetrofitUtil.changeApiBaseUrl(NOWHERE);
        LoginActivity next = AppDriver.openLogin();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("是否继续启用测试地址操作系统？",
                ((TextView) offer.findViewById(R.id.dialogMessage_message_tv)).getText().toString());
        offer.findViewById(R.id.dialogMessage_confirm_btn).performClick();
        // Confirming sets Config.ip back to the saved value, and the sign-in that follows must
        // succeed with it.
        assertEquals(standIn, Config.ip);
        AppDriver.signIn(next, AppDriver.USER, AppDriver.PASSWORD);
    }

    /** The address screen, as a long press on the version line opens it. */
    private static OrderAndRequestUrlActivity openAddressScreen(LoginActivity login) {
        // A long press, not a click, opens the screen; it is then taken as the next started
        // activity.
        login.findViewById(R.id.login_vrsion_tv).performLongClick();
        return AppDriver.next(OrderAndRequestUrlActivity.class);
    }
}
