/*
 * Checks three fleet task flows against a server started fresh for each test. The first narrows
 * the voyage list by driver and follows a row's add button to the reimbursement form. The second
 * opens the own-task list through its router path and narrows it by task number. The third checks
 * that paging through own tasks recovers after a failed request. Each test signs in first, then
 * waits on list counts because the data arrive asynchronously.
 */
package com.example.motorcadetask;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.motorcadetask.ui.DispatchVoyageListActivity;
import com.example.motorcadetask.ui.ReimbursementAddActivity;
import com.example.motorcadetask.ui.owntask.OwnTaskActivity;
import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.TmsServer;

/** 车队任务: dispatch voyages for fee claims and the reimbursement they lead to; my tasks by their route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MotorcadeTaskTest {

    /**
     * Replaced inside the paging test, so tearDown stops whichever server is current.
     */
    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    /** Nothing in the app starts the voyage list, so the signed-in app is asked for it directly. */
    @Test
    public void voyagesAreFoundByDriverAndTheirAddOpensTheReimbursement() throws Exception {
        MainMenuActivity menu = AppDriver.signIn();
        // The list activity is started directly from the menu, and AppDriver.next returns the
        // activity that this start produced.
        menu.startActivity(new Intent(menu, DispatchVoyageListActivity.class));
        DispatchVoyageListActivity list = AppDriver.next(DispatchVoyageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.dispatchVoyageList_rv);
        // Two voyages are expected before any filter is applied.
        waitFor("the voyages", () -> rows.getAdapter().getItemCount() == 2);

        tap(list.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_dispatchVoyageList_driver_at)).setText("王师傅");
        tap(dialog.findViewById(R.id.dialog_dispatchVoyageList_search_btn));
        // The driver filter leaves exactly one voyage, so the checks below read the first row.
        waitFor("the driver's voyage", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("DP2401010001", text(rows, R.id.item_dispatchVoyageList_no_tv));
        // The driver text joins the name and phone with two spaces.
        assertEquals("王师傅  13900000001", text(rows, R.id.item_dispatchVoyageList_driver_tv));
        // The info line joins order count, weight in kg and volume in m³ with slashes: 3 orders,
        // 1200.0 kg, 4.5 m³.
        assertEquals("3单 / 1200.0kg / 4.5m³", text(rows, R.id.item_dispatchVoyageList_info_tv));

        // The add button inside the only row opens the reimbursement form, and its toolbar title
        // confirms which screen came up.
        tap(row(rows).findViewById(R.id.item_dispatchVoyageList_add_btn));
        ReimbursementAddActivity add = AppDriver.next(ReimbursementAddActivity.class);
        assertEquals("新增费用报销", ((TextView) add.findViewById(com.prironor.main.core.R.id.core_base_toolbar_title_tv)).getText().toString());
    }

    /** The route ArouterUtil names opens my tasks; the query dialog narrows them by task number. */
    @Test
    public void myTasksOpenByTheirRouteAndAreFoundByTaskNo() throws Exception {
        MainMenuActivity menu = AppDriver.signIn();
        // Navigation goes through ARouter with the menu as context, so the test also checks that
        // the path resolves to the task screen.
        ARouter.getInstance().build(ArouterUtil.OWN_TASK).navigation(menu);
        OwnTaskActivity tasks = AppDriver.next(OwnTaskActivity.class);
        RecyclerView rows = tasks.findViewById(R.id.ownTask_rv);
        waitFor("the tasks", () -> rows.getAdapter().getItemCount() == 2);
        // The count field shows 0 while two tasks are listed, so it does not reflect the number of
        // loaded rows.
        assertEquals("0", ((TextView) tasks.findViewById(R.id.ownTask_count_tv)).getText().toString());

        tap(tasks.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_taskManageQuery_taskNo_et)).setText("PC2401020001");
        tap(dialog.findViewById(R.id.dialog_taskManageQuery_search_btn));
        waitFor("the task", () -> rows.getAdapter().getItemCount() == 1);
    }

    /** Scrolled to the bottom, the next page comes; a page that failed to come is asked for again. */
    @Test
    public void aPageOfTasksThatFailedIsAskedForAgain() throws Exception {
        // The default server is replaced by one whose task-list response holds 25 copies, enough
        // for a 20-row first page and a 5-row second page.
        server.stop();
        server = AppDriver.startServer(data -> AppDriver.copies(data, "transportCharge/selectMyAssignTaskList", 25));
        MainMenuActivity menu = AppDriver.signIn();
        ARouter.getInstance().build(ArouterUtil.OWN_TASK).navigation(menu);
        OwnTaskActivity tasks = AppDriver.next(OwnTaskActivity.class);
        RecyclerView rows = tasks.findViewById(R.id.ownTask_rv);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        BGARefreshLayout refresh = tasks.findViewById(R.id.ownTask_refreshLayout);
        // The first load-more is triggered through AppDriver.offline with the server, then
        // load-more is triggered again, and only after that must the list reach 25 rows.
        AppDriver.offline(server, refresh::beginLoadingMore);
        refresh.beginLoadingMore();
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 25);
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

    private static View row(RecyclerView rows) {
        // The list is measured and laid out by hand at 1080 px wide so the first row exists as a
        // child view before it is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return rows.getChildAt(0);
    }

    private static String text(RecyclerView rows, int id) {
        return ((TextView) row(rows).findViewById(id)).getText().toString();
    }
}
