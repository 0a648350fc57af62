/*
 * Drives the delivery-confirm screens, each test against its own TmsServer; the second test first
 * sets the signature system parameter to 0 in the seed data. Single orders are confirmed through a
 * signature screen whose result is handed back to the list by hand with receiveResult, because
 * Robolectric does not deliver activity results on its own. The stored delivery rows, read with
 * Rows.stored and Rows.record, then show the uploaded image paths. Another test opens an order's
 * detail, returns a generated PNG as the picked photo and sends the photos up. The last finishes a
 * batch delivery, finds it again through the status filter, cancels the finish and searches by
 * order number.
 */
package com.prironor.main.moduledispatch;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.moduledispatch.Rows.row;
import static com.prironor.main.moduledispatch.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.moduledispatch.businessnew.ui.DispatchCarSendOrderNewActivity;
import com.prironor.main.moduledispatch.dispatchconfirm.DispatchConfirmActivity;
import com.prironor.main.moduledispatch.dispatchconfirm.DispatchConfirmNewActivity;
import com.prironor.main.moduledispatch.ui.DispatchOrderActivity;
import com.prironor.tms.main.libsignature.SignatureActivity;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import stubs.server.TmsServer;

/** 派送确认: an order signed on the pad (or its signature uploaded first), an order's detail and photos; a batch delivery finished. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DispatchConfirmTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    /**
     * With signature = 1, the confirm on the first row opens SignatureActivity. Its OK result,
     * returned to the list, removes the order, and the stored row for O201 gets a signatureUrl of
     * the form upload/signature_<digits>.png.
     */
    @Test
    public void anOrderSignedOnThePadIsConfirmedWithTheUploadedSignature() throws Exception {
        server = AppDriver.startServer();
        DispatchConfirmActivity confirm = HomeMenuEntry.open(AppDriver.signIn(), "派送确认", DispatchConfirmActivity.class);
        RecyclerView rows = confirm.findViewById(R.id.base_include_recycler);
        waitFor("my orders", () -> rows.getAdapter().getItemCount() == 5);
        // the system parameter "signature" = 1 asks for the consignee's signature
        row(rows, 0).findViewById(R.id.item_dispatch_confirm_dispatch_tv).performClick();
        SignatureActivity pad = AppDriver.next(SignatureActivity.class);
        sign(pad);
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        // The list started the pad for a result. Passing the request intent, the pad's result code
        // and its result intent to the list here is what lets the list go on with the confirm.
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        waitFor("the signed order removed", () -> rows.getAdapter().getItemCount() == 4);
        JsonObject signed = Rows.record(Rows.stored(server, "deliveryHdr/selectDeliveryDtlList"), "orderId", "O201");
        // The digits differ between runs, so only the path pattern is checked.
        assertTrue(signed.get("signatureUrl").getAsString().matches("upload/signature_\\d+\\.png"));
        // read again: the order shows signed, with nothing left to confirm
        confirm.findViewById(R.id.dispatchConfirm_search_iv).performClick();
        waitFor("the signed order", () -> "已签收".equals(text(row(rows, 0), R.id.item_dispatch_confirm_tag_tv)));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_dispatch_confirm_dispatch_tv).getVisibility());
    }

    @Test
    public void withoutElectronicSigningTheSignatureIsUploadedBeforeTheConfirm() throws Exception {
        // The lambda edits the server's seed data, setting the paramValue of the signature
        // parameter to 0. With that value, the row opens SignatureAndUpActivity instead of
        // SignatureActivity.
        server = AppDriver.startServer(data -> {
            for (JsonElement p : data.getAsJsonObject("collections").getAsJsonArray("systemParam")) {
                if ("signature".equals(p.getAsJsonObject().get("paramCode").getAsString())) p.getAsJsonObject().addProperty("paramValue", "0");
            }
        });
        DispatchConfirmActivity confirm = HomeMenuEntry.open(AppDriver.signIn(), "派送确认", DispatchConfirmActivity.class);
        RecyclerView rows = confirm.findViewById(R.id.base_include_recycler);
        waitFor("my orders", () -> rows.getAdapter().getItemCount() == 5);
        // the permission Z.01.06.10: the signature screen uploads the signature itself
        row(rows, 1).findViewById(R.id.item_dispatch_confirm_dispatch_tv).performClick();
        SignatureAndUpActivity pad = AppDriver.next(SignatureAndUpActivity.class);
        sign(pad);
        // This screen uploads the signature and then finishes by itself, so its finishing marks
        // the end of the upload.
        waitFor("the signature uploaded", pad::isFinishing);
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivityForResult().intent,
                shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        waitFor("the signed order removed", () -> rows.getAdapter().getItemCount() == 4);
        confirm.findViewById(R.id.dispatchConfirm_search_iv).performClick();
        waitFor("the signed order read again", () -> "已签收".equals(text(row(rows, 1), R.id.item_dispatch_confirm_tag_tv)));
        JsonObject signed = Rows.record(Rows.stored(server, "deliveryHdr/selectDeliveryDtlList"), "orderId", "O202");
        // On this path the image is stored under signatureImgUrl, and the row also gets a
        // confirmXLong field, unlike the signatureUrl of the first test.
        assertTrue(signed.get("signatureImgUrl").getAsString().matches("upload/signature_\\d+\\.png"));
        assertTrue(signed.has("confirmXLong"));
    }

    /**
     * Finds one order by number, opens its detail, checks the amounts shown, then adds one photo
     * and uploads the photos to the order's stored row.
     */
    @Test
    public void anOrdersDetailShowsItAndSendsUpItsPhotos() throws Exception {
        server = AppDriver.startServer();
        DispatchConfirmActivity confirm = HomeMenuEntry.open(AppDriver.signIn(), "派送确认", DispatchConfirmActivity.class);
        RecyclerView rows = confirm.findViewById(R.id.base_include_recycler);
        waitFor("my orders", () -> rows.getAdapter().getItemCount() == 5);
        ((EditText) confirm.findViewById(R.id.dispatchConfirm_orderNo_et)).setText("FR2401050101");
        confirm.findViewById(R.id.dispatchConfirm_search_iv).performClick();
        // The search result and the row text are awaited together, because the old five-row list
        // is still there until the reply replaces it.
        waitFor("the order searched for", () -> rows.getAdapter().getItemCount() == 1
                && "FR2401050101".equals(text(row(rows, 0), R.id.item_dispatch_confirm_num_tv)));
        row(rows, 0).performClick();
        DispatchOrderActivity detail = AppDriver.next(DispatchOrderActivity.class);
        waitFor("the order", () -> "FR2401050101".equals(text(detail, R.id.discpatchOrder_orderNo_tv)));
        assertEquals("应收:50元", text(detail, R.id.discpatchOrder_prepayAmount_tv));
        assertEquals("60.0Kg    0.6m³", text(detail, R.id.discpatchOrder_itemKgAndCbm_tv));

        RecyclerView photos = detail.findViewById(R.id.discpatchOrder_photo_rcv);
        // The photo grid starts with one item, and clicking it starts the picker for a result.
        row(photos, 0).findViewById(com.prironor.main.modulebase.R.id.base_item_image_photo_iv).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A 20×20 PNG is written into the app's files directory. Its path goes back under
        // Matisse's selection-path extra, which is the shape of a Matisse picker result.
        File photo = File.createTempFile("photo", ".png", detail.getFilesDir());
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // The grid grows from one item to two once the picked photo has been uploaded and shown.
        waitFor("the photo uploaded and shown", () -> photos.getAdapter().getItemCount() == 2);

        detail.findViewById(R.id.discpatchOrder_uploadImage_btn).performClick();
        // The upload writes signImgUrl onto O201's stored row. The wait reads the server again
        // until the field exists, and the assertion then checks that it points under upload/.
        waitFor("the photos sent", () -> Rows.record(Rows.stored(server, "deliveryHdr/selectDeliveryDtlList"), "orderId", "O201").has("signImgUrl"));
        assertTrue(Rows.record(Rows.stored(server, "deliveryHdr/selectDeliveryDtlList"), "orderId", "O201")
                .get("signImgUrl").getAsString().startsWith("upload/"));
    }

    /**
     * Opens the batch confirm screen from the 派车送货 toolbar option and finishes the first delivery.
     * It then lists that delivery again by also ticking 已完成, undoes the finish, and finds the
     * other delivery by one of its order numbers.
     */
    @Test
    public void aBatchDeliveryIsFinishedAndThenFinishedNoMore() throws Exception {
        server = AppDriver.startServer();
        DispatchCarSendOrderNewActivity batches = HomeMenuEntry.open(AppDriver.signIn(), "派车送货", DispatchCarSendOrderNewActivity.class);
        batches.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_tv).performClick();
        DispatchConfirmNewActivity confirm = AppDriver.next(DispatchConfirmNewActivity.class);
        RecyclerView rows = confirm.findViewById(R.id.base_include_recycler);
        waitFor("the open deliveries", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("PS2401050001", text(row(rows, 0), R.id.item_dispatchConfirmNew_num_tv));
        // An open delivery offers finish but not cancel; later, the finished delivery shows the
        // reverse.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_dispatchConfirmNew_cancelDelivery_tv).getVisibility());

        row(rows, 0).findViewById(R.id.item_dispatchConfirmNew_finishDelivery_tv).performClick();
        // Finishing asks for confirmation in a dialog, and the request is sent from its confirm
        // button; cancelling does the same further down.
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        // A finished delivery drops out of the open list, which leaves PS2401050002 as the only
        // row.
        waitFor("the delivery finished", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("PS2401050002", text(row(rows, 0), R.id.item_dispatchConfirmNew_num_tv));
        // The stored delivery DH001 now carries 已完成 as its status value.
        JsonObject finished = Rows.record(Rows.stored(server, "deliveryerTask/selectDeliveryHdr"), "deliveryId", "DH001");
        assertEquals("已完成", finished.get("deliveryStatusValue").getAsString());

        // the query with 已完成 ticked as well shows it again, now to be cancelled
        HomeMenuEntry.userWaits();
        confirm.findViewById(com.prironor.main.core.R.id.core_base_toolbar_option_iv).performClick();
        Dialog query = ShadowDialog.getLatestDialog();
        HomeMenuEntry.userWaits();
        query.findViewById(com.prironor.main.modulebase.R.id.dictionary_spinner_select_iv).performClick();
        // The status selector opens a popup with a checkbox list, taken from the application's
        // latest popup window. Row 2 is the 已完成 box, and the commit button applies the ticks.
        View popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        RecyclerView statuses = popup.findViewById(com.prironor.main.modulebase.R.id.base_check_popup_rv);
        row(statuses, 2).findViewById(com.prironor.main.modulebase.R.id.item_base_check_cbx).performClick();
        HomeMenuEntry.userWaits();
        popup.findViewById(com.prironor.main.modulebase.R.id.base_check_commit_btn).performClick();
        HomeMenuEntry.userWaits();
        query.findViewById(R.id.dialog_dispatchConfirmNew_search_btn).performClick();
        // With 已完成 included, both deliveries are listed again, and the finished one comes first
        // without its finish button.
        waitFor("the finished delivery", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("已完成", text(row(rows, 0), R.id.item_dispatchConfirmNew_tag_tv));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.item_dispatchConfirmNew_finishDelivery_tv).getVisibility());
        row(rows, 0).findViewById(R.id.item_dispatchConfirmNew_cancelDelivery_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        // After the cancel is confirmed, the same row goes back to 已出库.
        waitFor("the delivery open again", () -> "已出库".equals(text(row(rows, 0), R.id.item_dispatchConfirmNew_tag_tv)));

        // an order's number finds the delivery carrying it
        ((EditText) confirm.findViewById(R.id.dispatchConfirmNew_orderNo_et)).setText("FR2401050102");
        confirm.findViewById(R.id.dispatchConfirmNew_search_iv).performClick();
        waitFor("the delivery of that order", () -> rows.getAdapter().getItemCount() == 1
                && "PS2401050002".equals(text(row(rows, 0), R.id.item_dispatchConfirmNew_num_tv)));
    }

    /** A stroke on the pad, then its confirm button. */
    private static void sign(SignatureActivity pad) {
        // The three events share one down time t and run from 20,20 to 120,60 to 160,40 over 90
        // ms, giving the pad one continuous stroke before its confirm button is clicked.
        View board = pad.findViewById(R.id.signature_pad_sv);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 160, 40, 0));
        pad.findViewById(R.id.signature_confirm_btn).performClick();
    }
}
