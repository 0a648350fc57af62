/*
 * Builds a numeric keypad in code. The constructor lays twelve labels into four rows of three
 * equal-width buttons. Digit buttons call onInsertKeyEvent with their current text, and the delete
 * button calls onDeleteKeyEvent. shuffleKeyboard only relabels the digit buttons, so their
 * listeners keep working after a shuffle.
 */
package com.prironor.libdialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数字键盘：4 行 3 列，0-9 十个数字键，右下角为删除键，左下角空。
 */
public class NumberKeyboardView extends LinearLayout {
    private static final String DELETE = "删除";
    private final List<Button> mDigitKeys = new ArrayList<>();
    private OnKeyboardListener mListener;

    public interface OnKeyboardListener {
        void onInsertKeyEvent(String value);

        void onDeleteKeyEvent();
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int keyHeight = DensityUtils.dp2px(context, 50);
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        LinearLayout row = null;
        for (int i = 0; i < labels.length; i++) {
            // A new row starts at indexes 0, 3, 6 and 9; row is never null when used, because
            // index 0 creates the first row.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            final Button key = new Button(context);
            key.setText(labels[i]);
            key.setTextSize(20);
            key.setGravity(Gravity.CENTER);
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (DELETE.equals(labels[i])) {
                key.setTextSize(16);
                key.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onDeleteKeyEvent();
                    }
                });
            } else if (labels[i].isEmpty()) {
                key.setEnabled(false);
            } else {
                // Only the ten digit buttons are kept, in label order, so shuffleKeyboard relabels
                // exactly these.
                mDigitKeys.add(key);
                key.setOnClickListener(v -> {
                    if (mListener != null) {
                        // Reads the button's text at click time rather than the original label, so
                        // a shuffled key reports the digit it now shows.
                        mListener.onInsertKeyEvent(key.getText().toString());
                    }
                });
            }
        }
    }

    /**
     * 打乱十个数字键的位置
     */
    public void shuffleKeyboard() {
        List<String> digits = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            digits.add(String.valueOf(i));
        }
        Collections.shuffle(digits);
        // mDigitKeys holds ten buttons, matching the ten shuffled digits, so each index lines up.
        for (int i = 0; i < mDigitKeys.size(); i++) {
            mDigitKeys.get(i).setText(digits.get(i));
        }
    }

    public void setIOnKeyboardListener(OnKeyboardListener listener) {
        mListener = listener;
    }
}
