/*
 * Drives the voyage loading screen against the stub server, opened from the voyage list through
 * open(), which taps a row and pauses the list so a later resume reloads it. The tests load orders
 * by scan, by tick and by single piece codes returned from the code screen, unload and refresh,
 * and depart a new voyage once a truck is picked. They also lock an unlocked voyage on passage and
 * check that a departed locked voyage allows only viewing and order tracking. The counts, weights
 * and toasts asserted come from the stub server's data.
 */
package com.prironor.main.modulevoyageload;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.modulevoyageload.VoyageLoadListTest.resume;
import static com.prironor.main.modulevoyageload.VoyageLoadListTest.row;
import static com.prironor.main.modulearrivemanage.HomeMenuEntry.scan;
import static com.prironor.main.modulevoyageload.VoyageLoadListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;
import com.prironor.main.modulevoyageload.ui.LoadOrderBarNoActivity;
import com.prironor.main.modulevoyageload.ui.VoyageAddActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadListActivity;
import com.prironor.main.modulevoyageload.ui.VoyageLoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** 装车扫描: orders loaded by scan and by tick, one unloaded; a voyage departed. */
@RunWith(RobolectricTestRunner.class)
public class VoyageLoadingTest {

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
    public void ordersAreLoadedByScanAndTickAndOneUnloaded() {
        VoyageLoadListActivity list = VoyageLoadListTest.openList();
        VoyageLoadingActivity loading = open(list, 0);
        RecyclerView pending = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        RecyclerView loaded = loading.findViewById(R.id.voyageLoading_voyageLoadItem_loaded_rv);
        // The first voyage starts with two orders waiting and one already loaded.
        waitFor("the orders", () -> pending.getAdapter().getItemCount() == 2 && loaded.getAdapter().getItemCount() == 1);

        scan("FR2412170001");
        // The scanned order moves to the loaded list, which grows from one to two.
        waitFor("the scanned order loaded", () -> loaded.getAdapter().getItemCount() == 2);
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200.00Kg", text(loading.getWindow().getDecorView(), R.id.voyageLoading_loadedKgs_tv));

        row(loading, pending, 0).findViewById(R.id.item_voyage_loading_select_cbx).performClick();
        assertEquals("1", text(loading.getWindow().getDecorView(), R.id.voyageLoading_selectCount_tv));
        HomeMenuEntry.userWaits();
        loading.findViewById(R.id.voyageLoading_load_btn).performClick();
        // The ticked order was the last one waiting, so pending drops to zero and loaded reaches
        // three; the loaded weight goes from 200.00Kg to 230.00Kg, which is 30.00 more.
        waitFor("the ticked order loaded", () -> pending.getAdapter().getItemCount() == 0 && loaded.getAdapter().getItemCount() == 3);
        assertEquals("3", text(loading.getWindow().getDecorView(), R.id.voyageLoading_loadedCount_tv));
        assertEquals("230.00Kg", text(loading.getWindow().getDecorView(), R.id.voyageLoading_loadedKgs_tv));

        ((TabLayout) loading.findViewById(R.id.voyageLoading_tab)).getTabAt(1).select();
        // Row 2 on the loaded tab holds FR2412160003, which the unload below takes off the voyage,
        // leaving two loaded.
        View earlier = row(loading, loaded, 2);
        assertEquals("FR2412160003", text(earlier, R.id.item_voyage_loading_orderNo_tv));
        HomeMenuEntry.userWaits();
        earlier.findViewById(R.id.item_voyage_loading_unload_btn).performClick();
        waitFor("the unloaded order", () -> loaded.getAdapter().getItemCount() == 2);
        assertEquals("卸载成功", ShadowToast.getTextOfLatestToast());

        // pulled down on the waiting tab: the unloaded order is read back in stock, none of it loaded
        ((TabLayout) loading.findViewById(R.id.voyageLoading_tab)).getTabAt(0).select();
        ((BGARefreshLayout) loading.findViewById(R.id.voyageLoading_voyageLoadItem_refreshLayout)).beginRefreshing();
        // row() is called first to lay the list out after the refresh, because findText looks
        // among views inside pending, which exist only once laid out.
        waitFor("the order back in stock", () -> row(loading, pending, 0) != null && HomeMenuEntry.findText(pending, "FR2412160003") != null);
        // findText gives a view nested inside a row; the loop below climbs to pending's direct
        // child so that the id lookups read that order's row.
        View back = HomeMenuEntry.findText(pending, "FR2412160003");
        while (back.getParent() != pending) back = (View) back.getParent();
        // Back in stock, the unloaded order shows both of its 2 pieces in stock and none loaded.
        assertEquals("2", text(back, R.id.item_voyage_loading_stockQty_tv));
        assertEquals("0", text(back, R.id.item_voyage_loading_loadQty_tv));
        // and on the loaded tab the scanned order is read back loaded whole
        ((TabLayout) loading.findViewById(R.id.voyageLoading_tab)).getTabAt(1).select();
        View kept = row(loading, loaded, 0);
        assertEquals(2, loaded.getAdapter().getItemCount());
        // After the refresh, the scanned order is first on the loaded tab with both of its pieces
        // loaded and none left in stock.
        assertEquals("FR2412170001", text(kept, R.id.item_voyage_loading_orderNo_tv));
        assertEquals("0", text(kept, R.id.item_voyage_loading_stockQty_tv));
        assertEquals("2", text(kept, R.id.item_voyage_loading_loadQty_tv));

        // the voyage list, read again, carries what the voyage now holds
        resume(list);
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        // The list row's loaded text is compared whole: counts first, then weight and volume as
        // served after the unload.
        waitFor("the voyage's loads", () -> "2/3  110.00kg / 1.60m³".equals(text(row(list, voyages, 0), R.id.item_voyage_load_list_loaded_tv)));
    }

    @Test
    public void aNewVoyageWithoutTruckTakesItsTruckWhenDeparting() {
        VoyageLoadListActivity list = VoyageLoadListTest.openList();
        VoyageAddActivity add = VoyageAddTest.addVoyage(list);
        ((EditText) add.findViewById(R.id.voyageAdd_discPlaceName_autv)).setText("东区网点");
        HomeMenuEntry.userWaits();
        add.findViewById(R.id.voyageAdd_confirm_btn).performClick();
        waitFor("the created voyage", add::isFinishing);
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        resume(list);
        waitFor("the listed voyage", () -> voyages.getAdapter().getItemCount() == 3);
        // The new voyage was created without a truck, so its row's truck field is empty.
        assertEquals("", text(row(list, voyages, 2), R.id.item_voyage_load_list_truckCode_tv));

        // Position 2 is the new voyage, the third row after creation.
        VoyageLoadingActivity loading = open(list, 2);
        RecyclerView pending = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        waitFor("the orders", () -> pending.getAdapter().getItemCount() == 2);
        scan("FR2412170002");
        // Loading the scanned order leaves one of the two orders pending.
        waitFor("the loaded order", () -> pending.getAdapter().getItemCount() == 1);

        HomeMenuEntry.userWaits();
        loading.findViewById(R.id.voyageLoading_confirmVoyage_btn).performClick();
        waitFor("the voyage form", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog depart = ShadowAlertDialog.getLatestAlertDialog();
        depart.findViewById(R.id.voyageAddDialog_confirm_btn).performClick();
        // Confirming without a truck code is refused with this toast, and the same dialog is used
        // for the steps that follow.
        assertEquals("请输入车牌号！", ShadowToast.getTextOfLatestToast());

        AutoCompleteTextView truck = depart.findViewById(R.id.voyageAddDialog_truckCode_autv);
        truck.setText("苏A67890");
        // Picking the truck is what fills the driver and mobile checked next; the parent and view
        // passed to the listener are null.
        truck.getOnItemClickListener().onItemClick(null, null, 0, 0); // the suggestion picked
        assertEquals("赵师傅", text(depart.getWindow().getDecorView(), R.id.voyageAddDialog_driver_autv));
        assertEquals("13900000002", text(depart.getWindow().getDecorView(), R.id.voyageAddDialog_driver_mobile_autv));
        depart.findViewById(R.id.voyageAddDialog_confirm_btn).performClick();
        waitFor("the departure", loading::isFinishing);
        // showedToast looks through all toasts shown, not only the latest, so the check holds even
        // if another toast follows the departure.
        assertTrue(ShadowToast.showedToast("发车成功"));

        resume(list);
        // The third row is read again after resume; the departed voyage shows 在途 and the truck
        // picked in the dialog.
        waitFor("the voyage on passage", () -> "在途".equals(text(row(list, voyages, 2), R.id.item_voyage_load_list_voyageStatus_tv)));
        assertEquals("苏A67890", text(row(list, voyages, 2), R.id.item_voyage_load_list_truckCode_tv));
    }

    @Test
    public void subOrderCodesAreLoadedTheRestConfirmedAndAnOrderReported() {
        VoyageLoadListActivity list = VoyageLoadListTest.openList();
        VoyageLoadingActivity loading = open(list, 0);
        RecyclerView pending = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        waitFor("the orders", () -> pending.getAdapter().getItemCount() == 2);
        row(loading, pending, 0).findViewById(R.id.item_voyage_loading_detail_btn).performClick();
        // The code screen is started for a result, so its intent is taken from the loading
        // screen's shadow and the screen is built and set up by hand with that intent.
        ShadowActivity.IntentForResult codes = shadowOf(loading).getNextStartedActivityForResult();
        LoadOrderBarNoActivity detail = Robolectric.buildActivity(LoadOrderBarNoActivity.class, codes.intent).setup().get();
        RecyclerView barNos = detail.findViewById(R.id.loadOrderBarNo_orderBarNoList_rv);
        waitFor("the order's codes", () -> barNos.getAdapter().getItemCount() == 2);
        // Ticking the first of the order's two codes selects one piece.
        row(detail, barNos, 0).findViewById(R.id.item_load_orderBarNo_select_cbx).performClick();
        detail.findViewById(R.id.loadOrderBarNo_confirm_btn).performClick();
        assertTrue(detail.isFinishing());
        // The code screen's result code and intent are handed back to the loading screen, as
        // Android would do when the code screen finishes.
        shadowOf(loading).receiveResult(codes.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor("the code loaded", () -> "装车成功".equals(ShadowToast.getTextOfLatestToast()));
        // one of two pieces loaded: the order stays pending, its loaded count in red
        View order = row(loading, pending, 0);
        assertEquals("FR2412170001", text(order, R.id.item_voyage_loading_orderNo_tv));
        assertEquals("1", text(order, R.id.item_voyage_loading_loadQty_tv));
        // the loaded code scanned again is refused; the voyage list counts the loaded pieces
        scan("FR2412170001001");
        waitFor("the repeat refused", () -> "该标签已经配载，不能再次配载".equals(ShadowToast.getTextOfLatestToast()));
        resume(list);
        // Two of three pieces on the voyage now count as loaded, so the first row's loaded text
        // starts with 2/3.
        waitFor("the voyage's pieces", () -> text(row(list, list.findViewById(R.id.voyageLoadList_voyageList_rv), 0), R.id.item_voyage_load_list_loaded_tv).startsWith("2/3 "));

        // the rest of it confirmed by hand
        HomeMenuEntry.userWaits();
        // order is the row view found before the scan; manual confirm loads the rest of
        // FR2412170001, which then leaves pending, so two waiting orders become one.
        order.findViewById(R.id.item_voyage_loading_manualConfirm_btn).performClick();
        waitFor("the order loaded whole", () -> pending.getAdapter().getItemCount() == 1);

        HomeMenuEntry.userWaits();
        // The order left waiting is FR2412170002, and its exception report opens with that number
        // in the intent.
        row(loading, pending, 0).findViewById(R.id.item_voyage_loading_uploadException_btn).performClick();
        BaseExceptionActivity report = AppDriver.next(BaseExceptionActivity.class);
        assertEquals("FR2412170002", report.getIntent().getStringExtra("orderNo"));
        RecyclerView pieces = report.findViewById(R.id.base_exception_order_bar_rv);
        // The report lists the order's single piece, with goods and quantity text as served.
        waitFor("the order and its piece", () -> pieces.getAdapter().getItemCount() == 1
                && "电器,数量:1件".equals(text(report.getWindow().getDecorView(), R.id.base_exception_order_item_qty_tv)));
    }

    @Test
    public void anUnlockedVoyageOnPassageIsLockedInsteadOfDeparting() {
        VoyageLoadListActivity list = VoyageLoadListTest.openList();
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        // Row 1 is the voyage on passage; unlocking it hides its unlock button, which the wait
        // looks for.
        row(list, voyages, 1).findViewById(R.id.item_voyage_load_list_un_lock_btn).performClick();
        VoyageLoadListTest.confirmMessage();
        waitFor("the unlocked voyage", () -> row(list, voyages, 1)
                .findViewById(R.id.item_voyage_load_list_un_lock_btn).getVisibility() == View.GONE);
        VoyageLoadingActivity loading = open(list, 1);
        // Once unlocked, the loading screen offers lock instead of departure, so the departure
        // button is hidden.
        assertEquals(View.GONE, loading.findViewById(R.id.voyageLoading_confirmVoyage_btn).getVisibility());
        loading.findViewById(R.id.voyageLoading_lock_btn).performClick();
        waitFor("the lock", loading::isFinishing);
        assertEquals("已锁定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDepartedLockedVoyageOpensForViewingAndTracking() {
        VoyageLoadListActivity list = VoyageLoadListTest.openList();
        VoyageLoadingActivity loading = open(list, 1);
        // Opened without unlocking, the departed voyage warns at once and hides the operate area,
        // the departure button and the lock button.
        assertTrue(ShadowToast.showedToast("车次已发车，不可继续配载"));
        assertEquals(View.GONE, loading.findViewById(R.id.voyageLoading_operate_la).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.voyageLoading_confirmVoyage_btn).getVisibility());
        assertEquals(View.GONE, loading.findViewById(R.id.voyageLoading_lock_btn).getVisibility());
        scan("FR2412170001");
        // A scanned order is still answered, but the voyage's state refuses it.
        waitFor("the refusal", () -> "当前车次状态不允许配置运单！".equals(ShadowToast.getTextOfLatestToast()));

        // an order's number still opens its track
        RecyclerView pending = loading.findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        HomeMenuEntry.userWaits();
        row(loading, pending, 0).findViewById(R.id.item_voyage_loading_orderNo_ll).performClick();
        // The track screen's intent is read from the application's shadow, and its order number
        // matches the tapped row.
        Intent track = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("FR2412170001", track.getStringExtra("orderNo"));
    }

    /** A tap on the list's row opens the voyage's loading screen. */
    static VoyageLoadingActivity open(VoyageLoadListActivity list, int position) {
        RecyclerView voyages = list.findViewById(R.id.voyageLoadList_voyageList_rv);
        HomeMenuEntry.userWaits();
        // The row's root layout carries the click that opens the voyage.
        row(list, voyages, position).findViewById(R.id.item_voyage_load_list_root_ll).performClick();
        // The list is paused by hand, as in VoyageAddTest.addVoyage, so that resume(list) later
        // makes it reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        VoyageLoadingActivity loading = AppDriver.next(VoyageLoadingActivity.class);
        HomeMenuEntry.userWaits();
        return loading;
    }
}
