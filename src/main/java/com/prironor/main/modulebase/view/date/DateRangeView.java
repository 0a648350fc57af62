/*
 * A date-range field with two faces: a row showing the start and end dates, and a quick-choice row
 * (today, 7 days, month start, custom). Only one face shows at a time. The select icon opens the
 * quick row; each quick choice writes both dates and switches back. The custom choice and taps on
 * the date row open a Material range picker seeded with the current dates, whose confirmed range
 * is written back to both fields.
 */
package com.prironor.main.modulebase.view.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.view.exception.ViewInitAttrException;

/**
 * 日期选择模块
 */
public class DateRangeView extends RelativeLayout {

    private TextView bgnTimeTv, endTimeTv;
    private LinearLayout infoLa, quickLa;
    private ImageView selectIv;
    /**
     * Kept for the FragmentActivity cast needed to show the range picker.
     */
    private Context context;
    private TextView todayTv, weekTv, monthTv, chooseTv;

    public DateRangeView(Context context) {
        this(context, null);
    }

    public DateRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateRangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray type = context.obtainStyledAttributes(attrs, R.styleable.date_choose);
        String desc = type.getString(R.styleable.date_choose_date_desc);
        if (TextUtils.isEmpty(desc)) throw new ViewInitAttrException("默认日期名称不能为空");
        int descColor = type.getColor(R.styleable.date_choose_date_desc_color, -1);
        // Defaults to showing a range, written below as two days before today through today.
        boolean currentDate = type.getBoolean(R.styleable.date_choose_default_date, true);
        type.recycle();
        View view = View.inflate(context, R.layout.base_date_range_view, this);
        TextView descTv = view.findViewById(R.id.base_date_desc);
        infoLa = view.findViewById(R.id.ase_date_range_date_show_la);
        bgnTimeTv = view.findViewById(R.id.base_date_range_bgn_tv);
        endTimeTv = view.findViewById(R.id.base_date_range_end_tv);
        selectIv = view.findViewById(R.id.base_date_range_select_iv);
        quickLa = view.findViewById(R.id.base_date_range_date_choose_la);
        todayTv = view.findViewById(R.id.base_date_range_today_tv);
        weekTv = view.findViewById(R.id.base_date_range_week_tv);
        monthTv = view.findViewById(R.id.base_date_range_month_tv);
        chooseTv = view.findViewById(R.id.base_date_range_choose_tv);
        //日期描述
        descTv.setText(desc);
        if (descColor != -1) descTv.setTextColor(descColor);
        if (currentDate) {
            // Seeded with getDateBeforeDay(2), the same start the three-day choice uses in
            // DateIntervalChooseView.
            bgnTimeTv.setText(DateUtil.getDateBeforeDay(2));
            endTimeTv.setText(DateUtil.getCurrentDateStr());
        }
        initEvent();
    }

    private void initEvent() {
        selectIv.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) return;
            // Swaps to the quick-choice row; each choice below swaps back.
            showChoose(true);
        });
        //今日
        todayTv.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) return;
            bgnTimeTv.setText(DateUtil.getCurrentDateStr());
            endTimeTv.setText(DateUtil.getCurrentDateStr());
            showChoose(false);
        });
        //7日
        weekTv.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) return;
            // 6 days back plus today as the end date gives the seven-day range.
            bgnTimeTv.setText(DateUtil.getDateBeforeDay(6));
            endTimeTv.setText(DateUtil.getCurrentDateStr());
            showChoose(false);
        });
        //月初
        monthTv.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) return;
            bgnTimeTv.setText(DateUtil.formatDate(DateUtil.getMonthBgn()));
            endTimeTv.setText(DateUtil.getCurrentDateStr());
            showChoose(false);
        });
        //自定义选择
        chooseTv.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) return;
            // Hides the quick row before the dialog opens, so cancelling the dialog leaves the
            // date row showing.
            showChoose(false);
            showRangeDialog();
        });
        //点击日期显示区域选择范围
        infoLa.setOnClickListener(v -> {
            //防止连点
            if (ViewUtil.isFastClick()) return;
            // Opens the picker directly, leaving the quick row hidden.
            showRangeDialog();
        });
    }

    private void showChoose(boolean is) {
        // The two rows always get opposite visibility, so exactly one of them is shown.
        infoLa.setVisibility(is ? GONE : VISIBLE);
        quickLa.setVisibility(is ? VISIBLE : GONE);
    }

    /**
     * 获取选择开始时间
     *
     * @return String
     */
    public String getBgnTime() {
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(bgnTimeTv) + " 00:00:00:000");
    }

    /**
     * 获取选择结束时间
     *
     * @return String
     */
    public String getEndTime() {
        return DateUtil.formatDateUnixFromString(CommonUtil.getText(endTimeTv) + " 23:59:59:999");
    }

    /**
     * 日期范围选择
     */
    private void showRangeDialog() {

        // The picker starts at the shown range: the start date at 09:00:00 and the end date at its
        // last millisecond, both parsed from the converter's string.
        MaterialDatePicker<Pair<Long, Long>> dateRangePicker =
                MaterialDatePicker.Builder.dateRangePicker()
                        .setTheme(R.style.MdDialog)
                        .setSelection(new Pair<>(Long.parseLong(DateUtil.formatDateUnixFromString(CommonUtil.getText(bgnTimeTv) + " 09:00:00:000")), Long.parseLong(DateUtil.formatDateUnixFromString(CommonUtil.getText(endTimeTv) + " 23:59:59:999"))))
                        .build();
        // The context must be a FragmentActivity; any other context makes this cast throw.
        dateRangePicker.show(((FragmentActivity) context).getSupportFragmentManager(), dateRangePicker.getTag());
        // Only a confirmed selection rewrites the fields; cancelling keeps the earlier dates.
        dateRangePicker.addOnPositiveButtonClickListener(selection -> {
            bgnTimeTv.setText(DateUtil.formatUnixToStringDate(selection.first));
            endTimeTv.setText(DateUtil.formatUnixToStringDate(selection.second));
        });
    }

}
