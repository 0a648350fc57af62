/*
 * Tests the package exception report screen on a TmsServer started per test, reached in two ways.
 * From the home menu, an unknown order number is refused. A scanned label then fills in its order
 * and ticks its package, and the form is completed with a type, a reply dept, a remark and a photo
 * before sending. The record the server keeps is read back by a form POST to
 * orderError/selectOrderError. From the ARouter route with an order's extras, the order is fixed
 * and its package ticked without any scan.
 */
package com.prironor.main.modulebase;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.zhihu.matisse.Matisse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubs.server.TmsServer;

/** The package exception report: from the home menu with a scanned label, and from the route with an order's extras. */
@RunWith(RobolectricTestRunner.class)
public class BaseExceptionReportTest {

    private TmsServer server;

    @Before
    public void setUp() throws Exception {
        // Only started here; each test signs in on its own, since they reach the screen
        // differently.
        server = AppDriver.startServer();
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void homeMenuReportIsKeptWithPackageTypeReplyDeptAndPhoto() throws Exception {
        // Only this test scans, so only it sets the scanner device.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        BaseExceptionActivity report = HomeMenuEntry.open(AppDriver.signIn(), "异常上报", BaseExceptionActivity.class);
        Spinner type = report.findViewById(R.id.base_exception_type_spn);
        // The types arrive after the screen opens. Two entries make setSelection(1) later pick the
        // second.
        waitFor("the exception types", () -> type.getCount() == 2);

        // a number no order has is refused
        ((EditText) report.findViewById(R.id.base_exception_orderNo_et)).setText("FR2401019999");
        report.findViewById(R.id.base_exception_query_bt).performClick();
        // The query with a number no order has is refused by a toast, and nothing is filled in.
        waitFor("the refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));

        // a scanned package label: its order is filled in and its package ticked
        HomeMenuEntry.scan("FR2401010001002");
        RecyclerView packages = report.findViewById(R.id.base_exception_order_bar_rv);
        waitFor("the order's packages", () -> packages.getAdapter().getItemCount() == 2);
        assertEquals("FR2401010001", text(report, R.id.base_exception_orderNo_et));
        assertEquals("配件,数量:2件", text(report, R.id.base_exception_order_item_qty_tv));
        assertEquals("东区网点", text(report, R.id.base_exception_order_disc_dept_tv));
        // The window is laid out before reading rows, so the package RecyclerView has its rows as
        // children.
        layout(report);
        assertFalse(((CheckBox) packages.getChildAt(0).findViewById(R.id.item_order_exception_select_cbx)).isChecked());
        // Only the scanned package, the second, is ticked, which makes the count 1.
        assertTrue(((CheckBox) packages.getChildAt(1).findViewById(R.id.item_order_exception_select_cbx)).isChecked());
        assertEquals("1", text(report, R.id.base_exception_order_count_edit));

        type.setSelection(1);
        Spinner needReply = report.findViewById(R.id.base_exception_need_reply_spn);
        // The second need-reply entry is stored as needReply "1". Laying out again lets the reply
        // dept field follow that choice before it is typed into.
        needReply.setSelection(1);
        layout(report);
        ((EditText) report.findViewById(R.id.base_exception_reply_dept_name_autv)).setText("东区网点");
        ((EditText) report.findViewById(R.id.base_exception_remark_edit)).setText("外箱破损");

        // the add slot opens the picker; the picked photo is compressed and uploaded
        RecyclerView photos = report.findViewById(R.id.photo_gridView);
        // The first grid slot is the add slot. Its click starts a pick for result with
        // ACTION_GET_CONTENT.
        photos.getChildAt(0).findViewById(R.id.base_item_image_photo_iv).performClick();
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(report));
        // The pick is answered with the file path in the picker library's selection extra, as the
        // gallery would return it.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, picked));
        // The grid grows from the add slot alone to two items once the photo is uploaded.
        waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() == 2);

        report.findViewById(R.id.base_exception_btn).performClick();
        // The screen finishing after the send is the signal that the report was accepted.
        waitFor("the report to be sent", report::isFinishing);
        JsonArray kept = post("orderError/selectOrderError", "orderNo=FR2401010001").getAsJsonArray("rows");
        assertEquals(2, kept.size()); // the shipped exception of that order, then this one
        // Index 1 is the report just sent.
        JsonObject error = kept.get(1).getAsJsonObject();
        assertEquals("FR2401010001002", error.get("orderBarNo").getAsString());
        // Type code, type name and status name are joined so one assert checks all three; the
        // field name errrorStatusValue is used as the server returns it.
        assertEquals("14602 丢失 待处理", error.get("errorType").getAsString() + " " + error.get("errorTypeValue").getAsString()
                + " " + error.get("errrorStatusValue").getAsString());
        assertEquals("1", error.get("errorQty").getAsString());
        assertEquals("1", error.get("needReply").getAsString());
        // The reply dept was typed as 东区网点, and the record keeps its id D002, not the name.
        assertEquals("D002", error.get("replyDeptId").getAsString());
        assertEquals("外箱破损", error.get("errorRemark").getAsString());
        assertTrue(error.get("errorImgUrl").getAsString().startsWith("upload/"));
        // The creating dept is D001, not the reply dept D002 that was chosen on the form.
        assertEquals("D001", error.get("createDeptId").getAsString());
    }

    @Test
    public void scanScreensOpenItWithTheOrderLockedAndTheirPackageTicked() throws Exception {
        // Only the session is needed: the screen is opened by route, not from the menu.
        AppDriver.signIn();
        ARouter.getInstance().build("/base/BaseExceptionActivity")
                .withString("orderId", "O1001")
                .withString("orderNo", "FR2401010001")
                .withString("orderBarNo", "FR2401010001002")
                .navigation();
        // The started report screen is taken as the next activity.
        BaseExceptionActivity report = next(BaseExceptionActivity.class);
        EditText orderNo = report.findViewById(R.id.base_exception_orderNo_et);
        assertEquals("FR2401010001", orderNo.getText().toString());
        // An order passed in by route is shown but cannot be edited.
        assertFalse(orderNo.isEnabled());
        // The submit button is used as the signal that the packages have loaded, since it becomes
        // enabled then.
        waitFor("the order's packages", () -> report.findViewById(R.id.base_exception_btn).isEnabled());
        assertEquals("1", text(report, R.id.base_exception_order_count_edit));
        layout(report);
        RecyclerView packages = report.findViewById(R.id.base_exception_order_bar_rv);
        assertFalse(((CheckBox) packages.getChildAt(0).findViewById(R.id.item_order_exception_select_cbx)).isChecked());
        // The package whose label was passed in is the one ticked.
        assertTrue(((CheckBox) packages.getChildAt(1).findViewById(R.id.item_order_exception_select_cbx)).isChecked());
        // "否" keeps the reply department closed
        assertFalse(report.findViewById(R.id.base_exception_reply_dept_name_autv).isEnabled());
    }

    /**
     * waitFor is given a condition that holds at once. The whole window is then measured and laid
     * out at exactly 1080x1920, so RecyclerViews create their row views.
     */
    static void layout(Activity activity) {
        waitFor("layout", () -> true);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Looks up through the activity itself, and requires the id to name a TextView or EditText.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A picture in the app's files, as the gallery would hand back. */
    static String photo(Activity activity) throws Exception {
        File file = File.createTempFile("photo", ".png", activity.getFilesDir());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** What the stand-in answers a form post, read the way any client would. */
    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
