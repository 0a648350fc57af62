/*
 * Robolectric tests that each drive one order flow from a signed-in main menu against the stub
 * server, checking list rows, toasts, loaded URLs and printer output. setUp starts the server and
 * signs in before every test, and tearDown stops whichever server the field holds at the end. Most
 * screens are reached through entry, which scrolls the home menu to the named item and returns the
 * activity it starts; row and text then read list rows after laying the list out. Printing is
 * checked by counting the writes BluetoothPort records after labelPrinter pairs a printer. Screens
 * that reload on return are resumed by hand with callActivityOnResume.
 */
package com.prironor.main.moduleorder;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gprinternew.io.BluetoothPort;
import com.prironor.main.AppDriver;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.moduleorder.ui.OrderListActivity;
import com.prironor.main.moduleorder.ui.OrderQueryActivity;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;
import com.prironor.main.moduleorder.ui.activity.BaseJs2NativeInterface;
import com.prironor.main.moduleorder.ui.activity.OrderAddRouteActivity;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.prironor.main.moduleorder.ui.activity.OrderReprintActivity;
import com.prironor.main.moduleorder.ui.deleteapply.OrderDeleteApplyActivity;
import com.prironor.main.moduleorder.ui.deleteapply.OrderDeleteApplyAuditActivity;
import com.prironor.main.moduleorder.ui.deleteapply.OrderDeleteApplyQueryActivity;
import com.prironor.main.moduleorder.ui.itemdesc.ItemDescManageActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.detail.OrderModifyDetailActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.list.OrderModifyApplyListActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.modify.OrderModifyApplyActivity;
import com.prironor.main.moduleorder.ui.obsoleteorder.detail.OrderObsoleteDetailActivity;
import com.prironor.main.moduleorder.ui.orderfreightaudit.OrderFreightAuditActivity;
import com.prironor.main.moduleorder.ui.preorderhdr.add.PreOrderHdrOmsAddActivity;
import com.prironor.main.moduleorder.ui.preorderhdr.list.PreOrderHdrOmsListActivity;
import com.prironor.main.moduleorder.ui.quicksearch.orderlist.OrderSearchListActivity;
import com.prironor.main.moduleorder.ui.quicksearch.ordersearch.OrderSearchActivity;
import com.prironor.main.moduleprint.PrintDevices;
import com.zhihu.matisse.Matisse;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import stubs.server.TmsServer;

/** The order screens from the app's start: query and list, web order entry, reprint, tracking, edit and delete applications, freight audit, pre-orders, quick search, goods names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderJobsTest {

    /**
     * Started in setUp; one test swaps it for a server with more data, and tearDown stops
     * whichever one it holds then.
     */
    private TmsServer server;
    /**
     * The signed-in main menu; entry, the early-warning tab and the home search box all start from
     * it.
     */
    private MainMenuActivity menu;

    @Before
    public void setUp() throws Exception {
        // Every test begins with a fresh server and a fresh sign-in, so no test sees another's
        // changes.
        server = AppDriver.startServer();
        menu = AppDriver.signIn();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void queryListsTwoOrdersAndADeletedOneIsGone() {
        OrderQueryActivity query = entry("运单管理", OrderQueryActivity.class);
        // Searching with the query screen's default criteria lists the two orders the server
        // holds.
        query.findViewById(R.id.order_search_btn).performClick();
        OrderListActivity list = AppDriver.next(OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.order_recycle_view);
        waitFor("two orders", () -> rows.getAdapter().getItemCount() == 2);
        View first = row(rows, 0);
        assertEquals("FR2401010001", text(first, R.id.order_item_order_list_orderNo_tv));

        // The delete button opens an alert with a reason box; the positive button submits the
        // deletion with that reason.
        first.findViewById(R.id.order_item_order_list_delete_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.dialog_order_delete_reasonEt)).setText("重复开单");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the deletion one order is left and the second order moves up to position 0.
        waitFor("the order deleted", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("FR2401080001", text(row(rows, 0), R.id.order_item_order_list_orderNo_tv));

        // the intercepted order: its intercept removed, then intercepted again with a reason
        row(rows, 0).findViewById(R.id.order_item_order_list_removeHoldUp_btn).performClick();
        // Confirming the message dialog removes the intercept from the remaining order.
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        // The hold-up button showing in the row is the sign that the intercept is gone, since the
        // row shows hold-up and remove-hold-up in turn.
        waitFor("the intercept removed", () -> row(rows, 0).findViewById(R.id.order_item_order_list_holdUp_btn).isShown());
        row(rows, 0).findViewById(R.id.order_item_order_list_holdUp_btn).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(com.prironor.libdialog.R.id.dialogMessage_content_et)).setText("客户要求暂停");
        // The left confirm button submits the typed reason with the new intercept.
        reason.findViewById(com.prironor.libdialog.R.id.dialogMessage_left_confirm_btn).performClick();
        waitFor("the order intercepted", () -> row(rows, 0).findViewById(R.id.order_item_order_list_removeHoldUp_btn).isShown());
    }

    @Test
    public void webOrderEntryOpensTheOrderPageAndItsBridgeReachesThePrinterAndThePhotos() throws Exception {
        // The printer is set up first so the bridge's print call has a printer to write to.
        labelPrinter();
        OrderInputWebViewActivity web = entry("运单录入", OrderInputWebViewActivity.class);
        WebView page = web.findViewById(R.id.order_input_web_view);
        String address = web.getString(R.string.core_web_order_base_url) + "orderEntry";
        // The page is loaded with terminal and version query parameters added to the address.
        waitFor("the order page", () -> (address + "?terminal=Android&version=1").equals(shadowOf(page).getLastLoadedUrl()));
        // Fetched straight from the stub server on the loopback address, so the check covers the
        // page as served, which calls the android bridge's print with O1001 and 2.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/orderEntry").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("android.print('O1001',2)"));
        }

        web.findViewById(R.id.order_input_la_save_and_print_bt).performClick();
        // Save-and-print hands control to the page by running submitForm through a javascript URL.
        assertEquals("javascript:submitForm('1','0')", shadowOf(page).getLastLoadedUrl());
        // what the page's submitForm then calls
        BaseJs2NativeInterface bridge = (BaseJs2NativeInterface) shadowOf(page).getJavascriptInterface("android");
        // The write count is taken first so only this call's writes are counted.
        int from = BluetoothPort.getWrittenData().size();
        bridge.print("O1001", 2);
        // Two copies of O1001 make two writes to the port.
        waitFor("two labels printed", () -> BluetoothPort.getWrittenData().size() == from + 2);

        // choosePic starts the photo picker for a result, which is answered below.
        bridge.choosePic(3, true, true);
        // A real 20 by 20 PNG in the app's files directory stands as the picked photo, so the
        // upload has a readable file.
        File photo = File.createTempFile("photo", ".png", web.getFilesDir());
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result carries the photo path in Matisse's selection extra, as a
        // single-item list.
        shadowOf(web).receiveResult(shadowOf(web).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Once uploaded, the app reports back by calling uploadPhotoSuccess on the page.
        waitFor("the uploaded photo on the page", () -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:uploadPhotoSuccess("));
    }

    @Test
    public void aListedOrderIsTrackedShowsItsDetailsAndGetsARouteEvent() {
        RecyclerView rows = orderList();
        // Tapping an order row opens its tracking screen.
        row(rows, 0).performClick();
        OrderTrackActivity track = AppDriver.next(OrderTrackActivity.class);
        RecyclerView route = track.findViewById(R.id.order_track_route_rv);
        // two events, the latest on top, then the order's two pieces
        waitFor("the route", () -> route.getAdapter() != null && route.getAdapter().getItemCount() == 4);
        assertEquals("网点收货", text(row(route, 0), R.id.order_route_order_staus_tv));
        assertEquals("FR2401010001002", text(row(route, 3), R.id.order_subunit_route_orderno_tv));
        // A piece's row opens an alert dialog with that piece's own route.
        row(route, 2).performClick();
        waitFor("the piece's route", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The details tab shows the order's fields, here its goods name 配件.
        track.findViewById(R.id.order_track_details_tab_tv).performClick();
        waitFor("the details", () -> "配件".equals(text(track, R.id.order_order_details_descName_tv)));

        track.findViewById(R.id.order_track_add_subunit_route_btn).performClick();
        OrderAddRouteActivity add = AppDriver.next(OrderAddRouteActivity.class);
        ((Spinner) add.findViewById(R.id.order_add_route_subunit_spin)).setSelection(2);
        ((EditText) add.findViewById(R.id.order_add_route_content_edt)).setText("客户来电催货");
        // Saved against the piece chosen in the spinner at index 2 with the typed content.
        add.findViewById(R.id.order_add_route_save_btn).performClick();
        waitFor("the event added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // back on the track: piece 002's route shows it after its earlier event
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(track);
        // Resumed by hand, the track reloads; a piece's event leaves the order's route unchanged,
        // so the count stays 4.
        waitFor("the route again", () -> route.getAdapter().getItemCount() == 4);
        // Row 3 is piece 002, whose route now holds its earlier event and the new one.
        row(route, 3).performClick();
        waitFor("the piece's events", () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length == 2);
        // The new event is the second item, after the earlier one.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1].toString().endsWith("客户来电催货"));

        // an event of the whole order tops the order's route
        int toasts = ShadowToast.shownToastCount();
        // The toast count was taken first, so any new toast marks the save, whatever its text.
        track.findViewById(R.id.order_track_add_order_route_btn).performClick();
        OrderAddRouteActivity addToOrder = AppDriver.next(OrderAddRouteActivity.class);
        ((EditText) addToOrder.findViewById(R.id.order_add_route_content_edt)).setText("已通知收货人");
        addToOrder.findViewById(R.id.order_add_route_save_btn).performClick();
        waitFor("the order's event added", () -> ShadowToast.shownToastCount() > toasts);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(track);
        // An order event adds one row, 4 + 1 = 5, and as the latest it takes position 0.
        waitFor("the order's route", () -> route.getAdapter().getItemCount() == 5);
        assertEquals("已通知收货人", text(row(route, 0), R.id.order_route_order_content_tv));
        // and piece 002's route still lists its own two events alone
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Row 4 is now piece 002, shifted one down; the earlier dialog is kept so only a newly
        // opened one passes the wait.
        row(route, 4).performClick();
        waitFor("the piece's events again", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length == 2);
    }

    @Test
    public void reprintSendsTheTickedLabelToTheLabelPrinter() throws Exception {
        labelPrinter();
        RecyclerView orders = orderList();
        // Row 0 is the first order.
        row(orders, 0).findViewById(R.id.order_item_order_list_reprint_btn).performClick();
        OrderReprintActivity reprint = AppDriver.next(OrderReprintActivity.class);
        RecyclerView bars = reprint.findViewById(R.id.order_reprint_orderBarNo_rcv);
        // Its two pieces are listed, and only the second is ticked.
        waitFor("the pieces", () -> bars.getAdapter().getItemCount() == 2);
        ((CheckBox) row(bars, 1).findViewById(R.id.item_order_reprint_select_cbx)).setChecked(true);
        int from = BluetoothPort.getWrittenData().size();
        Thread.sleep(1400); // the print button ignores a tap within 1.3 s of the last one
        reprint.findViewById(R.id.order_reprint_confirm_btn).performClick();
        // One ticked piece gives exactly one write to the port.
        waitFor("the label printed", () -> BluetoothPort.getWrittenData().size() == from + 1);
        // The label bytes are read back as GBK text to find the order number in them.
        String label = new String(BluetoothPort.getWrittenData().get(from), Charset.forName("GBK"));
        assertTrue(label, label.contains("FR2401010001"));

        // the arrived order: labels 1 to 2 of its two pieces
        row(orders, 1).findViewById(R.id.order_item_order_list_reprint_btn).performClick();
        // Row 1 is the arrived order, reprinted by a label range instead of ticks.
        OrderReprintActivity range = AppDriver.next(OrderReprintActivity.class);
        RecyclerView pieces = range.findViewById(R.id.order_reprint_orderBarNo_rcv);
        waitFor("its pieces", () -> pieces.getAdapter().getItemCount() == 2);
        ((EditText) range.findViewById(R.id.order_reprint_lable_start_et)).setText("1");
        ((EditText) range.findViewById(R.id.order_reprint_lable_end_et)).setText("2");
        int next = BluetoothPort.getWrittenData().size();
        // Spaced past the button's 1.3 s window, for the same reason as the first print.
        Thread.sleep(1400);
        range.findViewById(R.id.order_reprint_confirm_btn).performClick();
        // Labels 1 to 2 give 2 − 1 + 1 = 2 writes.
        waitFor("two labels printed", () -> BluetoothPort.getWrittenData().size() == next + 2);
        // The second write, at next + 1, carries the arrived order's number.
        assertTrue(new String(BluetoothPort.getWrittenData().get(next + 1), Charset.forName("GBK")).contains("FR2401080001"));
    }

    @Test
    public void editApplicationsFromTheEarlyWarningTabAreApprovedAndANewOneOpensTheWebForm() {
        ((BottomNavigationView) menu.findViewById(com.prironor.main.modulemain.R.id.navigation))
                .setSelectedItemId(com.prironor.main.modulemain.R.id.main_navigation_earlyWarn);
        // The early-warning tab's count opens the edit-application list.
        menu.findViewById(com.prironor.main.modulemain.R.id.earlyWarn_gdCount_ll).performClick();
        OrderModifyApplyListActivity list = AppDriver.next(OrderModifyApplyListActivity.class);
        RecyclerView rows = list.findViewById(R.id.base_include_recycler);
        // The list loads only when searched, so the count is waited for after the tap.
        list.findViewById(R.id.order_modify_query_search_iv).performClick();
        waitFor("the applications", () -> rows.getAdapter().getItemCount() == 2);
        // An application's content lists each changed field with its old and new value.
        assertEquals("收货人电话：13900000001改为13900000009;", text(row(rows, 1), R.id.item_order_modify_apply_content_tv));
        // Approving row 1 changes its status in place.
        row(rows, 1).findViewById(R.id.item_order_modify_approve_btn).performClick();
        waitFor("the approval shown", () -> "已审核".equals(text(row(rows, 1), R.id.item_order_modify_orderStatus_tv)));
        // Row 0 is reverted, and its status changes in place as well.
        row(rows, 0).findViewById(R.id.item_order_modify_apply_revert_tv).performClick();
        waitFor("the revert shown", () -> "已撤销".equals(text(row(rows, 0), R.id.item_order_modify_orderStatus_tv)));
        row(rows, 1).performClick();
        // The detail screen shows the same approved status as the row.
        assertEquals("已审核", text(AppDriver.next(OrderModifyDetailActivity.class), R.id.item_order_modify_orderStatus_tv));

        list.findViewById(R.id.order_modify_query_addModifyApply_btn).performClick();
        OrderModifyApplyActivity apply = AppDriver.next(OrderModifyApplyActivity.class);
        ((EditText) apply.findViewById(R.id.order_modify_apply_orderNo_et)).setText("FR2401010001");
        ((EditText) apply.findViewById(R.id.order_modify_apply_reason_et)).setText("电话录错");
        // Next takes the order number and reason into the web form for the change.
        apply.findViewById(R.id.order_modify_apply_next_btn).performClick();
        OrderInputWebViewActivity web = AppDriver.next(OrderInputWebViewActivity.class);
        // The web screen's toolbar title marks it as the change form, not order entry.
        waitFor("the change form", () -> "改单申请".equals(text(web, com.prironor.main.core.R.id.core_base_toolbar_title_tv)));
    }

    @Test
    public void freightAuditListsTheOrdersAndAuditsOne() {
        OrderFreightAuditActivity audit = entry("运价审核", OrderFreightAuditActivity.class);
        RecyclerView rows = audit.findViewById(R.id.order_recycle_view);
        waitFor("the orders", () -> rows.getAdapter().getItemCount() == 2);
        // The audit button shows only on an unaudited row.
        View button = row(rows, 1).findViewById(R.id.order_item_orderFreightAudit_audit_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        waitFor("the audit shown", () -> "已审核".equals(text(row(rows, 1), R.id.order_item_orderFreightAudit_auditStatus_tv)));
        // Once audited, the row hides its audit button.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.order_item_orderFreightAudit_audit_btn).getVisibility());
        // The other order is left unaudited.
        assertEquals("未审核", text(row(rows, 0), R.id.order_item_orderFreightAudit_auditStatus_tv));
    }

    @Test
    public void preOrdersAreListedDeletedAndEdited() {
        PreOrderHdrOmsListActivity list = entry("预开单", PreOrderHdrOmsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.preOrderHdrOms_rv);
        waitFor("the pre-orders", () -> rows.getAdapter().getItemCount() == 2);
        // Deletion needs confirming in the message dialog.
        row(rows, 0).findViewById(R.id.item_preOrderHdrOms_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        waitFor("one left", () -> rows.getAdapter().getItemCount() == 1);

        row(rows, 0).findViewById(R.id.item_preOrderHdrOms_update_btn).performClick();
        PreOrderHdrOmsAddActivity edit = AppDriver.next(PreOrderHdrOmsAddActivity.class);
        ((EditText) edit.findViewById(R.id.preOrderHdrOmsAdd_amountFreight_at)).setText("90");
        edit.findViewById(R.id.preOrderHdrOmsAdd_save_btn).performClick();
        // Saving an edit finishes the edit screen.
        waitFor("the edit saved", edit::isFinishing);
        // The list reloads when resumed, which the test does by hand.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The freight shows as a decimal with its payment type in brackets.
        waitFor("the new freight", () -> "90.0(提付)".equals(text(row(rows, 0), R.id.item_preOrderHdrOms_amount_tv)));

        // Each tap on a new screen is preceded by this wait.
        HomeMenuEntry.userWaits();
        list.findViewById(R.id.preOrderHdrOms_add_btn).performClick();
        PreOrderHdrOmsAddActivity add = AppDriver.next(PreOrderHdrOmsAddActivity.class);
        ((EditText) add.findViewById(R.id.preOrderHdrOmsAdd_itemDesc_at)).setText("电视");
        ((EditText) add.findViewById(R.id.preOrderHdrOmsAdd_itemQty_at)).setText("3");
        ((EditText) add.findViewById(R.id.preOrderHdrOmsAdd_itemKgs_at)).setText("30");
        ((EditText) add.findViewById(R.id.preOrderHdrOmsAdd_itemCbm_at)).setText("0.3");
        HomeMenuEntry.userWaits();
        // The package-type spinner's text opens its popup, and 箱 is picked by its text.
        add.findViewById(R.id.preOrderHdrOmsAdd_packageType_dsp).findViewById(com.prironor.main.modulebase.R.id.dictionary_spinner_select_text).performClick();
        HomeMenuEntry.pickInPopup("箱");
        ((EditText) add.findViewById(R.id.preOrderHdrOmsAdd_amountFreight_at)).setText("50");
        HomeMenuEntry.userWaits();
        add.findViewById(R.id.preOrderHdrOmsAdd_amountFreightPt_dsp).findViewById(com.prironor.main.modulebase.R.id.dictionary_spinner_select_text).performClick();
        HomeMenuEntry.pickInPopup("现付");
        // a dept reached through a midway dept
        ((EditText) add.findViewById(com.prironor.main.modulebase.R.id.base_auto_single_spinner_select_auto)).setText("上海分拨中心");
        // The popup labels a dept reached through another with that midway dept in brackets.
        HomeMenuEntry.pickInPopup("上海分拨中心(从'总部营业部'转)");
        HomeMenuEntry.userWaits();
        add.findViewById(R.id.preOrderHdrOmsAdd_save_btn).performClick();
        // The add screen stays open and clears its form after saving, ready for the next
        // pre-order.
        waitFor("the form cleared", () -> text(add, R.id.preOrderHdrOmsAdd_itemDesc_at).isEmpty());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        // The new pre-order follows the existing one; its goods show with the count in brackets.
        waitFor("the new pre-order", () -> rows.getAdapter().getItemCount() == 2 && "电视(3)".equals(text(row(rows, 1), R.id.item_preOrderHdrOms_itemDesc_tv)));
        // A new pre-order number starts with YD.
        assertTrue(text(row(rows, 1), R.id.item_preOrderHdrOms_preOrderNo_tv).startsWith("YD"));
        assertTrue(text(row(rows, 1), R.id.item_preOrderHdrOms_date_tv).startsWith(DateUtil.getCurrentDateStr()));
        assertEquals("50.0(现付)", text(row(rows, 1), R.id.item_preOrderHdrOms_amount_tv));
        // No delivery, with a delivery fee of 0.0.
        assertEquals("否(0.0)", text(row(rows, 1), R.id.item_preOrderHdrOms_delivery_tv));

        // edited again, it shows the dept chosen, not the midway one
        HomeMenuEntry.userWaits();
        row(rows, 1).findViewById(R.id.item_preOrderHdrOms_update_btn).performClick();
        PreOrderHdrOmsAddActivity routed = AppDriver.next(PreOrderHdrOmsAddActivity.class);
        // The dept field shows the full routed label that was picked, not the midway dept alone.
        waitFor("the chosen dept", () -> "上海分拨中心(从'总部营业部'转)".equals(text(routed, com.prironor.main.modulebase.R.id.base_auto_single_spinner_select_auto)));
    }

    @Test
    public void aPageOfPreOrdersThatFailedIsAskedForAgain() throws Exception {
        // The default server is stopped so one with more rows can take its place.
        server.stop();
        // The pre-order list's answer is built to hold 25 rows, as the counts below show.
        server = AppDriver.startServer(data -> AppDriver.copies(data, "preOrderHdr/selectAppAddPreOrderHdrOms", 25));
        PreOrderHdrOmsListActivity list = entry("预开单", PreOrderHdrOmsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.preOrderHdrOms_rv);
        // A page holds 20 rows, so 25 rows load as 20 then 5.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        BGARefreshLayout refresh = list.findViewById(R.id.preOrderHdrOms_refresh);
        // The first load-more runs while the server is offline, so that page fails.
        AppDriver.offline(server, refresh::beginLoadingMore);
        refresh.beginLoadingMore();
        // Asked again with the server back, the missing 5 rows arrive: 20 + 5 = 25.
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 25);
    }

    @Test
    public void quickSearchFromTheHomeSearchBoxListsOrdersAndTracksOne() {
        // The home search box opens the quick search screen.
        menu.findViewById(com.prironor.main.modulemain.R.id.homePage_orderNum_edit).performClick();
        OrderSearchActivity search = AppDriver.next(OrderSearchActivity.class);
        HomeMenuEntry.userWaits();
        // Searching by order number with none typed only shows a prompt.
        search.findViewById(R.id.orderSearch_orderNoSearch_btn).performClick();
        assertEquals("请输入运单号查询", ShadowToast.getTextOfLatestToast());
        HomeMenuEntry.userWaits();
        // Searching with no condition set lists all three orders.
        search.findViewById(R.id.orderSearch_search_btn).performClick();
        OrderSearchListActivity list = AppDriver.next(OrderSearchListActivity.class);
        RecyclerView rows = list.findViewById(R.id.orderSearch_recycle_view);
        waitFor("the orders", () -> rows.getAdapter().getItemCount() == 3);
        row(rows, 1).performClick();
        OrderTrackActivity track = AppDriver.next(OrderTrackActivity.class);
        // The tracking screen gets the order number as its orderNo extra.
        assertEquals("FR2401080001", track.getIntent().getStringExtra("orderNo"));
        RecyclerView route = track.findViewById(R.id.order_track_route_rv);
        waitFor("its route", () -> route.getAdapter() != null && route.getAdapter().getItemCount() == 4);
        assertEquals("到达", text(row(route, 0), R.id.order_route_order_staus_tv));

        // the condition 发货人 等于 张三
        View condition = row(search.findViewById(R.id.orderSearch_rv), 0);
        ((Spinner) condition.findViewById(R.id.item_orderSearchItem_item_sp)).setSelection(1);
        ((EditText) condition.findViewById(R.id.item_orderSearchItem_value_et)).setText("张三");
        HomeMenuEntry.userWaits();
        // Searched again, now with the shipper condition from the first condition row.
        search.findViewById(R.id.orderSearch_search_btn).performClick();
        RecyclerView found = AppDriver.next(OrderSearchListActivity.class).findViewById(R.id.orderSearch_recycle_view);
        waitFor("张三's two orders", () -> found.getAdapter().getItemCount() == 2
                && "FR2401010001".equals(text(row(found, 0), R.id.item_orderSearchList_orderNo_tv)));
        // 张三's second order follows at row 1.
        assertEquals("FR2401050201", text(row(found, 1), R.id.item_orderSearchList_orderNo_tv));
    }

    @Test
    public void deleteApplicationsAreMadeAuditedAndCancelled() {
        OrderDeleteApplyQueryActivity query = entry("运单删除管理", OrderDeleteApplyQueryActivity.class);
        RecyclerView rows = query.findViewById(R.id.order_delete_apply_query_rv);
        // The server holds one application to start with.
        waitFor("the application", () -> rows.getAdapter().getItemCount() == 1);
        query.findViewById(R.id.order_delete_apply_query_add_btn).performClick();
        OrderDeleteApplyActivity apply = AppDriver.next(OrderDeleteApplyActivity.class);
        ((EditText) apply.findViewById(R.id.order_delete_apply_orderNo_et)).setText("FR2401010001");
        apply.findViewById(R.id.order_delete_apply_search_btn).performClick();
        // The looked-up order's summary begins with the shipper name.
        waitFor("the order", () -> text(apply, R.id.order_delete_apply_order_tv).startsWith("张三"));
        ((EditText) apply.findViewById(R.id.order_delete_apply_reason_et)).setText("重复开单");
        apply.findViewById(R.id.order_delete_apply_submit_btn).performClick();
        // Submitting finishes the apply screen.
        waitFor("the application sent", apply::isFinishing);
        // The list refreshes only on search, so it is searched again.
        query.findViewById(R.id.order_delete_apply_query_search_btn).performClick();
        waitFor("both applications", () -> rows.getAdapter().getItemCount() == 2);

        row(rows, 0).findViewById(R.id.item_order_delete_apply_audit_btn).performClick();
        OrderDeleteApplyAuditActivity audit = AppDriver.next(OrderDeleteApplyAuditActivity.class);
        // The audit screen loads the order, whose goods include 沙发.
        waitFor("the order", () -> text(audit, R.id.order_delete_apply_audit_order_tv).contains("沙发"));
        audit.findViewById(R.id.order_delete_apply_audit_pass_btn).performClick();
        waitFor("the audit", audit::isFinishing);
        query.findViewById(R.id.order_delete_apply_query_search_btn).performClick();
        // The application audited is shown as approved at row 0.
        waitFor("the approval shown", () -> "已审核".equals(text(row(rows, 0), R.id.item_order_delete_apply_status_tv)));
        // Row 1 is the new application; cancelling removes it from the list.
        row(rows, 1).findViewById(R.id.item_order_delete_apply_cancel_btn).performClick();
        waitFor("the new one cancelled", () -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void goodsNamesAreListedAddedAndDeleted() {
        ItemDescManageActivity goods = entry("货品维护", ItemDescManageActivity.class);
        RecyclerView rows = goods.findViewById(R.id.item_desc_manage_rv);
        waitFor("the goods names", () -> rows.getAdapter().getItemCount() == 2);
        ((EditText) goods.findViewById(R.id.item_desc_manage_itemDesc_et)).setText("电视");
        goods.findViewById(R.id.item_desc_manage_add_btn).performClick();
        // The added name joins the end of the list at row 2.
        waitFor("the name added", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("电视", text(row(rows, 2), R.id.item_item_desc_name_tv));
        // Deleting row 0 brings the count back to 2.
        row(rows, 0).findViewById(R.id.item_item_desc_delete_btn).performClick();
        waitFor("the name deleted", () -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aVoidedOrderShowsItsDetails() {
        // nothing in the app opens this screen yet; it is started as its extra says
        Intent intent = new Intent(menu, OrderObsoleteDetailActivity.class).putExtra("orderNo", "FR2401030001");
        // Built with setup, which creates, starts and resumes the screen.
        OrderObsoleteDetailActivity detail = Robolectric.buildActivity(OrderObsoleteDetailActivity.class, intent).setup().get();
        waitFor("the voided order", () -> "桌椅".equals(text(detail, R.id.order_order_details_descName_tv)));
        // The shipper company comes from the same voided order.
        assertEquals("吴九商行", text(detail, R.id.order_order_details_shipperCompany_tv));
    }

    /**
     * Opens the order list with the default search and waits for its two orders; the tracking and
     * reprint tests start from it.
     */
    private RecyclerView orderList() {
        OrderQueryActivity query = entry("运单管理", OrderQueryActivity.class);
        query.findViewById(R.id.order_search_btn).performClick();
        RecyclerView rows = AppDriver.next(OrderListActivity.class).findViewById(R.id.order_recycle_view);
        waitFor("the orders", () -> rows.getAdapter().getItemCount() == 2);
        return rows;
    }

    /** A new process (no printer in memory), Bluetooth on, a TSPL label printer paired and set up. */
    private void labelPrinter() {
        // Pairing comes first, then the printer is set up with the TSPL type.
        PrintDevices.pair();
        PrintDevices.setUpPrinters("", PrintDevices.TSPL);
    }

    /** The home tab's menu entry of this name (not its category's title) opens its screen. */
    <T extends Activity> T entry(String name, Class<T> screen) {
        // The home tab's menu list, searched for a child item with the given name.
        RecyclerView home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the found item out.
        View[] item = {null};
        waitFor("the " + name + " entry", () -> {
            // Each check scrolls 300 px further, so entries below the first screen get bound into
            // views before child searches.
            home.scrollBy(0, 300);
            item[0] = child(home, name);
            return item[0] != null;
        });
        item[0].performClick();
        AppDriver.waitForStartedScreen(name);
        // The menu is paused by hand, as it would be once the new screen covers it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        // Returns the screen that the item started, as the given class.
        T opened = AppDriver.next(screen);
        HomeMenuEntry.userWaits();
        return opened;
    }

    private static View child(View view, String name) {
        if (view.getId() == com.prironor.main.modulemain.R.id.home_menu_child_layout) {
            // A menu item's layout is matched as a whole when findText finds the name inside it,
            // so a category title outside such a layout never matches.
            return HomeMenuEntry.findText(view, name) != null ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = child(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        // Null when no item in the tree holds the name.
        return null;
    }

    static View row(RecyclerView rows, int position) {
        // measure(0, 0) is UNSPECIFIED in both directions; the 400 by 4000 layout then binds the
        // rows of these short lists.
        rows.measure(0, 0);
        rows.layout(0, 0, 400, 4000);
        // findViewHolderForAdapterPosition gives null for a position not laid out, so asking for
        // one fails with a NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        // Throws when the id is missing or the view is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the whole window from its decor view, so toolbar views are found as well.
        return text(activity.getWindow().getDecorView(), id);
    }
}
