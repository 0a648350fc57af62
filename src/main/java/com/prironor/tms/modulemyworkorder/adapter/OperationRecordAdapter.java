/*
 * Binds a work order's operation records into a vertical timeline, one row per record in adapter
 * order. Each row shows the operation label, formatted time, department and user, and content
 * text. The row at position 0 is drawn as the highlighted head of the timeline, and every other
 * row uses the plain style. The stored context is used only to resolve title colors.
 */
package com.prironor.tms.modulemyworkorder.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.entity.bean.OperationRecordBean;

/**
 * 工单处理记录适配器
 */
public class OperationRecordAdapter extends BGARecyclerViewAdapter<OperationRecordBean> {

    private Context mContext;

    public OperationRecordAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.my_work_order_item_operation_record);
        mContext = context;
    }

    /**
     * Only defers to the base class; no child views are registered, so rows raise no child clicks
     * of their own.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OperationRecordBean entity) {
        helper.setText(R.id.work_order_operation_title_tv, entity.getOperationTypeValue());
        helper.setText(R.id.work_order_operation_time_tv, DateUtil.formatLongDate(entity.getOperationTime()));
        // Department and user name are joined with a single space, for example "Sales" and "Li"
        // give "Sales Li".
        helper.setText(R.id.work_order_operation_username_tv, entity.getDeptName() + " " + entity.getUserName());
        helper.setText(R.id.work_order_order_operation_content_tv, CommonUtil.judgmentTxtValue(entity.getOperationContent()));

        // The first row hides its top connector and gets the selected dot and blue title. All
        // other rows set the same three properties back, so a recycled view that was once row 0
        // loses the highlight.
        if (position == 0) {
            helper.setVisibility(R.id.work_order_operation_dot_top_line_tv, View.INVISIBLE);
            helper.setBackgroundRes(R.id.work_order_operation_dot_tv, R.drawable.my_work_order_record_shape_select);
            helper.setTextColor(R.id.work_order_operation_title_tv, mContext.getResources().getColor(R.color.base_color_4876e8));
        } else {
            helper.setVisibility(R.id.work_order_operation_dot_top_line_tv, View.VISIBLE);
            helper.setBackgroundRes(R.id.work_order_operation_dot_tv, R.drawable.my_work_order_record_shape_unselect);
            helper.setTextColor(R.id.work_order_operation_title_tv, mContext.getResources().getColor(R.color.base_character_color_black));
        }
    }
}
