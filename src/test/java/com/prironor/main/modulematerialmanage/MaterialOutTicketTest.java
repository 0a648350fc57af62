/*
 * Robolectric tests that drive the material out-ticket screens from sign-in against the stub
 * server, checking toasts, list rows and activity results. openList starts the server, signs in
 * and opens the list from the home menu, so each test calls it first, and tearDown stops the
 * server it stored. From the list the tests tap into the create screen and its line dialog. The
 * helpers tap, pick, addLine and text handle the timing and layout the views need: taps are spaced
 * out, and popups and lists are measured and laid out by hand before rows are read or clicked.
 */
package com.prironor.main.modulematerialmanage;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.AppDriver;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialOutTicketCreateActivity;
import com.prironor.main.modulematerialmanage.ui.MaterialOutTicketListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 物料出库单: the home entry lists today's tickets; a new ticket is built from the ledger and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class MaterialOutTicketTest {

    /**
     * Set by openList and stopped by tearDown, so it holds the server of the running test only.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        // Runs after every test, a failing one included, so no server outlives its test.
        AppDriver.stop(server);
    }

    @Test
    public void theHomeEntryListsTicketsAndANewTicketIsSavedAndListed() throws Exception {
        // The list loads its tickets from the stub server after it opens, so the rows are waited
        // for rather than read at once.
        MaterialOutTicketListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // The stub server starts with exactly one ticket, which must sit at position 0.
        waitFor("the tickets", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("CK20240105001", text(rows, 0, R.id.item_material_out_ticket_ticket_code_tv));
        assertEquals("已审核", text(rows, 0, R.id.item_material_out_ticket_audit_status_tv));

        tap(list.findViewById(R.id.material_out_ticket_list_add_bt));
        // Peeked, not taken, so this launch intent can later be handed to receiveResult as the
        // request the list made.
        Intent started = shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity();
        MaterialOutTicketCreateActivity create = AppDriver.next(MaterialOutTicketCreateActivity.class);
        pick(create.findViewById(R.id.material_out_ticket_create_out_type_Ds), 1); // 领用出库
        ((TextView) create.findViewById(R.id.material_out_ticket_create_use_dept_name_et)).setText("总部营业部");
        ((TextView) create.findViewById(R.id.material_out_ticket_create_use_user_name_et)).setText("李雷");
        Dialog dialog = addLine(create, 1, "2"); // 工作服 at 25.5
        // Two pieces at 25.5 each: the dialog shows the line amount 2 × 25.5 = 51.00 before
        // anything is committed.
        assertEquals("51.00", ((TextView) dialog.findViewById(R.id.dialog_material_add_asle_amount_tv)).getText().toString());
        // Committing closes the dialog and adds exactly one detail row to the create screen.
        tap(dialog.findViewById(R.id.dialog_material_add_commit_bt));
        RecyclerView lines = create.findViewById(R.id.material_out_ticket_create_dtl_rv);
        assertEquals(1, lines.getAdapter().getItemCount());

        // Saving sends the ticket to the server; the screen then finishes with RESULT_OK.
        tap(create.findViewById(R.id.material_out_ticket_create_save_bt));
        waitFor("the save", create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The result is delivered to the list by hand, matched to the intent peeked above, and it
        // is what makes the list reload.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        // Reloaded, the list holds the first ticket and the new one after it at position 1.
        waitFor("the reloaded list", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("李雷", text(rows, 1, R.id.item_material_out_ticket_use_user_name_tv));
        assertTrue(text(rows, 1, R.id.item_material_out_ticket_ticket_code_tv).startsWith("CK"));
        // The ticket's total is its one line's 51.00.
        assertEquals("51.00", text(rows, 1, R.id.item_material_out_ticket_use_amount_tv));
        // The update time begins with today's date in DateUtil's format, so it was stamped at
        // save.
        assertTrue(text(rows, 1, R.id.item_material_out_ticket_upd_time_tv).startsWith(DateUtil.getCurrentDateStr()));

        // the new ticket opens read-only from the list, read back by its id
        HomeMenuEntry.userWaits();
        // Row 1 is the new ticket; tapping it opens the same create screen in view mode.
        rows.getChildAt(1).performClick();
        MaterialOutTicketCreateActivity detail = AppDriver.next(MaterialOutTicketCreateActivity.class);
        TextView user = detail.findViewById(R.id.material_out_ticket_create_use_user_name_et);
        // The fields are filled from the ticket read back by its id, so the name shows only after
        // that load.
        waitFor("the ticket read by its id", () -> "李雷".equals(user.getText().toString()));
        // In view mode the fields are disabled.
        assertTrue(!user.isEnabled());
        RecyclerView keptLines = detail.findViewById(R.id.material_out_ticket_create_dtl_rv);
        waitFor("its line", () -> keptLines.getAdapter().getItemCount() == 1);
    }

    /**
     * Save checks its fields one at a time, type, then dept, then lines, so each fix reveals the
     * next toast; a line over the stock left is refused inside the dialog.
     */
    @Test
    public void aTicketNeedsTypeDeptAndLinesAndALineNoMoreThanTheStockLeft() throws Exception {
        MaterialOutTicketListActivity list = openList();
        tap(list.findViewById(R.id.material_out_ticket_list_add_bt));
        MaterialOutTicketCreateActivity create = AppDriver.next(MaterialOutTicketCreateActivity.class);
        View save = create.findViewById(R.id.material_out_ticket_create_save_bt);
        // With nothing filled in, the first check, the type, fails.
        tap(save);
        assertEquals("请选择出库单类型！", ShadowToast.getTextOfLatestToast());
        pick(create.findViewById(R.id.material_out_ticket_create_out_type_Ds), 1);
        ((TextView) create.findViewById(R.id.material_out_ticket_create_use_dept_name_et)).setText("没有这个部门");
        // A dept name that is not one the app knows gets the same prompt as an empty one.
        tap(save);
        assertEquals("请输入领用部门！", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.material_out_ticket_create_use_dept_name_et)).setText("总部营业部");
        tap(save);
        // Type and dept now pass, so the missing lines are reported.
        assertEquals("请添加物资明细！", ShadowToast.getTextOfLatestToast());

        // 51 pieces against 50 left is one over, so the dialog refuses the line.
        Dialog dialog = addLine(create, 2, "51"); // 手套: 50 left
        assertEquals("领用件数不能大于剩余件数！", ShadowToast.getTextOfLatestToast());
        // The refused quantity is cleared, leaving the dialog open for another try.
        assertEquals("", ((TextView) dialog.findViewById(R.id.dialog_material_add_user_qty_et)).getText().toString());
        // Nothing was saved, so the create screen is still open.
        assertTrue(!create.isFinishing());
    }

    /**
     * Starts a fresh server, signs in and taps the 物料出库单 entry of the home menu; returns the list
     * screen that entry starts.
     */
    private MaterialOutTicketListActivity openList() throws Exception {
        server = AppDriver.startServer(); // the shipped user holds 新增 (Z.08.03.01)
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        // The home menu fills after sign-in, so its label is waited for; the click then goes to
        // the label's parent view, not the label.
        waitFor("the home menu", () -> find(home, "物料出库单") != null);
        ((View) find(home, "物料出库单").getParent()).performClick();
        return AppDriver.next(MaterialOutTicketListActivity.class);
    }

    /** Opens the line dialog once the ledger has arrived, picks a material and types the quantity. */
    private static Dialog addLine(MaterialOutTicketCreateActivity create, int material, String qty) throws Exception {
        // The click sits inside the condition, so each check taps the add button again until a
        // showing dialog with the commit button appears.
        waitFor("the ledger", () -> {
            create.findViewById(R.id.material_out_ticket_create_add_dtl_bt).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_material_add_commit_bt) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // material is a row index in the material spinner's popup list, not an id.
        pick(dialog.findViewById(R.id.dialog_material_add_material_name_ss), material);
        ((TextView) dialog.findViewById(R.id.dialog_material_add_user_qty_et)).setText(qty);
        return dialog;
    }

    /** A tap on a spinner's text, then on a row of its popup list. */
    private static void pick(View spinner, int row) throws Exception {
        tap(spinner.findViewById(R.id.dictionary_spinner_select_text));
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup content is measured within 1080 by 1920 and laid out here so its list creates
        // row views; without it getChildAt(row) has no child to return.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        // row counts from the first row shown, in the first RecyclerView that recycler finds in
        // the content.
        recycler(content).getChildAt(row).performClick();
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        // 1010 ms is just past the one second, so this tap is never the one dropped.
        Thread.sleep(1010);
        view.performClick();
        // The condition is always true, so this wait ends at its first check.
        waitFor("the tap", () -> true);
    }

    private static String text(RecyclerView rows, int position, int id) {
        // Laid out 1080 wide and up to 4000 tall so every row of these short lists is bound;
        // layout starts at the top, so child index equals adapter position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        // Throws when the position has no child or the id is missing or not a TextView.
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null when the tree
     * holds none.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals text; hidden views are
     * skipped, and the first match in child order wins.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
