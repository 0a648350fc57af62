/*
 * Immutable text size in pixels and text color that can be copied onto a Paint.
 */
package com.prironor.view.form.data.style;

import android.graphics.Paint;

/**
 * 文字样式：字号（像素）和颜色
 */
public class FontStyle {

    private final int textSize;
    private final int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Fill style is set as well, so a paint last used for outlines draws solid text; other paint
     * settings such as alignment are left as they were.
     */
    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
