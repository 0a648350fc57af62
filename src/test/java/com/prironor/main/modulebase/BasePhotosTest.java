/*
 * Checks the photo grid on the exception report screen, and GridImageAdapter on its own. The first
 * test feeds picked paths back through the picker's activity result, waits for each upload to grow
 * the grid, deletes one photo and pages the preview. The second builds the adapter by hand with a
 * two-photo limit to follow its add slot. The grid is laid out again before each getChildAt, so
 * its children match the adapter's current items.
 */
package com.prironor.main.modulebase;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.modulebase.BaseExceptionReportTest.layout;
import static com.prironor.main.modulebase.BaseExceptionReportTest.photo;
import static com.prironor.main.modulebase.BaseExceptionReportTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.AppDriver;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.modulebase.transferexception.PreviewPhotoActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.TmsServer;

/** Photos: picked, uploaded and shown in a grid, deleted, and paged through in the preview. */
@RunWith(RobolectricTestRunner.class)
public class BasePhotosTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void uploadedPhotosAreDeletedAndPreviewedAtTheirPlace() throws Exception {
        AppDriver.signIn();
        ARouter.getInstance().build("/base/BaseExceptionActivity").navigation();
        BaseExceptionActivity report = next(BaseExceptionActivity.class);
        RecyclerView photos = report.findViewById(R.id.photo_gridView);
        // With i photos uploaded, the add slot is child i. Each pass taps the slot, answers the
        // picker with one photo path, and waits for i photos plus the slot, i + 2 items. After
        // three passes the grid holds four items.
        for (int i = 0; i < 3; i++) {
            layout(report);
            photos.getChildAt(i).findViewById(R.id.base_item_image_photo_iv).performClick();
            Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo(report));
            shadowOf(report).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
            int count = i + 2;
            waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == count);
        }
        layout(report);
        // the delete mark takes the first photo away
        photos.getChildAt(0).findViewById(R.id.base_item_image_delete_iv).performClick();
        // Two photos remain, plus the add slot: 3.
        assertEquals(3, photos.getAdapter().getItemCount());
        layout(report);
        // Child 1 is now the second of the two remaining photos, so the preview opens on it and
        // reads 2/2. Paging to item 0 reads 1/2.
        photos.getChildAt(1).findViewById(R.id.base_item_image_photo_iv).performClick();
        PreviewPhotoActivity preview = next(PreviewPhotoActivity.class);
        assertEquals("2/2", text(preview, R.id.base_preview_photo_index_tv));
        ((ViewPager) preview.findViewById(R.id.base_preview_photo_vp)).setCurrentItem(0);
        assertEquals("1/2", text(preview, R.id.base_preview_photo_index_tv));
    }

    @Test
    public void gridOffersTheAddSlotUntilFullAndGivesItBackOnDelete() throws Exception {
        MainMenuActivity menu = AppDriver.signIn();
        RecyclerView grid = new RecyclerView(menu);
        ((ViewGroup) menu.findViewById(android.R.id.content)).addView(grid);
        grid.setLayoutManager(new FullyGridLayoutManager(menu, 4, GridLayoutManager.VERTICAL, false));
        List<GridImageAdapter> holder = new ArrayList<>();
        // The choose callback needs the adapter it is handed to, so it reads the adapter from
        // holder at click time. 2 - getSize() asks for as many photos as slots remain: 2 on an
        // empty grid.
        GridImageAdapter adapter = new GridImageAdapter(menu,
                () -> ImgChoice.choosePic(menu, 2 - holder.get(0).getSize(), 101));
        holder.add(adapter);
        adapter.setSelectMax(2);
        AtomicInteger opened = new AtomicInteger(-1);
        adapter.setOnItemClickListener((position, v) -> opened.set(position));
        grid.setAdapter(adapter);
        layout(menu);
        grid.getChildAt(0).findViewById(R.id.base_item_image_photo_iv).performClick();
        Intent pick = shadowOf(menu).getNextStartedActivityForResult().intent;
        // With two slots free, the picker allows more than one pick.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        List<String> paths = new ArrayList<>();
        paths.add(photo(menu));
        paths.add(photo(menu));
        // Two paths against a limit of two leave no add slot.
        adapter.setList(paths);
        assertEquals(2, adapter.getItemCount()); // full: no add slot
        layout(menu);
        grid.getChildAt(1).findViewById(R.id.base_item_image_photo_iv).performClick();
        // Tapping a photo, not the slot, passes its position to the item listener.
        assertEquals(1, opened.get());
        grid.getChildAt(0).findViewById(R.id.base_item_image_delete_iv).performClick();
        // The delete removes from the same list given to setList, as the size check shows.
        assertEquals(1, paths.size());
        assertEquals(2, adapter.getItemCount()); // the add slot is back
    }
}
