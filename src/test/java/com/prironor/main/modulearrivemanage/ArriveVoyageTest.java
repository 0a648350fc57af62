/*
 * Drives the 到货入库 flow end to end on a TmsServer started inside the test. It searches voyages by
 * load dept, confirms and unseals the first one, and opens its signing screen. There it signs one
 * order by a scanner broadcast and another by ticking it, then finishes the voyage and searches
 * again to check the totals. After each sign it reads the server's "arrivedSigns" records over
 * HTTP, so every sign is checked on screen and in the stored request. The 4000dp-tall qualifier
 * gives the RecyclerViews room to lay out every row as a child, which the getChildAt lookups rely
 * on.
 */
package com.prironor.main.modulearrivemanage;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.modulearrivemanage.ScanSignTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.ui.ArriveSignActivity;
import com.prironor.main.modulearrivemanage.ui.ArriveVoyageListActivity;
import com.prironor.main.modulearrivemanage.ui.SignOrderBarNoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** 到货入库: the voyages from a load dept, one opened, an order signed by scan and one by tick, the voyage finished. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ArriveVoyageTest {

    /**
     * Assigned at the start of the test; tearDown stops it and stored reads its port to query what
     * was kept.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        // Runs after the test whether it passed or failed, so the server started for it is always
        // stopped.
        AppDriver.stop(server);
    }

    @Test
    public void aVoyageIsSignedByScanAndTickAndFinished() throws Exception {
        server = AppDriver.startServer();
        // Brand and model are set before the menu opens any screen, so the app sees the same
        // scanner device that HomeMenuEntry.scan imitates.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        ArriveVoyageListActivity voyages = HomeMenuEntry.open(AppDriver.signIn(), "到货入库", ArriveVoyageListActivity.class);
        ((EditText) voyages.findViewById(R.id.arriveVoyageList_loadDeptName_autv)).setText("上海分拨中心");
        voyages.findViewById(R.id.arriveVoyageList_search_btn).performClick();
        RecyclerView list = voyages.findViewById(R.id.arriveVoyageList_voyage_rv);
        // The search reply holds two voyages. The poll ends once both rows are attached to the
        // list.
        waitFor("the voyages", () -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("沪B12345", text(row, R.id.item_arrive_voyage_list_truckCode_tv));
        // Loaded count shown as loaded over total.
        assertEquals("2/3", text(row, R.id.item_arrive_voyage_list_loadedCount_tv));
        // on passage: it may be confirmed; sealed: it may be unsealed
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_arrive_voyage_list_arriveConfirm_btn).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_arrive_voyage_list_arriveUnSeal_btn).getVisibility());
        // The second voyage gets no confirm button, so the button's visibility follows each row's
        // own status rather than the list.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_arrive_voyage_list_arriveConfirm_btn).getVisibility());

        // confirmed: it arrives; unsealed: no seal is left
        HomeMenuEntry.userWaits();
        row.findViewById(R.id.item_arrive_voyage_list_arriveConfirm_btn).performClick();
        // The first child is looked up again on every poll, because the row shown after the reply
        // need not be the view held in row.
        waitFor("the arrived voyage", () -> "到达".equals(text(list.getChildAt(0), R.id.item_arrive_voyage_list_voyageStatus_tv)));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_arriveConfirm_btn).getVisibility());
        HomeMenuEntry.userWaits();
        list.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_arriveUnSeal_btn).performClick();
        // Unsealing hides its button, so reaching GONE is the sign that the reply was applied.
        waitFor("the unsealed voyage", () -> list.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_arriveUnSeal_btn).getVisibility() == View.GONE);

        HomeMenuEntry.userWaits();
        // A click on the row root opens the signing screen for that voyage.
        list.getChildAt(0).findViewById(R.id.item_arrive_voyage_list_root_ll).performClick();
        AppDriver.waitForStartedScreen("the arrival signing");
        // The list screen is paused by hand, as the system would do when the signing screen comes
        // in front. The signing screen is then taken as the next started one.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(voyages);
        ArriveSignActivity sign = AppDriver.next(ArriveSignActivity.class);
        RecyclerView orders = sign.findViewById(R.id.arriveSign_arriveSignItem_rv);
        waitFor("the voyage's orders", () -> orders.getChildCount() == 2);
        // The header shows the voyage code that the orders belong to.
        assertTrue(text(sign, R.id.arriveSign_voyage_tv).contains("SN2401060001"));
        // a truck mark the system doesn't know: the voyage picker opens empty, the screen goes on
        HomeMenuEntry.scan("TN9999");
        waitFor("the empty voyage picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.arriveSignDialog_voyage_rcv) != null);
        // The picker dialog opens with zero entries rather than an error, and the signing screen
        // stays usable.
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.arriveSignDialog_voyage_rcv)).getAdapter().getItemCount());
        // Dismissed so the finish confirmation later is the latest dialog and its button can be
        // found.
        ShadowDialog.getLatestDialog().dismiss();

        // Cleared so that the "操作成功" wait can only match a toast raised by this scan.
        ShadowToast.reset();
        HomeMenuEntry.scan("FR2401060002001");
        // signs() asks the server anew on every poll. One record means exactly the scanned sign
        // has been stored.
        waitFor("the scanned sign", () -> signs().size() == 1);
        waitFor("its reply", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject scanned = signs().get(0).getAsJsonObject();
        // The stored scan is tied to voyage V3001, flagged as a scan with "1", and carries the
        // order that the scanned label starts with.
        assertEquals("V3001", scanned.get("voyageId").getAsString());
        assertEquals("1", scanned.get("isScan").getAsString());
        assertTrue(scanned.get("transOrderDtlListJson").getAsString().contains("FR2401060002"));
        assertEquals("FR2401060002", text(orders.getChildAt(0), R.id.item_arrive_sign_orderNo_tv));
        // Scanning one label adds one piece: the order's sign count goes from nothing to "1".
        waitFor("the label counted", () -> "1".equals(text(orders.getChildAt(0), R.id.item_arrive_sign_signQty_tv)));
        // scanned again: refused as a repeat, the count stays
        HomeMenuEntry.scan("FR2401060002001");
        waitFor("the repeat refused", () -> "该标签已到货，请勿重复扫描".equals(ShadowToast.getTextOfLatestToast()));
        // The refused repeat leaves the count at 1, so a label is never counted twice.
        assertEquals("1", text(orders.getChildAt(0), R.id.item_arrive_sign_signQty_tv));
        // its labels, read again: the scanned one has arrived
        HomeMenuEntry.userWaits();
        // The detail button starts the label screen for a result. Robolectric does not launch it,
        // so it is built from the captured intent and set up here.
        orders.getChildAt(0).findViewById(R.id.item_arrive_sign_detail_btn).performClick();
        SignOrderBarNoActivity labels = Robolectric.buildActivity(SignOrderBarNoActivity.class,
                shadowOf(sign).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView labelRows = labels.findViewById(R.id.signOrderBarNo_orderBarNoList_rv);
        waitFor("the labels", () -> labelRows.getChildCount() == 1);
        // The scanned label reads 已到, drawn in the green arrival colour.
        assertEquals("已到", text(labelRows.getChildAt(0), R.id.item_sign_orderBarNo_signStatus_tv));
        assertEquals(labels.getResources().getColor(R.color.base_character_color_green),
                ((TextView) labelRows.getChildAt(0).findViewById(R.id.item_sign_orderBarNo_signStatus_tv)).getCurrentTextColor());

        ShadowToast.reset();
        // The ticked order is found by its number. The climb stops at the direct child of the
        // list, so findViewById searches only that order's row.
        View table = HomeMenuEntry.findText(orders, "FR2401060001");
        while (table.getParent() != orders) table = (View) table.getParent();
        table.findViewById(R.id.item_arrive_sign_select_cbx).performClick();
        HomeMenuEntry.userWaits();
        // With the box ticked, the sign button sends that order without any scan.
        sign.findViewById(R.id.arriveSign_arriveSign_btn).performClick();
        waitFor("the ticked sign", () -> signs().size() == 2);
        waitFor("its reply", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject ticked = signs().get(1).getAsJsonObject();
        // The ticked sign is stored second, flagged "0" for not scanned, with the voyage detail
        // row A3001 in its payload.
        assertEquals("0", ticked.get("isScan").getAsString());
        assertTrue(ticked.get("voyageDtlListJson").getAsString().contains("A3001"));
        // the ticked order's labels have all arrived: it counts both
        waitFor("the ticked order counted", () -> "FR2401060001".equals(text(orders.getChildAt(0), R.id.item_arrive_sign_orderNo_tv))
                && "2".equals(text(orders.getChildAt(0), R.id.item_arrive_sign_signQty_tv)));

        HomeMenuEntry.userWaits();
        sign.findViewById(R.id.arriveSign_arriveFinish_btn).performClick();
        // every label has arrived: the finish is asked once
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        // Confirming the finish closes the signing screen.
        waitFor("the finished voyage", sign::isFinishing);
        // searched again: the voyage is finished, its two orders' three labels arrived
        HomeMenuEntry.userWaits();
        // The paused list screen's views still respond, so searching again rereads the voyage from
        // the server.
        voyages.findViewById(R.id.arriveVoyageList_search_btn).performClick();
        waitFor("the voyage read again", () -> "完成".equals(text(list.getChildAt(0), R.id.item_arrive_voyage_list_voyageStatus_tv)));
        // Two orders arrived, with three labels between them: the one scanned in FR2401060002 plus
        // the two ticked in FR2401060001.
        assertEquals("2", text(list.getChildAt(0), R.id.item_arrive_voyage_list_arriveCount_tv));
        assertEquals("3", text(list.getChildAt(0), R.id.item_arrive_voyage_list_arriveQty_tv));
    }

    /**
     * The arrival signs the server has kept, fetched fresh on every call so polls see new records.
     */
    private JsonArray signs() {
        return stored("arrivedSigns");
    }

    /** What the stand-in has kept under this name. */
    private JsonArray stored(String collection) {
        // Any connection or parse error is rethrown as an AssertionError, so a failed read fails
        // the test where it happens.
        try {
            // An empty POST to the collection's path on the local port returns its kept rows.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + collection).openConnection();
            c.setRequestMethod("POST");
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                // A "rows" value that is present but not an array counts as an empty array, so the
                // size reads 0 rather than throwing.
                return reply.get("rows").isJsonArray() ? reply.getAsJsonArray("rows") : new JsonArray();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
