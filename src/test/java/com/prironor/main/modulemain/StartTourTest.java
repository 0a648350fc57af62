/*
 * Walks the start path from SplashActivity through the login form to the main menu, against a
 * server started before each test. It saves an image of each step with AppDriver.save. NATIVE
 * graphics mode makes Robolectric draw real pixels, so the saved images show the screens. After
 * sign-in it checks that the navigation has five items and opens on home, then visits the four
 * other tabs in turn, saving one image per tab.
 */
package com.prironor.main.modulemain;

import static com.prironor.main.AppDriver.next;
import static com.prironor.main.AppDriver.save;
import static com.prironor.main.AppDriver.waitForStartedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.ui.LoginActivity;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.TmsServer;

/**
 * The app's start as a user meets it: launcher, version check, login form typed in, main menu.
 * Saves a PNG of each screen under target/screens (the README's start command runs this).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTourTest {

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
    public void launcherSignsInAndOpensTheMainMenu() throws Exception {
        // setup() takes the splash through create, start and resume. The login form it opens is
        // taken only after waitForStartedScreen has seen a started screen.
        save(Robolectric.buildActivity(SplashActivity.class).setup().get(), "1-splash");
        waitForStartedScreen("the version check to open the login form");
        LoginActivity login = next(LoginActivity.class);
        save(login, "2-login");

        MainMenuActivity menu = AppDriver.signIn(login, AppDriver.USER, AppDriver.PASSWORD);
        BottomNavigationView navigation = menu.findViewById(R.id.navigation);
        assertEquals(5, navigation.getMenu().size());
        assertEquals(R.id.main_navigation_home, navigation.getSelectedItemId());
        // The value save returns must have a non-zero length, so an empty main-menu image fails
        // the test.
        assertTrue(save(menu, "3-main-menu").length() > 0);
        // Home is left out because the menu already opens on it. Images are named 4-tab-0 to
        // 4-tab-3 in this order, so 4-tab-2 is the analysis tab.
        int[] tabs = {R.id.main_navigation_earlyWarn, R.id.main_navigation_kanBan, R.id.main_navigation_anaysis,
                R.id.main_navigation_personal};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i]);
            if (tabs[i] == R.id.main_navigation_anaysis) {
                RecyclerView reports = menu.findViewById(R.id.report_fragment_recycle);
                // On the analysis tab the image waits until the report list has at least one
                // child, so the saved picture shows rows.
                AppDriver.waitFor("the reports", () -> reports.getChildCount() > 0);
            }
            AppDriver.waitFor("the tab", () -> true);
            save(menu, "4-tab-" + i);
        }
    }
}
