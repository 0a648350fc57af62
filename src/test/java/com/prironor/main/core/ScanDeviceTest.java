/*
 * Checks that a PDA's hardware scan head, picked from the device's brand and model, hands its
 * broadcast code to whatever is scanning. One test signs in, opens the exception report and sends
 * a Newland broadcast. Another builds a bare BaseScanPresenter for each device and checks which
 * broadcasts it hears. openExceptionReport, waitForOrder and userWaits are package-visible because
 * the camera and ring tests reuse them.
 */
package com.prironor.main.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** Job 1: the PDA's scan head, chosen by device, hands its code to the screen that scans. */
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceTest {

    /** An order of the stand-in's data. */
    static final String ORDER_NO = "FR2401010001";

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
    public void pdaScanFillsTheExceptionReport() {
        // Brand and model are set before sign-in, ahead of any screen that picks a scan head.
        ShadowBuild.setBrand("Newland");
        ShadowBuild.setModel("N5");
        BaseExceptionActivity report = openExceptionReport(AppDriver.signIn());

        // Sent to the whole application, as the scanner's system service would send it; the extra
        // is named as the Newland head expects.
        ApplicationProvider.getApplicationContext().sendBroadcast(
                new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", ORDER_NO));

        waitForOrder(report);
    }

    @Test
    public void eachDeviceHearsOnlyItsOwnBroadcast() {
        // Each pair of brand and model, with its own broadcast action and extra, is expected to
        // yield the order number unchanged.
        assertEquals(ORDER_NO, scan("Honeywell", "EDA50", new Intent("com.honeywell.broadcast").putExtra("data", ORDER_NO)));
        assertEquals(ORDER_NO, scan("SUNMI", "L2",
                new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", ORDER_NO)));
        // "N5L" is no Newland N5: the zltd scan head answers
        assertEquals(ORDER_NO, scan("zltd", "N5L",
                new Intent("android.intent.action.RECEIVE_SCANDATA_BROADCAST").putExtra("android.intent.extra.SCAN_BROADCAST_DATA", ORDER_NO)));
        // urovo sends bytes with their length; a link carries the order number
        byte[] link = ("http://t.cn/track?orderNo=" + ORDER_NO + "&from=qr  JUNK").getBytes(StandardCharsets.UTF_8);
        // The given length is 4 short of the byte count, so the JUNK tail falls outside it and
        // only the link with its two trailing spaces is in range; the order number is expected to
        // be taken from that link.
        assertEquals(ORDER_NO, scan("qcom", "i6200S",
                new Intent("urovo.rcv.message").putExtra("barocode", link).putExtra("length", link.length - 4)));

        // A Honeywell device ignores Newland's broadcast, and an unlisted Pixel hears none; in
        // both cases the initial "" comes back.
        assertEquals("", scan("Honeywell", "EDA50",
                new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", ORDER_NO)));
        assertEquals("", scan("Google", "Pixel", new Intent("com.honeywell.broadcast").putExtra("data", ORDER_NO)));
    }

    /** What a scanning presenter reads after the broadcast on a device of this brand and model ("" if told nothing). */
    private static String scan(String brand, String model, Intent broadcast) {
        // Brand and model are set first so that the ScanManager and presenter built next see this
        // device.
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
        Application app = ApplicationProvider.getApplicationContext();
        ScanManager scanManager = new ScanManager();
        // A one-element array lets the anonymous receiver pass the result out, and it stays "" if
        // the receiver never runs.
        String[] heard = {""};
        BaseScanPresenter<?> presenter = new BaseScanPresenter<>(app, scanManager, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard[0] = scanManager.getScanResult();
            }
        });
        presenter.startScan();
        app.sendBroadcast(broadcast);
        // The broadcast goes out between startScan and endScan, and idling the main looper
        // delivers it before listening ends.
        shadowOf(Looper.getMainLooper()).idle();
        presenter.endScan();
        return heard[0];
    }

    /** Home tab, menu entry 异常上报; the menu is paused as the system would when the report opens. */
    static BaseExceptionActivity openExceptionReport(MainMenuActivity menu) {
        // The home list may not have laid out the entry yet, so each waitFor round scrolls 300
        // pixels further and searches again for a shown text view reading 异常上报.
        RecyclerView home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        View[] entry = {null};
        AppDriver.waitFor("the 异常上报 menu entry", () -> {
            home.scrollBy(0, 300);
            entry[0] = findText(home, "异常上报");
            return entry[0] != null;
        });
        View item = entry[0];
        // The click goes to the enclosing row with id home_menu_child_layout, which is found by
        // climbing parents from the matched text view.
        while (item.getId() != com.prironor.main.modulemain.R.id.home_menu_child_layout) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppDriver.waitForStartedScreen("the exception report");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        BaseExceptionActivity report = AppDriver.next(BaseExceptionActivity.class);
        userWaits(); // a scan within a second (of real time) of the last tap is taken for a repeat and dropped
        return report;
    }

    /** The scanned order number in its field, the order's goods and packages loaded from the stand-in. */
    static void waitForOrder(BaseExceptionActivity report) {
        // The goods line fills from a server reply, so it is polled until it shows a quantity of
        // 2, and the order field and department are checked only after that. The expected values
        // come from the test server's data.
        TextView goods = report.findViewById(R.id.base_exception_order_item_qty_tv);
        AppDriver.waitFor("the scanned order", () -> goods.getText().toString().contains("数量:2件"));
        assertEquals(ORDER_NO, ((TextView) report.findViewById(R.id.base_exception_orderNo_et)).getText().toString());
        assertEquals("东区网点", ((TextView) report.findViewById(R.id.base_exception_order_disc_dept_tv)).getText().toString());
    }

    /**
     * Sleeps 1100 milliseconds of real time, just past the one-second window in which a scan
     * counts as a repeat; the looper's clock does not move.
     */
    static void userWaits() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first in child order, it returns the first TextView whose text equals the given text
     * exactly and that is shown, or null when there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
