/*
 * Tests 调拨入库 on a TmsServer started per test, with the scanner device set before the screen opens.
 * One test submits the query dialog shown with the screen, scans a label, and checks that the
 * warehoused order leaves the list and the sums. The other checks that a voyage code is rejected
 * with a prompt. The class also holds the text helpers that the other arrive-manage tests import
 * statically.
 */
package com.prironor.main.modulearrivemanage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.ui.ScanSignActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 调拨入库: the query dialog loads the orders waiting to be warehoused; a scanned label's order is warehoused and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class ScanSignTest {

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
    public void scannedOrderIsWarehoused() {
        ScanSignActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "调拨入库", ScanSignActivity.class);
        // Opening the screen shows a query dialog; its query button submits the conditions as they
        // stand.
        Dialog query = ShadowDialog.getLatestDialog();
        query.findViewById(R.id.dialog_query_btn).performClick();

        RecyclerView list = screen.findViewById(R.id.sign_rv);
        // The adapter count is used rather than child views, since this class has no tall screen
        // qualifier and rows may not all be laid out.
        AppDriver.waitFor("the orders to warehouse", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", text(screen, R.id.sign_queryCount_tv));
        // Two orders hold five pieces between them.
        assertEquals("5", text(screen, R.id.sign_queryQty_tv));

        HomeMenuEntry.scan("FR2401010002001");
        AppDriver.waitFor("the warehousing reply", () -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));
        // The barcode field is cleared after the warehousing reply.
        assertEquals("", text(screen, R.id.sign_orderBarNo_et));
        // the warehoused order leaves the list, its pieces leave the sum
        AppDriver.waitFor("the order left", () -> "1".equals(text(screen, R.id.sign_queryCount_tv))
                && "FR2401010001".equals(text(list.getChildAt(0), R.id.item_sign_orderNo_tv)));
        // FR2401010002's pieces leave the sum: 5 minus its 3 leaves the 2 of FR2401010001.
        assertEquals("2", text(screen, R.id.sign_queryQty_tv));
    }

    @Test
    public void aVoyageCodeIsNoGoodsLabel() {
        ScanSignActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "调拨入库", ScanSignActivity.class);

        // A voyage code is no goods label, so it only raises the prompt and nothing is filled in.
        HomeMenuEntry.scan("SN240101");
        AppDriver.waitFor("the prompt", () -> "请扫描货物标签".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.sign_orderBarNo_et));
    }

    /**
     * Searches the whole window from its decor view, so a view anywhere in the activity's window
     * is found.
     */
    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The id must name a TextView (an EditText also qualifies) inside the given view; any other
     * view type makes the cast throw.
     */
    static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
