/*
 * Covers counting within one stock check. Labels arrive through the device scanner broadcast, the
 * camera scan screen and typed input, and unknown or already counted labels are refused. The tests
 * also cover whole-order confirmation, per-order photos with a remark, an order's label list, and
 * finishing the check. Each test starts the TmsServer in setUp and goes through openCheck, which
 * signs in, opens the check list, starts counting the first check, and keeps the list activity in
 * a field so it can be resumed after the check ends. Screens started for a result are built by
 * Robolectric from the recorded intent and driven. Their result is then fed back to the scan
 * screen by hand. On-screen text is read through totals and text, and server records through row.
 */
package com.prironor.main.modulestock;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.modulestock.StockCheckTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.mylhyl.zxing.scanner.ScannerView;
import com.prironor.main.AppDriver;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulestock.ui.StockCheckListActivity;
import com.prironor.main.modulestock.ui.StockCheckScanActivity;
import com.prironor.main.modulestock.ui.StockOrderBarNoActivity;
import com.prironor.main.modulestock.ui.StockUpPhotoActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import stubs.server.TmsServer;

/** Counting a stock check: scanner, camera and typed labels, per-order photos and labels, the end of the check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class StockCheckScanTest {

    private TmsServer server;
    /**
     * Set by openCheck; used again only to resume the list once the check is finished.
     */
    private StockCheckListActivity list;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // The brand and model are set before any activity starts, so HomeMenuEntry.scan reaches
        // the app the way that device's scanner would.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void labelsAreCountedByScannerCameraAndTypingThenTheCheckIsFinished() throws Exception {
        StockCheckScanActivity scan = openCheck();
        RecyclerView rows = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // partly counted first, then the uncounted
        assertEquals("FR2401080001", text(rows.getChildAt(0), R.id.item_stock_check_scan_orderNo_tv));
        // Totals read as tickets, tickets counted, pieces, pieces counted: 3 orders holding 4
        // pieces, with 1 ticket and 1 piece counted before the test.
        assertEquals("3 1 4 1", totals(scan));

        HomeMenuEntry.scan("FR2401080002001"); // a package label of the order
        // substring(4) drops the first two totals, so "3 2 4 2" yields "4 2"; this relies on both
        // of those totals being one digit.
        waitFor("the scanned order", () -> "4 2".equals(totals(scan).substring(4)));
        // After the scan, the label's order sits in the first row with one piece counted.
        assertEquals("FR2401080002", text(rows.getChildAt(0), R.id.item_stock_check_scan_orderNo_tv));
        assertEquals("1", text(rows.getChildAt(0), R.id.item_stock_check_scan_scanQty_tv));

        // Each click follows userWaits, as the app drops a tap made too soon after the previous
        // one.
        HomeMenuEntry.userWaits();
        scan.findViewById(R.id.stockCheckScan_scan_iv).performClick();
        // The camera screen is not launched for real; it is built from the intent the scan screen
        // started, so it receives the same extras.
        IntentForResult asked = shadowOf(scan).getNextStartedActivityForResult();
        ScanActivity camera = Robolectric.buildActivity(ScanActivity.class, asked.intent).setup().get();
        ((ScannerView) camera.findViewById(com.prironor.main.core.R.id.scan_scannerView)).deliverResult("FR2401080003");
        // The camera's result code and intent are handed back to the scan screen, where they are
        // handled as an activity result.
        shadowOf(scan).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The camera's order number counts one more piece: pieces counted go from 2 to 3.
        waitFor("the camera's order", () -> "4 3".equals(totals(scan).substring(4)));

        // a label without bar code is typed, and photographed first (stockScanWithNoBarcodeNo is 1)
        HomeMenuEntry.userWaits();
        ((EditText) scan.findViewById(R.id.stockCheckScan_orderBarNo_et)).setText("fr2401080001");
        // The lower-case text still counts against FR2401080001 in this check, as the totals and
        // the PD1/S8001 record below show.
        scan.findViewById(R.id.stockCheckScan_search_iv).performClick();
        // Searching a label without bar code opens the photo screen for a result before anything
        // is counted.
        IntentForResult photoAsked = shadowOf(scan).getNextStartedActivityForResult();
        StockUpPhotoActivity photos = Robolectric.buildActivity(StockUpPhotoActivity.class, photoAsked.intent).setup().get();
        pickPhoto(photos);
        photos.findViewById(R.id.stock_up_contract_btn).performClick();
        shadowOf(scan).receiveResult(photoAsked.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        // All three orders and all four pieces are counted now, and the input box is cleared
        // afterwards.
        waitFor("the typed label", () -> "3 3 4 4".equals(totals(scan)));
        assertEquals("", text(scan.getWindow().getDecorView(), R.id.stockCheckScan_orderBarNo_et));
        // The server's row for check PD1 and order S8001 now carries the uploaded photo path and
        // the scan type set by the typed path.
        assertTrue(row("PD1", "S8001").get("stockUrl").getAsString().startsWith("upload/"));
        assertEquals("43303", row("PD1", "S8001").get("scanType").getAsString());

        HomeMenuEntry.userWaits();
        scan.findViewById(R.id.stockCheckScan_finish_btn).performClick();
        // Finishing asks for confirmation; the positive button sends it and the scan screen
        // closes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the end of the check", scan::isFinishing);
        // the list, read again, shows the check finished with its counted tickets and pieces
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        waitFor("the finished check", () -> "已完成".equals(text(checks.getChildAt(0), R.id.item_stock_check_list_stockStatus_tv)));
        // Three tickets and four pieces: the same figures as the scan screen's final totals.
        assertEquals("3", text(checks.getChildAt(0), R.id.item_stock_check_list_realCount_tv));
        assertEquals("4", text(checks.getChildAt(0), R.id.item_stock_check_list_realQty_tv));
    }

    @Test
    public void anUnknownOrCountedLabelIsRefusedAndTheListStays() {
        StockCheckScanActivity scan = openCheck();
        RecyclerView rows = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // A number the check does not hold is refused with a toast, and the three rows and the
        // totals stay unchanged.
        HomeMenuEntry.scan("FR2499999999");
        waitFor("the refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("3 1 4 1", totals(scan));
        // a label this check has counted already counts once
        HomeMenuEntry.scan("FR2401080001001");
        waitFor("the second refusal", () -> "该标签已盘点".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3 1 4 1", totals(scan));
        // an order number whose labels are all counted counts once too
        HomeMenuEntry.scan("FR2401080002");
        // Scanning the bare order number counts its one piece: tickets counted and pieces counted
        // each go from 1 to 2.
        waitFor("the order counted", () -> "3 2 4 2".equals(totals(scan)));
        // The toast is cleared because the next refusal shows the same text as the earlier one;
        // without the reset the wait would pass at once.
        ShadowToast.reset();
        HomeMenuEntry.scan("FR2401080002");
        waitFor("the third refusal", () -> "该标签已盘点".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3 2 4 2", totals(scan));
        // The order at the top still shows a single counted piece.
        assertEquals("1", text(rows.getChildAt(0), R.id.item_stock_check_scan_scanQty_tv));
    }

    @Test
    public void anOrderIsConfirmedWholeGetsPhotosWithARemarkAndShowsItsLabels() throws Exception {
        StockCheckScanActivity scan = openCheck();
        RecyclerView rows = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // The first row is the partly counted order, 1 of 2 pieces.
        View sofa = rows.getChildAt(0);
        // counted 1 of 2: the whole order can be confirmed by hand
        assertEquals(View.VISIBLE, sofa.findViewById(R.id.item_stock_check_scan_manualConfirm_btn).getVisibility());
        sofa.findViewById(R.id.item_stock_check_scan_manualConfirm_btn).performClick();
        // Confirming by hand raises the counted pieces to the order's full 2 and hides the button.
        waitFor("the confirmed order", () -> "2".equals(text(rows.getChildAt(0), R.id.item_stock_check_scan_scanQty_tv)));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.item_stock_check_scan_manualConfirm_btn).getVisibility());

        rows.getChildAt(0).findViewById(R.id.item_stock_check_scan_upPhoto_btn).performClick();
        // The photo screen is taken with AppDriver.next once it has started, rather than built
        // from an intent as in the first test.
        AppDriver.waitForStartedScreen("the photo screen");
        StockUpPhotoActivity photos = AppDriver.next(StockUpPhotoActivity.class);
        pickPhoto(photos);
        ((EditText) photos.findViewById(R.id.stock_remark_edit)).setText("外包装破损");
        photos.findViewById(R.id.stock_up_contract_btn).performClick();
        // The server row is read only after the photo screen has finished.
        waitFor("the kept photos", photos::isFinishing);
        JsonObject kept = row("PD1", "S8001");
        assertEquals("外包装破损", kept.get("stockRemark").getAsString());
        assertTrue(kept.get("stockUrl").getAsString().startsWith("upload/"));

        // its labels; a long press hands one back to the input
        rows.getChildAt(0).performClick();
        IntentForResult labelsAsked = shadowOf(scan).getNextStartedActivityForResult();
        // The label list is started for a result with request code 10.
        assertEquals(10, labelsAsked.requestCode);
        StockOrderBarNoActivity labels = Robolectric.buildActivity(StockOrderBarNoActivity.class, labelsAsked.intent).setup().get();
        RecyclerView labelRows = labels.findViewById(R.id.stockOrderBarNo_orderBarNoList_rv);
        waitFor("the labels", () -> labelRows.getAdapter().getItemCount() == 2);
        // confirmed whole, both labels count as scanned
        assertEquals("已扫描", text(labelRows.getChildAt(1), R.id.item_stock_orderBarNo_scanStatus_tv));
        // The long press sets the second label as the screen's result; once handed back, the scan
        // screen puts it into its input box.
        labelRows.getChildAt(1).performLongClick();
        shadowOf(scan).receiveResult(labelsAsked.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertEquals("FR2401080001002", text(scan.getWindow().getDecorView(), R.id.stockCheckScan_orderBarNo_et));
    }

    /** 库存盘点 → the check in progress → its orders. */
    private StockCheckScanActivity openCheck() {
        // Kept in the field so that a test can resume the list later.
        list = HomeMenuEntry.open(AppDriver.signIn(), "库存盘点", StockCheckListActivity.class);
        RecyclerView checks = list.findViewById(R.id.stockCheckList_stockCheckList_rv);
        // Two checks are listed; the first is the one in progress, and its scan button is used.
        waitFor("the checks", () -> checks.getAdapter().getItemCount() == 2);
        checks.getChildAt(0).findViewById(R.id.item_stock_check_list_stockScan_btn).performClick();
        AppDriver.waitForStartedScreen("the scan screen");
        // The list is paused by hand so that a later callActivityOnResume completes a pause and
        // resume pair.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        StockCheckScanActivity scan = AppDriver.next(StockCheckScanActivity.class);
        RecyclerView rows = scan.findViewById(R.id.stockCheckScan_stockOrderList_rv);
        // Both the adapter count and the laid-out children must reach 3, since the tests read rows
        // through getChildAt.
        waitFor("the orders", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        // Waiting here keeps the first click in each test from being dropped.
        HomeMenuEntry.userWaits();
        return scan;
    }

    /** Tickets, tickets counted, pieces, pieces counted. */
    private static String totals(Activity scan) {
        View root = scan.getWindow().getDecorView();
        // Four values joined by single spaces, for example "3 1 4 1" for 3 tickets, 1 counted, 4
        // pieces and 1 counted.
        return text(root, R.id.stockCheckScan_stockCount_tv) + " " + text(root, R.id.stockCheckScan_scanCount_tv) + " "
                + text(root, R.id.stockCheckScan_stockQty_tv) + " " + text(root, R.id.stockCheckScan_scanQtv_tv);
    }

    /** A gallery picture chosen in the photo grid and uploaded. */
    private static void pickPhoto(StockUpPhotoActivity photos) throws Exception {
        RecyclerView grid = photos.findViewById(R.id.stock_up_photo_gridView);
        // A single child: the empty add slot before any photo is picked.
        waitFor("the add slot", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv).performClick();
        // The add slot starts a gallery picker for a result; its intent is kept so the test can
        // answer in the picker's place.
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        // A real 20 by 20 PNG in the app's files directory, so the photo screen gets an existing
        // file to read and upload.
        File file = File.createTempFile("photo", ".png", photos.getFilesDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        // The paths go under Matisse's selection-path extra, the key the picker's result carries
        // them in.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // The grid grows to two items once the picked photo is added.
        waitFor("the uploaded photo", () -> grid.getAdapter().getItemCount() == 2);
    }

    /** The stand-in's record of an order in a check. */
    private JsonObject row(String stockId, String orderId) throws Exception {
        // Posts the check and order ids to selectCheckDtl and takes the first row of the answer;
        // get(0) throws if no row came back.
        return StockCheckTest.post(server, "stockCheck/selectCheckDtl", "stockId=" + stockId + "&orderId=" + orderId)
                .getAsJsonArray("rows").get(0).getAsJsonObject();
    }
}
