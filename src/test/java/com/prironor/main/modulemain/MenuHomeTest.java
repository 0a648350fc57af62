/*
 * Robolectric tests for the home tab of MainMenuActivity. Each test starts a TmsServer through
 * AppDriver and signs in, then checks which menu entries are shown or what a tap or a scan starts.
 * The server is held in a field so tearDown can stop it after every test, including a failing one.
 * The private find walks the view tree depth first and returns the first shown TextView whose text
 * matches exactly, so a null from it means no visible entry carries that label. The 4000dp-tall
 * screen qualifier gives the home recycler room to lay out many rows, which matters because find
 * skips views that are not shown.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** The home tab: the fixed menu cut down to the user's permission codes, and its entries' taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MenuHomeTest {

    /**
     * Assigned as the first step of each test and handed to AppDriver.stop in tearDown; if
     * startServer throws, it stays null for that test instance.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void homeShowsThePermittedEntriesAndTheAccountEntryOpensItsReport() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(R.id.main_home_recycle);
        // The test waits for 账户管理 first, so the assertNotNull and assertNull lookups below run
        // against the filled list and not an empty one.
        waitFor("the home menu", () -> find(home, "账户管理") != null);
        assertNotNull(find(home, "运单管理"));
        assertNotNull(find(home, "物料出库单"));
        // the stand-in's user lacks Z.01.26.01 and Z.01.26.02
        assertNull(find(home, "分拨库存"));
        assertNull(find(home, "网点分拨库存"));

        ((View) find(home, "账户管理").getParent()).performClick();
        // The click goes to the label's parent row, not to the text view itself. The report screen
        // is then taken as the next started activity, and it must carry the entry's label as
        // REPORT_TYPE.
        ReportActivity report = AppDriver.next(ReportActivity.class);
        assertEquals("账户管理", report.getIntent().getStringExtra("REPORT_TYPE"));
    }

    @Test
    public void aPackageLabelScannedIntoTheSearchBoxOpensItsOrdersTracking() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        menu.findViewById(R.id.homepage_scan_iv).performClick();
        // Clicking the scan icon starts an activity for result. Its intent is answered with
        // RESULT_OK and the scanned text under SCAN_RESULT_DATA, as a scanner screen would return
        // it.
        Intent camera = shadowOf(menu).getNextStartedActivityForResult().intent;
        shadowOf(menu).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT_DATA", "FR2401010001002"));
        // Worked example: the 15-character label FR2401010001002 lands whole in the search box,
        // while the tracking screen receives only its first 12 characters, FR2401010001, as
        // orderNo.
        assertEquals("FR2401010001002", ((TextView) menu.findViewById(R.id.homePage_orderNum_edit)).getText().toString());
        assertEquals("FR2401010001", AppDriver.next(OrderTrackActivity.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void aPackageLabelFromThePdaScannerOpensItsOrdersTracking() throws Exception {
        server = AppDriver.startServer();
        // Brand and model are set before signIn, so the main menu is created on a Newland N5
        // device; HomeMenuEntry.scan then delivers the label without any camera screen.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        MainMenuActivity menu = AppDriver.signIn();
        HomeMenuEntry.scan("FR2401010001002");
        // The tracking screen starts after the scan is handled, so the test waits for a started
        // screen before taking it with next.
        AppDriver.waitForStartedScreen("the tracking");
        assertEquals("FR2401010001", AppDriver.next(OrderTrackActivity.class).getIntent().getStringExtra("orderNo"));
    }

    @Test
    public void anEntryOfALaterScreenIsRoutedByItsPath() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(R.id.main_home_recycle);
        waitFor("the home menu", () -> find(home, "驾驶员信息") != null);
        // ARouter logging is switched on and the shadow log is cleared just before the tap, so the
        // only ARouter:: entries checked are those the tap produces.
        ARouter.openLog();
        ShadowLog.clear();
        ((View) find(home, "驾驶员信息").getParent()).performClick();
        // no screen holds this path in the build yet, so ARouter reports it unmatched
        assertTrue(ShadowLog.getLogsForTag("ARouter::").stream()
                .anyMatch(log -> log.msg.contains("/truckdriver/DriverListActivity")));
    }

    @Test
    public void aUserWithoutPermissionsIsToldSoAndNotLeftWaiting() throws Exception {
        // The server's permission menu collection is replaced with an empty array, so the
        // signed-in user holds no permission codes at all.
        server = AppDriver.startServer(data -> data.getAsJsonObject("collections")
                .add("webMenu/selectAllWebMenuForAndroid", new JsonArray()));
        MainMenuActivity menu = AppDriver.signIn();
        waitFor("the refusal", () -> "用户暂无权限，请管理员分配权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(find(menu.findViewById(R.id.main_home_recycle), "运单管理"));
        // Besides the toast, the latest dialog must no longer be showing, so the user is not left
        // behind a dialog after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shown text view with exactly this text, or null. */
    private static TextView find(View view, String text) {
        // isShown also requires every ancestor to be visible, so an entry under a hidden parent
        // counts as absent.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // Children are searched in order and the first match wins; a label that appears twice
        // yields the earlier one in the tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Reached for a non-matching leaf and for a group with no matching descendant, including
        // an empty group.
        return null;
    }
}
