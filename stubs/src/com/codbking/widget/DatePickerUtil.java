// Stand-in for the codbking DatePicker library (com.codbking.widget.DatePickerUtil): a dialog with a
// year wheel and a month wheel that starts at the month in the text view (or now) and writes the
// chosen month back into it as yyyy-MM.
package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerUtil {

    public static void showMonthDialog(Context context, TextView textView) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(textView.getText().toString()));
        } catch (ParseException ignored) {
            // empty or other text: start at now
        }
        NumberPicker year = wheel(context, 1970, 2100, calendar.get(Calendar.YEAR));
        NumberPicker month = wheel(context, 1, 12, calendar.get(Calendar.MONTH) + 1);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        textView.setText(String.format(Locale.CHINA, "%04d-%02d", year.getValue(), month.getValue())))
                .show();
    }

    private static NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
