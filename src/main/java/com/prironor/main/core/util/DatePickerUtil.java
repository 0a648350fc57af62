package com.prironor.main.core.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.util.Calendar;
import java.util.Locale;

/**
 * Pickers that write the chosen time into a text field.
 */
public class DatePickerUtil {

    /**
     * DateType.TYPE_YM writes "yyyy-MM"; any other type asks for a date and then a time and writes
     * "yyyy-MM-dd HH:mm". The picker opens on the current time.
     */
    public static void showMinuteDialog(Context context, final TextView textView, DateType type) {
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            if (type == DateType.TYPE_YM) {
                textView.setText(String.format(Locale.CHINA, "%04d-%02d", year, month + 1));
                return;
            }
            new TimePickerDialog(context, (timeView, hour, minute) ->
                    textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                            year, month + 1, day, hour, minute)),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
