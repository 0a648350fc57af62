package com.prironor.tms.modulemyworkorder;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.click;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.openFromHome;
import static com.prironor.tms.moduleworkordermanager.WorkOrderManageTest.rowText;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.tms.modulemyworkorder.ui.MyWorkOrderListActivity;
import com.prironor.tms.modulemyworkorder.ui.MyWorkOrderQueryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** My work orders: the home entry opens the query form, the first tab lists the orders not yet accepted. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkOrderTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theNotAcceptedTabListsOnlyOrdersWaitingToBeAccepted() throws Exception {
        server = AppDriver.startServer();
        MyWorkOrderQueryActivity query = openFromHome(MyWorkOrderQueryActivity.class, "我的工单");
        click(query.findViewById(R.id.my_work_order_query_btn));
        MyWorkOrderListActivity list = next(MyWorkOrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("my work orders", () -> "GD0001".equals(rowText(rows, R.id.my_work_order_item_list_orderNo_tv)));
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.my_work_order_item_list_accepted_btn).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.my_work_order_item_list_end_btn).getVisibility());

        // accepting asks first, then the reply is shown
        click(row.findViewById(R.id.my_work_order_item_list_accepted_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the accept reply", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
