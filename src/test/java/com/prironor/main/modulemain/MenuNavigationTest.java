/*
 * Checks that selecting each bottom-navigation item moves the ViewPager to the matching position,
 * and that the pager's adapter gives the expected fragment class there. The items and tabs arrays
 * are parallel: entry i of one belongs with entry i of the other, and both belong with pager
 * position i.
 */
package com.prironor.main.modulemain;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.home.EarlyWarnFragment;
import com.prironor.main.modulemain.ui.home.KanBanFragment;
import com.prironor.main.modulemain.ui.home.MainHomeFragment;
import com.prironor.main.modulemain.ui.home.UserFragment;
import com.prironor.main.modulereport.ui.fragment.ReportFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TmsServer;

/** The bottom navigation: each of its five items shows its own tab. */
@RunWith(RobolectricTestRunner.class)
public class MenuNavigationTest {

    private TmsServer server;

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void eachItemSwitchesThePagerToItsTab() throws Exception {
        server = AppDriver.startServer();
        MainMenuActivity menu = AppDriver.signIn();
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        ViewPager pager = menu.findViewById(R.id.main_tab_container);
        // The order is the contract: the loop reads these as positions 0 to 4, so reordering one
        // array without the other breaks the check.
        int[] items = {R.id.main_navigation_earlyWarn, R.id.main_navigation_kanBan, R.id.main_navigation_home,
                R.id.main_navigation_anaysis, R.id.main_navigation_personal};
        Class<?>[] tabs = {EarlyWarnFragment.class, KanBanFragment.class, MainHomeFragment.class,
                ReportFragment.class, UserFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            assertEquals(i, pager.getCurrentItem());
            // getItem(i) is called on the adapter directly, and only the class of the fragment it
            // returns is compared, not whether it is the instance on screen.
            assertEquals(tabs[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
    }
}
