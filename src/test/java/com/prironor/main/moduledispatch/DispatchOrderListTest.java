/*
 * Drives the 派送签收 order list, each test against its own TmsServer. openList runs the query dialog
 * and checks that three orders are out for delivery. The first test picks two orders, signs them
 * on the batch commit screen and returns that screen's result to the list by hand. It then
 * searches for a signed order and reprints its delivery copy to a paired printer whose output
 * BluetoothPort records. The second test checks the map navigation intent and the no-address
 * toast, then refuses the third order with a type and a remark. Both tests confirm the outcome in
 * the rows read back from the server.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.moduledispatch.Rows.record;
import static com.prironor.main.moduledispatch.Rows.row;
import static com.prironor.main.moduledispatch.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.gprinternew.io.BluetoothPort;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.moduledispatch.businessnew.ui.BatchDeliveryOrderCommitActivity;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchOrderListActivity;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchOrderRefuseActivity;
import com.prironor.main.moduleprint.PrintDevices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubs.server.TmsServer;

/** 派送签收: the orders out for delivery, signed in a batch with the signer's details, or refused with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DispatchOrderListTest {

    /**
     * Started inside each test and passed to AppDriver.stop by tearDown.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void twoPickedOrdersAreSignedAndThenShowAsSigned() throws Exception {
        server = AppDriver.startServer();
        DispatchOrderListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        row(rows, 0).findViewById(R.id.item_dispatch_confirm_select_cbx).performClick();
        row(rows, 1).findViewById(R.id.item_dispatch_confirm_select_cbx).performClick();
        // Each checkbox click adds its row to the picks, so two clicks give a selected count of 2.
        assertEquals("2", text(list, R.id.dispatchConfirm_selectCount_tv));
        assertEquals("110.00", text(list, R.id.dispatchConfirm_totalAmountYingShou_tv)); // 现付 + 派送费: 50 + 20 + 30 + 10

        HomeMenuEntry.userWaits();
        list.findViewById(R.id.dispatchConfirm_delivery_btn).performClick();
        BatchDeliveryOrderCommitActivity commit = AppDriver.next(BatchDeliveryOrderCommitActivity.class);
        // The commit screen shows the same total, written with one decimal place.
        assertEquals("110.0", text(commit, R.id.batch_delivery_order_commit_totalAmount_tv));
        ((EditText) commit.findViewById(R.id.batch_delivery_order_commit_sign_person_tv)).setText("李四");
        ((EditText) commit.findViewById(R.id.batch_delivery_order_commit_sign_idCard_tv)).setText("110101199001011234");
        commit.findViewById(R.id.batch_delivery_order_commit_btn).performClick();
        waitFor("the sign", commit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The list started the commit screen for a result. Delivering that result here is what
        // triggers the new query of the list.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(commit).getResultCode(), shadowOf(commit).getResultIntent());
        // the list is queried again: only the order still out for delivery is left
        waitFor("the list again", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("FR2401050103", text(row(rows, 0), R.id.item_dispatch_confirm_num_tv));

        ((EditText) list.findViewById(R.id.dispatchConfirm_orderNo_et)).setText("FR2401050101");
        list.findViewById(R.id.dispatchConfirm_search_iv).performClick();
        waitFor("the signed order", () -> "FR2401050101".equals(text(row(rows, 0), R.id.item_dispatch_confirm_num_tv)));
        assertEquals("已签收", text(row(rows, 0), R.id.item_dispatch_confirm_tag_tv));
        JsonObject signed = record(Rows.stored(server, "deliveryHdr/selectDeliveryDtlList"), "orderId", "O202");
        // O202 is one of the two picked orders. Its signinPic reads 李四,李四 although the name was
        // typed once, and its status code is compared as stored.
        assertEquals("16601", signed.get("signinStatus").getAsString());
        assertEquals("李四,李四", signed.get("signinPic").getAsString());

        // 补打: the signed order's delivery copy reaches the paired order printer
        PrintDevices.pair();
        PrintDevices.setUpPrinters(PrintDevices.CPCL, "");
        // from is the number of writes already recorded, so written(from) looks only at what this
        // reprint sends.
        int from = BluetoothPort.getWrittenData().size();
        HomeMenuEntry.userWaits();
        row(rows, 0).findViewById(R.id.item_customer_sign_order_print_btn).performClick();
        waitFor("the delivery copy", () -> !PrintDevices.written(from).isEmpty());
        String copy = PrintDevices.written(from).get(0);
        // The copy must contain both CRLF-ended lines, the title and the order number. The whole
        // text is the failure message, so a mismatch shows what was printed.
        assertTrue(copy, copy.contains(" 送货联\r\n") && copy.contains(" 运单号:FR2401050101\r\n"));
    }

    @Test
    public void aRefusedOrderLeavesTheListWithItsReason() throws Exception {
        server = AppDriver.startServer();
        DispatchOrderListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // 导航: the address and coordinates go to the map app; an order with neither can't be navigated
        HomeMenuEntry.userWaits();
        row(rows, 0).findViewById(R.id.item_dispatch_navigation_bt).performClick();
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString()
                .startsWith("baidumap://map/direction?destination=name:二号路2号|latlng:31.2,121.5&"));
        HomeMenuEntry.userWaits();
        row(rows, 1).findViewById(R.id.item_dispatch_navigation_bt).performClick();
        assertEquals("该运单地址不明确，无法导航", ShadowToast.getTextOfLatestToast());

        HomeMenuEntry.userWaits();
        row(rows, 2).findViewById(R.id.item_dispatch_confirm_refuse_tv).performClick();
        DispatchOrderRefuseActivity refuse = AppDriver.next(DispatchOrderRefuseActivity.class);
        Spinner type = refuse.findViewById(R.id.dispatch_orderRefuse_type_sp);
        // The refuse types load from the server after the screen opens. Item 1 is stored as
        // returnType 2.
        waitFor("the refuse types", () -> type.getCount() == 2);
        type.setSelection(1);
        ((EditText) refuse.findViewById(R.id.dispatch_orderRefuse_remark_et)).setText("门牌号不符");
        HomeMenuEntry.userWaits();
        refuse.findViewById(R.id.dispatch_orderRefuse_confirm_btn).performClick();
        waitFor("the refuse", refuse::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(refuse).getResultCode(), shadowOf(refuse).getResultIntent());
        // The refused order leaves the list once the result is delivered, so three rows become
        // two.
        assertEquals(2, rows.getAdapter().getItemCount());

        JsonArray orders = Rows.stored(server, "deliveryHdr/selectDeliveryDtlList");
        JsonObject refused = record(orders, "orderId", "O203");
        assertEquals("已拒签", refused.get("signinStatusValue").getAsString());
        assertEquals("2", refused.get("returnType").getAsString());
        assertEquals("门牌号不符", refused.get("returnReason").getAsString());
        // O201 was only navigated to in this test, and its stored status is 16602.
        assertEquals("16602", record(orders, "orderId", "O201").get("signinStatus").getAsString());
    }

    /**
     * Signs in, opens 派送签收 and runs the query dialog's search with its defaults. It then waits for
     * three rows, with the query-count label agreeing.
     */
    private DispatchOrderListActivity openList() {
        DispatchOrderListActivity list = HomeMenuEntry.open(AppDriver.signIn(), "派送签收", DispatchOrderListActivity.class);
        // the query dialog opens first; its search loads the orders out for delivery
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delivery_order_query_search_btn).performClick();
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("the orders out for delivery", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("3", text(list, R.id.dispatchConfirm_queryCount_tv));
        return list;
    }
}
