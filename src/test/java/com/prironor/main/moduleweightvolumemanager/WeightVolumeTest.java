/*
 * Checks the 偷重偷方 flow. The home entry opens the list of checks, and the add button opens a form
 * where an order is looked up and its inspected weight, volume and reason are submitted. The
 * list's query dialog then finds the new check by order number. The test starts a TmsServer on
 * edited seed data, and tearDown stops it. The tall w400dp-h4000dp configuration and the measure
 * in text() let list rows be laid out at once, and tap() spaces out clicks so none is dropped.
 */
package com.prironor.main.moduleweightvolumemanager;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleweightvolumemanager.ui.WeightVolumeApplyActivity;
import com.prironor.main.moduleweightvolumemanager.ui.WeightVolumeListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 偷重偷方: the home entry lists the checks; a check of an order is added and then found by its number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class WeightVolumeTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void theHomeEntryListsChecksAndANewCheckIsFoundByItsOrderNo() throws Exception {
        // The seed data is edited before the server starts. A 新增 menu entry with permission code
        // Z.01.30.03 is appended to the webMenu/selectAllWebMenuForAndroid collection. The order
        // record gets itemKgs 50, itemCbm 0.2 and amountFreight 80, which the apply form shows
        // after the lookup.
        server = AppDriver.startServer(data -> {
            JsonObject add = new JsonObject();
            add.addProperty("permissionCode", "Z.01.30.03");
            add.addProperty("name", "新增");
            add.addProperty("component", "");
            data.getAsJsonObject("collections").getAsJsonArray("webMenu/selectAllWebMenuForAndroid").add(add);
            JsonObject order = AppDriver.record(data, "orderHdr/selectOrderHdrByOrderNo");
            order.addProperty("itemKgs", "50");
            order.addProperty("itemCbm", "0.2");
            order.addProperty("amountFreight", "80");
        });
        MainMenuActivity menu = AppDriver.signIn();
        View home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        // The home grid fills in after sign-in, so the test waits for the entry; the click goes to
        // the label's parent, the item view that holds it.
        waitFor("the home menu", () -> find(home, "偷重偷方") != null);
        ((View) find(home, "偷重偷方").getParent()).performClick();
        WeightVolumeListActivity list = AppDriver.next(WeightVolumeListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // One seeded check, FR2401020002, is expected before the add; its weight line shows the
        // old and new weight as 100 → 130.
        waitFor("the checks", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("FR2401020002", text(rows, 0, R.id.item_weight_volume_order_no_tv));
        assertEquals("重量：100 → 130", text(rows, 0, R.id.item_weight_volume_kgs_tv));

        tap(list.findViewById(R.id.weight_volume_list_add_bt));
        WeightVolumeApplyActivity apply = AppDriver.next(WeightVolumeApplyActivity.class);
        TextView orderNo = apply.findViewById(R.id.weight_volume_manager_order_no_edt);
        orderNo.setText("FR2401010001");
        tap(apply.findViewById(R.id.weight_volume_manager_search_iv));
        TextView weight = apply.findViewById(R.id.weight_volume_manager_weight_edt);
        // The weight field showing 50, the itemKgs seeded above, is the sign that the lookup
        // returned.
        waitFor("the order", () -> "50".equals(weight.getText().toString()));
        ((TextView) apply.findViewById(R.id.weight_volume_manager_inspection_weight_edt)).setText("65");
        ((TextView) apply.findViewById(R.id.weight_volume_manager_inspection_volume_edt)).setText("0.3");
        ((TextView) apply.findViewById(R.id.weight_volume_manager_reason_edt)).setText("复称超重");
        tap(apply.findViewById(R.id.weight_volume_manager_btn));
        waitFor("the submit", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit clears the order number field.
        assertEquals("", orderNo.getText().toString());

        // The toolbar icon on the list opens a query dialog, and the latest dialog is the one just
        // shown.
        tap(list.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv));
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_weight_volume_query_order_no_et)).setText("FR2401010001");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_weight_volume_query_btn).performClick();
        waitFor("the new check", () -> rows.getAdapter().getItemCount() == 1
                && "FR2401010001".equals(text(rows, 0, R.id.item_weight_volume_order_no_tv)));
        // The volume line ends with the 0.3 entered as inspected volume.
        assertTrue(text(rows, 0, R.id.item_weight_volume_cbm_tv).endsWith("→ 0.3"));
        assertEquals("复称超重", text(rows, 0, R.id.item_weight_volume_remark_tv));
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        waitFor("the tap", () -> true);
    }

    private static String text(RecyclerView rows, int position, int id) {
        // RecyclerView creates child views only during layout, so the list is measured 1080 px
        // wide and at most 4000 px tall and laid out before getChildAt is called. position must be
        // a row that fits in that height, or getChildAt returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, rows.getMeasuredWidth(), rows.getMeasuredHeight());
        return ((TextView) rows.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static TextView find(View view, String text) {
        // Depth-first search for the first shown TextView whose text equals the given text.
        // isShown also requires every ancestor to be visible. The method returns null when no view
        // matches.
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
