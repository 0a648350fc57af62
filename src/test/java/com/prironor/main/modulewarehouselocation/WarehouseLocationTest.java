/*
 * Drives the 库位管理 screen end to end against a TmsServer that setUp starts and tearDown stops
 * around each test. One order is loaded by typing its number and a second by a scan, and the
 * second order's fields are checked. A location entered as its remark is then saved. The saved
 * value is read back from the server rather than from the screen, so the test shows that the save
 * reached it.
 */
package com.prironor.main.modulewarehouselocation;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulestock.StockCheckTest;
import com.prironor.main.modulewarehouselocation.ui.WarehouseLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 库位管理: an order is looked up by typing or scanning and its storage location is set. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseLocationTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // Build brand and model are set before sign-in, so the screens see these values from their
        // first read; setUp runs before each test.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void anOrderFoundByTypingOrScanningGetsItsLocation() throws Exception {
        WarehouseLocationActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "库位管理", WarehouseLocationActivity.class);
        ((EditText) screen.findViewById(R.id.warehouse_location_order_no_edt)).setText("FR2401010001");
        screen.findViewById(R.id.warehouse_location_search_iv).performClick();
        waitFor("the typed order", () -> "配件".equals(text(screen, R.id.warehouse_location_item_desc_tv)));

        // The scan replaces the typed order; waiting for a different item description (沙发 instead
        // of 配件) shows that the screen reloaded.
        HomeMenuEntry.scan("FR2401080001");
        waitFor("the scanned order", () -> "沙发".equals(text(screen, R.id.warehouse_location_item_desc_tv)));
        assertEquals("李四", text(screen, R.id.warehouse_location_shipper_tv));
        assertEquals("500", text(screen, R.id.warehouse_location_amount_cod_tv));
        assertEquals("80", text(screen, R.id.warehouse_location_weight_tv));
        // The phone button's text carries two leading spaces, so the expected value keeps them.
        assertEquals("  13900000006", text(screen, R.id.warehouse_location_call_phone_btn));

        ((EditText) screen.findViewById(R.id.warehouse_location_remark_edt)).setText("A区-03架");
        screen.findViewById(R.id.warehouse_location_setting_btn).performClick();
        waitFor("the location set", () -> "库位设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The location typed into the remark field is expected back as the remark of FR2401080001
        // in the server's order record.
        assertEquals("A区-03架", StockCheckTest.post(server, "orderHdr/selectOrderHdrByOrderNo", "orderNo=FR2401080001")
                .getAsJsonObject("rows").get("remark").getAsString());
    }

    private static String text(WarehouseLocationActivity screen, int id) {
        View view = screen.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
