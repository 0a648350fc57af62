/*
 * Tests the loader-group screens with a chosen set of rights. openList rewrites the server's menu
 * data so that only the Z.01.32. codes asked for remain, signs in, finds the home entry by its
 * visible label and clicks that label's parent. The tests then tap with a pause, because the
 * screens ignore quick repeat taps. They read row texts after forcing a layout, and re-run onPause
 * and onResume on the list so that it shows changes made on the add or edit screen. With all three
 * rights a group is added and deleted. With Z.01.32.03 alone the add and delete buttons are gone,
 * and an existing group is edited.
 */
package com.prironor.main.moduleleadergroup;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleleadergroup.ui.AddLoaderGroupActivity;
import com.prironor.main.moduleleadergroup.ui.LoaderGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.TmsServer;

/** 装卸组管理: the home entry lists the groups; a group is added with a leader and members, and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class LoaderGroupTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theHomeEntryListsGroupsAndAGroupIsAddedThenDeleted() throws Exception {
        // All three loader-group codes are kept.
        LoaderGroupActivity list = openList("Z.01.32.01", "Z.01.32.02", "Z.01.32.03");
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("the groups", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("装卸一组", text(rows, 0, R.id.item_group_name_tv));
        assertEquals("王五", text(rows, 0, R.id.item_group_count_tv));

        tap(list.findViewById(R.id.add_loading_and_unloading_group_btn));
        AddLoaderGroupActivity add = AppDriver.next(AddLoaderGroupActivity.class);
        Spinner leader = add.findViewById(R.id.groupAdd_leader_sp);
        AppDriver.waitForReplies("the leaders and members offered"); // two requests of their own
        ((TextView) add.findViewById(R.id.groupAdd_dept_at)).setText("总部营业部");
        ((TextView) add.findViewById(R.id.groupAdd_name_et)).setText("装卸二组");
        // The leader picked here, index 1, is the one later shown as 管理员 on the new row.
        leader.setSelection(1);
        // The add button opens a select dialog. Picking index 1 and confirming adds one member.
        tap(add.findViewById(R.id.groupAdd_add_btn));
        Dialog pick = ShadowDialog.getLatestDialog();
        ((Spinner) pick.findViewById(R.id.dialog_select_sp)).setSelection(1);
        pick.findViewById(R.id.dialog_select_confirm_btn).performClick();
        RecyclerView members = add.findViewById(R.id.base_include_recycler);
        // Checked at once, with no wait, so adding a member must not depend on a server reply.
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals("赵六", text(members, 0, R.id.groupAdd_user_tv));
        tap(add.findViewById(R.id.groupAdd_confirm_btn));
        waitFor("the save", add::isFinishing);

        // Pause comes before resume to keep a valid lifecycle order. The list is expected to
        // reload its groups on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor("the new group", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("装卸二组", text(rows, 1, R.id.item_group_name_tv));
        assertEquals("管理员", text(rows, 1, R.id.item_group_leader_tv));

        // Child 0 is the first group, so after the confirm only the new group should remain.
        tap(rows.getChildAt(0).findViewById(R.id.item_group_delete_btn));
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        waitFor("the list without the deleted group", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("装卸二组", text(rows, 0, R.id.item_group_name_tv));
    }

    @Test
    public void withoutTheRightsTheButtonsHideAndAGroupOpensForEditingWithItsValues() throws Exception {
        // Only Z.01.32.03 is kept, and with it the add and delete buttons are expected to be
        // hidden.
        LoaderGroupActivity list = openList("Z.01.32.03");
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        waitFor("the groups", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.add_loading_and_unloading_group_btn).getVisibility());
        // The returned text is unused. The call forces a layout so that getChildAt(0) has a row to
        // return.
        text(rows, 0, R.id.item_group_name_tv);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.item_group_delete_btn).getVisibility());

        tap(rows.getChildAt(0).findViewById(R.id.item_group_modify_btn));
        AddLoaderGroupActivity edit = AppDriver.next(AddLoaderGroupActivity.class);
        TextView name = edit.findViewById(R.id.groupAdd_name_et);
        // The edit screen fills its fields from a reply, so the name is polled until the group's
        // values are in.
        waitFor("the group", () -> "装卸一组".equals(name.getText().toString()));
        assertEquals("1000", ((TextView) edit.findViewById(R.id.groupAdd_basicKgsLoad_et)).getText().toString());
        AppDriver.waitForReplies("the leaders and members offered");
        name.setText("装卸甲组");
        tap(edit.findViewById(R.id.groupAdd_confirm_btn));
        waitFor("the save", edit::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitFor("the renamed group", () -> "装卸甲组".equals(text(rows, 0, R.id.item_group_name_tv)));
        // The count stays at 1, so the edit replaced the group rather than adding a second one.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    private LoaderGroupActivity openList(String... rights) throws Exception {
        // The callback edits the server's data before the server starts. The menu list is walked
        // backwards so that each removal shifts only entries already visited. Removing index 3 of
        // 5, for example, moves index 4 down to 3, which has already been checked. Codes outside
        // Z.01.32. are always kept.
        server = AppDriver.startServer(data -> {
            JsonArray menus = data.getAsJsonObject("collections").getAsJsonArray("webMenu/selectAllWebMenuForAndroid");
            // the shipped user holds every loader-group right; those not asked for are taken away
            for (int i = menus.size() - 1; i >= 0; i--) {
                String code = menus.get(i).getAsJsonObject().get("permissionCode").getAsString();
                if (code.startsWith("Z.01.32.") && !Arrays.asList(rights).contains(code)) menus.remove(i);
            }
        });
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        // The entry is polled because the home menu is filled after sign-in. The click goes to the
        // label's parent, the item view, rather than to the label itself.
        waitFor("the home menu", () -> find(home, "装卸组管理") != null);
        ((View) find(home, "装卸组管理").getParent()).performClick();
        return AppDriver.next(LoaderGroupActivity.class);
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        // Waiting 1010 ms puts each tap just past the one-second window, even for two taps in a
        // row.
        Thread.sleep(1010);
        view.performClick();
        waitFor("the tap", () -> true);
    }

    /**
     * Measures at an exact width of 1080 px and at most 4000 px high, then lays out at the
     * measured size so that the rows exist as children. position is a child index, not an adapter
     * position. The two agree only while every row fits and nothing has scrolled. An index past
     * the child count makes getChildAt return null, and the cast and lookup then throw.
     */
    private static String text(RecyclerView rows, int position, int id) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static TextView find(View view, String text) {
        // isShown is false if the view or any ancestor is not visible, so hidden labels are
        // skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // A depth-first search in child order that returns the first match, or null when no
            // shown TextView has the text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
