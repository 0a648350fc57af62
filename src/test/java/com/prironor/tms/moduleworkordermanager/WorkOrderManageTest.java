package com.prironor.tms.moduleworkordermanager;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.moduleworkordermanager.ui.AddWorkOrderActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderManageActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** Work order management: the home entry opens the query form, a query lists the work orders. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderManageTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aQueryFromTheHomeMenuListsTheWorkOrdersWithTheirActions() throws Exception {
        server = AppDriver.startServer();
        WorkOrderQueryActivity query = openFromHome(WorkOrderQueryActivity.class, "工单管理");
        click(query.findViewById(R.id.work_order_query_btn));
        WorkOrderManageActivity list = next(WorkOrderManageActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("the work orders", () -> "GD0001".equals(rowText(rows, R.id.work_order_item_list_orderNo_tv)));
        assertEquals("货物异常-破损", rowText(rows, R.id.work_order_item_list_type_tv));
        View row = rows.getChildAt(0);
        // the user holds modify, assign and pass-on; delete is never offered
        assertEquals(View.VISIBLE, row.findViewById(R.id.work_order_item_list_modify_btn).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.work_order_item_list_assign_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.work_order_item_list_delete_btn).getVisibility());
    }

    @Test
    public void anAddedWorkOrderIsKeptAndReadBackById() throws Exception {
        server = AppDriver.startServer();
        WorkOrderQueryActivity query = openFromHome(WorkOrderQueryActivity.class, "工单管理");
        click(query.findViewById(R.id.work_order_query_btn));
        WorkOrderManageActivity list = next(WorkOrderManageActivity.class);
        waitFor("the dictionaries", () -> !new DictionaryAccess(list).queryDictionaryName("CustType").isEmpty());
        click(list.findViewById(R.id.work_order_add_btn));
        AddWorkOrderActivity add = next(AddWorkOrderActivity.class);
        pick(add.findViewById(R.id.work_order_add_type_spn), 1);
        pick(add.findViewById(R.id.work_order_add_bar_type_spn), 1);
        pick(add.findViewById(R.id.work_order_add_emergency_level_spn), 2);
        pick(add.findViewById(R.id.work_order_add_client_type_spn), 2);
        ((TextView) add.findViewById(R.id.work_order_add_desc_et)).setText("外包装破损");
        ((TextView) add.findViewById(R.id.work_order_add_client_name_et)).setText("王五");
        ((TextView) add.findViewById(R.id.work_order_add_client_phone_et)).setText("13900000001");
        click(add.findViewById(R.id.work_order_add_submit_btn));
        waitFor("the saved work order", add::isFinishing);

        JsonArray rows = post("workOrder/selectWorkOrderList", "").getAsJsonArray("rows");
        JsonObject kept = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("货物异常", kept.get("workTypeValue").getAsString());
        assertEquals("紧急", kept.get("urgentLevelValue").getAsString());
        JsonObject byId = post("workOrder/selectWorkOrderByWorkId", "workId=" + kept.get("workId").getAsString()).getAsJsonObject("rows");
        assertEquals("外包装破损", byId.get("workContent").getAsString());
    }

    /** Taps a spinner and the entry at this place of its list. */
    private static void pick(View spinner, int entry) {
        spinner.performClick();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestListPopupWindow().performItemClick(entry);
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Signs in and taps the home menu entry with this name; the entry routes to the screen by its path. */
    public static <T extends android.app.Activity> T openFromHome(Class<T> type, String name) {
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        waitFor("the home menu", () -> find(home, name) != null);
        ((View) find(home, name).getParent()).performClick();
        AppDriver.waitForStartedScreen(name);
        return next(type);
    }

    /** Taps a view a second after any earlier tap (the screens ignore quicker repeats). */
    public static void click(View view) {
        long from = System.currentTimeMillis();
        waitFor("a second", () -> System.currentTimeMillis() - from > 1100);
        view.performClick();
    }

    public static String rowText(RecyclerView list, int id) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
