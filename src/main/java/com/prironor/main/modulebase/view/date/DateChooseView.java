/*
 * A labelled start/end date pair. The two fields are filled only through the shared date dialog or
 * the setters, never by typing. The getters turn each shown date into a time string through
 * DateUtil, using the start of the day for the start field and the end of the day for the end
 * field.
 */
package com.prironor.main.modulebase.view.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

public class DateChooseView extends RelativeLayout {

    private EditText bgnTime;
    private EditText endTime;

    public DateChooseView(Context context) {
        this(context, null);
    }

    public DateChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.date_choose);
        String desc = type.getString(R.styleable.date_choose_date_desc);
        // The description attribute is required; leaving it out makes inflation of this view
        // throw.
        if (TextUtils.isEmpty(desc)) throw new ViewInitAttrException("默认日期名称不能为空");
        int descColor = type.getColor(R.styleable.date_choose_date_desc_color, -1);
        // Both fields start with today's date unless the attribute turns this off.
        boolean currentDate = type.getBoolean(R.styleable.date_choose_default_date, true);
        boolean clean = type.getBoolean(R.styleable.date_choose_clean, true);
        type.getInt(R.styleable.date_choose_between, -1);
        type.recycle();
        View view = View.inflate(context, R.layout.base_date_choose_view, this);
        TextView descTv = view.findViewById(R.id.base_date_desc);
        bgnTime = view.findViewById(R.id.base_date_bgn_et);
        ImageView bSelect = view.findViewById(R.id.base_date_bgn_select_iv);
        endTime = view.findViewById(R.id.base_date_end_et);
        ImageView eSelect = view.findViewById(R.id.base_date_end_select_iv);
        //设置无输入
        bgnTime.setInputType(InputType.TYPE_NULL);
        endTime.setInputType(InputType.TYPE_NULL);
        //日期描述
        descTv.setText(desc);
        if (descColor != -1) descTv.setTextColor(descColor);
        if (currentDate) {
            bgnTime.setText(DateUtil.getCurrentDateStr());
            endTime.setText(DateUtil.getCurrentDateStr());
        }
        // When clean is false the fields are disabled, but the picker icons below still open the
        // dialog.
        bgnTime.setEnabled(clean);
        endTime.setEnabled(clean);
        bSelect.setOnClickListener(v -> DialogUtil.showDateDialog(context, bgnTime));
        eSelect.setOnClickListener(v -> DialogUtil.showDateDialog(context, endTime));
    }

    /**
     * 获取选择开始时间
     *
     * @return String
     */
    public String getBgnTime() {
        // Appends the start-of-day time to the shown date before conversion; DateRangeView parses
        // this same helper's result with Long.parseLong.
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(bgnTime) + " 00:00:00:000");
    }

    /**
     * 获取选择结束时间
     *
     * @return String
     */
    public String getEndTime() {
        // Uses the last millisecond of the day, so a range from a day to the same day covers the
        // whole day.
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(endTime) + " 23:59:59:999");
    }

    /**
     * 设置开始时间
     *
     * @param bgnT String
     */
    public void setBgnTime(String bgnT) {
        // Sets the text as given with no format check; getBgnTime later converts whatever text is
        // here.
        this.bgnTime.setText(bgnT);
    }

    /**
     * 设置结束时间
     *
     * @param endT String
     */
    public void setEndTime(String endT) {
        this.endTime.setText(endT);
    }
}
