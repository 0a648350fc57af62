package com.prironor.main.modulecarriermanage;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulecarriermanage.ui.CarrierManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        CarrierManageActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "承运商管理", CarrierManageActivity.class);
        RecyclerView list = screen.findViewById(R.id.carrierManage_rv);
        AppDriver.waitFor("the carriers", () -> list.getAdapter().getItemCount() == 2);

        screen.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv).performClick();
        Dialog query = ShadowDialog.getLatestDialog();
        ((TextView) query.findViewById(R.id.dialog_carrier_query_carrierName_at)).setText("远航快运");
        query.findViewById(R.id.dialog_carrier_query_search_btn).performClick();
        AppDriver.waitFor("the queried carrier", () -> list.getAdapter().getItemCount() == 1
                && list.getChildCount() == 1 && "远航快运".equals(text(list, R.id.item_carrierManage_carrier_tv)));

        list.getChildAt(0).findViewById(R.id.item_carrierManage_delete_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除此承运商信息吗？", ((TextView) confirm.findViewById(R.id.dialogMessage_message_tv)).getText().toString());
        confirm.findViewById(R.id.dialogMessage_confirm_btn).performClick();
        AppDriver.waitFor("the delete reply", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
