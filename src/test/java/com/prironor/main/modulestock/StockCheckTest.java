/*
 * Checks the stock-check list reached from two menu entries. The plain stock check lists two
 * checks and creates a third, which is counted on the scan screen and then finished from the list.
 * The allotment check asks for a line department in a dialog before creating its check. Each test
 * gets its own TmsServer from setUp, stopped in tearDown. The static text and post helpers are
 * also used by StockCheckScanTest to read view text and server records.
 */
package com.prironor.main.modulestock;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulestock.ui.StockCheckListActivity;
import com.prironor.main.modulestock.ui.StockCheckScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** 盘点: the menu entry lists the checks of its type; a check is created, counted there, and finished. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class StockCheckTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aNewCheckOpensForCountingAndIsFinishedFromTheList() {
        // Device brand and model are set before sign-in, and only in the test that scans a label.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        StockCheckListActivity list = HomeMenuEntry.open(AppDriver.signIn(), "库存盘点", StockCheckListActivity.class);
        RecyclerView rows = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        waitFor("the checks", () -> rows.getAdapter().getItemCount() == 2);
        // The check in progress is listed first.
        assertEquals("PD2401080001", text(rows.getChildAt(0), R.id.item_stock_check_list_stockNo_tv));
        assertEquals("盘点中", text(rows.getChildAt(0), R.id.item_stock_check_list_stockStatus_tv));
        // a finished check can be neither counted nor finished again
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.item_stock_check_list_stockScan_btn).getVisibility());

        // Adding a check goes straight to the scan screen for the new check.
        list.findViewById(R.id.stockCheckList_addStockCheck_btn).performClick();
        AppDriver.waitForStartedScreen("the new check");
        StockCheckScanActivity scan = AppDriver.next(StockCheckScanActivity.class);
        String stockNo = text(scan.getWindow().getDecorView(), R.id.stockCheckScan_stockNo_tv);
        // The number itself is the assertion message, so a failure shows what was issued.
        assertTrue(stockNo, stockNo.startsWith("PD"));
        // it holds the department's stock of its type, none counted yet; a scanned label counts
        RecyclerView orders = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        waitFor("its orders", () -> orders.getAdapter().getItemCount() == 3);
        // A new check starts with nothing counted; one scanned label makes the count 1.
        assertEquals("0", text(scan.getWindow().getDecorView(), R.id.stockCheckScan_scanCount_tv));
        HomeMenuEntry.scan("FR2401080002001");
        waitFor("the counted label", () -> "1".equals(text(scan.getWindow().getDecorView(), R.id.stockCheckScan_scanCount_tv)));

        // back in the list, which reloads
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The new check is appended last, at position 2, with status "计划" and its one counted
        // ticket.
        waitFor("the new check listed", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals(stockNo, text(rows.getChildAt(2), R.id.item_stock_check_list_stockNo_tv));
        assertEquals("计划", text(rows.getChildAt(2), R.id.item_stock_check_list_stockStatus_tv));
        assertEquals("1", text(rows.getChildAt(2), R.id.item_stock_check_list_realCount_tv));
        // Finishing from the list changes the status in place and hides the finish button.
        rows.getChildAt(2).findViewById(R.id.item_stock_check_list_stockFinish_btn).performClick();
        waitFor("the finished check", () -> "已完成".equals(text(rows.getChildAt(2), R.id.item_stock_check_list_stockStatus_tv)));
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.item_stock_check_list_stockFinish_btn).getVisibility());
    }

    @Test
    public void anAllotmentCheckAsksForItsLineDepartmentFirst() throws Exception {
        MainMenuActivity menu = AppDriver.signIn();
        StockCheckListActivity list = HomeMenuEntry.open(menu, "分拨盘点", StockCheckListActivity.class);
        RecyclerView rows = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        // The allotment entry lists a single check.
        waitFor("the checks", () -> rows.getAdapter().getItemCount() == 1);

        list.findViewById(R.id.stockCheckList_addStockCheck_btn).performClick();
        // Here adding opens the department dialog instead of the scan screen.
        Dialog dept = ShadowDialog.getLatestDialog();
        ((EditText) dept.findViewById(com.prironor.main.modulebase.R.id.dept_info_dept_name_et)).setText("东区网点");
        dept.findViewById(R.id.dialog_select_confirm_btn).performClick();
        AppDriver.waitForStartedScreen("the new check");
        AppDriver.next(StockCheckScanActivity.class);

        // The server's checks of type 21004 are read after the scan screen opened, and the last
        // one is taken as the one just created.
        JsonArray checks = post("stockCheck/selectStockCheckHdrList", "stockType=21004").getAsJsonArray("rows");
        JsonObject created = checks.get(checks.size() - 1).getAsJsonObject();
        // The typed department name has been resolved to department id D002.
        assertEquals("D002", created.get("lineDeptId").getAsString());
        assertEquals("东区网点", created.get("lineDeptName").getAsString());
    }

    static String text(View view, int id) {
        // Casts the found view to TextView; an id missing under view gives a NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What the stand-in answers a form post, read the way any client would. */
    public static JsonObject post(TmsServer server, String path, String form) throws Exception {
        // Posts to the server's own port on loopback; the form string is sent as given, so callers
        // pass pairs already in urlencoded form.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and closed before getInputStream, which completes the request and
        // reads the answer.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failing post fails the test; the answer
        // must be a JSON object.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Instance shortcut bound to this test's server.
     */
    private JsonObject post(String path, String form) throws Exception {
        return post(server, path, form);
    }
}
