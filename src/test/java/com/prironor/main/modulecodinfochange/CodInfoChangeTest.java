/*
 * Follows COD change requests against a local TmsServer. query() signs in, opens the query screen
 * as the home menu would and searches one order, and each test starts from the list that search
 * opens. Rows are read through rowText, which lays the list out in the same 400 by 4000 area the
 * config qualifier gives the screen, so every row gets a view holder. Each tap is preceded by
 * afterFastClickGuard. Results from child screens are handed back to the list by hand so it
 * reloads.
 */
package com.prironor.main.modulecodinfochange;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.modulecodinfochange.activity.CodInfoChangeApplyActivity;
import com.prironor.main.modulecodinfochange.activity.CodInfoChangeListActivity;
import com.prironor.main.modulecodinfochange.activity.CodInfoChangeQueryActivity;
import com.prironor.main.modulecodinfochange.activity.CodeChangeInfoActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** COD / account change: query from the home menu, the list, a detail, a new COD change withdrawn, an audit's return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CodInfoChangeTest {

    /**
     * Started at the top of each test and stopped in tearDown.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theChangesOfAnOrderAreListedAndOneShowsItsNewAmount() throws Exception {
        server = AppDriver.startServer();
        CodInfoChangeListActivity list = query("FR2401010001");
        RecyclerView recycler = list.findViewById(R.id.base_include_recycler);
        // The order has two changes on the server, and the first is still pending (待审核).
        waitFor("the changes", () -> recycler.getAdapter().getItemCount() == 2);
        layout(recycler);
        assertEquals("待审核", text(recycler.findViewHolderForAdapterPosition(0).itemView, R.id.item_cod_info_change_audit_status_tv));
        afterFastClickGuard();
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        CodeChangeInfoActivity detail = AppDriver.next(CodeChangeInfoActivity.class);
        // The order number shows at once, while the goods description (配件) arrives from the server
        // later.
        assertEquals("FR2401010001", text(detail.getWindow().getDecorView(), R.id.cod_info_change_details_order_no_tv));
        waitFor("the order", () -> "配件".equals(text(detail.getWindow().getDecorView(), R.id.layout_cod_info_change_item_desc_tv)));
    }

    @Test
    public void aNewCodChangeIsSentOnlyForAnOrderLookedUp() throws Exception {
        server = AppDriver.startServer();
        CodInfoChangeListActivity list = query("FR2401010001");
        RecyclerView recycler = list.findViewById(R.id.base_include_recycler);
        waitFor("the changes", () -> recycler.getAdapter().getItemCount() == 2);
        afterFastClickGuard();
        list.findViewById(R.id.cod_info_change_list_cod_change_apply_bt).performClick();
        CodInfoChangeApplyActivity apply = AppDriver.next(CodInfoChangeApplyActivity.class);
        ((EditText) apply.findViewById(R.id.cod_info_change_cod_apply_amount_cod_new_et)).setText("60");
        ((EditText) apply.findViewById(R.id.cod_info_change_apply_cod_apply_reason_et)).setText("少收");
        apply.findViewById(R.id.cod_info_change_apply_save_btn).performClick();
        // Saving before any order is looked up only brings a toast saying the waybill does not
        // exist.
        assertEquals("运单信息不存在，请重新输入查询！", ShadowToast.getTextOfLatestToast());

        ((EditText) apply.findViewById(R.id.layout_cod_change_info_orderNo_et)).setText("FR2401010001");
        // The lookup fills in the order's details, and the shipper name 张三 shows the reply has
        // arrived. After that, saving succeeds.
        apply.findViewById(R.id.layout_cod_change_info_query_bt).performClick();
        waitFor("the order", () -> "张三".equals(text(apply.getWindow().getDecorView(), R.id.layout_cod_info_change_shipper_tv)));
        apply.findViewById(R.id.cod_info_change_apply_save_btn).performClick();
        waitFor("the change saved", apply::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        // back on the list, which reads the changes again: the new one waits for audit, until withdrawn
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The new change is row 2, after the order's two existing ones. It is known by its reason
        // 少收 and its type 代收款变更.
        waitFor("the new change", () -> "少收".equals(rowText(recycler, 2, R.id.item_cod_info_change_apply_reason_tv)));
        assertEquals("待审核", rowText(recycler, 2, R.id.item_cod_info_change_audit_status_tv));
        assertEquals("代收款变更", rowText(recycler, 2, R.id.item_cod_info_change_apply_type_tv));
        afterFastClickGuard();
        // The row's withdraw button turns its status to 已撤销 once the server replies.
        recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_cod_info_change_back_out_bt).performClick();
        waitFor("the change withdrawn", () -> "已撤销".equals(rowText(recycler, 2, R.id.item_cod_info_change_audit_status_tv)));
    }

    @Test
    public void anAuditorReturnsAChangeWithAReasonShownInItsDetail() throws Exception {
        server = AppDriver.startServer();
        CodInfoChangeListActivity list = query("FR2401010001");
        RecyclerView recycler = list.findViewById(R.id.base_include_recycler);
        waitFor("the pending change", () -> "待审核".equals(rowText(recycler, 0, R.id.item_cod_info_change_audit_status_tv)));
        afterFastClickGuard();
        // The audit button opens CodeChangeInfoActivity. Its refuse button asks for a reason in a
        // dialog, and the screen finishes once the return is sent.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cod_info_change_audit_bt).performClick();
        CodeChangeInfoActivity audit = AppDriver.next(CodeChangeInfoActivity.class);
        afterFastClickGuard();
        audit.findViewById(R.id.cod_info_change_details_refuse_btn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.base_dialog_reason_et)).setText("金额不符");
        reason.findViewById(R.id.base_dialog_reason_confirm_bt).performClick();
        waitFor("the change returned", audit::isFinishing);

        // Robolectric does not hand the child's result back on its own, so the list is given
        // RESULT_OK for the activity it started, which makes it reload.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor("the change shown returned", () -> "已驳回".equals(rowText(recycler, 0, R.id.item_cod_info_change_audit_status_tv)));
        afterFastClickGuard();
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        CodeChangeInfoActivity detail = AppDriver.next(CodeChangeInfoActivity.class);
        // The reason typed during the audit comes back in the returned change's detail.
        waitFor("the reason", () -> "金额不符".equals(text(detail.getWindow().getDecorView(), R.id.cod_info_change_details_refuse_reason_tv)));
    }

    private CodInfoChangeListActivity query(String orderNo) throws InterruptedException {
        MainMenuActivity menu = AppDriver.signIn();
        // the home menu's "代收信息变更" entry (Z.05.09) opens its route with the entry's code
        ARouter.getInstance().build("/codInfoChange/CodInfoChangeQueryActivity")
                .withString("code", "Z.05.09").navigation();
        CodInfoChangeQueryActivity query = AppDriver.next(CodInfoChangeQueryActivity.class);
        ((EditText) query.findViewById(R.id.cod_info_change_query_order_no_et)).setText(orderNo);
        afterFastClickGuard();
        query.findViewById(R.id.cod_info_change_query_btn).performClick();
        return AppDriver.next(CodInfoChangeListActivity.class);
    }

    /** Buttons ignore a second tap within a second of the last one (ViewUtil.isFastClick). */
    private static void afterFastClickGuard() throws InterruptedException {
        // 1010 ms rather than 1000 leaves a margin so the full second has surely passed.
        Thread.sleep(1010);
    }

    private static void layout(RecyclerView recycler) {
        // Measure specs of 0 are UNSPECIFIED. layout then places the list in a 400 by 4000 box,
        // tall enough for the rows these tests read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 4000);
    }

    /** The text a list row shows, once laid out (null while the row is not there). */
    private static String rowText(RecyclerView recycler, int position, int id) {
        // Laid out on every call so rows bound since the last read appear. Callers compare a
        // literal with equals, so a missing row's null simply reads as not yet.
        layout(recycler);
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(position);
        return row == null ? null : text(row.itemView, id);
    }

    private static String text(View root, int id) {
        // Fails with a cast or null error if id is not a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
