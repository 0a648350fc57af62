/*
 * Covers 费用申请 against a TmsServer. In the first test, the query form opens the list, a new
 * application is saved once a missing amount has been refused, and the application is then passed
 * from its details. In the second test, one seeded application is cancelled and the other is
 * rejected once a reason is given. The tests pause and resume the list themselves around each
 * child screen, and they read the list's rows only after the resume. text() lays the list out
 * before reading a row, and tap() waits just over a second before each click.
 */
package com.prironor.tms.main.modulechargeapply;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.tms.main.modulechargeapply.ui.AddChargeApplyActivity;
import com.prironor.tms.main.modulechargeapply.ui.ChargeApplyDetailsActivity;
import com.prironor.tms.main.modulechargeapply.ui.ChargeApplyListActivity;
import com.prironor.tms.main.modulechargeapply.ui.ChargeApplyQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 费用申请: the filter form opens the list; an application is added (once without an amount), found and passed; reject and cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ChargeApplyTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void anApplicationIsAddedFoundInTheListAndPassed() throws Exception {
        server = AppDriver.startServer();
        ChargeApplyQueryActivity query = HomeMenuEntry.open(AppDriver.signIn(), "费用申请", ChargeApplyQueryActivity.class);
        tap(query.findViewById(R.id.charge_apply_query_btn));
        ChargeApplyListActivity list = AppDriver.next(ChargeApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // The unfiltered query returns the single seeded application, with status 已申请.
        waitFor("the applications", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("已申请", text(rows, 0, R.id.charge_apply_item_list_status_tv));

        tap(list.findViewById(R.id.charge_apply_addChargeApply_btn));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        AddChargeApplyActivity add = AppDriver.next(AddChargeApplyActivity.class);
        ((TextView) add.findViewById(R.id.charge_apply_add_orderNo_et)).setText("FR2401010001");
        waitFor("the order", () -> "配件".equals(text(add, R.id.charge_apply_order_item_desc_tv)));
        ((TextView) add.findViewById(R.id.charge_apply_add_checkDept_autv)).setText("总部营业部");
        ((TextView) add.findViewById(R.id.charge_apply_add_applyReason_et)).setText("超重加收");
        tap(add.findViewById(R.id.charge_apply_addSave_btn));
        // With no amount, the save is refused with this toast and the screen stays open; the
        // second save, after the amount is filled in, is the one that finishes it.
        assertEquals("申请金额不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.charge_apply_add_applyMoney_autv)).setText("80");
        tap(add.findViewById(R.id.charge_apply_addSave_btn));
        waitFor("the application saved", add::isFinishing);

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor("the new application", () -> rows.getAdapter().getItemCount() == 2);
        // The new application is the second row, and the 80 entered is shown with two decimals as
        // 80.00.
        assertEquals("80.00", text(rows, 1, R.id.charge_apply_item_list_amount_tv));
        tap(rows.getChildAt(1).findViewById(R.id.charge_apply_item_list_check_btn));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        ChargeApplyDetailsActivity details = AppDriver.next(ChargeApplyDetailsActivity.class);
        waitFor("the application", () -> "超重加收".equals(text(details, R.id.charge_apply_details_applyReason_tv)));
        // the check department comes by a request of its own after the application
        waitFor("the check department", () -> "总部营业部".equals(text(details, R.id.charge_apply_details_checkDapt_tv)));
        ((TextView) details.findViewById(R.id.charge_apply_details_checkRemark_et)).setText("同意");
        tap(details.findViewById(R.id.charge_apply_details_pass_btn));
        waitFor("the audit", details::isFinishing);

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // Passing with the remark 同意 finishes the details screen; after the resume, the list shows
        // row 1 as 已审核 and hides its check button.
        waitFor("the passed application", () -> "已审核".equals(text(rows, 1, R.id.charge_apply_item_list_status_tv)));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.charge_apply_item_list_check_btn).getVisibility());
    }

    @Test
    public void aRejectNeedsAReasonAndACancelAsksFirst() throws Exception {
        server = AppDriver.startServer(data -> {
            // deepCopy is needed because the copy is changed and added to the same collection.
            // Adding the seeded object itself would put one object in the array twice, and setting
            // applyId to CA02 would change both entries. The result is two applications.
            JsonObject second = AppDriver.record(data, "chargeApply/selectChargeRecordConditions").deepCopy();
            second.addProperty("applyId", "CA02");
            data.getAsJsonObject("collections").getAsJsonArray("chargeApply/selectChargeRecordConditions").add(second);
        });
        ChargeApplyQueryActivity query = HomeMenuEntry.open(AppDriver.signIn(), "费用申请", ChargeApplyQueryActivity.class);
        tap(query.findViewById(R.id.charge_apply_query_btn));
        ChargeApplyListActivity list = AppDriver.next(ChargeApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("the applications", () -> rows.getAdapter().getItemCount() == 2);
        // The returned text is unused; the call is made for its measure and layout, without which
        // getChildAt(0) on the next line would have no child.
        text(rows, 0, R.id.charge_apply_item_list_status_tv);
        tap(rows.getChildAt(0).findViewById(R.id.charge_apply_item_list_cancel_btn));
        // Cancelling first shows an alert, and its positive button confirms; row 0 then reads 已撤销.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the cancel", () -> "已撤销".equals(text(rows, 0, R.id.charge_apply_item_list_status_tv)));

        tap(rows.getChildAt(1).findViewById(R.id.charge_apply_item_list_check_btn));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        ChargeApplyDetailsActivity details = AppDriver.next(ChargeApplyDetailsActivity.class);
        waitFor("the application", () -> "上楼搬运".equals(text(details, R.id.charge_apply_details_applyReason_tv)));
        tap(details.findViewById(R.id.charge_apply_details_reject_btn));
        // Rejecting with an empty remark is refused with this toast. The second reject, after 重复申请
        // is entered, finishes the screen, and the list then shows row 1 as 已驳回.
        assertEquals("请输入驳回原因！", ShadowToast.getTextOfLatestToast());
        ((TextView) details.findViewById(R.id.charge_apply_details_checkRemark_et)).setText("重复申请");
        tap(details.findViewById(R.id.charge_apply_details_reject_btn));
        waitFor("the audit", details::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor("the rejected application", () -> "已驳回".equals(text(rows, 1, R.id.charge_apply_item_list_status_tv)));
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        waitFor("the tap", () -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out 1080 px wide and up to 4000 px tall so that its rows exist as children; a
     * position beyond the laid-out rows gives a null child.
     */
    private static String text(RecyclerView rows, int position, int id) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }
}
