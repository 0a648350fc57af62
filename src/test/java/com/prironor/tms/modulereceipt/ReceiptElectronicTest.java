/*
 * Walks one receipt through upload and audit on the 电子回单 screen. The first of two receipts opens
 * an upload dialog. A PNG made by the test is handed back as if picked with Matisse, and
 * confirming moves the status to 待审核. The audit dialog with a remark then moves it to 审核通过 and
 * puts the remark on the row. layout and text come from ReceiptSendTest. Every status check lays
 * the list out again, because each reload rebinds row 0.
 */
package com.prironor.tms.modulereceipt;

import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.tms.modulereceipt.ReceiptSendTest.layout;
import static com.prironor.tms.modulereceipt.ReceiptSendTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.tms.modulereceipt.activity.ReceiptElectronicActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import stubs.server.TmsServer;

/** 电子回单: a receipt's photo is uploaded, then the upload is audited. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ReceiptElectronicTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void anUploadedReceiptIsAudited() throws Exception {
        server = AppDriver.startServer();
        ReceiptElectronicActivity screen = HomeMenuEntry.open(AppDriver.signIn(), "电子回单", ReceiptElectronicActivity.class);
        RecyclerView rows = screen.findViewById(R.id.receipt_electronic_rv);
        waitFor("the receipts", () -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // The status label joins the upload state and the sign state with " / ".
        assertEquals("未上传 / 已签收", text(rows.getChildAt(0), R.id.item_receiptElectronic_status_tv));
        rows.getChildAt(0).findViewById(R.id.item_receiptElectronic_update_btn).performClick();

        // The dialog's views hang from its window's decor view, not from the activity, so they are
        // looked up there.
        View upload = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView photos = upload.findViewById(R.id.dialog_receiptUpdate_photo_rv);
        // Laid out so the first photo cell exists; tapping its image starts the picker for a
        // result.
        layout(photos);
        photos.getChildAt(0).findViewById(R.id.base_item_image_photo_iv).performClick();
        // The picker request is taken from the screen's started-for-result queue, so the answer
        // can carry that request's code.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(screen));
        // The file path goes back under Matisse's selection-path extra, the key under which the
        // screen gets the chosen files.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // The photo list grows to 2 once the picked file is added.
        waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);
        Thread.sleep(1010); // a tap within a second of the last one is ignored
        upload.findViewById(R.id.dialog_receiptUpdate_confirm_btn).performClick();
        // Relaid out on every try, because the reload after the upload rebinds row 0.
        waitFor("the receipt uploaded", () -> { layout(rows); return "待审核 / 已签收".equals(text(rows.getChildAt(0), R.id.item_receiptElectronic_status_tv)); });

        rows.getChildAt(0).findViewById(R.id.item_receiptElectronic_audit_btn).performClick();
        // Kept to check afterwards that confirming the audit closed it.
        Dialog auditDialog = ShadowDialog.getLatestDialog();
        View audit = auditDialog.getWindow().getDecorView();
        ((EditText) audit.findViewById(R.id.dialog_receiptAudit_remark_et)).setText("清晰");
        Thread.sleep(1010);
        audit.findViewById(R.id.dialog_receiptAudit_confirm_btn).performClick();
        waitFor("the receipt audited", () -> { layout(rows); return "审核通过 / 已签收".equals(text(rows.getChildAt(0), R.id.item_receiptElectronic_status_tv)); });
        assertEquals("清晰", text(rows.getChildAt(0), R.id.item_receiptElectronic_digitalAuditRemark_tv));
        // Confirming the audit dismisses its dialog.
        assertEquals(false, auditDialog.isShowing());
    }

    /**
     * Writes a 20 by 20 PNG under a unique temporary name in the app's files directory and returns
     * its path, so the upload has a real image to read.
     */
    private static String photo(Activity activity) throws Exception {
        File file = File.createTempFile("receipt", ".png", activity.getFilesDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
