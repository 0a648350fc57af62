/*
 * Exercises the kanban tab: its dashboard tiles, the notice pages in a child ViewPager, the
 * unread-message page, and the list of all notices. The first test adds a permission entry to the
 * server's menu collection so the departure tile can open its report. page finds the
 * KanBanFragment among the activity's fragments, then the child page by the tag
 * FragmentPagerAdapter gives it, so a page is reachable only once the pager has created it. tap
 * waits over a second before clicking, and loaded reads the HTML the notice screen handed to its
 * web view.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.waitFor;
import static com.prironor.main.AppDriver.waitForStartedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.home.KanBanFragment;
import com.prironor.main.modulemain.ui.kanban.MessageInfoActivity;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.tms.modulenotice.ui.NoticeInfoActivity;
import com.prironor.tms.modulenotice.ui.NoticeListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.server.TmsServer;

/** The kanban tab: the dashboard tiles, the notices of each type and the unread messages with their pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp") // a phone's screen: the lists get the room below the tiles
public class TabKanBanTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void tilesNoticesAndMessagesShowAndOpen() throws Exception {
        // the user may see the departure report the tiles open
        server = AppDriver.startServer(data -> {
            // The entry is added to the existing collection rather than replacing it, so the user
            // keeps the other permissions the server already grants.
            JsonObject report = new JsonObject();
            report.addProperty("permissionCode", "Z.02.15");
            report.addProperty("name", "发车统计");
            data.getAsJsonObject("collections").getAsJsonArray("webMenu/selectAllWebMenuForAndroid").add(report);
        });
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_kanBan);
        // The 35800.00 on the first tile is the wait condition; the other two counts are read once
        // it shows.
        waitFor("the dashboard", () -> "35800.00".equals(text(menu, R.id.kanBan_yye_tv)));
        assertEquals("128", text(menu, R.id.kanBan_drkd_tv));
        assertEquals("7", text(menu, R.id.kanBan_djs_tv));
        menu.findViewById(R.id.kanBan_fc_ll).performClick();
        // The departure tile passes 发车统计 as REPORT_TYPE, the same name as the permission entry
        // added above.
        assertEquals("发车统计", next(ReportActivity.class).getIntent().getStringExtra("REPORT_TYPE"));

        // the first page lists the notices of type 81301; a tap opens the notice by its route
        RecyclerView notices = page(menu, 0);
        // Both the adapter count and the laid-out child count must reach 2, so the rows exist as
        // views before getChildAt(0) is read and tapped.
        waitFor("the notices", () -> notices.getAdapter().getItemCount() == 2 && notices.getChildCount() == 2);
        assertEquals("春节放假通知", ((TextView) notices.getChildAt(0).findViewById(R.id.item_noticeList_title_tv)).getText().toString());
        tap(notices.getChildAt(0));
        // The notice opens by route, so the test waits for a started screen before taking it with
        // next.
        waitForStartedScreen("the notice");
        NoticeInfoActivity notice = next(NoticeInfoActivity.class);
        assertEquals("春节放假通知", text(notice, R.id.notice_info_title_tv));
        // The body text is checked in the HTML given to the web view, not in a text view.
        assertTrue(loaded(notice).contains("春节期间2月1日至2月7日放假"));

        // the fourth page lists the unread messages; a tap shows the message's HTML
        ((TabLayout) menu.findViewById(R.id.kanBan_tabLayout)).getTabAt(3).select();
        // Tab 3 is selected first so the pager creates that page; before that, findFragmentByTag
        // in page can return null for it.
        RecyclerView messages = page(menu, 3);
        waitFor("the messages", () -> messages.getAdapter().getItemCount() == 2 && messages.getChildCount() == 2);
        tap(messages.getChildAt(0));
        MessageInfoActivity message = next(MessageInfoActivity.class);
        assertEquals("您有新的改单申请待审核", text(message, R.id.notice_info_title_tv));
        // The message body is HTML, so the bold markup is matched literally.
        assertTrue(loaded(message).contains("<b>10000001</b>"));
    }

    @Test
    public void eachNoticePageListsOnlyItsType() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_kanBan);
        ((TabLayout) menu.findViewById(R.id.kanBan_tabLayout)).getTabAt(1).select();
        RecyclerView meetings = page(menu, 1);
        // Worked numbers: 2 notices on page 0 and 1 here, against 3 in the all-notices list of the
        // last test.
        waitFor("the meeting notices", () -> meetings.getAdapter().getItemCount() == 1 && meetings.getChildCount() == 1);
        assertEquals("新线路开通", ((TextView) meetings.getChildAt(0).findViewById(R.id.item_noticeList_title_tv)).getText().toString());

        // the system recreates the screen (a turn, a restored process): each page keeps its type
        ActivityController<MainMenuActivity> screen = Robolectric.buildActivity(MainMenuActivity.class, menu.getIntent()).setup();
        ((BottomNavigationView) screen.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_kanBan);
        waitFor("the kanban", () -> true);
        // recreate destroys the activity and builds a new one; the kanban and tab 1 are selected
        // again on the new instance, and its page must still list one notice.
        screen.recreate();
        ((BottomNavigationView) screen.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_kanBan);
        ((TabLayout) screen.get().findViewById(R.id.kanBan_tabLayout)).getTabAt(1).select();
        RecyclerView restored = page(screen.get(), 1);
        // Only the adapter count is waited for here; no row is read, so the laid-out children are
        // not checked.
        waitFor("the meeting notices again", () -> restored.getAdapter().getItemCount() == 1);
    }

    @Test
    public void moreOpensTheListOfAllNotices() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_kanBan);
        // The more button is also clicked through tap, so its click comes over a second after the
        // wait starts.
        tap(menu.findViewById(R.id.kanBan_more_ll));
        NoticeListActivity list = next(NoticeListActivity.class);
        RecyclerView notices = list.findViewById(R.id.base_include_recycler);
        // Three notices in all; the third row, index 2, must show the title 新线路开通 and the level
        // 重要.
        waitFor("all notices", () -> notices.getAdapter().getItemCount() == 3 && notices.getChildCount() == 3);
        assertEquals("新线路开通", ((TextView) notices.getChildAt(2).findViewById(R.id.item_notice_title_tv)).getText().toString());
        assertEquals("重要", ((TextView) notices.getChildAt(2).findViewById(R.id.item_notice_notice_level_tv)).getText().toString());
    }

    /** The list of the kanban's page at a position (the pager tags its pages by position). */
    private static RecyclerView page(MainMenuActivity menu, int position) {
        // If several KanBanFragment instances are present, the loop keeps the last one; with none,
        // kanBan stays null and the lookup below throws.
        Fragment kanBan = null;
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            if (f instanceof KanBanFragment) kanBan = f;
        }
        // Worked example: position 1 gives android:switcher:, then the kanBan_viewPage id, then
        // :1, the tag form FragmentPagerAdapter uses; a page not yet made returns null here.
        Fragment page = kanBan.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.kanBan_viewPage + ":" + position);
        return page.getView().findViewById(R.id.noticeList_recycler);
    }

    /** A tap a second after the last one (the lists drop quicker repeats). */
    private static void tap(View view) {
        long from = System.currentTimeMillis();
        // Wall-clock time is compared against the start, and 1100 ms clears one second with a
        // margin.
        waitFor("a second", () -> System.currentTimeMillis() - from > 1100);
        view.performClick();
    }

    /** The HTML the page's web view was given (X5 runs on the system web view here). */
    private static String loaded(Activity activity) {
        com.tencent.smtt.sdk.WebView web = activity.findViewById(R.id.notice_info_content_webView);
        // The X5 view's getView is cast to the platform WebView so Robolectric's shadow can report
        // the last loadDataWithBaseURL call; content set any other way would not show here.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
