/*
 * Lets subclasses choose a background color per row item; the text color defaults to 0 for every
 * item.
 */
package com.prironor.view.form.data.format.bg;

/**
 * 按格子给背景色和文字色；返回 0 表示不画背景 / 用样式里的文字色
 */
public abstract class BaseCellBackgroundFormat<T> {

    public abstract int getBackGroundColor(T t);

    public int getTextColor(T t) {
        return 0;
    }
}
