/*
 * Converts dp and sp to whole pixels by multiplying by the display density (or the font-scaled
 * density) and rounding; for example, 50dp at density 2.75 gives 138px.
 */
package com.prironor.libdialog;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
