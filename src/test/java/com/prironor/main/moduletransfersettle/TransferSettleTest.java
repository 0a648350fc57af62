/*
 * Drives the transfer-settle screens end to end against a TmsServer started inside each test and
 * stopped in tearDown. The first three tests reach the order list through openQuery. There they
 * select rows and total their amounts, print a delivery copy, refuse and undo signs, sign a
 * scanned order with the signer's details, and send an exception sign filled on its own screen.
 * The last test ticks a waiting order, fills its transfer info on a child screen, picks carrier
 * and offices in a dialog, and publishes. Results are checked on screen, in printer output, and in
 * the server's recorded collections read through records. The row helper lays out a RecyclerView
 * before taking a holder, so each listed row can be reached.
 */
package com.prironor.main.moduletransfersettle;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.moduleprint.PrintDevices;
import com.prironor.main.moduletransfersettle.transfermanage.addtransinfo.AddTransferInfoActivity;
import com.prironor.main.moduletransfersettle.transfermanage.addtransinfo.AddTransferInfoListActivity;
import com.prironor.main.moduletransfersettle.ui.TransferSettleExceptionSignActivity;
import com.prironor.main.moduletransfersettle.ui.TransferSettleMainActivity;
import com.prironor.main.moduletransfersettle.ui.TransferSettleOrderActivity;
import com.prironor.main.moduletransfersettle.ui.TransferSettleOrderBarActivity;
import com.prironor.main.moduletransfersettle.ui.TransferSettleQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** Transfer settlement: signing transferred orders, and adding transfer info to orders and publishing them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class TransferSettleTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theSignListSelectsRowsPrintsOneAndUndoesASign() throws Exception {
        server = AppDriver.startServer();
        // a paired order printer, set up in the app
        PrintDevices.pair();
        TransferSettleQueryActivity query = openQuery();
        // Printer settings are stored after openQuery has signed in, ahead of the first print.
        PrintDevices.setUpPrinters(PrintDevices.CPCL, "");

        query.findViewById(R.id.transferSettleQuery_search_btn).performClick();
        TransferSettleOrderActivity list = AppDriver.next(TransferSettleOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        waitFor("the transferred orders", () -> rows.getAdapter().getItemCount() == 3);
        // The count label matches the three rows loaded.
        assertEquals("3", text(list, R.id.transferSettleOrder_queryCount_tv));
        row(rows, 0).findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        row(rows, 1).findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        assertEquals("2", text(list, R.id.transferSettleOrder_selectCount_tv));
        // With the first two rows selected, the count is 2 and their receivable amounts are summed
        // as a decimal, shown as "30.0".
        assertEquals("30.0", text(list, R.id.transferSettleOrder_totalAmountYingShou_tv));

        // The size of what the port holds is recorded first, so written(from) returns only this
        // print's output.
        int from = BluetoothPort.getWrittenData().size();
        row(rows, 0).findViewById(R.id.item_transfer_settle_order_print_btn).performClick();
        waitFor("the delivery copy", () -> !PrintDevices.written(from).isEmpty());
        String copy = PrintDevices.written(from).get(0);
        // The CPCL text must hold the delivery-copy heading and the first row's order number, each
        // ending its line with CRLF.
        assertTrue(copy, copy.contains(" 送货联\r\n") && copy.contains(" 运单号:FR2401010001\r\n"));

        // FR2401010003 is signed already: the batch sign refuses it; its sign is undone
        row(rows, 2).findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        // The batch sign refuses with a toast naming the signed order; the toast is checked
        // straight away, with no wait.
        list.findViewById(R.id.transferSettleOrder_sign_btn).performClick();
        assertEquals("运单FR2401010003已签收！", ShadowToast.getTextOfLatestToast());
        // Undoing the sign goes to the server, hence the wait on its toast.
        row(rows, 2).findViewById(R.id.item_transfer_settle_order_unSign_btn).performClick();
        waitFor("the undone sign", () -> "撤销签收成功".equals(ShadowToast.getTextOfLatestToast()));
        // read again, the batch sign takes it
        TransferSettleOrderActivity again = search(query);
        RecyclerView againRows = again.findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        waitFor("the orders again", () -> againRows.getAdapter().getItemCount() == 3);
        row(againRows, 2).findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        again.findViewById(R.id.transferSettleOrder_sign_btn).performClick();
        // This time the batch sign is accepted and opens the confirm screen.
        AppDriver.next(TransferSettleOrderBarActivity.class);
    }

    @Test
    public void aScannedOrderIsSignedWithTheSignersDetails() throws Exception {
        server = AppDriver.startServer();
        // a Newland PDA: its scanner's broadcast
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        TransferSettleQueryActivity query = openQuery();
        // The scan fills the query's order-number field.
        HomeMenuEntry.scan("FR2401010001");
        waitFor("the scanned order number", () -> "FR2401010001".equals(text(query, R.id.transferSettleQuery_orderNo_et)));
        query.findViewById(R.id.transferSettleQuery_search_btn).performClick();
        TransferSettleOrderActivity list = AppDriver.next(TransferSettleOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        // Filtered by the scanned number, the list holds one order.
        waitFor("the order", () -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).findViewById(R.id.item_transfer_settle_order_sign_btn).performClick();
        TransferSettleOrderBarActivity confirm = AppDriver.next(TransferSettleOrderBarActivity.class);
        // The confirm screen shows the order's amount as "20.0".
        assertEquals("20.0", text(confirm, R.id.transfer_settle_orderBar_totalAmount_tv));
        ((EditText) confirm.findViewById(R.id.transfer_settle_orderBar_signin_person_tv)).setText("李四");
        ((EditText) confirm.findViewById(R.id.transfer_settle_orderBar_signin_idCard_tv)).setText("310101199001011234");
        confirm.findViewById(R.id.transfer_settle_orderBar_signin_btn).performClick();
        waitFor("the sign", () -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        // Signing succeeds and the confirm screen finishes once the success toast is shown.
        assertTrue(confirm.isFinishing());

        // The server's customerSignins record keeps the signed orders as a JSON string, parsed
        // here into an array.
        JsonArray signed = JsonParser.parseString(records("customerSignins").get(0).getAsJsonObject()
                .get("customerSignins").getAsString()).getAsJsonArray();
        assertEquals(1, signed.size());
        JsonObject sign = signed.get(0).getAsJsonObject();
        // The typed name travels in the signinPic field, next to the typed id number and totalQty
        // 2.
        assertEquals("O1001 李四 310101199001011234 2", sign.get("orderId").getAsString() + " " + sign.get("signinPic").getAsString()
                + " " + sign.get("signinIdcard").getAsString() + " " + sign.get("totalQty").getAsString());

        // read again, the order is signed: the batch sign refuses it
        TransferSettleOrderActivity again = search(query);
        RecyclerView againRows = again.findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        waitFor("the order again", () -> againRows.getAdapter().getItemCount() == 1);
        row(againRows, 0).findViewById(R.id.item_transfer_settle_order_select_cbx).performClick();
        again.findViewById(R.id.transferSettleOrder_sign_btn).performClick();
        // Refused now, since the server has the order as signed.
        assertEquals("运单FR2401010001已签收！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExceptionSignIsSentWithWhatItsScreenHandsBack() throws Exception {
        server = AppDriver.startServer();
        TransferSettleQueryActivity query = openQuery();
        ((EditText) query.findViewById(R.id.transferSettleQuery_orderNo_et)).setText("FR2401010002");
        query.findViewById(R.id.transferSettleQuery_search_btn).performClick();
        TransferSettleOrderActivity list = AppDriver.next(TransferSettleOrderActivity.class);
        RecyclerView rows = list.findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        waitFor("the order", () -> rows.getAdapter().getItemCount() == 1);
        // Signing one order opens the confirm screen listing it.
        row(rows, 0).findViewById(R.id.item_transfer_settle_order_sign_btn).performClick();
        TransferSettleOrderBarActivity confirm = AppDriver.next(TransferSettleOrderBarActivity.class);
        RecyclerView signing = confirm.findViewById(R.id.transfer_settle_orderBar_list_recycler);

        // The exception button on the first listed order starts its own screen for a result.
        row(signing, 0).findViewById(R.id.item_sign_exceptionSign_btn).performClick();
        TransferSettleExceptionSignActivity exception = AppDriver.next(TransferSettleExceptionSignActivity.class);
        // The intent is read from the confirm screen's shadow so that the result answers that
        // exact request.
        Intent started = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals("FR2401010002", text(exception, R.id.transferSettleExceptionSign_orderNo_tv));
        ((EditText) exception.findViewById(R.id.transferSettleExceptionSign_signPerson_et)).setText("王五");
        ((EditText) exception.findViewById(R.id.transferSettleExceptionSign_errorQty_et)).setText("1");
        ((EditText) exception.findViewById(R.id.transferSettleExceptionSign_remark_et)).setText("破损");
        // Confirming sets the result and finishes; the result is handed back by hand on the next
        // line.
        exception.findViewById(R.id.transferSettleExceptionSign_confirm_btn).performClick();
        shadowOf(confirm).receiveResult(started, shadowOf(exception).getResultCode(), shadowOf(exception).getResultIntent());
        // The returned exception quantity now shows on the row.
        assertEquals("1", text(row(signing, 0), R.id.item_sign_order_exceptionNum_tv));

        confirm.findViewById(R.id.transfer_settle_orderBar_signin_btn).performClick();
        waitFor("the sign", () -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray signed = JsonParser.parseString(records("customerSignins").get(0).getAsJsonObject()
                .get("customerSignins").getAsString()).getAsJsonArray();
        assertEquals(1, signed.size());
        JsonObject sign = signed.get(0).getAsJsonObject();
        // The record holds signinType 2 and errorQty 1, with the name and remark typed on the
        // exception screen.
        assertEquals("O1002 2 1 王五 破损", sign.get("orderId").getAsString() + " " + sign.get("signinType").getAsString() + " "
                + sign.get("errorQty").getAsString() + " " + sign.get("signinPic").getAsString() + " " + sign.get("signinRemark").getAsString());
    }

    @Test
    public void transferInfoIsAddedToTheTickedOrderAndPublished() throws Exception {
        server = AppDriver.startServer();
        TransferSettleMainActivity main = HomeMenuEntry.open(AppDriver.signIn(), "转货管理", TransferSettleMainActivity.class);
        RecyclerView waiting = main.findViewById(R.id.transferSettleMain_waitTransfer_rv);
        // Two orders are waiting.
        waitFor("the orders waiting", () -> waiting.getAdapter().getItemCount() == 2);
        // Only the second row, FR2401200002, is ticked.
        row(waiting, 1).findViewById(R.id.item_wait_transfer_order_select_cbx).performClick();
        main.findViewById(R.id.transferSettleMain_addTransInfo_btn).performClick();
        AddTransferInfoListActivity list = AppDriver.next(AddTransferInfoListActivity.class);
        // The list screen's intent is kept so that main can be answered later, which reloads its
        // waiting list.
        Intent listStarted = shadowOf(main).getNextStartedActivityForResult().intent;
        RecyclerView rows = list.findViewById(R.id.addTransInfo_recycler);
        // the ticked order alone
        waitFor("the order", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("FR2401200002", text(row(rows, 0), R.id.item_add_transfer_info_orderNum_tv));

        // Transfer number ZD002 with fees 12 (dbf) and 3 (shf).
        enterTransferInfo(list, rows, 0, "ZD002", "12", "3");
        assertEquals("ZD002", text(row(rows, 0), R.id.item_add_transfer_info_refNo_tv));

        // no carrier chosen yet
        list.findViewById(R.id.addTransInfo_confirm_btn).performClick();
        assertEquals("您尚未选择承运公司，请选择后点击", ShadowToast.getTextOfLatestToast());
        // Nothing is published while the carrier is missing, so the server's transfer collection
        // stays empty.
        assertEquals(0, records("orderTransfer/getOrderTransferHdrList").size());

        // The next button opens the carrier dialog, which loads the first carrier with its manager
        // and one office.
        list.findViewById(R.id.addTransInfo_next_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView manager = dialog.findViewById(R.id.dialog_trans_confirm_carrierManagerName_tv);
        Spinner start = dialog.findViewById(R.id.dialog_trans_confirm_startDept_spn);
        Spinner arrive = dialog.findViewById(R.id.dialog_trans_confirm_arriveDept_spn);
        waitFor("the first carrier and its office", () -> "周八".equals(manager.getText().toString()) && start.getCount() == 1);
        // 远航快运 chosen: both office lists are its offices
        ((Spinner) dialog.findViewById(R.id.dialog_trans_confirm_et_carrier_spn)).setSelection(1);
        // Picking the carrier at position 1 reloads the manager and the office spinners: now two
        // offices, with the first one selected.
        waitFor("its offices", () -> "吴九".equals(manager.getText().toString()) && start.getCount() == 2
                && "远航北站".equals(String.valueOf(start.getSelectedItem())));
        // Choosing the arrival office at position 1 fills in the arrival person.
        arrive.setSelection(1);
        waitFor("the arrival office picked", () -> "林二".equals(((TextView) dialog.findViewById(R.id.dialog_trans_confirm_arrivePerson_et)).getText().toString()));
        ((EditText) dialog.findViewById(R.id.dialog_trans_confirm_remark_et)).setText("加急");
        // Confirming the dialog fills the row's predicted price and the mobile number shown on it.
        dialog.findViewById(R.id.dialog_trans_confirm_confirm_btn).performClick();
        waitFor("the predicted price", () -> "70".equals(text(row(rows, 0), R.id.item_add_transfer_info_predictPrice_tv)));
        assertEquals("13700000022", text(row(rows, 0), R.id.item_add_transfer_info_discDeptMobile_tv));

        // Publishing sends the transfer to the server and finishes the list with RESULT_OK.
        list.findViewById(R.id.addTransInfo_confirm_btn).performClick();
        waitFor("the publish", list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        JsonObject published = records("orderTransfer/getOrderTransferHdrList").get(0).getAsJsonObject();
        assertEquals("TC02 吴九 加急 TCD21 TCD22", published.get("carrierId").getAsString() + " " + published.get("carrierManagerName").getAsString()
                + " " + published.get("transRemark").getAsString() + " " + published.get("carrierBillDeptId").getAsString()
                + " " + published.get("carrierDeptId").getAsString());
        // The detail rows are a JSON string inside the header record: one row for the one ticked
        // order.
        JsonArray orders = JsonParser.parseString(published.get("orderTransferDtl").getAsString()).getAsJsonArray();
        assertEquals(1, orders.size());
        JsonObject first = orders.get(0).getAsJsonObject();
        // amountTransfer 15.0 equals the two typed fees, 12 + 3, while amountDbf keeps 12.0.
        assertEquals("FR2401200002 ZD002 15.0 12.0 TCD22", first.get("orderNo").getAsString() + " " + first.get("transOrderNo").getAsString()
                + " " + first.get("amountTransfer").getAsString() + " " + first.get("amountDbf").getAsString()
                + " " + first.get("carrierDiscDeptId").getAsString());

        // read again: the published order waits no more, the other still does
        shadowOf(main).receiveResult(listStarted, Activity.RESULT_OK, null);
        // Answering main's request with RESULT_OK reloads its waiting list, which now holds only
        // FR2401200001.
        waitFor("the list loaded again", () -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("FR2401200001", text(row(waiting, 0), R.id.item_wait_transfer_orderNum_tv));
    }

    /** The row's add button, the transfer number and the two fees typed, confirmed and handed back. */
    private static void enterTransferInfo(AddTransferInfoListActivity list, RecyclerView rows, int position,
                                          String transferNo, String dbf, String shf) {
        // The add button starts the info screen for a result.
        row(rows, position).findViewById(R.id.item_add_transfer_info_add_btn).performClick();
        AddTransferInfoActivity info = AppDriver.next(AddTransferInfoActivity.class);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        ((EditText) info.findViewById(R.id.transfer_transOrderNo_et)).setText(transferNo);
        ((EditText) info.findViewById(R.id.trans_amountDbf_et)).setText(dbf);
        ((EditText) info.findViewById(R.id.trans_amountShf_et)).setText(shf);
        info.findViewById(R.id.trans_confirm_btn).performClick();
        // The info screen finishes on confirm, so its result can be taken at once.
        assertTrue(info.isFinishing());
        shadowOf(list).receiveResult(started, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
    }

    /** The query searched again: a new list. */
    private static TransferSettleOrderActivity search(TransferSettleQueryActivity query) {
        // A new search starts a fresh list activity, leaving the older one as it was.
        query.findViewById(R.id.transferSettleQuery_search_btn).performClick();
        return AppDriver.next(TransferSettleOrderActivity.class);
    }

    private TransferSettleQueryActivity openQuery() {
        return HomeMenuEntry.open(AppDriver.signIn(), "转货签收", TransferSettleQueryActivity.class);
    }

    private JsonArray records(String collection) throws Exception {
        // GET on the server's collection path; returns the rows array of the answer, read as
        // UTF-8.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + collection).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("rows");
        }
    }

    private static View row(RecyclerView recycler, int position) {
        // Measures and lays out the list in a 400 by 4000 frame, tall enough for these short
        // lists. findViewHolderForAdapterPosition returns null for a row not laid out, and reading
        // itemView would then throw.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 4000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads text from a view found in an activity; the overload below reads it from within one row
     * view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
