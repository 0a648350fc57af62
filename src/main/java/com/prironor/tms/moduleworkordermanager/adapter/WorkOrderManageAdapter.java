/*
 * Binds work orders into a RecyclerView list, showing number, status, urgency, type, linked order
 * and creation time for each row. Four flags given to the constructor decide which action buttons
 * appear. The row root and all four buttons are registered as child click targets, so the hosting
 * screen can handle taps by view id. The urgency code picks the text colour and background of the
 * urgency label.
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
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;

/**
 *Desc: 工单列表适配器
 */
public class WorkOrderManageAdapter extends BGARecyclerViewAdapter<WorkOrderBean> {
    private Context mContext;

    /**
     * These flags are fixed at construction, since no setter changes them; showing different
     * buttons needs a new adapter instance.
     */
    private boolean mIsDelete;
    private boolean mIsModify;
    private boolean mIsAssign;
    private boolean mIsCirculation;

    public WorkOrderManageAdapter(RecyclerView recyclerView,
                                  Context context,
                                  boolean isDelete,
                                  boolean isModify,
                                  boolean isAssign,
                                  boolean isCirculation) {
        super(recyclerView, R.layout.work_order_item_manage_list);
        mContext = context;
        mIsDelete = isDelete;
        mIsModify = isModify;
        mIsAssign = isAssign;
        mIsCirculation = isCirculation;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root and every button are registered whatever the flags are; a button set to GONE
        // simply receives no taps.
        helper.setItemChildClickListener(R.id.work_order_item_list_root_layout);
        helper.setItemChildClickListener(R.id.work_order_item_list_delete_btn);
        helper.setItemChildClickListener(R.id.work_order_item_list_modify_btn);
        helper.setItemChildClickListener(R.id.work_order_item_list_assign_btn);
        helper.setItemChildClickListener(R.id.work_order_item_list_circulation_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WorkOrderBean item) {

        if (mIsDelete) {
            helper.setVisibility(R.id.work_order_item_list_delete_btn, View.GONE);
        } else {
            helper.setVisibility(R.id.work_order_item_list_delete_btn, View.GONE);
        }

        // Each branch sets visibility explicitly because a recycled row may carry the previous
        // row's state.
        if (mIsModify) {
            helper.setVisibility(R.id.work_order_item_list_modify_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.work_order_item_list_modify_btn, View.GONE);
        }

        if (mIsAssign) {
            helper.setVisibility(R.id.work_order_item_list_assign_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.work_order_item_list_assign_btn, View.GONE);
        }

        if (mIsCirculation) {
            helper.setVisibility(R.id.work_order_item_list_circulation_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.work_order_item_list_circulation_btn, View.GONE);
        }

        helper.setText(R.id.work_order_item_list_orderNo_tv, item.getWorkNo());
        helper.setText(R.id.work_order_item_list_orderStatus_tv,item.getWorkStatusValue());

        helper.setText(R.id.work_order_item_list_orderType_tv,item.getUrgentLevelValue());

        // 28301 gives green, 28302 gives yellow, and any other code, null included, gives red.
        // equals is called on the literal, so a null urgency level does not throw.
        if ("28301".equals(item.getUrgentLevel())) {
            helper.setTextColor(R.id.work_order_item_list_orderType_tv,mContext.getResources().getColor(R.color.base_color_06B464));
            helper.setBackgroundRes(R.id.work_order_item_list_orderType_tv,R.drawable.work_order_bg_status_green);
        } else if ("28302".equals(item.getUrgentLevel())) {
            helper.setTextColor(R.id.work_order_item_list_orderType_tv,mContext.getResources().getColor(R.color.base_color_df8b00));
            helper.setBackgroundRes(R.id.work_order_item_list_orderType_tv,R.drawable.work_order_bg_status_yellow);
        } else {
            helper.setTextColor(R.id.work_order_item_list_orderType_tv,mContext.getResources().getColor(R.color.base_color_f5222d));
            helper.setBackgroundRes(R.id.work_order_item_list_orderType_tv,R.drawable.work_order_bg_status_red);
        }

        // Type and subtype labels are joined with a hyphen, so A and B show as A-B.
        helper.setText(R.id.work_order_item_list_type_tv, item.getWorkTypeValue() +"-" + item.getWorkSubTypeValue());
        // The linked order number goes through CommonUtil.judgmentTxtValue, while the work number
        // above is set as it comes.
        helper.setText(R.id.work_order_item_list_link_order_tv, CommonUtil.judgmentTxtValue(item.getRefWorkNo()));
        helper.setText(R.id.work_order_item_list_create_time_tv, DateUtil.formatLongDate(item.getCreateTime()));
    }
}
