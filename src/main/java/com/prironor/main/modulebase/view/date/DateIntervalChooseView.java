/*
 * A date-range field with quick-choice radio buttons (today, three days, this week, month start)
 * plus manual start and end pickers. A quick choice sets the end to today and the start to the
 * matching earlier date. Picking a date by hand, tapping the clean icon or emptying either field
 * clears the radio selection, so a checked button always matches the dates on screen. The getters
 * convert the shown dates to day-bounded time strings.
 */
package com.prironor.main.modulebase.view.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

/**
 * Reads the same date_choose attributes as DateChooseView.
 */
public class DateIntervalChooseView extends RelativeLayout {

    private RadioGroup mSelectRgp;
    private AutoEditTextView bgnTime;
    private AutoEditTextView endTime;
    private RadioButton mTodayRbt;
    private RadioButton mThreeRbt;
    private RadioButton mWeekRbt;
    private RadioButton mMonthRbt;
    /**
     * Tapping this clears the quick choice but leaves the dates as they are.
     */
    private ImageView mRgpCleanIv;

    public DateIntervalChooseView(Context context) {
        this(context, null);
    }

    public DateIntervalChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateIntervalChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.date_choose);
        String desc = type.getString(R.styleable.date_choose_date_desc);
        // Without the description attribute, inflation throws.
        if (TextUtils.isEmpty(desc)) throw new ViewInitAttrException("默认日期名称不能为空");
        int descColor = type.getColor(R.styleable.date_choose_date_desc_color, -1);
        boolean currentDate = type.getBoolean(R.styleable.date_choose_default_date, true);
        boolean clean = type.getBoolean(R.styleable.date_choose_clean, true);
        type.getInt(R.styleable.date_choose_between, -1);
        type.recycle();
        View view = View.inflate(context, R.layout.base_date_interval_choose_view, this);
        mRgpCleanIv = view.findViewById(R.id.base_date_rgpClean_iv);
        mSelectRgp = view.findViewById(R.id.base_date_select_rgp);
        mTodayRbt = view.findViewById(R.id.base_date_today_rbt);
        mThreeRbt = view.findViewById(R.id.base_date_three_rbt);
        mWeekRbt = view.findViewById(R.id.base_date_week_rbt);
        mMonthRbt = view.findViewById(R.id.base_date_month_rbt);
        TextView descTv = view.findViewById(R.id.base_date_desc);
        bgnTime = view.findViewById(R.id.base_date_bgn_et);
        ImageView bSelect = view.findViewById(R.id.base_date_bgn_select_iv);
        endTime = view.findViewById(R.id.base_date_end_et);
        ImageView eSelect = view.findViewById(R.id.base_date_end_select_iv);
        //设置无输入
        bgnTime.setInputType(InputType.TYPE_NULL);
        endTime.setInputType(InputType.TYPE_NULL);
        descTv.setText(desc);
        if (descColor != -1) descTv.setTextColor(descColor);
        if (currentDate) {
            bgnTime.setText(DateUtil.getCurrentDateStr());
            endTime.setText(DateUtil.getCurrentDateStr());
        }
        bgnTime.setEnabled(clean);
        endTime.setEnabled(clean);
        // Clears the quick choice before the dialog opens, since a hand-picked date may no longer
        // match it. The -1 callback this fires changes no text.
        bSelect.setOnClickListener(v -> {
            mSelectRgp.clearCheck();
            DialogUtil.showDateDialog(context, bgnTime);
        });
        eSelect.setOnClickListener(v -> {
            mSelectRgp.clearCheck();
            DialogUtil.showDateDialog(context, endTime);
        });
        initEvent();
    }

    private void initEvent() {
        //清除选中
        mRgpCleanIv.setOnClickListener(v -> mSelectRgp.clearCheck());
        //快捷日期选择
        mSelectRgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //有选中项时结束日期设为今天
                if (checkedId!=-1) {
                    endTime.setText(DateUtil.getCurrentDateStr());
                }
                if (checkedId == R.id.base_date_today_rbt) {
                    //今日
                    bgnTime.setText(DateUtil.getCurrentDateStr());
                } else if (checkedId == R.id.base_date_three_rbt) {
                    //3天
                    bgnTime.setText(DateUtil.getDateBeforeDay(2));
                } else if (checkedId == R.id.base_date_week_rbt) {
                    //本周
                    bgnTime.setText(DateUtil.getWeekFirst());
                } else if (checkedId == R.id.base_date_month_rbt) {
                    //月初
                    bgnTime.setText(DateUtil.formatDate(DateUtil.getMonthBgn()));
                }
            }
        });
        //监听开始日期有没有清空
        bgnTime.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果文本内容为空
                if (TextUtils.isEmpty(bgnTime.getText())) {
                    mSelectRgp.clearCheck();
                }
            }
        });
        //监听结束日期有没有清空
        endTime.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果文本内容为空
                if (TextUtils.isEmpty(endTime.getText())){
                    mSelectRgp.clearCheck();
                }
            }
        });
    }

    /**
     * 获取选择开始时间
     *
     * @return String
     */
    public String getBgnTime() {
        // Start of the shown day; an empty field still reaches the converter with just the time
        // suffix.
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(bgnTime) + " 00:00:00:000");
    }

    /**
     * 获取选择结束时间
     *
     * @return String
     */
    public String getEndTime() {
        // End of the shown day, so a same-day range covers the whole day.
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(endTime) + " 23:59:59:999");
    }

}
