/*
 * Checks that the camera scan screen, opened for a result from the exception report, hands a
 * scanned QR link back so the report fills in the order it names. Each test starts the test server
 * and signs in through the launcher, and tearDown stops the server when the test ends.
 */
package com.prironor.main.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mylhyl.zxing.scanner.ScannerView;
import com.prironor.main.AppDriver;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.transferexception.BaseExceptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubs.server.TmsServer;

/** Job 2: the camera scan screen returns the code to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class ScanCameraTest {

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
    public void cameraScanFillsTheExceptionReport() {
        BaseExceptionActivity report = ScanDeviceTest.openExceptionReport(AppDriver.signIn());

        report.findViewById(R.id.base_exception_scan_iv).performClick();
        // The request the scan icon made is read back so that its intent can be replayed below,
        // and its request code is expected to be ScanActivity.SCAN_RESULT.
        IntentForResult asked = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(ScanActivity.SCAN_RESULT, asked.requestCode);
        // Built from the very intent the report sent, as the system would start it.
        ScanActivity camera = Robolectric.buildActivity(ScanActivity.class, asked.intent).setup().get();
        // the camera reads a QR link to the order
        ((ScannerView) camera.findViewById(R.id.scan_scannerView))
                .deliverResult("http://t.cn/track?orderNo=" + ScanDeviceTest.ORDER_NO + "&from=qr");
        assertTrue(camera.isFinishing());
        // Robolectric does not pass a result between activities by itself, so the camera's result
        // code and intent are handed to the report here.
        shadowOf(report).receiveResult(asked.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // The link carries more than the order number, so passing here means the report took
        // ORDER_NO out of it.
        ScanDeviceTest.waitForOrder(report);
    }
}
