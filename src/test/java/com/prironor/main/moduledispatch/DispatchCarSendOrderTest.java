/*
 * Drives two delivery list screens reached from the home menu, each test against its own TmsServer
 * that tearDown stops. One test sends a planned delivery out, checks how the row's tag, amount and
 * button change, then checks that the confirm button starts the waiting-order list. The other
 * opens a batch delivery's load screen and loads one piece by order number. Rows are read with the
 * shared Rows.row and Rows.text helpers.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.moduledispatch.Rows.row;
import static com.prironor.main.moduledispatch.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchCarSendOrderActivity;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchCarSendOrderNewActivity;
import com.prironor.main.moduledispatch.businessnew.ui.WaitDeliveryOrderListNewActivity;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 派车任务 and 派车送货: the delivery lists, sending a delivery out, loading a planned one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DispatchCarSendOrderTest {

    /**
     * Started inside each test and passed to AppDriver.stop by tearDown.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aPlannedDeliveryIsSentOutAndAddOpensTheWaitingOrders() throws Exception {
        server = AppDriver.startServer();
        DispatchCarSendOrderActivity list = HomeMenuEntry.open(AppDriver.signIn(), "派车任务", DispatchCarSendOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // Row 0 is the planned delivery, tagged 待出库. Row 1 is not planned, so it has no send-out
        // button.
        waitFor("the deliveries", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("PS2401050001", text(row(rows, 0), R.id.item_dispatch_order_num_tv));
        assertEquals("待出库", text(row(rows, 0), R.id.item_dispatch_order_tag_tv));
        assertEquals("350.0", text(row(rows, 0), R.id.item_dispatch_order_tv9)); // 代收 300 + 提付 50
        // only a planned delivery (16301) can be sent out
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.item_dispatch_order_outDelivery_tv).getVisibility());

        row(rows, 0).findViewById(R.id.item_dispatch_order_outDelivery_tv).performClick();
        // Sending out rewrites row 0's tag to 已出库 and hides its button, so the same row is read
        // again once the reply is in.
        waitFor("the delivery sent out", () -> "已出库".equals(text(row(rows, 0), R.id.item_dispatch_order_tag_tv)));
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_dispatch_order_outDelivery_tv).getVisibility());

        // The test reads the intent that the button started instead of driving the waiting-order
        // screen.
        list.findViewById(R.id.dispatch_carSendOrder_confirm_btn).performClick();
        assertEquals(WaitDeliveryOrderListNewActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlannedBatchDeliveryIsLoadedByOrderNumber() throws Exception {
        server = AppDriver.startServer();
        DispatchCarSendOrderNewActivity list = HomeMenuEntry.open(AppDriver.signIn(), "派车送货", DispatchCarSendOrderNewActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("the deliveries", () -> rows.getAdapter().getItemCount() == 2);
        // Tapping a row opens the load screen, whose title carries that delivery's number.
        row(rows, 0).performClick();
        DispatchPlanLoadActivity load = AppDriver.next(DispatchPlanLoadActivity.class);
        assertEquals("派车装车 PS2401050001", text(load, com.prironor.main.core.R.id.core_base_toolbar_title_tv));

        RecyclerView orders = load.findViewById(R.id.dispatch_planLoad_rcv);
        // The quantity reads loaded pieces over total pieces for the first order. It fills in
        // after the list itself, so both conditions are awaited together.
        waitFor("its orders", () -> orders.getAdapter().getItemCount() == 2
                && "0/2".equals(text(row(orders, 0), R.id.item_planLoad_qty_tv)));

        ((EditText) load.findViewById(R.id.dispatch_planLoad_orderNo_et)).setText("FR2401050201");
        load.findViewById(R.id.dispatch_planLoad_load_btn).performClick();
        // Loading FR2401050201 raises the first row from 0/2 to 1/2, and the order-number field is
        // cleared for the next entry.
        waitFor("a piece loaded", () -> "1/2".equals(text(row(orders, 0), R.id.item_planLoad_qty_tv)));
        assertEquals("", text(load, R.id.dispatch_planLoad_orderNo_et));
    }
}
