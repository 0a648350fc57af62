/*
 * Exercises the carrier management screen against a local TmsServer. setUp extends the server's
 * menu data with a delete permission entry before the server starts. One test lists the two
 * carriers, narrows them by name through the toolbar's query dialog, and deletes the row left
 * through a confirm dialog. The other edits a carrier, then reads it back from the server by id to
 * see the edit was stored.
 */
package com.prironor.main.modulecarriermanage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulecarriermanage.ui.CarrierAddActivity;
import com.prironor.main.modulecarriermanage.ui.CarrierManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** 承运商管理: the carriers are listed, a query narrows them by name, and a carrier is deleted after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class CarrierManageTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        // the user may delete carriers
        server = AppDriver.startServer(data -> {
            JsonObject delete = new JsonObject();
            delete.addProperty("permissionCode", "Z.01.33.04");
            delete.addProperty("name", "删除承运商");
            delete.addProperty("component", "");
            data.getAsJsonObject("collections").getAsJsonArray("webMenu/selectAllWebMenuForAndroid").add(delete);
        });
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void carriersAreQueriedAndDeleted() {
        // HomeMenuEntry opens the screen through the home menu entry titled 承运商管理.
        CarrierManageActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "承运商管理", CarrierManageActivity.class);
        RecyclerView list = screen.findViewById(R.id.carrierManage_rv);
        AppDriver.waitFor("the carriers", () -> list.getAdapter().getItemCount() == 2);

        // The toolbar's option icon opens the query dialog.
        screen.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv).performClick();
        Dialog query = ShadowDialog.getLatestDialog();
        ((TextView) query.findViewById(R.id.dialog_carrier_query_carrierName_at)).setText("远航快运");
        query.findViewById(R.id.dialog_carrier_query_search_btn).performClick();
        // Waiting also on the child count and the first row's name makes sure the list was redrawn
        // with the filtered row, not just that the adapter count changed.
        AppDriver.waitFor("the queried carrier", () -> list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1 && "远航快运".equals(text(list, R.id.item_carrierManage_carrier_tv)));

        list.getChildAt(0).findViewById(R.id.item_carrierManage_delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除此承运商信息吗？", ((TextView) confirm.findViewById(R.id.dialogMessage_message_tv)).getText().toString());
        confirm.findViewById(R.id.dialogMessage_confirm_btn).performClick();
        AppDriver.waitFor("the delete reply", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aModifiedCarrierIsReadByItsIdAndKept() throws Exception {
        CarrierManageActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "承运商管理", CarrierManageActivity.class);
        RecyclerView list = screen.findViewById(R.id.carrierManage_rv);
        AppDriver.waitFor("the carriers", () -> list.getChildCount() > 0);
        // The first row's modify button opens CarrierAddActivity, which loads the carrier's stored
        // fields. 顺达物流 appearing shows that load has finished.
        list.getChildAt(0).findViewById(R.id.item_carrierManage_modify_btn).performClick();
        CarrierAddActivity edit = AppDriver.next(CarrierAddActivity.class);
        TextView name = edit.findViewById(R.id.carrierAdd_carrierName_at);
        AppDriver.waitFor("the carrier asked for", () -> "顺达物流".equals(name.getText().toString()));
        ((TextView) edit.findViewById(R.id.carrierAdd_manager_at)).setText("郑十");
        HomeMenuEntry.userWaits();
        edit.findViewById(R.id.carrierAdd_save_btn).performClick();
        AppDriver.waitFor("the save", edit::isFinishing);

        // The edit is read back from the server for carrier TC01. The new manager must be stored,
        // and carrierLevel A, which the form never touched, must be kept.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/TransferCarrier/getTransferCarrierEdit").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write("carrierId=TC01".getBytes(StandardCharsets.UTF_8));
        // getInputStream sends the form and waits for the reply.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject carrier = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("rows").getAsJsonObject("transferCarrier");
            assertEquals("郑十", carrier.get("managerName").getAsString());
            assertEquals("A", carrier.get("carrierLevel").getAsString());
        }
    }

    private static String text(RecyclerView list, int id) {
        // Only the first row is read.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
