/*
 * Checks the Bluetooth scan ring from both ends: pairing it and switching it on through the
 * settings screens, and its scanned text reaching the exception report, a bare presenter or the
 * home search field. setUp prepares one simulated remote device named Ring R1 on an enabled
 * default adapter. ringSends acts as the ring by writing text into the input stream of that
 * device's RFCOMM socket. saveSetting switches the ring on or off and, when switching on, waits
 * for the link. The last test checks the ring's frame format against CRCVerify using frames that
 * ringFrame builds.
 */
package com.prironor.main.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.scanring.CRCVerify;
import com.prironor.main.core.util.scanring.Helper;
import com.prironor.main.core.util.scanring.ScanRingManage;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.RingSetActivity;
import com.prironor.main.modulemain.ui.activity.ScanRingSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import stubs.server.TmsServer;

/**
 * Job 3: the Bluetooth scan ring chosen on the settings screens is linked, and what it reads reaches
 * the screen that scans. The ring is a device: Robolectric's Bluetooth stands in for it, and the
 * socket's input stream carries what the ring sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanRingTest {

    /**
     * The ring's Bluetooth address, which the search screen shows after the name.
     */
    private static final String RING = "00:11:22:33:44:55";

    private TmsServer server;
    private BluetoothAdapter adapter;
    private BluetoothDevice ring;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        // The Bluetooth connect and scan permissions are granted on top of those that startServer
        // grants.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Tests pair this device by setting its bond state, and its bonded-device listing, on the
        // shadows.
        ring = adapter.getRemoteDevice(RING);
        shadowOf(ring).setName("Ring R1");
    }

    @After
    public void tearDown() {
        // The ring link is stopped first, and then AppDriver.stop waits for requests and stops the
        // server.
        ScanRingManage.stopLink();
        AppDriver.stop(server);
    }

    @Test
    public void ringFoundOnTheSearchScreenScansIntoTheExceptionReport() throws IOException {
        MainMenuActivity menu = AppDriver.signIn();
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        // The personal tab holds the entry for the ring settings.
        navigation.setSelectedItemId(R.id.main_navigation_personal);
        menu.findViewById(R.id.fragment_user_ring_set_lin).performClick();
        ScanRingSettingActivity setting = AppDriver.next(ScanRingSettingActivity.class);
        // no ring paired yet: switching the ring on sends the user to search for one
        ((CheckBox) setting.findViewById(R.id.scan_setting_forwardBack_cbx)).setChecked(true);
        setting.findViewById(R.id.scan_setting_save_btn).performClick();
        assertEquals("未绑定蓝牙设备，请绑定!", ShadowToast.getTextOfLatestToast());
        RingSetActivity search = AppDriver.next(RingSetActivity.class);

        // A discovery broadcast for the ring, as the system sends while searching; idling the
        // looper delivers it, so the ring becomes the list's first row.
        ApplicationProvider.getApplicationContext().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, ring));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((ListView) search.findViewById(R.id.ring_set_lv_searched_bluetooths)).performItemClick(0);
        // Picking the row shows the ring as its name, a dash and its address.
        assertEquals("Ring R1 - " + RING, ((TextView) search.findViewById(R.id.ring_set_status_tv)).getText().toString());
        shadowOf(ring).setBondState(BluetoothDevice.BOND_BONDED); // paired in the system's Bluetooth settings
        ScanDeviceTest.userWaits();
        search.findViewById(R.id.ring_set_save_btn).performClick();
        // The save tap returns before the link is made, so the success toast is polled for.
        AppDriver.waitFor("the ring to link", () -> "连接成功！".equals(ShadowToast.getTextOfLatestToast()));

        navigation.setSelectedItemId(R.id.main_navigation_home);
        com.prironor.main.modulebase.transferexception.BaseExceptionActivity report =
                ScanDeviceTest.openExceptionReport(menu);
        // The ring ends each code with CR LF, and the report is expected to fill in just as it
        // does for the PDA broadcast.
        ringSends(ScanDeviceTest.ORDER_NO + "\r\n");
        ScanDeviceTest.waitForOrder(report);
    }

    @Test
    public void ringSwitchedOffAndOnAgainStillScans() throws IOException {
        shadowOf(ring).setBondState(BluetoothDevice.BOND_BONDED);
        // With the ring bonded and listed among the adapter's bonded devices, switching it on
        // links straight away, without going through the search screen.
        shadowOf(adapter).setBondedDevices(Collections.singleton(ring));
        saveSetting(true);
        assertEquals("A1", scanWithRing("A1"));

        // Switching the ring off and on again checks that a second link, over a fresh socket,
        // still delivers codes.
        saveSetting(false);
        ShadowBluetoothDevice.reset(); // the next link gets a new socket, as on a device
        saveSetting(true);
        assertEquals("B2", scanWithRing("B2"));
    }

    @Test
    public void ringSwitchedOnWhileAwayScansIntoTheHomeSearch() throws IOException {
        shadowOf(ring).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(ring));
        // the menu the sign-in opened, built again where the test can pause and resume it
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(AppDriver.signIn());
        ActivityController<MainMenuActivity> home = Robolectric.buildActivity(MainMenuActivity.class).setup();
        AppDriver.waitForReplies("the home screen");
        // The setting is saved while home is paused and home is resumed afterwards; the ring's
        // code must then appear in home's order number search field.
        home.pause(); // the user goes to the ring's settings, switches it on, and comes back
        saveSetting(true);
        home.resume();
        ScanDeviceTest.userWaits();
        ringSends(ScanDeviceTest.ORDER_NO + "\r\n");
        TextView search = home.get().findViewById(R.id.homePage_orderNum_edit);
        AppDriver.waitFor("the ring's code in the search", () -> ScanDeviceTest.ORDER_NO.equals(search.getText().toString()));
    }

    @Test
    public void frameCheckKeepsWholeFramesOnly() {
        // A 12-character order number makes a 17-byte frame: 0x55, a length of 15, command 0x02,
        // 12 data bytes, the checksum and 0xAA. bytesToMap is expected to report the command as
        // "02" and the data as text.
        byte[] scan = ringFrame(0x02, ScanDeviceTest.ORDER_NO.getBytes(StandardCharsets.US_ASCII));
        HashMap<String, Object> read = CRCVerify.bytesToMap(scan);
        assertEquals("02", read.get("order"));
        assertEquals(ScanDeviceTest.ORDER_NO, read.get("datas"));

        // A frame built by ReqToBytes is parsed back, and only a result of "1" and datas of "02"
        // are expected.
        HashMap<String, Object> reply = CRCVerify.bytesToMap(CRCVerify.ReqToBytes("05", "01", "02"));
        assertEquals("1", reply.get("result"));
        assertEquals("02", reply.get("datas"));

        // Raising only the checksum byte must make the frame rejected with null.
        byte[] badSum = scan.clone();
        badSum[badSum.length - 2]++;
        assertNull(CRCVerify.bytesToMap(badSum));
        // Lowering the length byte and the checksum by one each keeps the byte sum matching, so
        // only the wrong length can produce the null.
        byte[] badLength = scan.clone();
        badLength[1]--;
        badLength[badLength.length - 2]--;
        assertNull(CRCVerify.bytesToMap(badLength));
    }

    /** The ring's frame: 55, length, command, data, byte sum of length..data, AA. */
    private static byte[] ringFrame(int cmd, byte[] data) {
        // Five bytes frame the data: start, length, command, checksum and end. The length byte
        // counts the data plus 3, and the checksum is the byte sum from index 1 through the last
        // data byte, wrapping within a byte.
        byte[] frame = new byte[data.length + 5];
        frame[0] = 0x55;
        frame[1] = (byte) (data.length + 3);
        frame[2] = (byte) cmd;
        System.arraycopy(data, 0, frame, 3, data.length);
        byte sum = 0;
        for (int i = 1; i < frame.length - 2; i++) sum += frame[i];
        frame[frame.length - 2] = sum;
        frame[frame.length - 1] = (byte) 0xAA;
        return frame;
    }

    private static void saveSetting(boolean on) {
        // Each call uses a fresh settings screen: the spinner goes to position 1 when switching on
        // and to 0 when switching off, and the checkbox follows.
        ScanRingSettingActivity setting = Robolectric.buildActivity(ScanRingSettingActivity.class).setup().get();
        ((Spinner) setting.findViewById(R.id.scan_setting_blueOrder_spn)).setSelection(on ? 1 : 0);
        ((CheckBox) setting.findViewById(R.id.scan_setting_forwardBack_cbx)).setChecked(on);
        // Clearing toasts first keeps an earlier link's success toast from satisfying the wait
        // below.
        ShadowToast.reset();
        setting.findViewById(R.id.scan_setting_save_btn).performClick();
        if (on) {
            assertFalse(setting.isFinishing()); // the tap returns at once; the screen closes once the ring has had time to link
            AppDriver.waitFor("the ring to link", () -> "连接成功！".equals(ShadowToast.getTextOfLatestToast()));
            AppDriver.waitFor("the screen to close", setting::isFinishing);
        }
    }

    /** What a scanning presenter reads when the ring sends this code. */
    private String scanWithRing(String code) throws IOException {
        ScanManager scanManager = new ScanManager();
        // null rather than "" marks that nothing has been heard yet, because the code arrives over
        // the socket and is polled for.
        String[] heard = {null};
        BaseScanPresenter<?> presenter = new BaseScanPresenter<>(ApplicationProvider.getApplicationContext(),
                scanManager, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        heard[0] = scanManager.getScanResult();
                    }
                });
        presenter.startScan();
        ringSends(code);
        AppDriver.waitFor("the ring's code", () -> heard[0] != null);
        presenter.endScan();
        return heard[0];
    }

    private void ringSends(String text) throws IOException {
        // The device hands out the same socket for Helper.uuid until ShadowBluetoothDevice.reset,
        // so writing to its feeder fills the input stream that the app's link reads.
        OutputStream ringOut = shadowOf(ring.createRfcommSocketToServiceRecord(Helper.uuid)).getInputStreamFeeder();
        ringOut.write(text.getBytes(StandardCharsets.US_ASCII));
        ringOut.flush();
    }
}
