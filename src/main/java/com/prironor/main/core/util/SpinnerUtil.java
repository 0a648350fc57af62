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
        adapter.setDropDownViewResource(R.layout.core_item_spinner);
        spinner.setAdapter(adapter);
    }
}
