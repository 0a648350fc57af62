/*
 * Drives the order settlement screen end to end against a server started by the test. The test
 * narrows the open charges by shipper, submits once with nothing ticked, then enters one order by
 * typing and one by scanning so both rows are ticked, and settles them together. Stored
 * settlements are read back from the server to check the posted form fields and charges. The list
 * is then queried again with no status filter to check the settled amounts.
 */
package com.example.moduleorderreceiptpayment;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduleorderreceiptpayment.adapter.OrderReceiptPaymentAdapter;
import com.example.moduleorderreceiptpayment.entity.bean.OrderReceiptPaymentBean;
import com.example.moduleorderreceiptpayment.ui.OrderReceiptPaymentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.server.TmsServer;

/** 运单收付款: the open charges are listed; orders typed and scanned are ticked and settled in one submission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderReceiptPaymentTest {

    /**
     * Assigned at the start of the test and passed to AppDriver.stop after it in tearDown.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void typedAndScannedOrdersAreTickedAndSettledTogether() throws Exception {
        server = AppDriver.startServer();
        // Brand and model are faked before any screen opens, so anything the app reads from them
        // at start-up already sees these values.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        OrderReceiptPaymentActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "运单收付款", OrderReceiptPaymentActivity.class);
        RecyclerView rows = screen.findViewById(R.id.orderReceiptPayment_rv);
        // Three open charges are expected from the server's data before any query is made.
        waitFor("the open charges", () -> rows.getAdapter().getItemCount() == 3);
        tap(screen.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv));
        // The toolbar option button opens the query dialog, which is picked up as the newest
        // dialog shown.
        Dialog query = ShadowDialog.getLatestDialog();
        ((TextView) query.findViewById(R.id.dialog_orderReceiptPayment_shipper_at)).setText("赵六");
        tap(query.findViewById(R.id.dialog_orderReceiptPayment_search_btn));
        // The shipper filter leaves two of the three charges.
        waitFor("the shipper's charges", () -> rows.getAdapter().getItemCount() == 2);

        // nothing ticked: the code submits an empty list all the same, then lists the charges again
        OrderReceiptPaymentAdapter adapter = (OrderReceiptPaymentAdapter) rows.getAdapter();
        // The current list object is kept so a later relist can be detected as a new list
        // reference rather than by item count, which may not change.
        List<OrderReceiptPaymentBean> shown = adapter.getData();
        // The dialog is kept so the second settlement can be checked to reuse the same instance.
        Dialog dialog = settle(screen);
        // One stored settlement together with a replaced adapter list shows that both the
        // submission and the relisting happened.
        waitFor("the empty settlement", () -> stored().size() == 1 && adapter.getData() != shown);
        // The charges are sent as a JSON string field, here the text of an empty array.
        assertEquals("[]", stored().get(0).getAsJsonObject().get("arapSettleDtoJson").getAsString());

        ((TextView) screen.findViewById(R.id.orderReceiptPayment_orderNo_et)).setText("FR2401010002");
        tap(screen.findViewById(R.id.orderReceiptPayment_confirm_btn));
        HomeMenuEntry.scan("FR2401010001");
        // Waiting on the first row's order number gives the scan time to be handled before the
        // checks run.
        waitFor("the scanned order on top", () -> "FR2401010001".equals(text(rows, 0, R.id.item_orderReceiptPayment_orderNo_tv)));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.item_orderReceiptPayment_select_cbx)).isChecked());
        assertTrue(((CheckBox) row(rows, 1).findViewById(R.id.item_orderReceiptPayment_select_cbx)).isChecked());
        assertEquals("FR2401010002", text(rows, 1, R.id.item_orderReceiptPayment_orderNo_tv));
        assertEquals("总部营业部→东区网点", text(rows, 1, R.id.item_orderReceiptPayment_line_tv));
        // The three summary fields must agree: 60.0 plus 350.0 equals the 410.0 total.
        assertEquals("410.0", text(screen, R.id.orderReceiptPayment_totoalAmount_tv));
        assertEquals("60.0", text(screen, R.id.orderReceiptPayment_yhxAmount_tv));
        assertEquals("350.0", text(screen, R.id.orderReceiptPayment_whxAmount_tv));

        // Reference equality shows that the same settlement dialog instance is shown again rather
        // than a new one.
        assertTrue(settle(screen) == dialog);
        // A second stored record marks the real settlement, since the first was the empty one.
        waitFor("the settlement", () -> stored().size() == 2);
        JsonObject kept = stored().get(1).getAsJsonObject();
        // The values entered in settle() are checked field by field; JF02 is the code the spinner
        // resolved from the typed journal name.
        assertEquals("83901", kept.get("settleType").getAsString());
        assertEquals("银行日记账", kept.get("flowName").getAsString());
        assertEquals("JF02", kept.get("flowId").getAsString());
        assertEquals("月结合同", kept.get("contractName").getAsString());
        assertEquals("一月运费", kept.get("paymentDigest").getAsString());
        // The charges field is itself JSON text, so it is parsed a second time; it holds two
        // entries, C3001 with 200.0 being settled, then C3002.
        JsonArray charges = JsonParser.parseString(kept.get("arapSettleDtoJson").getAsString()).getAsJsonArray();
        assertEquals(2, charges.size());
        assertEquals("C3001", charges.get(0).getAsJsonObject().get("chargeId").getAsString());
        assertEquals("200.0", charges.get(0).getAsJsonObject().get("settlingAmount").getAsString());
        assertEquals("C3002", charges.get(1).getAsJsonObject().get("chargeId").getAsString());
        // listed again: the settled charges are open no more
        waitFor("the settled charges gone", () -> rows.getAdapter().getItemCount() == 0);
        // 全部 filters no status: the settled charges are listed
        tap(screen.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv));
        // The query dialog is fetched again rather than reused from the earlier variable.
        query = ShadowDialog.getLatestDialog();
        ((NiceSpinner) query.findViewById(R.id.dialog_orderReceiptPayment_paidStatus_nsp)).setSelectedIndex(0);
        tap(query.findViewById(R.id.dialog_orderReceiptPayment_search_btn));
        waitFor("the settled charges", () -> rows.getAdapter().getItemCount() == 2);
        // settled whole: what was open is settled, nothing is left to settle
        assertEquals("FR2401010001", text(rows, 0, R.id.item_orderReceiptPayment_orderNo_tv));
        assertEquals("260.0", text(rows, 0, R.id.item_orderReceiptPayment_yhxAmount_tv));
        assertEquals("0.0", text(rows, 0, R.id.item_orderReceiptPayment_whxAmount_tv));
        assertEquals("0.0", text(rows, 0, R.id.item_orderReceiptPayment_amount_tv));
    }

    /** 结算, the form filled in, 提交: the settlement dialog. */
    private Dialog settle(OrderReceiptPaymentActivity screen) throws InterruptedException {
        // Tapping save opens the settlement dialog, which is taken as the newest dialog shown.
        tap(screen.findViewById(R.id.orderReceiptPayment_save_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoSingleSpinner<?> flows = dialog.findViewById(R.id.dialog_orderReceiptPayment_flow_asp);
        TextView flow = flows.findViewById(R.id.base_auto_single_spinner_select_auto);
        // The flow field is an autocomplete spinner, so each attempt types the name and moves
        // focus to another field until the spinner reports code JF02.
        waitFor("the journal flows", () -> {
            flow.requestFocus();
            flow.setText("银行日记账");
            dialog.findViewById(R.id.dialog_errorOrder_paymentDigest_et).requestFocus();
            return "JF02".equals(flows.getSelectCode());
        });
        ((TextView) dialog.findViewById(R.id.dialog_orderReceiptPayment_contractName_at)).setText("月结合同");
        ((TextView) dialog.findViewById(R.id.dialog_errorOrder_paymentDigest_et)).setText("一月运费");
        ((TextView) dialog.findViewById(R.id.dialog_orderReceiptPayment_paymentRemark_et)).setText("现金");
        // The dialog is returned so callers can compare instances across settlements.
        tap(dialog.findViewById(R.id.dialog_orderReceiptPayment_save_btn));
        return dialog;
    }

    /** The settlements the stand-in has kept. */
    private JsonArray stored() {
        try {
            // Each call asks the server again with a POST and reads its rows array. An I/O failure
            // is rethrown unchecked so callers, including the waitFor conditions, need not handle
            // checked exceptions.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/arapQkd").openConnection();
            c.setRequestMethod("POST");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("rows");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        // Waiting 1010 ms clears the one-second window with a small margin.
        Thread.sleep(1010);
        view.performClick();
        // The always-true condition is passed only for waitFor's own waiting step, not as a real
        // check.
        waitFor("the tap", () -> true);
    }

    private static View row(RecyclerView rows, int position) {
        // The list is measured and laid out by hand at 1080 px wide and up to 4000 px tall so rows
        // are bound to child views before they are read; getChildAt counts laid-out children,
        // which line up with adapter positions only while the list is unscrolled.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return rows.getChildAt(position);
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /**
     * Reads a view directly from the activity, used for the summary fields outside the list.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
