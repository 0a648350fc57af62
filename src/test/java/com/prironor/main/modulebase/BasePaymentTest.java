/*
 * Drives the QR payment flow against a local TmsServer. PaymentDialog and PaymentPayActivity are
 * shown over a signed-in app, and the main looper is advanced so their scheduled bill checks run.
 * pay() posts a status update to the server, so the next check sees the bill paid. Each test gets
 * a fresh server from setUp and loses it in tearDown, and pay() reads that server's port, so pay()
 * must run between the two.
 */
package com.prironor.main.modulebase;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.prironor.main.AppDriver;
import com.prironor.main.modulebase.payment.PaymentDialog;
import com.prironor.main.modulebase.payment.PaymentParam;
import com.prironor.main.modulebase.payment.PaymentPayActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.TmsServer;

/** Payment by QR: the bill's dialog and the collecting screen poll the bill until it is paid. */
@RunWith(RobolectricTestRunner.class)
public class BasePaymentTest {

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
    public void billDialogShowsTheQrAndClosesOnceTheBillIsPaid() throws Exception {
        MainMenuActivity menu = AppDriver.signIn();
        // The dialog is built on the signed-in menu activity. The listener records whether the
        // commit callback ran, which both a paid bill and the close icon must trigger.
        PaymentDialog payment = new PaymentDialog(menu);
        AtomicBoolean closed = new AtomicBoolean();
        payment.setOnChooseCommitListener(() -> closed.set(true));
        payment.show("PC2401010001", "https://pay.example.com/qr/PC2401010001", "500.00");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount passed as 500.00 is shown with a ￥ prefix, so the text is compared whole.
        assertEquals("￥500.00", ((TextView) dialog.findViewById(R.id.dialog_payment_amount_tv)).getText().toString());
        // A non-null bitmap shows a QR image was drawn from the passed link. The cast fails if the
        // view holds some other drawable type.
        assertNotNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.dialog_payment_qr_iv)).getDrawable()).getBitmap());

        // unpaid: the first check five seconds on leaves it open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // idleFor moved the paused looper's clock past the first check. The real sleep gives time
        // to work that the clock does not drive, and idle() then runs what that work posted back
        // to the main thread.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // The dialog's next check should now see this bill paid and close.
        pay("PC2401010001");
        waitFor("the paid bill to close the dialog", () -> !dialog.isShowing());
        assertTrue(closed.get());
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billUnknownToThePaymentSideLeavesTheDialogToTheCloseIcon() throws Exception {
        MainMenuActivity menu = AppDriver.signIn();
        PaymentDialog payment = new PaymentDialog(menu);
        AtomicBoolean closed = new AtomicBoolean();
        payment.setOnChooseCommitListener(() -> closed.set(true));
        payment.show("PC2401019999", "https://pay.example.com/qr/PC2401019999", "80.00");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the check is refused ("记录不存在"): the dialog stays, polling ends, the app goes on
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A crash in the refused check would reach the default uncaught-exception handler, so that
        // handler is swapped for one that records the throwable. The finally restores the old
        // handler so later tests keep normal crash handling.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertNull(crash.get());
        assertTrue(dialog.isShowing());

        Thread.sleep(1000); // the icon ignores taps within a second of the last one
        dialog.findViewById(R.id.dialog_payment_close_iv).performClick();
        assertTrue(closed.get());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void collectingScreenShowsAmountsCountsDownAndReturnsTheOrdersOncePaid() throws Exception {
        AppDriver.signIn();
        PaymentParam param = new PaymentParam();
        param.setBusinessType("26303");
        param.setDeptId("D001");
        param.setTransAmount("300.00");
        param.setOrderIds("O1001,O1002");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentPayActivity.class)
                .putExtra(PaymentParam.class.getSimpleName(), param);
        // setup() takes the activity through create, start and resume, so the screen asks for its
        // bill on its own.
        PaymentPayActivity screen = Robolectric.buildActivity(PaymentPayActivity.class, intent).setup().get();
        // The payable total is the transaction amount plus the fee: 300.00 + 1.80 = 301.80. Seeing
        // it means the bill reply has been handled.
        waitFor("the bill's QR", () -> text(screen, R.id.order_payment_payment_amount_tv).equals("301.80"));
        assertEquals("300.00", text(screen, R.id.order_payment_trans_amount_tv));
        assertEquals("1.80", text(screen, R.id.order_payment_amount_fee_tv));
        assertEquals("请在3分钟内支付完成!", text(screen, R.id.order_payment_content_tv));
        // The notice gives three minutes, that is 180 seconds, so text starting with 179 shows the
        // countdown has ticked.
        waitFor("the countdown", () -> text(screen, R.id.order_payment_time_count_tv).startsWith("179"));

        // This is the bill number the screen polls. Once it is paid, the notice turns to 支付成功! and
        // the print button appears.
        pay("DP2401010001");
        waitFor("the paid state", () -> text(screen, R.id.order_payment_content_tv).equals("支付成功!"));
        View print = screen.findViewById(R.id.order_payment_print_btn);
        assertEquals(View.VISIBLE, print.getVisibility());
        Thread.sleep(1000); // the button ignores taps within a second of the last one
        print.performClick();
        // Print finishes the screen with RESULT_OK and hands back the order ids that were passed
        // in, unchanged.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("O1001,O1002", shadowOf(screen).getResultIntent().getStringExtra("orderIds"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The payer pays: the payment side marks the bill paid at the stand-in. */
    private void pay(String businessOrderNumber) throws Exception {
        // Posts a form to the running server on loopback, carrying the bill number and the fixed
        // paymentStatus value that the checks above treat as paid.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/prAccountCredit/updatePrAccountCreditStatus").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body stream is closed before getResponseCode, which then sends the request and reads
        // the status.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("businessOrderNumber=" + businessOrderNumber + "&paymentStatus=26405").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
