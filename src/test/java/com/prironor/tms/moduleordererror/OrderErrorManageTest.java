/*
 * Drives the exception screens under Robolectric against a local TmsServer, covering list,
 * details, resolving, replying and cancelling. openFirstException signs in, routes to the list,
 * checks that its single row is pending and taps it into the details screen, where each test then
 * acts. The list activity is kept in a field. After the details screen finishes,
 * backOnTheListShows resumes that list and waits for the first row's new status. The second test
 * opens the details twice, and the second visit sees the reply saved during the first. Activity
 * pause and resume are called by hand through Instrumentation.
 */
package com.prironor.tms.moduleordererror;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.tms.moduleordererror.activity.OrderErrorDetailsActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorManageListActivity;
import com.prironor.tms.moduleordererror.activity.OrderErrorReplyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** Exception management: the list from the home menu, an exception's details, resolving it, replying, cancelling it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderErrorManageTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own server on its first
     * openFirstException. A later call in the same test reuses that server, keeping the replies
     * and status changes made earlier.
     */
    private TmsServer server;
    /**
     * Set by every openFirstException. backOnTheListShows resumes this instance, so an open must
     * come first.
     */
    private OrderErrorManageListActivity list;

    /**
     * Runs after each test, passed or failed, so the server the test started is stopped.
     */
    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void anOpenExceptionShowsItsOrderAndRepliesAndIsResolved() throws Exception {
        OrderErrorDetailsActivity details = openFirstException();
        // The seeded exception's order description and error type; the description is awaited
        // because the details load after the screen opens.
        waitFor("the order", () -> "配件".equals(text(details, R.id.order_error_details_item_desc_tv)));
        assertEquals("破损", text(details, R.id.order_error_details_error_type_tv));
        RecyclerView replies = details.findViewById(R.id.order_error_details_error_reply_rcv);
        // One reply at first; the second test's saved reply makes it two.
        waitFor("the replies", () -> replies.getAdapter().getItemCount() == 1);

        Thread.sleep(1010); // buttons ignore a tap within a second of the last one
        // Resolving closes the details screen, and the list's first row should then read 已解决.
        details.findViewById(R.id.order_error_details_over_btn).performClick();
        waitFor("the exception resolved", details::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        backOnTheListShows("已解决");
    }

    @Test
    public void aReplyNeedsTextAndIsSavedForTheExceptionThenItIsCancelled() throws Exception {
        OrderErrorDetailsActivity details = openFirstException();
        Thread.sleep(1010);
        details.findViewById(R.id.order_error_details_reply_btn).performClick();
        OrderErrorReplyActivity reply = AppDriver.next(OrderErrorReplyActivity.class);
        // An empty reply is refused with a toast, and the reply screen stays open for the text
        // typed next.
        reply.findViewById(R.id.order_error_reply_btn).performClick();
        assertEquals("请输入回复内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.order_error_reply_content_et)).setText("已补发");
        reply.findViewById(R.id.order_error_reply_btn).performClick();
        // With text, the reply screen ends with RESULT_OK and a result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        Intent result = shadowOf(reply).getResultIntent();
        // Robolectric does not pass results between activities, so the reply's result intent is
        // handed to the details screen as the answer to the request it started. The details screen
        // then saves the reply and closes.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, result);
        waitFor("the reply saved", details::isFinishing);

        // Opened again, the details read the replies anew: the seeded one plus the one just saved,
        // 2 in all.
        OrderErrorDetailsActivity again = openFirstException();
        RecyclerView replies = again.findViewById(R.id.order_error_details_error_reply_rcv);
        waitFor("both replies", () -> replies.getAdapter().getItemCount() == 2);

        HomeMenuEntry.userWaits();
        // Cancelling closes the details, and the list's first row should then read 已取消.
        again.findViewById(R.id.order_error_details_cancel_btn).performClick();
        waitFor("the exception cancelled", again::isFinishing);
        backOnTheListShows("已取消");
    }

    private OrderErrorDetailsActivity openFirstException() throws Exception {
        // Only the first call in a test starts a server; later calls share it, and with it the
        // data changed so far.
        if (server == null) {
            server = AppDriver.startServer();
        }
        AppDriver.signIn();
        // the home menu's "异常管理" entry (Z.01.10) opens its route with the entry's code
        ARouter.getInstance().build("/orderError/OrderErrorManageListActivity")
                .withString("code", "Z.01.10").navigation();
        // Exactly one exception must be listed before its row is used.
        list = AppDriver.next(OrderErrorManageListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.order_error_manage_list_recyclerView);
        waitFor("the exceptions", () -> recycler.getAdapter().getItemCount() == 1);
        // Measured and laid out by hand at the class's 400 by 4000 size, so
        // findViewHolderForAdapterPosition has a bound row to return.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 4000);
        // Every visit expects a pending row. On the second visit in the reply test this holds
        // because saving a reply leaves the status as it was.
        assertEquals("待处理", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_order_error_manage_errorStatus_tv)).getText().toString());
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list is paused here so that backOnTheListShows can resume it later, and that resume
        // makes it read the exceptions again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        return AppDriver.next(OrderErrorDetailsActivity.class);
    }

    /** Back from the details, the list reads the exceptions again (onResume); the first shows this status. */
    private void backOnTheListShows(String status) {
        // Resumes the instance kept in the field. waitFor retries the check until the reloaded
        // status arrives.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        RecyclerView recycler = list.findViewById(R.id.order_error_manage_list_recyclerView);
        waitFor("the exception " + status, () -> {
            // Laid out again on every try, because the reload rebinds the rows and the old holders
            // still show the old text.
            recycler.measure(0, 0);
            recycler.layout(0, 0, 400, 4000);
            RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(0);
            // row stays null until the reloaded adapter binds position 0, so the check simply
            // fails and is retried.
            return row != null && status.contentEquals(((TextView) row.itemView
                    .findViewById(R.id.item_order_error_manage_errorStatus_tv)).getText());
        });
    }

    /**
     * Casts without checking, so the id must name a TextView on that screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
