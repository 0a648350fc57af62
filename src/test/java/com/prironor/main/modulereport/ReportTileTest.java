/*
 * Drives the signed-in main menu to its early-warning tab, taps one tile, and checks that the
 * report screen it opens fills its table with server data. Control passes from the menu activity
 * to the report activity that AppDriver.next hands over. It then goes through a query dialog whose
 * search button must be pressed before any rows load. The TmsServer is started inside the test and
 * kept in a field so tearDown can stop it after the test, whatever its outcome.
 */
package com.prironor.main.modulereport;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.column.Column;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.server.TmsServer;

/** An early-warning tile opens its report, which the shipped data gives columns and rows. */
@RunWith(RobolectricTestRunner.class)
public class ReportTileTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theInterceptTileOpensItsReportWithRows() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(com.prironor.main.modulemain.R.id.navigation))
                .setSelectedItemId(com.prironor.main.modulemain.R.id.main_navigation_earlyWarn);
        // The tile is polled for rather than read at once, since a click on a view not yet present
        // would throw a NullPointerException.
        waitFor("the tiles", () -> menu.findViewById(com.prironor.main.modulemain.R.id.earlyWarn_jdCount_ll) != null);
        menu.findViewById(com.prironor.main.modulemain.R.id.earlyWarn_jdCount_ll).performClick();
        // The report screen is the activity the tile click started.
        ReportActivity report = AppDriver.next(ReportActivity.class);
        // Checking for the search button, not just any dialog, keeps an earlier dialog without
        // that button from ending the wait.
        waitFor("the query form after the column definitions", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogLJBB_search_btn) != null);
        Dialog query = ShadowDialog.getLatestDialog();
        HomeMenuEntry.userWaits(); // a tap right after another is dropped
        query.findViewById(R.id.reportDialogLJBB_search_btn).performClick();

        SmartTable table = report.findViewById(R.id.report_activity_report_table);
        // getTableData stays null until the search answer has been turned into the table.
        waitFor("the rows", () -> table.getTableData() != null);
        List<String> shown = new ArrayList<>();
        for (Column column : table.getTableData().getColumns()) {
            // Each entry pairs a column's title with that column's value in the first row, so the
            // expected string fixes both the column order and the first row's cells.
            shown.add(column.getColumnName() + "=" + column.getValue(table.getTableData().getT().get(0)));
        }
        assertEquals("[运单号=FR2401070003, 拦截原因=客户要求]", shown.toString());
        assertEquals(2, table.getTableData().getT().size());
    }
}
