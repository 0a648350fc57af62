/*
 * Signs in against a server started for each test and opens the batch list from the home menu.
 * From there it enters the waiting list, searches, picks a split mode, ticks orders by scan and by
 * click, and sets a fee. It then commits on the info screen. Because Robolectric does not deliver
 * activity results, the info screen's result is handed back to the waiting list by hand. The test
 * then reads the stored delivery back from the server and resumes the batch list to check both
 * lists. setUp gives every test the same device brand and model, and tearDown stops the server.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.moduledispatch.Rows.row;
import static com.prironor.main.moduledispatch.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.moduledispatch.businessnew.ui.DeliveryOutCommitInfoActivity;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchCarSendOrderNewActivity;
import com.prironor.main.moduledispatch.businessnew.ui.WaitDeliveryOrderListActivity;
import com.prironor.main.moduledispatch.businessnew.ui.WaitDeliveryOrderListNewActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.TmsServer;

/** 派车送货 → 新增: waiting orders picked by scan and by tick, the fee split by pieces, the delivery committed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WaitDeliveryOrderTest {

    /**
     * Assigned inside each test so that tearDown can stop it.
     */
    private TmsServer server;

    @Before
    public void setUp() {
        // Every test runs with Build.BRAND and Build.MODEL reporting these values.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void twoWaitingOrdersBecomeOneDeliveryWithTheFeeSplitByPieces() throws Exception {
        server = AppDriver.startServer();
        DispatchCarSendOrderNewActivity batches = HomeMenuEntry.open(AppDriver.signIn(), "派车送货", DispatchCarSendOrderNewActivity.class);
        // The confirm button on the batch list opens the waiting-order list.
        batches.findViewById(R.id.dispatch_carSendOrder_confirm_btn).performClick();
        WaitDeliveryOrderListNewActivity wait = AppDriver.next(WaitDeliveryOrderListNewActivity.class);
        // the query dialog opens first; its search loads the list
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait_order_query_search_btn).performClick();
        RecyclerView rows = wait.findViewById(R.id.base_include_recycler);
        // The rows arrive from a server reply, so the count is polled rather than read at once.
        waitFor("the waiting orders", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("3", text(wait, R.id.wait_order_list_new_stockCount_tv));
        assertEquals("30.0kg", text(row(rows, 0), R.id.item_wait_order_list_new_item_cbm_tv));
        Spinner share = wait.findViewById(R.id.wait_order_list_new_amountShfShare_sp);
        // Index 1 of the split spinner is expected to be 按件数. The wait checks that the selection
        // has taken effect before any fee is typed.
        share.setSelection(1);
        waitFor("the split by pieces", () -> "按件数".equals(share.getSelectedItem().toString()));

        // Scanning an order number should tick the matching row. For FR2401060001 that is row 0.
        HomeMenuEntry.scan("FR2401060001");
        waitFor("the scanned order ticked", () -> ((CheckBox) row(rows, 0).findViewById(R.id.item_wait_order_list_new_select_cbx)).isChecked());
        row(rows, 1).findViewById(R.id.item_wait_order_list_new_select_cbx).performClick();
        ((EditText) wait.findViewById(R.id.wait_order_list_new_amountDelivery_et)).setText("100");
        // 3 pieces and 1 piece share 100
        assertEquals("75.0", text(row(rows, 0), R.id.item_wait_order_list_new_amount_delivery_tv));
        assertEquals("25.0", text(row(rows, 1), R.id.item_wait_order_list_new_amount_delivery_tv));
        // Worked through: 100 × 3/4 = 75.0 and 100 × 1/4 = 25.0. The unticked third row takes no
        // share.
        assertEquals("0.0", text(row(rows, 2), R.id.item_wait_order_list_new_amount_delivery_tv));
        // The two ticked orders carry 3 + 1 = 4 pieces.
        assertEquals("2", text(wait, R.id.wait_order_list_new_dispatchCount_tv));
        assertEquals("4", text(wait, R.id.wait_order_list_new_dispatchQty_tv));

        wait.findViewById(R.id.wait_order_list_new_confirmVoyage_btn).performClick();
        DeliveryOutCommitInfoActivity info = AppDriver.next(DeliveryOutCommitInfoActivity.class);
        // The fee carried to this screen shows two decimals followed by the split mode in
        // parentheses.
        assertEquals("100.00(按件数分摊)", text(info, R.id.delivery_out_commit_info_delivery_amount_et));
        ((EditText) info.findViewById(R.id.delivery_out_commit_info_truckCode_autv)).setText("沪A12345");
        ((EditText) info.findViewById(R.id.delivery_out_commit_info_dispatcher_et)).setText("王五");
        // the driver is left empty: the form sends it as it is
        HomeMenuEntry.userWaits(); // the dispatchers (for the deliverer's id) have arrived meanwhile
        waitFor("the dispatchers", () -> true);
        info.findViewById(R.id.delivery_out_commit_info_confirm_btn).performClick();
        // The confirm tap must end the info screen with RESULT_OK. Robolectric does not pass that
        // result on, so the intent the waiting list started is found and the result is fed back to
        // it through receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        shadowOf(wait).receiveResult(shadowOf(wait).getNextStartedActivityForResult().intent,
                shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        waitFor("the delivery made", wait::isFinishing);

        // The third stored header is the new delivery, matching the third row the batch list shows
        // further down.
        JsonObject made = Rows.stored(server, "deliveryerTask/selectDeliveryHdr").get(2).getAsJsonObject();
        assertEquals("16301", made.get("deliveryStatus").getAsString());
        // The deliverer is sent as an id taken from the dispatchers list, not as the typed name.
        assertEquals("E005", made.get("deliveryerId").getAsString());
        assertEquals("沪A12345", made.get("truckCode").getAsString());
        assertEquals("", made.get("driverName").getAsString());
        assertEquals("100.00", made.get("amountDelivery").getAsString());
        // each order with its share of the fee and its pieces
        JsonArray orders = JsonParser.parseString(made.get("deliveryDtlJson").getAsString()).getAsJsonArray();
        assertEquals(2, orders.size());
        assertEquals("FR2401060001", orders.get(0).getAsJsonObject().get("orderNo").getAsString());
        assertEquals("75.0", orders.get(0).getAsJsonObject().get("amountDelivery").getAsString());
        // loadedQty carries the order's pieces, 3 for the scanned order.
        assertEquals("3", orders.get(0).getAsJsonObject().get("loadedQty").getAsString());
        assertEquals("FR2401060002", orders.get(1).getAsJsonObject().get("orderNo").getAsString());
        assertEquals("25.0", orders.get(1).getAsJsonObject().get("amountDelivery").getAsString());
        assertTrue(made.get("deliveryNo").getAsString().startsWith("PS"));

        // read again: the new delivery counts its 2 orders and their weights; they wait no more
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(batches);
        RecyclerView deliveries = batches.findViewById(R.id.base_include_recycler);
        waitFor("the new delivery", () -> deliveries.getAdapter().getItemCount() == 3
                && made.get("deliveryNo").getAsString().equals(text(row(deliveries, 2), R.id.item_dispatch_order_num_tv)));
        // Three texts are joined with spaces so that a single assert checks all of them.
        assertEquals("2 40.0 0.4", text(row(deliveries, 2), R.id.item_dispatch_order_tv2) + " "
                + text(row(deliveries, 2), R.id.item_dispatch_order_tv4) + " " + text(row(deliveries, 2), R.id.item_dispatch_order_tv6));
        HomeMenuEntry.userWaits();
        batches.findViewById(R.id.dispatch_carSendOrder_confirm_btn).performClick();
        WaitDeliveryOrderListNewActivity again = AppDriver.next(WaitDeliveryOrderListNewActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait_order_query_search_btn).performClick();
        RecyclerView left = again.findViewById(R.id.base_include_recycler);
        // Only the unticked order remains waiting; the two delivered orders have left the list.
        waitFor("the order left waiting", () -> left.getAdapter().getItemCount() == 1
                && "FR2401060003".equals(text(row(left, 0), R.id.item_wait_order_list_new_orderNo_tv)));
    }

    /** Nothing in the app starts the older waiting list, so the signed-in app is asked for it directly. */
    @Test
    public void theOlderWaitingListShowsEachOrdersWeight() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        // The older list is started by an explicit intent from the signed-in menu.
        menu.startActivity(new Intent(menu, WaitDeliveryOrderListActivity.class));
        WaitDeliveryOrderListActivity wait = AppDriver.next(WaitDeliveryOrderListActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait_order_query_search_btn).performClick();
        RecyclerView rows = wait.findViewById(R.id.base_include_recycler);
        waitFor("the waiting orders", () -> rows.getAdapter().getItemCount() == 3);
        // The older screen shows the same weight text through its own item layout.
        assertEquals("30.0kg", text(row(rows, 0), R.id.item_wait_order_list_item_cbm_tv));
    }
}
