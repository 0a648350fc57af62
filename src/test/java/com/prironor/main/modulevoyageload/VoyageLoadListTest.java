/*
 * Tests the voyage list screen against the stub server and holds the helpers that the other two
 * test classes import. One test filters by destination and by status, unlocks the voyage on
 * passage, and opens a voyage's loading screen by scanning its number. The other checks printing
 * without a printer, deletes a row, cancels a departure and registers weights with a picked photo.
 * The helpers lay a window out at 1080×1920 so RecyclerView rows exist, read TextView text by id,
 * click the latest dialog's confirm button, resume a paused activity and write a small PNG to pick
 * as a photo.
 */
package com.prironor.main.modulevoyageload;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.modulevoyageload.ui.VoyageLoadListActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadingActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.TmsServer;

/** 发车出库: the voyage list, filtered, scanned, and its row actions. */
@RunWith(RobolectricTestRunner.class)
public class VoyageLoadListTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void voyagesAreFilteredUnlockedAndOpenedByScan() {
        VoyageLoadListActivity list = openList();
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        EditText place = list.findViewById(R.id.voyageLoadList_discPlaceName_autv);
        place.setText("上海分拨中心");
        list.findViewById(R.id.voyageLoadList_search_iv).performClick();
        waitFor("the voyage to that dept", () -> voyages.getAdapter().getItemCount() == 1);
        // With the destination typed, the search leaves only SN2412170001, the voyage bound for
        // 上海分拨中心.
        assertEquals("SN2412170001", text(row(list, voyages, 0), R.id.item_voyage_load_list_voyageNo_tv));

        place.setText("");
        ((Spinner) list.findViewById(R.id.voyageLoadList_voyageStatus_spn)).setSelection(3); // 在途
        HomeMenuEntry.userWaits();
        list.findViewById(R.id.voyageLoadList_search_iv).performClick();
        // The wait checks the voyage number as well as the count, because the previous search also
        // left exactly one row.
        waitFor("the voyage on passage", () -> voyages.getAdapter().getItemCount() == 1
                && "SN2412160001".equals(text(row(list, voyages, 0), R.id.item_voyage_load_list_voyageNo_tv)));
        View row = row(list, voyages, 0);
        row.findViewById(R.id.item_voyage_load_list_un_lock_btn).performClick();
        confirmMessage();
        waitFor("the unlocked voyage", () -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
        // A hidden unlock button on the reloaded row is how the unlocked state shows.
        waitFor("the reloaded row", () -> row(list, voyages, 0)
                .findViewById(R.id.item_voyage_load_list_un_lock_btn).getVisibility() == View.GONE);

        HomeMenuEntry.scan("SN2412170001");
        AppDriver.waitForStartedScreen("the loading screen");
        VoyageLoadingActivity loading = AppDriver.next(VoyageLoadingActivity.class);
        // Scanning a voyage number opens that voyage's loading screen, whose header starts with
        // the destination used in the filter above.
        assertTrue(text(loading.getWindow().getDecorView(), R.id.voyageLoading_voyage_tv).startsWith("上海分拨中心"));
    }

    @Test
    public void rowsAreDeletedDepartureCancelledAndWeighed() throws Exception {
        VoyageLoadListActivity list = openList();
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        PrintConfig.IS_BLUE_ENABLE = PrintConfig.IS_WIFI_ENABLE = false; // static: an earlier test may have set a printer up
        row(list, voyages, 0).findViewById(R.id.item_voyage_load_list_printVoyageDtl_btn).performClick();
        // With both printer flags off, the print button stops at this toast.
        assertEquals("请启用蓝牙或WIFI打印机", ShadowToast.getTextOfLatestToast());

        HomeMenuEntry.userWaits();
        row(list, voyages, 0).findViewById(R.id.item_voyage_load_list_delete_btn).performClick();
        confirmMessage();
        // Deleting the first of the two voyages leaves one row, so row 0 below is the voyage that
        // was second.
        waitFor("the deleted voyage", () -> voyages.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        row(list, voyages, 0).findViewById(R.id.item_voyage_load_list_cancel_send_btn).performClick();
        confirmMessage();
        waitFor("the cancelled departure", () -> "配载中".equals(text(row(list, voyages, 0), R.id.item_voyage_load_list_voyageStatus_tv)));
        // Cancelling the departure puts the voyage back to 配载中 and hides the cancel button on its
        // row.
        assertEquals(View.GONE, row(list, voyages, 0).findViewById(R.id.item_voyage_load_list_cancel_send_btn).getVisibility());

        row(list, voyages, 0).findViewById(R.id.item_voyage_load_list_weightRegister_btn).performClick();
        Dialog weigh = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) weigh.findViewById(R.id.dialog_beforeLoadKgs_et)).setText("8000");
        ((EditText) weigh.findViewById(R.id.dialog_afterLoadKgs_et)).setText("9200");
        RecyclerView photos = weigh.findViewById(R.id.dialog_photo_gridView);
        // The dialog's photo grid has no child views until it is laid out; its first tile starts
        // the picker.
        layout(weigh.getWindow().getDecorView());
        photos.getChildAt(0).findViewById(R.id.base_item_image_photo_iv).performClick();
        // The picker was started for a result from the list activity, so the intent is taken from
        // the list's shadow and answered with one path under Matisse's selection key.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(list));
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // The one picked photo grows the grid from one tile to two.
        waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);
        HomeMenuEntry.userWaits();
        weigh.findViewById(R.id.dialog_confirm_btn).performClick();
        waitFor("the weighing", () -> "重量登记成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    static VoyageLoadListActivity openList() {
        VoyageLoadListActivity list = HomeMenuEntry.open(AppDriver.signIn(), "发车出库", VoyageLoadListActivity.class);
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        // Every test in these three files starts from these two voyages, served by a fresh stub
        // server.
        waitFor("the voyages", () -> voyages.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The list's row at this place, laid out as on a phone. */
    static View row(Activity screen, RecyclerView list, int position) {
        layout(screen.getWindow().getDecorView());
        // getChildAt counts attached children, not adapter positions, so the two match only while
        // nothing is scrolled. It returns null for a position past the rows that fit in the
        // laid-out height.
        return list.getChildAt(position);
    }

    static void layout(View root) {
        waitFor("layout", () -> true);
        // Exact 1080×1920 specs give the window a phone-sized frame; without measure and layout,
        // RecyclerView attaches no row views and id lookups on rows find nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void confirmMessage() {
        // Confirms whichever dialog was shown last, so it must run right after the click that
        // opened the message.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage_confirm_btn).performClick();
    }

    static String text(View view, int id) {
        // Throws if the id is missing under the view or does not belong to a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void resume(Activity screen) {
        // Calls onResume directly; the tests wait for the list to reload after it when coming back
        // from another screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    static String photo(Activity activity) throws Exception {
        // createTempFile gives a unique name in the app's files directory, so repeated calls do
        // not overwrite each other.
        File file = File.createTempFile("photo", ".png", activity.getFilesDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 20×20 ARGB bitmap is enough for a decodable PNG; try-with-resources closes
            // the stream before the path is returned.
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
