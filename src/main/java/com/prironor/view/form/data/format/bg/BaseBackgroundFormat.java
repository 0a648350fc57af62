/*
 * Fills a given rectangle with one fixed solid color.
 */
package com.prironor.view.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 纯色背景
 */
public class BaseBackgroundFormat {

    private final int color;

    public BaseBackgroundFormat(int color) {
        this.color = color;
    }

    public void drawBackground(Canvas canvas, Rect rect, Paint paint) {
        // Style and color are set on the shared paint before each fill, so whatever earlier
        // drawing left on the paint is overwritten.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(rect, paint);
    }
}
