/*
 * Exercises the printer setup screen reached from the User tab: choosing Bluetooth, picking order
 * and label printers from the paired devices, and saving. setUp starts the server, pairs the
 * shadow printers, signs in and switches the bottom navigation to the personal tab, waiting until
 * its setting row exists. The first test checks that saving toasts, finishes the screen and starts
 * PrintKeepLiveService. It also checks that, once PrintConfig's statics are cleared, both the
 * screen and a new PrintSpooler read the choice back from SharedPreferencesPrinter. The second
 * test checks the two validation toasts.
 */
package com.prironor.main.moduleprint;

import static com.prironor.main.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;
import com.prironor.main.modulemain.ui.activity.PrintSettingActivity;
import com.prironor.main.moduleprint.bluemanage.PrintKeepLiveService;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.TmsServer;

/** Printer setup from the User tab: Bluetooth printers chosen among the paired ones, kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingTest {

    private TmsServer server;
    /**
     * Kept because openSetting clicks the setting row in this activity each time it reopens the
     * screen.
     */
    private MainMenuActivity menu;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        PrintDevices.pair();
        menu = AppDriver.signIn();
        ((BottomNavigationView) menu.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_navigation_personal);
        AppDriver.waitFor("the User tab", () -> menu.findViewById(R.id.fragment_user_setting_lin) != null);
    }

    @After
    public void tearDown() {
        AppDriver.stop(server);
    }

    @Test
    public void savedPrinterIsShownAndUsedOnTheNextStart() {
        PrintSettingActivity setting = openSetting();
        setting.findViewById(R.id.printSetting_blueEnable_rbt).performClick();
        select(setting, R.id.printSetting_blueOrder_spn, PrintDevices.CPCL);
        select(setting, R.id.printSetting_blueLabel_spn, PrintDevices.TSPL);
        Application app = ApplicationProvider.getApplicationContext();
        // Clears services started earlier, so getNextStartedService below returns the one the save
        // starts.
        shadowOf(app).clearStartedServices();
        setting.findViewById(R.id.printSetting_save_btn).performClick();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(setting.isFinishing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PrintKeepLiveService.class.getName(), service.getComponent().getClassName());

        // next start: nothing in memory, the screen and the spooler read the saved printer
        PrintConfig.IS_BLUE_ENABLE = false;
        // Only the in-memory fields are reset and the saved preferences stay, so every value
        // checked below must come from storage.
        PrintConfig.ADDRESS_ORDER = "";
        PrintConfig.ADDRESS_LABEL = "";
        setting = openSetting();
        assertTrue(((RadioButton) setting.findViewById(R.id.printSetting_blueEnable_rbt)).isChecked());
        assertTrue(((RadioButton) setting.findViewById(R.id.printSetting_order_paper_label_rbt)).isChecked());
        // Spinner items read as the address, a hyphen, then the paired device name.
        assertEquals(PrintDevices.CPCL + "-GP-M323-A1", selected(setting, R.id.printSetting_blueOrder_spn));
        assertEquals(PrintDevices.TSPL + "-Printer_3120", selected(setting, R.id.printSetting_blueLabel_spn));
        // Constructing a spooler is enough to reload PrintConfig from the saved printer, and the
        // asserts that follow depend on it.
        new PrintSpooler();
        assertTrue(PrintConfig.IS_BLUE_ENABLE);
        assertEquals(PrintDevices.CPCL, PrintConfig.ADDRESS_ORDER);
        assertEquals(PrintDevices.TSPL, PrintConfig.ADDRESS_LABEL);
    }

    @Test
    public void nothingIsSavedWithoutAPrinterTypeOrAPrinter() {
        PrintSettingActivity setting = openSetting();
        setting.findViewById(R.id.printSetting_save_btn).performClick();
        assertEquals("请选择一种打印机后再保存", ShadowToast.getTextOfLatestToast());

        setting.findViewById(R.id.printSetting_blueEnable_rbt).performClick();
        // Bluetooth is now chosen, but both address spinners are left as the screen opened them.
        setting.findViewById(R.id.printSetting_save_btn).performClick();
        assertEquals("请选择蓝牙打印机地址", ShadowToast.getTextOfLatestToast());
        // After a refused save the screen stays open and the stored printer still has Bluetooth
        // off.
        assertFalse(setting.isFinishing());
        assertFalse(SharedPreferencesPrinter.getInstance().getPrint(setting).isBlueEnable());
    }

    private PrintSettingActivity openSetting() {
        menu.findViewById(R.id.fragment_user_setting_lin).performClick();
        // Each call clicks the menu row again and returns the new PrintSettingActivity that the
        // click started.
        return next(PrintSettingActivity.class);
    }

    /**
     * Selects the item whose text starts with the address. The loop does not stop at a match, so
     * the last match wins, and with no match the selection is left as it was.
     */
    private static void select(PrintSettingActivity setting, int spinnerId, String address) {
        Spinner spinner = setting.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().startsWith(address)) {
                spinner.setSelection(i);
            }
        }
    }

    private static String selected(PrintSettingActivity setting, int spinnerId) {
        return ((Spinner) setting.findViewById(spinnerId)).getSelectedItem().toString();
    }
}
