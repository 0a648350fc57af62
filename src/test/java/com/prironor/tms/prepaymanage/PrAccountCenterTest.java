/*
 * Tests the prepaid account screens reached from the user tab. It covers the center's amounts and
 * department sums, the credit list and its audit, and the withdrawal list with approval,
 * rejection, paging and a new application. It also checks the center without credit rights. Each
 * test starts its own server, in some tests with the server's data changed by a lambda first.
 * openCenter signs in and reaches the center, and lists are checked through rowText on their first
 * bound row. The new application is checked by asking the server directly over HTTP.
 */
package com.prironor.tms.prepaymanage;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.tms.prepaymanage.ui.PrAccountCashApplyActivity;
import com.prironor.tms.prepaymanage.ui.PrAccountCashManageActivity;
import com.prironor.tms.prepaymanage.ui.PrAccountCenterActivity;
import com.prironor.tms.prepaymanage.ui.PrAccountCreditAddActivity;
import com.prironor.tms.prepaymanage.ui.PrAccountCreditManageActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.TmsServer;

/** The prepaid account center from the user tab, and the credit and withdrawal lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class PrAccountCenterTest {

    /**
     * Set at the start of each test, so tearDown stops the server of that test.
     */
    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void centerShowsTheAccountAndOpensTheCreditList() throws Exception {
        server = AppDriver.startServer();
        PrAccountCenterActivity center = openCenter();
        // The remaining amount is awaited, as the account loads after the screen opens. The cash
        // amount is read once it has arrived.
        waitFor("the account", () -> "8500.0".equals(text(center, R.id.pr_account_center_remainAmount_tv)));
        assertEquals("7500.0", text(center, R.id.pr_account_center_cash_amount));
        // The department sums arrive separately, and their section is shown.
        waitFor("the department sums", () -> "6000.00".equals(text(center, R.id.pr_account_center_totalXf)));
        assertEquals(View.VISIBLE, center.findViewById(R.id.pr_account_center_deptSum_ll).getVisibility());

        click(center.findViewById(R.id.pr_account_center_account_credit_bt));
        PrAccountCreditManageActivity credit = next(PrAccountCreditManageActivity.class);
        RecyclerView list = credit.findViewById(R.id.pr_account_credit_manage_creditRecord_rv);
        // The first credit record is YF0001, a department and user joined by " | ".
        waitFor("the credit records", () -> rowText(list, R.id.pr_account_credit_record_record_no_tv).equals("YF0001"));
        assertEquals("总部营业部 | 管理员", rowText(list, R.id.pr_account_credit_record_departName_tv));
        // an offline credit waiting for audit offers audit, not pay
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.pr_account_credit_record_audit_btn).getVisibility());
        assertEquals(View.GONE, row(list).findViewById(R.id.pr_account_credit_record_pay_btn).getVisibility());
        // audited, the list read again shows it passed, with nothing left to audit
        click(row(list).findViewById(R.id.pr_account_credit_record_audit_btn));
        // Confirms through the message dialog from the dialog library.
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        // After the audit the list is read again: row 0 reads 已通过 and its audit button is hidden.
        waitFor("the audit shown", () -> rowText(list, R.id.pr_account_credit_record_status_tv).equals("已通过"));
        assertEquals(View.GONE, row(list).findViewById(R.id.pr_account_credit_record_audit_btn).getVisibility());

        click(credit.findViewById(R.id.pr_account_credit_manage_addCredit_btn));
        PrAccountCreditAddActivity add = next(PrAccountCreditAddActivity.class);
        waitFor("the account total", () -> "9700.00".equals(text(add, R.id.creditAdd_money_total_amount_tv)));
    }

    @Test
    public void aWithdrawalIsAuditedFromTheCashList() throws Exception {
        server = AppDriver.startServer();
        PrAccountCenterActivity center = openCenter();
        click(center.findViewById(R.id.pr_account_center_account_cash_bt));
        PrAccountCashManageActivity cash = next(PrAccountCashManageActivity.class);
        RecyclerView list = cash.findViewById(R.id.pr_account_cash_manage_rv);
        // The first withdrawal is 300.0, and its audit remark row is hidden before any audit.
        waitFor("the withdrawals", () -> rowText(list, R.id.pr_account_cash_record_apply_money_tv).equals("300.0"));
        assertEquals(View.GONE, row(list).findViewById(R.id.pr_account_cash_record_audit_remark_la).getVisibility());

        // Approving through the confirm dialog sets row 0 to 已通过 and hides its audit button.
        click(row(list).findViewById(R.id.pr_account_cash_record_audit_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        waitFor("the approval shown", () -> rowText(list, R.id.pr_account_cash_record_apply_status_tv).equals("已通过"));
        assertEquals(View.GONE, row(list).findViewById(R.id.pr_account_cash_record_audit_btn).getVisibility());
    }

    /** Scrolled to the bottom, the next page comes once, however often the user scrolls meanwhile; a page that failed is asked for again. */
    @Test
    public void withdrawalsPageByPage() throws Exception {
        // The withdrawal list's data are copied up to 45 entries, so pages arrive as 20, then 40,
        // then 45 rows.
        server = AppDriver.startServer(data -> AppDriver.copies(data, "prAccountCash/selectPrAccountCashList", 45));
        PrAccountCenterActivity center = openCenter();
        click(center.findViewById(R.id.pr_account_center_account_cash_bt));
        PrAccountCashManageActivity cash = next(PrAccountCashManageActivity.class);
        RecyclerView list = cash.findViewById(R.id.pr_account_cash_manage_rv);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 20);
        BGARefreshLayout refresh = cash.findViewById(R.id.pr_account_cash_manage_refreshLayout);
        // The first load-more runs with the server offline, so that page fails and loading ends
        // without adding rows.
        AppDriver.offline(server, refresh::beginLoadingMore);
        waitFor("the failed page ended", () -> !refresh.isLoadingMore());
        // Asked again after the failure; the reply must be the second page, so the failed page
        // number was not skipped.
        refresh.beginLoadingMore();
        refresh.beginLoadingMore(); // scrolled again while the page is on its way
        // Two load-more calls bring a single page: 40 rows, not 45.
        AppDriver.waitForReplies("the second page");
        assertEquals(40, list.getAdapter().getItemCount());
        waitFor("the page ended", () -> !refresh.isLoadingMore());
        // The last page adds the remaining 5 rows.
        refresh.beginLoadingMore();
        waitFor("the last page", () -> list.getAdapter().getItemCount() == 45);
    }

    @Test
    public void aRejectedWithdrawalShowsTheRejectedStatusAndRemark() throws Exception {
        server = AppDriver.startServer();
        PrAccountCenterActivity center = openCenter();
        click(center.findViewById(R.id.pr_account_center_account_cash_bt));
        PrAccountCashManageActivity cash = next(PrAccountCashManageActivity.class);
        RecyclerView list = cash.findViewById(R.id.pr_account_cash_manage_rv);
        waitFor("the withdrawals", () -> rowText(list, R.id.pr_account_cash_record_apply_money_tv).equals("300.0"));

        // Rejecting through the confirm dialog sets row 0 to 已驳回, and the remark 驳回 then shows on
        // the row.
        click(row(list).findViewById(R.id.pr_account_cash_record_reject_btn));
        ShadowDialog.getLatestDialog().findViewById(com.prironor.libdialog.R.id.dialogMessage_confirm_btn).performClick();
        waitFor("the rejection shown", () -> rowText(list, R.id.pr_account_cash_record_apply_status_tv).equals("已驳回"));
        assertEquals("驳回", rowText(list, R.id.pr_account_cash_record_audit_remark_tv));
    }

    @Test
    public void aWithdrawalIsAppliedForFromTheCentreAccountToTheDeptsBank() throws Exception {
        server = AppDriver.startServer();
        PrAccountCenterActivity center = openCenter();
        click(center.findViewById(R.id.pr_account_center_account_cash_bt));
        PrAccountCashManageActivity cash = next(PrAccountCashManageActivity.class);
        // The apply button opens the application screen, which fills the available amount and the
        // department's bank account and payee.
        click(cash.findViewById(R.id.pr_account_cash_manage_apply_btn));
        PrAccountCashApplyActivity apply = next(PrAccountCashApplyActivity.class);
        waitFor("the centre account", () -> "当前可提现金额7800.0元".equals(text(apply, R.id.pr_account_cash_apply_info_tv)));
        waitFor("the dept's bank", () -> "6222000000000001".equals(text(apply, R.id.pr_account_cash_apply_bank_account_et)));
        assertEquals("总部营业部", text(apply, R.id.pr_account_cash_apply_payee_et));
        ((TextView) apply.findViewById(R.id.pr_account_cash_apply_et)).setText("100");
        click(apply.findViewById(R.id.pr_account_cash_apply_commit_bt));
        waitFor("the applied withdrawal", apply::isFinishing);
        // Reads the list the server keeps rather than the screen; the new application is its last
        // entry in rows.
        JsonArray kept = post("prAccountCash/selectPrAccountCashList").getAsJsonArray("rows");
        JsonObject applied = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("100", applied.get("cashAmount").getAsString());
        assertEquals("工商银行", applied.get("bankName").getAsString());
        // applyStatus is compared as a string with the value the server stores for this
        // application.
        assertEquals("52101", applied.get("applyStatus").getAsString());
    }

    @Test
    public void withoutTheCreditRightsTheCenterHidesTheCreditButton() throws Exception {
        // Before the server starts, every menu entry whose permissionCode starts with Z.03.02.0 is
        // removed. Walking from the end keeps the indexes still to visit valid while removing.
        server = AppDriver.startServer(data -> {
            com.google.gson.JsonArray menus = data.getAsJsonObject("collections").getAsJsonArray("webMenu/selectAllWebMenuForAndroid");
            for (int i = menus.size() - 1; i >= 0; i--) {
                if (menus.get(i).getAsJsonObject().get("permissionCode").getAsString().startsWith("Z.03.02.0")) menus.remove(i);
            }
        });
        PrAccountCenterActivity center = openCenter();
        // Without those entries the credit button is hidden, but the cash button stays.
        assertEquals(View.GONE, center.findViewById(R.id.pr_account_center_account_credit_bt).getVisibility());
        assertEquals(View.VISIBLE, center.findViewById(R.id.pr_account_center_account_cash_bt).getVisibility());
    }

    /** Signs in, opens the user tab and taps the account line. */
    private static PrAccountCenterActivity openCenter() {
        // Selecting the personal tab shows the user fragment, whose account line opens the center.
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(com.prironor.main.modulemain.R.id.navigation))
                .setSelectedItemId(com.prironor.main.modulemain.R.id.main_navigation_personal);
        click(menu.findViewById(com.prironor.main.modulemain.R.id.fragment_user_account_lin));
        AppDriver.waitForStartedScreen("the account center");
        return next(PrAccountCenterActivity.class);
    }

    /** What the stand-in answers this path with. */
    private JsonObject post(String path) throws Exception {
        // POSTs with no body to the server's port on the loopback address and parses the whole
        // reply as one JSON object. An error status makes getInputStream throw.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Taps a view a second after any earlier tap (the screens ignore quicker repeats). */
    private static void click(View view) {
        // Each call waits more than 1100 ms from its own start, whatever the time of the last tap.
        long from = System.currentTimeMillis();
        waitFor("a second", () -> System.currentTimeMillis() - from > 1100);
        view.performClick();
    }

    /**
     * Row 0, or null while no row is bound.
     */
    private static View row(RecyclerView list) {
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    /**
     * "" while no row is bound, so waits can poll before the list fills.
     */
    private static String rowText(RecyclerView list, int id) {
        View row = row(list);
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
