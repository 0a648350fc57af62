/*
 * Fills a spinner from a list through an ArrayAdapter and selects an entry by its displayed text.
 */
package com.prironor.main.core.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.prironor.main.core.R;

import java.util.List;

/**
 * 下拉框
 */
public class SpinnerUtil {

    /**
     * 用对象列表填充下拉框，每项显示其 toString()；getSelectedItem() 返回所选对象
     */
    public static <T> void initObjectSpinnerAdapter(Spinner spinner, List<T> list, Context context) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(context, R.layout.core_item_spinner, list);
        // The same layout serves both the closed spinner and its drop-down rows.
        adapter.setDropDownViewResource(R.layout.core_item_spinner);
        spinner.setAdapter(adapter);
    }

    /**
     * 同 initObjectSpinnerAdapter（快找条件行）
     */
    public static <T> void initObjectSpinnerAdapterNew(Spinner spinner, List<T> list, Context context) {
        initObjectSpinnerAdapter(spinner, list, context);
    }

    /**
     * 选中显示文字（toString）等于 value 的一项；没有这一项时不变
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        android.widget.SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null || value == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // String.valueOf matches the toString text the ArrayAdapter displays, and turns a null
            // item into "null" instead of failing.
            if (value.equals(String.valueOf(adapter.getItem(i)))) {
                // The first match wins when several items show the same text; true animates the
                // change.
                spinner.setSelection(i, true);
                return;
            }
        }
    }
}
