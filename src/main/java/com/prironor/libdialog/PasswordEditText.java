/*
 * Six-digit numeric entry drawn entirely by onDraw. The constructor limits the length with a
 * filter and hides the cursor. onDraw draws an outer border, five dividers that split it into six
 * equal cells, and one filled dot per entered character; it never calls the default text drawing.
 */
package com.prironor.libdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位支付密码输入框：画 6 个格子，已输入的位显示圆点，不显示明文和光标。
 */
public class PasswordEditText extends EditText {
    private static final int PASSWORD_LENGTH = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float cell = (float) width / PASSWORD_LENGTH;
        canvas.drawRect(0, 0, width, height, mBorderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mBorderPaint);
        }
        // The dot radius is an eighth of the smaller of cell width and height. For example, 600px
        // wide and 80px high gives 100px cells, min(100, 80) = 80, and a 10px radius.
        float radius = Math.min(cell, height) / 8f;
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, mDotPaint);
        }
    }
}
