/*
 * Tests 自开单平台卸车 on a TmsServer started per test, with the scanner device set before the screen
 * opens. Each scan, whether a package label or an order number, looks the order up and adds one
 * row. The screen keeps running totals of orders, pieces and fee. Scanning an order already listed
 * moves it to the top without adding it again.
 */
package com.prironor.main.modulearrivemanage;

import static com.prironor.main.modulearrivemanage.ScanSignTest.text;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.ui.ZXFScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import stubs.server.TmsServer;

/** 自开单平台卸车: each scanned order is looked up, listed once, and summed. */
@RunWith(RobolectricTestRunner.class)
public class ZXFScanTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void scannedOrdersAreListedAndSummed() {
        ZXFScanActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "自开单平台卸车", ZXFScanActivity.class);
        RecyclerView list = screen.findViewById(R.id.zxfScan_rv);

        // A package label resolves to its order just as an order number does.
        HomeMenuEntry.scan("FR2401010001002"); // a package label of the order
        AppDriver.waitFor("the first order", () -> list.getAdapter().getItemCount() == 1);
        HomeMenuEntry.scan("FR2401010002");
        AppDriver.waitFor("the second order", () -> list.getAdapter().getItemCount() == 2);
        // Five pieces and a fee of 20.0 across the two orders.
        assertEquals("5", text(screen, R.id.zxfScan_itemQty_tv));
        assertEquals("20.0", text(screen, R.id.zxfScan_amountZxf_tv));

        // the same order again is not counted twice; it moves to the top
        HomeMenuEntry.scan("FR2401010001");
        // The repeated order rising to the first row is the sign that the repeat was handled.
        AppDriver.waitFor("the repeat", () -> "FR2401010001".equals(text(list.getChildAt(0), R.id.item_zxfScan_orderNo_tv)));
        assertEquals("2", text(screen, R.id.zxfScan_orderCount_tv));
        assertEquals("20.0", text(screen, R.id.zxfScan_amountZxf_tv));
        // Its row still shows its own 2 pieces, so the other order holds the remaining 3 of the 5,
        // and no total has grown.
        assertEquals("2 木箱", text(list.getChildAt(0), R.id.item_zxfScan_itemQty_tv));
    }
}
