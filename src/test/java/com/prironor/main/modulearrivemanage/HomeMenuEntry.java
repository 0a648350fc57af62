package com.prironor.main.modulearrivemanage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.prironor.main.AppDriver;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.MainMenuActivity;

/** Opens a screen as the user does: the home tab's menu entry with this name. */
public final class HomeMenuEntry {

    private HomeMenuEntry() {
    }

    public static <T extends Activity> T open(MainMenuActivity menu, String name, Class<T> screen) {
        RecyclerView home = menu.findViewById(R.id.main_home_recycle);
        View[] entry = {null};
        AppDriver.waitFor("the " + name + " menu entry", () -> {
            home.scrollBy(0, 300);
            entry[0] = findText(home, name);
            return entry[0] != null;
        });
        View item = entry[0];
        while (item.getId() != R.id.home_menu_child_layout) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppDriver.waitForStartedScreen(name);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(menu);
        T opened = AppDriver.next(screen);
        userWaits();
        return opened;
    }

    /** The PDA scanner (a Newland N5) reads a code, a second after the last tap or scan. */
    public static void scan(String code) {
        userWaits();
        ApplicationProvider.getApplicationContext().sendBroadcast(
                new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", code));
    }

    /** A scan within a second (real time) of the last one or of a tap is dropped as a repeat. */
    public static void userWaits() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on the row showing this text in the popup list that is open. */
    public static void pickInPopup(String text) {
        View content = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View row = findText(content, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
    }

    public static View findText(View view, String text) {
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
