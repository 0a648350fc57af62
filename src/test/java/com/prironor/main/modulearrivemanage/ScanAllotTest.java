/*
 * Checks 分拨入库 on a TmsServer started before each test and stopped after. The screen opens from the
 * home menu with the sorting dept already chosen. A pull-down refresh lists that dept's two
 * orders. A scanned package label moves its order to the top with one more piece. An unknown code
 * raises a dialog and leaves the list as it was. Each scan waits over a second first, so
 * successive scans are not dropped.
 */
package com.prironor.main.modulearrivemanage;

import static com.prironor.main.modulearrivemanage.ScanSignTest.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.ui.ScanAllotActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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

/** 分拨入库: a scanned label is signed in to the chosen sorting dept and its order row shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ScanAllotTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        // Started before sign-in, so signIn and the menu talk to this server; the scanner device
        // is set before the screen opens.
        server = AppDriver.startServer();
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void scannedLabelIsSignedToTheSortingDept() {
        ScanAllotActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "分拨入库", ScanAllotActivity.class);
        // only sorting depts (type 10006) are offered
        assertEquals("华东分拨仓", text(screen, R.id.scan_allot_stock_name_sp));

        RecyclerView list = screen.findViewById(R.id.scan_allot_scan_allotItem_rv);
        ((BGARefreshLayout) screen.findViewById(R.id.scan_allot_scan_allotItem_refreshLayout)).beginRefreshing(); // pulled down
        // The poll ends once both order rows are attached, which the tall screen qualifier leaves
        // room for.
        AppDriver.waitFor("the dept's orders", () -> list.getChildCount() == 2);
        // Before the scan, FR2401010002 is first and FR2401010001 is second with one piece signed.
        assertEquals("FR2401010002", text(list.getChildAt(0), R.id.item_arrive_sign_orderNo_tv));
        assertEquals("1", text(list.getChildAt(1), R.id.item_arrive_sign_signQty_tv));

        // a package label of the second order: one more piece signed in
        HomeMenuEntry.scan("FR2401010001002");
        // Signing a piece of FR2401010001 moves it to the top, so the first row changing order
        // number is the sign of the reply.
        AppDriver.waitFor("the signed order", () -> "FR2401010001".equals(text(list.getChildAt(0), R.id.item_arrive_sign_orderNo_tv)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // One piece before, plus this label, gives 2.
        assertEquals("2", text(list.getChildAt(0), R.id.item_arrive_sign_signQty_tv));
        // The barcode field is emptied after a sign, ready for the next scan.
        assertEquals("", text(screen, R.id.scan_allot_orderBarNo_et));

        HomeMenuEntry.scan("FR2499999999");
        // The refusal comes as a dialog message, read from the dialog window's own views, not as a
        // toast.
        AppDriver.waitFor("the refusal", () -> "记录不存在".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                com.prironor.libdialog.R.id.dialogMessage_message_tv)));
        // A refused code leaves the list and its order unchanged.
        assertEquals("FR2401010001", text(list.getChildAt(0), R.id.item_arrive_sign_orderNo_tv));
    }
}
