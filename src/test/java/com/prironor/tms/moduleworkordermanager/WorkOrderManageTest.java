/*
 * Exercises the work order screens. A query from the home menu lists work orders. The first order
 * is assigned and then passed on through handOn. A work order added through addWorkOrder shows up
 * last in the list with today's date. When a child screen opens, the list is paused by hand, and
 * it is resumed once that screen is done, so it reads the orders again. addWorkOrder,
 * openFromHome, click, rowText and lastRowText are public static and keep no test state.
 */
package com.prironor.tms.moduleworkordermanager;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.moduleworkordermanager.ui.AddWorkOrderActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderAssignActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderCirculationActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderManageActivity;
import com.prironor.tms.moduleworkordermanager.ui.WorkOrderQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** Work order management: the home entry opens the query form, a query lists the work orders; one is assigned and passed on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WorkOrderManageTest {

    /**
     * Set at the start of each test, so tearDown stops the server of that test.
     */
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
        // rowText gives "" while no row is bound, so the wait polls until row 0 shows GD0001.
        waitFor("the work orders", () -> "GD0001".equals(rowText(rows, R.id.work_order_item_list_orderNo_tv)));
        assertEquals("货物异常-破损", rowText(rows, R.id.work_order_item_list_type_tv));
        // Row 0 is used here for the assign tap. After the first handOn the list has been read
        // again, so the pass-on tap looks up rows.getChildAt(0) anew.
        View row = rows.getChildAt(0);
        // the user holds modify, assign and pass-on; delete is never offered
        assertEquals(View.VISIBLE, row.findViewById(R.id.work_order_item_list_modify_btn).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.work_order_item_list_assign_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.work_order_item_list_delete_btn).getVisibility());

        // assigned to 张三, then passed on to 管理员: each time its details, read again, name the one now responsible
        handOn(list, row.findViewById(R.id.work_order_item_list_assign_btn), WorkOrderAssignActivity.class, "指派", "张三");
        handOn(list, rows.getChildAt(0).findViewById(R.id.work_order_item_list_circulation_btn), WorkOrderCirculationActivity.class, "流转", "管理员");
    }

    /** From the list: the row's button, the person typed on the screen's tab and submitted, the details tab shown; the screen is left. */
    private static void handOn(WorkOrderManageActivity list, View button, Class<? extends Activity> type, String tab, String name) {
        click(button);
        // Paused before the next screen is taken. The resume at the end makes the list read the
        // orders again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        Activity screen = next(type);
        // The tab is found by its label text. Both the assign and pass-on screens are driven
        // through the same responsible field and submit button ids.
        HomeMenuEntry.findText(screen.getWindow().getDecorView(), tab).performClick();
        ((TextView) screen.findViewById(R.id.work_order_assign_responsible_et)).setText(name);
        // The toast count before submitting tells a new 操作成功 apart from one the earlier handOn
        // left. If n toasts were shown, the wait needs more than n.
        int toasts = ShadowToast.shownToastCount();
        click(screen.findViewById(R.id.work_order_submit_btn));
        waitFor("the reply", () -> ShadowToast.shownToastCount() > toasts && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The details tab is opened, and its fields load after the tab is shown, so both are
        // awaited.
        HomeMenuEntry.findText(screen.getWindow().getDecorView(), "工单详情").performClick();
        TextView responsible = screen.findViewById(R.id.work_order_details_responsible_tv);
        waitFor(name + " responsible", () -> name.contentEquals(responsible.getText()));
        TextView order = screen.findViewById(R.id.work_order_details_order_no_tv);
        waitFor("the order and its status", () -> "FR2401010001 网点收货".contentEquals(order.getText()));
        // Finished and destroyed by hand, then the list resumed, so the next handOn starts from a
        // list that has been read again.
        screen.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
    }

    @Test
    public void anAddedWorkOrderIsListedWithItsCreateTime() throws Exception {
        server = AppDriver.startServer();
        RecyclerView rows = addWorkOrder(AppDriver.signIn()).findViewById(R.id.base_include_recycler);
        // the list, read again on return, ends with the new order, created today
        waitFor("the new work order", () -> lastRowText(rows, R.id.work_order_item_list_create_time_tv).startsWith(DateUtil.getCurrentDateStr()));
        assertEquals("紧急", lastRowText(rows, R.id.work_order_item_list_orderType_tv));
    }

    /** From the main menu: 工单管理's list, where a new work order (紧急) is saved; the list is shown again. */
    public static WorkOrderManageActivity addWorkOrder(MainMenuActivity menu) {
        // Takes a menu that is already signed in and opens through HomeMenuEntry.open instead of
        // openFromHome.
        WorkOrderQueryActivity query = HomeMenuEntry.open(menu, "工单管理", WorkOrderQueryActivity.class);
        click(query.findViewById(R.id.work_order_query_btn));
        WorkOrderManageActivity list = next(WorkOrderManageActivity.class);
        click(list.findViewById(R.id.work_order_add_btn));
        // The list is paused before the add screen is taken and resumed after saving, which makes
        // it read the orders again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        AddWorkOrderActivity add = next(AddWorkOrderActivity.class);
        // Spinner entries are chosen by their place in the popup list, counting from 0.
        pick(add.findViewById(R.id.work_order_add_type_spn), 1);
        pick(add.findViewById(R.id.work_order_add_bar_type_spn), 1);
        pick(add.findViewById(R.id.work_order_add_emergency_level_spn), 2);
        pick(add.findViewById(R.id.work_order_add_client_type_spn), 2);
        ((TextView) add.findViewById(R.id.work_order_add_desc_et)).setText("外包装破损");
        ((TextView) add.findViewById(R.id.work_order_add_client_name_et)).setText("王五");
        ((TextView) add.findViewById(R.id.work_order_add_client_phone_et)).setText("13900000001");
        click(add.findViewById(R.id.work_order_add_submit_btn));
        // Saving finishes the add screen. The returned list has only been resumed, so callers wait
        // for the new row themselves.
        waitFor("the saved work order", add::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        return list;
    }

    /** Taps a spinner and the entry at this place of its list. */
    private static void pick(View spinner, int entry) {
        // Robolectric keeps the popup the spinner opened as the application's latest
        // ListPopupWindow, and performItemClick selects by adapter position.
        spinner.performClick();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestListPopupWindow().performItemClick(entry);
    }

    /** Signs in and taps the home menu entry with this name; the entry routes to the screen by its path. */
    public static <T extends android.app.Activity> T openFromHome(Class<T> type, String name) {
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        // The label is found by a recursive search of the home recycler. The tap goes to its
        // parent, the whole menu cell.
        waitFor("the home menu", () -> find(home, name) != null);
        ((View) find(home, name).getParent()).performClick();
        AppDriver.waitForStartedScreen(name);
        return next(type);
    }

    /** Taps a view a second after any earlier tap (the screens ignore quicker repeats). */
    public static void click(View view) {
        // Each call waits more than 1100 ms from its own start, whatever the time of the last tap,
        // polling the clock through waitFor.
        long from = System.currentTimeMillis();
        waitFor("a second", () -> System.currentTimeMillis() - from > 1100);
        view.performClick();
    }

    /**
     * Row 0's text, or "" while no child is bound, so waits can poll before the list fills.
     */
    public static String rowText(RecyclerView list, int id) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * The text in the last bound child, which is where the added work order is expected.
     */
    public static String lastRowText(RecyclerView list, int id) {
        return list.getChildCount() == 0 ? "" : ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string exactly, or
     * null if none does.
     */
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
