/*
 * Checks the early-warning tab against the counts the server returns, and what two of its tiles
 * start when tapped. After selecting the tab, the test waits for one count before reading the
 * others, so every assertion sees loaded values. The tiles are then clicked in turn, and each
 * started activity is taken with next.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.list.OrderModifyApplyListActivity;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TmsServer;

/** The early-warning tab: the stand-in's counts on its tiles, a tile's report or route. */
@RunWith(RobolectricTestRunner.class)
public class TabEarlyWarnTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void tilesShowTheCountsAndOpenTheirReportOrRoute() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_earlyWarn);
        // The 6 on this tile is the wait condition; 2, 5, 1200.00 and 3 are then read directly,
        // with the amount shown to two decimals.
        waitFor("the counts", () -> "6".equals(text(menu, R.id.earlyWarn_xlkrkCount_tv)));
        assertEquals("2", text(menu, R.id.earlyWarn_gdCount_tv));
        assertEquals("5", text(menu, R.id.earlyWarn_psqsCount_tv));
        assertEquals("1200.00", text(menu, R.id.earlyWarn_yjhdMonitorAmount_tv));
        // the three orders waiting for release
        assertEquals("3", text(menu, R.id.earlyWarn_orderFreeCount_tv));

        // the third timeliness tile asks the report for rule 25109
        menu.findViewById(R.id.earlyWarn_xlkrkCount_ll).performClick();
        // This tile's intent carries both the report name as REPORT_TYPE and the rule id as
        // ruleId, the id as a string.
        ReportActivity report = next(ReportActivity.class);
        assertEquals("运单整体时效", report.getIntent().getStringExtra("REPORT_TYPE"));
        assertEquals("25109", report.getIntent().getStringExtra("ruleId"));

        // the edit-application tile opens its list by route
        menu.findViewById(R.id.earlyWarn_gdCount_ll).performClick();
        // Only the class of the started list screen is checked, nothing from its intent.
        next(OrderModifyApplyListActivity.class);
    }

    /**
     * The cast is unchecked: the id must name a TextView in the activity's current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
