/*
 * Drives the new-voyage form from the voyage list against the stub server. The confirm button
 * stays disabled until a destination is typed, a scanned truck code fills the truck, driver and
 * mobile fields, and confirming closes the form with a success toast. The list is paused while the
 * form is open and then resumed so it reloads, and the new voyage shows as its third row with
 * status 计划. addVoyage is shared with VoyageLoadingTest, which also relies on the list being
 * paused so that a later resume reloads it.
 */
package com.prironor.main.modulevoyageload;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.modulevoyageload.VoyageLoadListTest.resume;
import static com.prironor.main.modulevoyageload.VoyageLoadListTest.row;
import static com.prironor.main.modulearrivemanage.HomeMenuEntry.scan;
import static com.prironor.main.modulevoyageload.VoyageLoadListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulevoyageload.ui.VoyageAddActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 新建车次: confirm waits for a destination; a voyage with a scanned truck is created and listed as planned. */
@RunWith(RobolectricTestRunner.class)
public class VoyageAddTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub server, stopped in tearDown, so every test starts from the
        // same two listed voyages that openList waits for.
        server = AppDriver.startServer();
        // The app sees this Build brand and model while the test runs; Robolectric restores Build
        // values between tests.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aVoyageWithAScannedTruckIsCreatedAndListed() {
        VoyageLoadListActivity list = VoyageLoadListTest.openList();
        VoyageAddActivity add = addVoyage(list);
        View form = add.getWindow().getDecorView();
        assertFalse("no destination yet", add.findViewById(R.id.voyageAdd_confirm_btn).isEnabled());
        ((EditText) add.findViewById(R.id.voyageAdd_discPlaceName_autv)).setText("上海分拨中心");
        assertTrue(add.findViewById(R.id.voyageAdd_confirm_btn).isEnabled());
        scan("TN0002");
        // The wait keys on the truck field; the driver name and mobile checked next come with the
        // same scanned truck.
        waitFor("the scanned truck", () -> "苏A12345".equals(text(form, R.id.voyageAdd_truckCode_autv)));
        assertEquals("王师傅", text(form, R.id.voyageAdd_driver_autv));
        assertEquals("13900000001", text(form, R.id.voyageAdd_driver_mobile_autv));
        ((EditText) add.findViewById(R.id.voyageAdd_amountFare_et)).setText("300");
        ((EditText) add.findViewById(R.id.voyageAdd_amountArrived_et)).setText("200");
        ((EditText) add.findViewById(R.id.voyageAdd_remark_et)).setText("易碎");
        HomeMenuEntry.userWaits();
        add.findViewById(R.id.voyageAdd_confirm_btn).performClick();
        waitFor("the created voyage", add::isFinishing);
        assertEquals("新建车次成功", ShadowToast.getTextOfLatestToast());

        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        resume(list);
        // Two voyages were listed before, so the new one makes three and, as the last row, sits at
        // position 2.
        waitFor("the listed voyage", () -> voyages.getAdapter().getItemCount() == 3);
        View created = row(list, voyages, 2);
        assertTrue(text(created, R.id.item_voyage_load_list_voyageNo_tv).startsWith("SN"));
        assertEquals("计划", text(created, R.id.item_voyage_load_list_voyageStatus_tv));
        assertEquals("苏A12345", text(created, R.id.item_voyage_load_list_truckCode_tv));
        assertEquals("上海分拨中心", text(created, R.id.item_voyage_load_list_discPlaceName_tv));
    }

    /** The list's 新建车次 button opens the form; the list waits behind it. */
    static VoyageAddActivity addVoyage(VoyageLoadListActivity list) {
        list.findViewById(R.id.voyageLoadList_addVoyage_btn).performClick();
        // Robolectric does not pause the list when the form starts, so it is paused by hand here;
        // the later resume calls are what make the list reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        return AppDriver.next(VoyageAddActivity.class);
    }
}
