package com.prironor.main.modulebase.view;

/**
 * Told the picked item when a select spinner's popup closes after a pick (null: nothing valid).
 */
public interface BaseSpinnerDismissListener<T> {
    void dismiss(T t);
}
