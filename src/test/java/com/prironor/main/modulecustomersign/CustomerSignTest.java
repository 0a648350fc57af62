/*
 * Drives the customer-sign screens under Robolectric against a TmsServer that each test starts.
 * Each test signs in, opens the sign query from the home menu, searches, and then acts on the
 * CustomerSignOrderActivity that the search starts. Results are checked three ways: through the UI
 * (row counts, label text and toasts), through the sign batches read back from the server with
 * stored(), and by searching again to see the changed status. The tall w400dp-h4000dp screen,
 * matched by the 400×4000 layout calls, lets the rows these tests touch be laid out and found.
 */
package com.prironor.main.modulecustomersign;

import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulearrivemanage.HomeMenuEntry;
import com.prironor.main.modulecustomersign.ui.CustomerSignOrderActivity;
import com.prironor.main.modulecustomersign.ui.CustomerSignQueryActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** Customer sign: the query form from the home menu, the result list, and the batch sign. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CustomerSignTest {

    /**
     * Set at the start of each test. tearDown hands it to AppDriver.stop, and stored() builds its
     * URL from this server's port.
     */
    private TmsServer server;
    /**
     * The main menu returned by AppDriver.signIn. openQuery stores it so the first test can open
     * the 客户签收 entry again after signing.
     */
    private MainMenuActivity menu;

    /**
     * JUnit runs this after every test, including failing ones, so each test's server is passed to
     * AppDriver.stop.
     */
    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    /**
     * Searches with the default status, picks both listed orders and signs them as 李四 in one
     * request. It then checks the stored batch, that a second default search finds nothing, and
     * that the 已签收 status lists both orders.
     */
    @Test
    public void theFoundOrdersPickedAreSignedInOneBatch() throws Exception {
        server = AppDriver.startServer();
        CustomerSignQueryActivity query = openQuery();
        // The form is left at its defaults, so the list holds whatever the default status returns.
        query.findViewById(R.id.customerSignQuery_search_btn).performClick();
        CustomerSignOrderActivity list = AppDriver.next(CustomerSignOrderActivity.class);
        RecyclerView recycler = list.findViewById(R.id.customerSignOrder_recycler);
        // 未签收, the first sign status, lists the arrived orders only
        waitFor("the orders", () -> recycler.getAdapter().getItemCount() == 2);
        tapRow(recycler, 0);
        tapRow(recycler, 1);
        // After the two taps, the label reports 2 orders listed and 2 picked.
        assertEquals("共2票，已选2票", text(list, R.id.customerSignOrder_count_tv));
        ((EditText) list.findViewById(R.id.customerSignOrder_signinPic_et)).setText("李四");
        list.findViewById(R.id.customerSignOrder_sign_btn).performClick();
        // The sign reply arrives later, so the test polls for the success toast instead of
        // asserting right after the click. The activity has finished by then.
        waitFor("the sign", () -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(list.isFinishing());

        // stored() returns the batches. The first batch's customerSignins field holds the signed
        // orders as a JSON string, so that string is parsed a second time into an array.
        JsonArray signed = JsonParser.parseString(stored().get(0).getAsJsonObject()
                .get("customerSignins").getAsString()).getAsJsonArray();
        assertEquals(2, signed.size());
        // Row 0's order id, S2001, is first in the batch. The signer typed once, 李四, is checked on
        // the second entry together with its signing quantity of 1.
        assertEquals("S2001", signed.get(0).getAsJsonObject().get("orderId").getAsString());
        assertEquals("李四", signed.get(1).getAsJsonObject().get("signinPic").getAsString());
        assertEquals("1", signed.get(1).getAsJsonObject().get("signinQty").getAsString());

        // read again: the signed orders are 未签收 no more, they are listed under 已签收
        HomeMenuEntry.open(menu, "客户签收", CustomerSignQueryActivity.class).findViewById(R.id.customerSignQuery_search_btn).performClick();
        AppDriver.next(CustomerSignOrderActivity.class);
        // The default status now matches no orders, and the screen reports this only with the
        // 没有符合条件的运单 toast, so the wait polls for that text.
        waitFor("no order left unsigned", () -> "没有符合条件的运单".equals(ShadowToast.getTextOfLatestToast()));
        CustomerSignQueryActivity again = HomeMenuEntry.open(menu, "客户签收", CustomerSignQueryActivity.class);
        again.findViewById(R.id.customerSignQuery_signStatus_spn).performClick();
        // Item 1 of the status popup is 已签收, as the third test asserts. The test picks it through
        // the application's latest list popup window.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestListPopupWindow().performItemClick(1);
        again.findViewById(R.id.customerSignQuery_search_btn).performClick();
        RecyclerView signedRows = AppDriver.next(CustomerSignOrderActivity.class).findViewById(R.id.customerSignOrder_recycler);
        // Each poll measures and lays out the list again, because rows bound after a later data
        // load need a layout pass before find, which matches only shown TextViews, can see them.
        waitFor("the signed orders", () -> {
            signedRows.measure(0, 0);
            signedRows.layout(0, 0, 400, 4000);
            return find(signedRows, "FR2401050001") != null && find(signedRows, "FR2401050002") != null;
        });
    }

    /**
     * Checks the search by order number and the two guards before signing: no row picked, then no
     * signer name. Neither click sends a batch.
     */
    @Test
    public void anOrderNumberAloneFindsItsOrderAndNothingIsSentWithoutPicksOrSigner() throws Exception {
        server = AppDriver.startServer();
        CustomerSignQueryActivity query = openQuery();
        ((EditText) query.findViewById(R.id.customerSignQuery_orderNo_et)).setText("FR2401050002");
        ((EditText) query.findViewById(R.id.customerSignQuery_consignee_et)).setText("李四");
        query.findViewById(R.id.customerSignQuery_search_btn).performClick();
        CustomerSignOrderActivity list = AppDriver.next(CustomerSignOrderActivity.class);
        RecyclerView recycler = list.findViewById(R.id.customerSignOrder_recycler);
        // the consignee typed is not sent once an order number is given
        waitFor("the order", () -> recycler.getAdapter().getItemCount() == 1);

        // With no row picked, the click is refused with a toast straight away, so the assertion
        // needs no wait.
        list.findViewById(R.id.customerSignOrder_sign_btn).performClick();
        assertEquals("请选择要签收的运单", ShadowToast.getTextOfLatestToast());
        tapRow(recycler, 0);
        list.findViewById(R.id.customerSignOrder_sign_btn).performClick();
        // A row is now picked but the signer field is still empty, so the second guard fires.
        assertEquals("请输入签收人姓名!", ShadowToast.getTextOfLatestToast());
        // stored() asks the server itself, so an empty array shows that neither click reached it.
        assertEquals(0, stored().size());
    }

    /**
     * Checks that the status spinner starts on 未签收 with the sign-date row hidden. Choosing 已签收
     * shows that row and lists the one order the server already holds as signed.
     */
    @Test
    public void signedOrdersAreListedWhenTheSignedStatusIsPicked() throws Exception {
        server = AppDriver.startServer();
        CustomerSignQueryActivity query = openQuery();
        View status = query.findViewById(R.id.customerSignQuery_signStatus_spn);
        assertEquals("未签收", ((TextView) status).getText().toString());
        assertEquals(View.GONE, query.findViewById(R.id.customerSignQuery_signDateBgn_cl).getVisibility());
        status.performClick();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestListPopupWindow().performItemClick(1);
        assertEquals("已签收", ((TextView) status).getText().toString());
        assertEquals(View.VISIBLE, query.findViewById(R.id.customerSignQuery_signDateBgn_cl).getVisibility());

        query.findViewById(R.id.customerSignQuery_search_btn).performClick();
        CustomerSignOrderActivity list = AppDriver.next(CustomerSignOrderActivity.class);
        RecyclerView recycler = list.findViewById(R.id.customerSignOrder_recycler);
        waitFor("the signed order", () -> recycler.getAdapter().getItemCount() == 1);
        // The list is laid out before find, because find skips views that are not shown.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 4000);
        assertNotNull(find(recycler, "FR2401040009"));
    }

    /**
     * Signs in, waits for the 客户签收 label on the home menu, clicks the menu cell around it and
     * returns the query screen that the click started. It also sets menu as a side effect.
     */
    private CustomerSignQueryActivity openQuery() {
        menu = AppDriver.signIn();
        View home = menu.findViewById(com.prironor.main.modulemain.R.id.main_home_recycle);
        waitFor("the home menu", () -> find(home, "客户签收") != null);
        View item = find(home, "客户签收");
        // The label is a TextView inside the menu cell. The click goes to the cell, found by
        // climbing parents until the id is home_menu_child_layout.
        while (item.getId() != com.prironor.main.modulemain.R.id.home_menu_child_layout) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppDriver.waitForStartedScreen("the sign query");
        // Robolectric does not pause the menu when another activity starts, so the test pauses it
        // by hand before taking the started query screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        return AppDriver.next(CustomerSignQueryActivity.class);
    }

    /**
     * Measures and lays out the list at the test screen size first, because
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out view.
     */
    private static void tapRow(RecyclerView recycler, int position) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 400, 4000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The sign batches the stand-in has stored. */
    private JsonArray stored() throws Exception {
        // POSTs to /customerSignins on the local server with no body and returns the rows array of
        // the UTF-8 JSON reply. A status of 400 or above makes getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/customerSignins").openConnection();
        c.setRequestMethod("POST");
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            return reply.getAsJsonArray("rows");
        }
    }

    /**
     * Searches the view tree depth-first for a shown TextView whose whole text equals the given
     * string. It returns the first match in child order, or null. isShown checks the ancestors
     * too, so a view under a hidden parent never matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
