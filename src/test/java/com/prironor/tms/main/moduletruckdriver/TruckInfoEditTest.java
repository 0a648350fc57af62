/*
 * Drives the 车辆信息 form twice against a TmsServer. Opened from the home entry, the form adds a
 * truck. Opened through the truck-list route with the edit code and the truckId, it loads that
 * truck and saves a new load. After each save, truck() reads the record straight from the server,
 * so the test checks what was stored rather than what the form shows.
 */
package com.prironor.tms.main.moduletruckdriver;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.ui.TruckInfoEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** 车辆信息: the home entry adds a truck; the truck is then edited by its truckId. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class TruckInfoEditTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void aTruckIsAddedAndThenEditedByItsId() throws Exception {
        server = AppDriver.startServer();
        TruckInfoEditActivity add = HomeMenuEntry.open(AppDriver.signIn(), "车辆信息", TruckInfoEditActivity.class);
        // The commit button's label shows the mode: 新增 when opened from the home entry, and 修改
        // further down when opened for editing.
        assertEquals("新增", text(add, R.id.truck_edit_truc_commit_btn));
        ((TextView) add.findViewById(R.id.truck_edit_truck_code_et)).setText("苏A55555");
        ((TextView) add.findViewById(R.id.truck_edit_own_dept_name_at)).setText("东区网点");
        ((TextView) add.findViewById(R.id.truck_edit_truck_load_kgs_et)).setText("8000");
        ((TextView) add.findViewById(R.id.truck_edit_driver_name_at)).setText("赵师傅");
        ((TextView) add.findViewById(R.id.truck_edit_driver_mobile_et)).setText("13900000002");
        tap(add.findViewById(R.id.truck_edit_truc_commit_btn));
        waitFor("the truck added", add::isFinishing);
        // truck() writes the form string unchanged, so the query value is given already
        // percent-encoded.
        JsonObject added = truck("truckCode=" + "%E8%8B%8FA55555");
        // The stored truck holds department and driver ids, D002 and DR02, rather than the names
        // typed into the autocomplete fields.
        assertEquals("D002", added.get("ownerDeptId").getAsString());
        assertEquals("DR02", added.get("driverId").getAsString());

        // the truck list opens the edit screen with the edit entry's code and the truck's id
        ARouter.getInstance().build("/truckdriver/TruckListActivity")
                .withString(MenuPressionStatus.Truck.class.getName(), MenuPressionStatus.Truck.EDIT)
                .withString(TruckBean.class.getName(), added.get("truckId").getAsString()).navigation();
        TruckInfoEditActivity edit = AppDriver.next(TruckInfoEditActivity.class);
        assertEquals("修改", text(edit, R.id.truck_edit_truc_commit_btn));
        waitFor("the truck", () -> "苏A55555".equals(text(edit, R.id.truck_edit_truck_code_et)));
        // The load comes back as a decimal number, so the 8000 typed reads 8000.0, and the later
        // edit to 9000 reads back from the server as 9000.0.
        assertEquals("8000.0", text(edit, R.id.truck_edit_truck_load_kgs_et));
        ((TextView) edit.findViewById(R.id.truck_edit_truck_load_kgs_et)).setText("9000");
        tap(edit.findViewById(R.id.truck_edit_truc_commit_btn));
        waitFor("the truck edited", edit::isFinishing);
        assertEquals("9000.0", truck("truckId=" + added.get("truckId").getAsString()).get("loadKgs").getAsString());
    }

    /** The stand-in's record of the truck the form fields pick. */
    private JsonObject truck(String form) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST with the form string as its body,
        // and the reply's rows object is the truck record. The port comes from the running server,
        // so server must already be started.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/truck/selectTruckById").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("rows");
    }

    /** A user's tap: the screens drop taps within a second of the previous one. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(1010);
        view.performClick();
        waitFor("the tap", () -> true);
    }

    private static String text(TruckInfoEditActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
