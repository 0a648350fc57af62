/*
 * Shows a one-time hint popup under a view. The key is first checked in the private "guide"
 * preferences, and the popup is then built on the view's message queue. The key is marked as shown
 * only after showAsDropDown has been called inside that posted task.
 */
package com.prironor.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 首次使用提示：在目标控件下方弹出一条说明，每个 key 只显示一次（记在 SharedPreferences 中）
 */
public class GuideUtil {

    private static final String PREFS_NAME = "guide";

    public static void showGuideView(View target, String key, String text, Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences.getBoolean(key, false)) {
            return;
        }
        // 等控件挂到窗口上再弹出
        target.post(() -> {
            // Skips when the activity is closing or the view has no window token, because a popup
            // cannot be shown then. The key stays unset, so the hint can appear next time.
            if (activity.isFinishing() || target.getWindowToken() == null) {
                return;
            }
            // Converts 12dp to px; for example, density 3 gives 36px of padding on each side.
            int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
            TextView textView = new TextView(activity);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(15);
            textView.setPadding(padding, padding, padding, padding);
            PopupWindow popupWindow = new PopupWindow(textView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
            popupWindow.setOutsideTouchable(true);
            textView.setOnClickListener(v -> popupWindow.dismiss());
            popupWindow.showAsDropDown(target);
            preferences.edit().putBoolean(key, true).apply();
        });
    }
}
