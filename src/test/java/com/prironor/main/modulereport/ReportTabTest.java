/*
 * Checks the report tab of the main menu against a local TmsServer whose data a test may edit
 * through the startServer callback. openReportTab signs in, selects the analysis item of the
 * bottom navigation and waits for report rows. names reads each row's title, so a tap can be aimed
 * by report name. A tapped report opens ReportActivity, which shows its query dialog after the
 * column definitions arrive. The test then presses search and waits for SmartTable data. Changing
 * a menu row's permission code is expected to drop that report from the list.
 */
package com.prironor.main.modulereport;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Arrays;
import java.util.List;

import stubs.server.TmsServer;

/** The report tab lists the reports the user may see; a tapped report queries the server into its table. */
@RunWith(RobolectricTestRunner.class)
public class ReportTabTest {

    /**
     * Set in each test rather than in a setup method, since some tests start the server with
     * edited data.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aPermittedReportQueriesTheServerAndShowsItsRows() throws Exception {
        server = AppDriver.startServer();
        RecyclerView list = openReportTab();
        List<String> names = names(list);
        // containsAll lets other permitted reports appear as well.
        assertTrue(names.containsAll(Arrays.asList("收货统计", "到货库存", "滞留票据")));

        // The index from names is a child index, so it matches only rows currently laid out as
        // children.
        list.getChildAt(names.indexOf("滞留票据")).performClick();
        ReportActivity report = AppDriver.next(ReportActivity.class);
        // The wait looks for the dialog's search button, not just any latest dialog.
        waitFor("the query form after the column definitions", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogZLPJ_search_btn) != null);
        Dialog query = ShadowDialog.getLatestDialog();
        HomeMenuEntry.userWaits(); // a tap right after another is dropped
        query.findViewById(R.id.reportDialogZLPJ_search_btn).performClick();

        SmartTable table = report.findViewById(R.id.report_activity_report_table);
        waitFor("the rows", () -> table.getTableData() != null);
        List<String> shown = new ArrayList<>();
        for (Column column : table.getTableData().getColumns()) {
            // Each column name paired with its value in the first row.
            shown.add(column.getColumnName() + "=" + column.getValue(table.getTableData().getT().get(0)));
        }
        assertEquals("[运单号=YD0001, 开单部门=总部营业部, 到达部门=东区网点, 件数=3]", shown.toString());
        assertEquals(2, table.getTableData().getT().size());
    }

    @Test
    public void aUserWithoutTheReportsCodeDoesNotSeeIt() throws Exception {
        // Every menu row with code Z.02.04 gets Z.02.99 instead before the app loads the menu. The
        // test then expects one report gone and another still listed.
        server = AppDriver.startServer(data -> data.getAsJsonObject("collections")
                .getAsJsonArray("webMenu/selectAllWebMenuForAndroid").forEach(row -> {
                    if ("Z.02.04".equals(row.getAsJsonObject().get("permissionCode").getAsString())) {
                        row.getAsJsonObject().addProperty("permissionCode", "Z.02.99");
                    }
                }));
        List<String> names = names(openReportTab());
        assertTrue(names.contains("收货统计"));
        assertFalse(names.contains("到货库存"));
    }

    @Test
    public void theDeliveryShareIsFilteredByTheConsigneeTyped() throws Exception {
        server = AppDriver.startServer(data -> {
            JsonObject collections = data.getAsJsonObject("collections");
            // Adds a menu row with code Z.02.53, a column definition whose moduleCode equals the
            // report name, and two result rows for the report's query.
            collections.getAsJsonArray("webMenu/selectAllWebMenuForAndroid").add(JsonParser.parseString(
                    "{\"permissionCode\": \"Z.02.53\", \"name\": \"派送费占比\"}"));
            JsonObject columns = new JsonObject();
            columns.addProperty("moduleCode", "派送费占比");
            columns.addProperty("moduleListId", "1");
            columns.addProperty("dataListConfig", "[{\"prop\": \"orderNo\", \"label\": \"运单号\"}]");
            collections.getAsJsonArray("columnDefine/selectByModuleIdAndDefineId").add(columns);
            collections.add("report/selectDeliveryProportionReport", JsonParser.parseString(
                    "[{\"orderNo\": \"YD0001\", \"consignee\": \"王五\"}, {\"orderNo\": \"YD0002\", \"consignee\": \"李四\"}]"));
        });
        RecyclerView list = openReportTab();
        list.getChildAt(names(list).indexOf("派送费占比")).performClick();
        ReportActivity report = AppDriver.next(ReportActivity.class);
        waitFor("the query form after the column definitions", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.reportDialogPSFZB_search_btn) != null);
        Dialog query = ShadowDialog.getLatestDialog();
        ((TextView) query.findViewById(R.id.reportDialogPSFZB_consignee_at)).setText("王五");
        HomeMenuEntry.userWaits(); // a tap right after another is dropped
        query.findViewById(R.id.reportDialogPSFZB_search_btn).performClick();

        SmartTable table = report.findViewById(R.id.report_activity_report_table);
        waitFor("the rows", () -> table.getTableData() != null);
        assertEquals(1, table.getTableData().getT().size());
    }

    /** Signs in and selects the report tab; its list of reports. */
    private static RecyclerView openReportTab() {
        // Each call signs in again and returns the list only once it has at least one child.
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_anaysis);
        RecyclerView list = menu.findViewById(R.id.report_fragment_recycle);
        waitFor("the report list", () -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Reads only the row views currently attached to the list, in child order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_reportMenu_name_tv)).getText().toString());
        }
        return names;
    }
}
