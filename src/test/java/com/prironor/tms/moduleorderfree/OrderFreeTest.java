/*
 * Checks releasing goods on the 放货管理 screens against a local server. A search by department name
 * opens a list of three orders. A release with nothing ticked brings a refusal dialog and leaves
 * all rows. A release with two rows ticked removes them and leaves only FR2401050003. Rows are
 * measured and laid out by hand before their holders are read.
 */
package com.prironor.tms.moduleorderfree;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.tms.moduleorderfree.ui.OrderFreeListActivity;
import com.prironor.tms.moduleorderfree.ui.OrderFreeSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 放货管理: the search form opens the orders waiting at a department; ticked orders are released. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderFreeTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void twoTickedOrdersAreReleasedAndLeaveTheList() throws Exception {
        // Started in the test itself, so tearDown stops the server of this run.
        server = AppDriver.startServer();
        OrderFreeSearchActivity search = HomeMenuEntry.open(AppDriver.signIn(), "放货管理", OrderFreeSearchActivity.class);
        ((EditText) search.findViewById(R.id.orderFreeSearch_discDeptName_et)).setText("东区网点");
        search.findViewById(R.id.orderFreeSearch_search_btn).performClick();
        OrderFreeListActivity list = AppDriver.next(OrderFreeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.orderFreeList_recyclerView);
        // Three orders wait at 东区网点, and the total label agrees with the adapter.
        waitFor("the orders to release", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("3", text(list, R.id.orderFreeList_totalOrderCount_tv));

        // nothing ticked: the empty selection is sent as it is and the refusal is shown
        list.findViewById(R.id.orderFreeList_orderFree_btn).performClick();
        // The refusal comes after the server's answer, so the test waits until a dialog is shown
        // at all, then dismisses it.
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.dismiss();
        // The refused release leaves every row in place.
        assertEquals(3, rows.getAdapter().getItemCount());

        // Laid out at 400 by 4000 so the holders at positions 0 and 1 exist before their select
        // buttons are tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_order_free_list_select_tv).performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_order_free_list_select_tv).performClick();
        // Each tap on a select button ticks one row, and the selected count follows, here 2.
        assertEquals("2", text(list, R.id.orderFreeList_selectOrderCount_tv));
        list.findViewById(R.id.orderFreeList_orderFree_btn).performClick();
        // The two ticked orders leave the list and one remains.
        waitFor("the released orders gone", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Laid out again, as the reload rebinds position 0 to the order that was left.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 4000);
        // The order that was not ticked is now first.
        assertEquals("FR2401050003", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_order_free_list_orderNo_tv)).getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
