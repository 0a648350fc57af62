/*
 * Adds a 部门回款单 from the search screen's toolbar, then finds it with that screen's department
 * filters, against a TmsServer. The search screen is paused while the add screen is open and
 * resumed after the add screen finishes, so it is back in its resumed state before the filters are
 * typed. text() lays out the list's rows before they are read.
 */
package com.prironor.tms.moduledeptpayment;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentAddActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentListActivity;
import com.prironor.tms.moduledeptpayment.activity.DeptPaymentSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 部门回款单: a payment added from the search form is then found by its departments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DeptPaymentTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aPaymentIsAddedAndFoundByTheSearch() throws Exception {
        server = AppDriver.startServer();
        DeptPaymentSearchActivity search = HomeMenuEntry.open(AppDriver.signIn(), "部门回款单", DeptPaymentSearchActivity.class);
        tap(search.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_tv));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(search);
        DeptPaymentAddActivity add = AppDriver.next(DeptPaymentAddActivity.class);
        ((TextView) add.findViewById(R.id.deptPaymentAdd_paidDeptName_et)).setText("上海分拨中心");
        ((TextView) add.findViewById(R.id.deptPaymentAdd_financeDeptName_et)).setText("总部营业部");
        ((TextView) add.findViewById(R.id.deptPaymentAdd_amount_et)).setText("300");
        ((TextView) add.findViewById(R.id.deptPaymentAdd_remark_et)).setText("二月回款");
        tap(add.findViewById(R.id.deptPaymentAdd_save_btn));
        waitFor("the payment added", add::isFinishing);
        // The toast is read only after the add screen finishes, so it is the save's reply, 操作成功.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(search);
        ((TextView) search.findViewById(R.id.deptPaymentSearch_paidDeptName_et)).setText("上海分拨中心");
        ((TextView) search.findViewById(R.id.deptPaymentSearch_financeDeptName_et)).setText("总部营业部");
        tap(search.findViewById(R.id.deptPaymentSearch_search_btn));
        DeptPaymentListActivity list = AppDriver.next(DeptPaymentListActivity.class);
        RecyclerView rows = list.findViewById(R.id.deptPaymentList_rv);
        waitFor("the payment", () -> rows.getAdapter().getItemCount() == 1);
        // The row joins the paying and finance departments as 上海分拨中心 → 总部营业部. It shows the 300
        // entered as 300.00, and a new payment starts as 未审核.
        assertEquals("上海分拨中心 → 总部营业部", text(rows, R.id.deptPaymentItem_dept_tv));
        assertEquals("300.00", text(rows, R.id.deptPaymentItem_amount_tv));
        assertEquals("未审核", text(rows, R.id.deptPaymentItem_audit_tv));
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        waitFor("the tap", () -> true);
    }

    private static String text(RecyclerView rows, int id) {
        // Only row 0 is read, which fits the single result. Laying the list out 1080 px wide and
        // up to 4000 px tall is what makes that row exist as a child view.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return ((TextView) rows.getChildAt(0).findViewById(id)).getText().toString();
    }
}
