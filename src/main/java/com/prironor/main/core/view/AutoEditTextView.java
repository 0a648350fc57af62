package com.prironor.main.core.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Input with a suggestion list that opens from the first character and again when the field gets
 * focus with text in it.
 */
public class AutoEditTextView extends AppCompatAutoCompleteTextView {

    public AutoEditTextView(Context context) {
        super(context);
        setThreshold(1);
    }

    public AutoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null && getText().length() > 0 && getWindowVisibility() == VISIBLE) {
            showDropDown();
        }
    }
}
