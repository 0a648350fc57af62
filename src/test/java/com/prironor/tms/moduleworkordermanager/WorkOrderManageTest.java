package com.prironor.tms.moduleworkordermanager;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderManageActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
