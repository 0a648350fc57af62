/*
 * Covers the 回单发出 transfer sheets. One test queries, deletes and creates a sheet. The other loads
 * a sheet with one scanned and one ticked receipt, sends it and reads the sheet list again. A
 * fresh server starts before each test, and the device reports the brand and model set in setUp.
 * layout and text are package-level helpers that ReceiptElectronicTest also uses.
 */
package com.prironor.tms.modulereceipt;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.tms.modulereceipt.activity.ReceiptCreateActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendListActivity;
import com.prironor.tms.modulereceipt.activity.ReceiptSendScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 回单发出: the transfer sheets with their query dialog, delete and create; loading receipts into a sheet and sending it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ReceiptSendTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Build.BRAND and Build.MODEL report these values for the whole test; they are set before
        // any screen opens.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void sheetsAreQueriedDeletedAndCreated() {
        ReceiptSendListActivity list = HomeMenuEntry.open(AppDriver.signIn(), "回单发出", ReceiptSendListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // Two sheets exist at the start.
        waitFor("the sheets", () -> rows.getAdapter().getItemCount() == 2);

        // The toolbar's option icon opens the query dialog, whose views are read from its window's
        // decor view.
        list.findViewById(R.id.core_base_toolbar_option_iv).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_receipt_query_transferNo_et)).setText("HD240101002");
        dialog.findViewById(R.id.dialog_receipt_query_search_btn).performClick();
        // Querying by this transfer number leaves that one sheet.
        waitFor("the queried sheet", () -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        assertEquals("已发出", text(rows.getChildAt(0), R.id.item_receipt_send_list_status_tv));
        // Deleting the only row empties the list and shows a 删除成功 toast.
        rows.getChildAt(0).findViewById(R.id.item_receipt_send_list_delete_btn).performClick();
        waitFor("the sheet deleted", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The add button opens the create screen, where the arrival department is typed into its
        // autocomplete field.
        list.findViewById(R.id.receipt_send_list_add_btn).performClick();
        ReceiptCreateActivity create = AppDriver.next(ReceiptCreateActivity.class);
        ((EditText) create.findViewById(R.id.receipt_create_arrivedDept_autv)).setText("东区网点");
        HomeMenuEntry.userWaits();
        create.findViewById(R.id.receipt_create_btn).performClick();
        // Creating opens the scan screen for the new sheet. Its info line starts with the
        // department, a dash and a number beginning with HD.
        AppDriver.waitForStartedScreen("the new sheet");
        ReceiptSendScanActivity scan = AppDriver.next(ReceiptSendScanActivity.class);
        assertEquals(true, text(scan.getWindow().getDecorView(), R.id.receipt_send_scan_info_tv).startsWith("东区网点-HD"));
    }

    @Test
    public void aSheetIsBuiltFromAScannedAndATickedReceiptAndSent() {
        ReceiptSendListActivity list = HomeMenuEntry.open(AppDriver.signIn(), "回单发出", ReceiptSendListActivity.class);
        RecyclerView sheets = list.findViewById(R.id.base_include_recycler);
        waitFor("the sheets", () -> sheets.getAdapter().getItemCount() == 2);
        layout(sheets);
        // Tapping the first sheet opens its scan screen.
        sheets.getChildAt(0).performClick();
        ReceiptSendScanActivity scan = AppDriver.next(ReceiptSendScanActivity.class);
        RecyclerView rows = scan.findViewById(R.id.base_include_recycler);
        // the receipts still free, not the one the other sheet holds
        waitFor("the receipts", () -> rows.getAdapter().getItemCount() == 3);

        // Scans FR2401010001 through HomeMenuEntry, loading that receipt into the open sheet.
        HomeMenuEntry.scan("FR2401010001");
        waitFor("the scanned receipt loaded", () -> "配载成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 reads 已配载 once the list reloads after the scan; it is laid out again on each try.
        waitFor("the list reloaded", () -> { layout(rows); return "已配载".equals(text(rows.getChildAt(0), R.id.item_receipt_send_scan_status_tv)); });

        // Ticking row 1 sets the selected count to 1, and the add button then loads the ticked
        // receipts.
        rows.getChildAt(1).findViewById(R.id.item_receipt_send_scan_select_cbx).performClick();
        assertEquals("1", text(scan.getWindow().getDecorView(), R.id.receipt_send_scan_selectOrderCount_tv));
        scan.findViewById(R.id.receipt_send_scan_add_btn).performClick();
        waitFor("the ticked receipt loaded", () -> { layout(rows); return "已配载".equals(text(rows.getChildAt(1), R.id.item_receipt_send_scan_status_tv)); });
        // Row 2 was neither scanned nor ticked, so it stays 未配载.
        assertEquals("未配载", text(rows.getChildAt(2), R.id.item_receipt_send_scan_status_tv));

        // Sending closes the scan screen with a 发出成功 toast.
        scan.findViewById(R.id.receipt_send_scan_send_btn).performClick();
        waitFor("the sheet sent", scan::isFinishing);
        assertEquals("发出成功", ShadowToast.getTextOfLatestToast());
        // read again: the sheet sent counts its 2 receipts
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // Relaid out on every try, because the resumed list rebinds its rows after reading again.
        waitFor("the sheet's receipts counted", () -> { layout(sheets); return "2".equals(text(sheets.getChildAt(0), R.id.item_receipt_send_list_count_tv)); });
        assertEquals("已发出", text(sheets.getChildAt(0), R.id.item_receipt_send_list_status_tv));
    }

    /**
     * Measures and lays out at the class's 400 by 4000 size, so getChildAt returns bound rows;
     * shared with ReceiptElectronicTest.
     */
    static void layout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 4000);
    }

    /**
     * Reads a TextView by id under any view: a row, or a window's decor view.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
