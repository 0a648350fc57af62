/*
 * Follows one work order through 我的工单 against a TmsServer. A work order is first added through
 * 工单管理 with helpers shared from WorkOrderManageTest, and the query form then opens the tabbed
 * list. GD0001 is accepted and moves to 已受理, gains an operation record in its details, and is
 * ended, after which it shows as 已完成 under 抄送我的. The tab lists are reached through the
 * MyAcceptedFragment and MyCcFragment instances. The result from the record screen is handed back
 * by hand through Robolectric.
 */
package com.prironor.tms.modulemyworkorder;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.addWorkOrder;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.click;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.lastRowText;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.modulemyworkorder.ui.AddOperationRecordActivity;
import com.prironor.tms.modulemyworkorder.ui.MyAcceptedFragment;
import com.prironor.tms.modulemyworkorder.ui.MyCcFragment;
import com.prironor.tms.modulemyworkorder.ui.MyWorkOrderDetailsActivity;
import com.prironor.tms.modulemyworkorder.ui.MyWorkOrderListActivity;
import com.prironor.tms.modulemyworkorder.ui.MyWorkOrderQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** My work orders: the home entry opens the query form, the first tab lists the orders not yet accepted; one accepted opens with its records, then is ended. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MyWorkOrderTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theNotAcceptedTabListsOnlyOrdersWaitingToBeAccepted() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        addWorkOrder(menu); // a work order added in 工单管理 waits here too, created today
        // The menu is resumed by hand after the add, so it is in a resumed state again before the
        // home entry is opened from it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(menu);
        MyWorkOrderQueryActivity query = HomeMenuEntry.open(menu, "我的工单", MyWorkOrderQueryActivity.class);
        click(query.findViewById(R.id.my_work_order_query_btn));
        MyWorkOrderListActivity list = next(MyWorkOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        String today = DateUtil.getCurrentDateStr();
        // The added work order is created today, so a last row whose create time starts with
        // today's date string shows that the list includes it. The first row is then expected to
        // be GD0001, with two rows in all.
        waitFor("my work orders", () -> lastRowText(rows, R.id.my_work_order_item_list_create_time_tv).startsWith(today));
        assertEquals("GD0001", rowText(rows, R.id.my_work_order_item_list_orderNo_tv));
        assertEquals(2, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        // A row not yet accepted offers the accept button and hides the end button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.my_work_order_item_list_accepted_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.my_work_order_item_list_end_btn).getVisibility());

        // accepting asks first, then the reply is shown
        click(row.findViewById(R.id.my_work_order_item_list_accepted_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the accept reply", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // it leaves 未受理 for 已受理
        waitFor("the accepted order gone", () -> rowText(rows, R.id.my_work_order_item_list_orderNo_tv).matches("GD(?!0001).+"));
        HomeMenuEntry.findText(list.getWindow().getDecorView(), "已受理").performClick();
        // The 已受理 tab's list is reached through MyAcceptedFragment.getInstance() rather than
        // through the list screen's views.
        RecyclerView accepted = MyAcceptedFragment.getInstance().getView().findViewById(R.id.base_include_recycler);
        waitFor("the accepted order", () -> "GD0001".equals(rowText(accepted, R.id.my_work_order_item_list_orderNo_tv)));

        // its details show the order it concerns; a record added is listed with the user's department and name
        HomeMenuEntry.userWaits();
        accepted.getChildAt(0).findViewById(R.id.my_work_order_item_list_root_layout).performClick();
        MyWorkOrderDetailsActivity details = next(MyWorkOrderDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        waitFor("the order of the work order", () -> HomeMenuEntry.findText(screen, "配件") != null);
        HomeMenuEntry.findText(screen, "操作记录").performClick();
        RecyclerView records = details.findViewById(R.id.work_order_operation_record_rv);
        waitFor("the records", () -> HomeMenuEntry.findText(records, "创建工单") != null);
        click(details.findViewById(R.id.work_order_add_record_btn));
        AddOperationRecordActivity add = next(AddOperationRecordActivity.class);
        ((EditText) add.findViewById(R.id.work_order_add_record_text_et)).setText("已联系收货人");
        click(add.findViewById(R.id.work_order_save_btn));
        waitFor("the saved record", add::isFinishing);
        // Robolectric does not return an activity result when the add screen finishes. So the
        // intent that details started for a result is taken and answered with RESULT_OK, after
        // which the records list is expected to show two entries, the new one among them.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the new record", () -> records.getChildCount() == 2 && HomeMenuEntry.findText(records, "已联系收货人") != null);
        // The second record's user line is the signed-in user's department and name, 总部营业部 管理员.
        assertEquals("总部营业部 管理员", ((TextView) records.getChildAt(1).findViewById(R.id.work_order_operation_username_tv)).getText().toString());

        // ended with a remark, it leaves 已受理 and shows as 已完成 among those copied to the user
        click(accepted.getChildAt(0).findViewById(R.id.my_work_order_item_list_end_btn));
        // The end dialog is the latest one shown; the remark 已赔付 is typed into it and the left
        // confirm button submits it.
        Dialog end = ShadowDialog.getLatestDialog();
        ((EditText) end.findViewById(com.prironor.libdialog.R.id.dialogMessage_content_et)).setText("已赔付");
        end.findViewById(com.prironor.libdialog.R.id.dialogMessage_left_confirm_btn).performClick();
        // After the end, GD0002 is at the top of 已受理, which shows that GD0001 has left the tab.
        waitFor("the ended order gone", () -> "GD0002".equals(rowText(accepted, R.id.my_work_order_item_list_orderNo_tv)));
        HomeMenuEntry.findText(list.getWindow().getDecorView(), "抄送我的").performClick();
        RecyclerView copied = MyCcFragment.getInstance().getView().findViewById(R.id.base_include_recycler);
        waitFor("the ended order", () -> "已完成".equals(rowText(copied, R.id.my_work_order_item_list_orderStatus_tv)));
        assertEquals("GD0001", rowText(copied, R.id.my_work_order_item_list_orderNo_tv));
    }
}
