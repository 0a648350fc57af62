/*
 * Binds operation records into a RecyclerView timeline using the work_order_item_operation_record
 * layout. Each row shows the operation title, the formatted time, the department and user, and the
 * content. The first row is drawn as the highlighted head of the timeline and the rest as ordinary
 * entries.
 */
package com.prironor.tms.moduleworkordermanager.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.entity.bean.OperationRecordBean;

public class OperationRecordAdapter extends BGARecyclerViewAdapter<OperationRecordBean> {

    private Context mContext;

    public OperationRecordAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.work_order_item_operation_record);
        mContext = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the base listeners are registered, so the rows expose no child click targets.
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OperationRecordBean item) {

        helper.setText(R.id.work_order_operation_title_tv,item.getOperationTypeValue());
        helper.setText(R.id.work_order_operation_time_tv, DateUtil.formatLongDate(item.getOperationTime()));
        // Department and user name are concatenated directly with a space, so a null part appears
        // as the text null.
        helper.setText(R.id.work_order_operation_username_tv,item.getDeptName() + " " +item.getUserName());
        helper.setText(R.id.work_order_order_operation_content_tv, CommonUtil.judgmentTxtValue(item.getOperationContent()));

        // Position 0 hides the connector line above the dot and uses the selected dot and a blue
        // title. Every other row shows the line with the unselected dot and a black title. Both
        // branches set all three properties because rows are recycled and must not keep the
        // previous state.
        if (position == 0) {
            helper.setVisibility(R.id.work_order_operation_dot_top_line_tv, View.INVISIBLE);
            helper.setBackgroundRes(R.id.work_order_operation_dot_tv, R.drawable.work_order_record_shape_select);
            helper.setTextColor(R.id.work_order_operation_title_tv,mContext.getResources().getColor(R.color.base_color_4876e8));
        } else {
            helper.setVisibility(R.id.work_order_operation_dot_top_line_tv, View.VISIBLE);
            helper.setBackgroundRes(R.id.work_order_operation_dot_tv, R.drawable.work_order_record_shape_unselect);
            helper.setTextColor(R.id.work_order_operation_title_tv,mContext.getResources().getColor(R.color.base_character_color_black));
        }

    }
}
