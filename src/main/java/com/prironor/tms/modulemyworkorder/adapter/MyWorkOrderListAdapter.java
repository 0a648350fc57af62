/*
 * Binds work-order beans to list rows and routes taps on each row back to the hosting screen. Two
 * constructor flags decide which action button every row shows. The urgency code picks each row's
 * badge colors. setItemChildListener registers the row root and both action buttons as child-click
 * targets, so taps on them reach whatever item-child click listener is set on the adapter.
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
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;

/**
 * 我的工单列表适配
 */
public class MyWorkOrderListAdapter extends BGARecyclerViewAdapter<MyWorkOrderBean> {

    /**
     * Fixed for the adapter's life; together with mIsCc it picks the same button for every row.
     */
    private boolean mIsNotAccepted;//未受理
    private boolean mIsCc;//抄送

    /**
     * The context passed in is used to look up badge colors in fillData.
     */
    public MyWorkOrderListAdapter(RecyclerView recyclerView, Context context, boolean isNotAccepted, boolean isCc) {
        super(recyclerView, R.layout.my_work_order_item_list);
        mContext = context;
        mIsNotAccepted = isNotAccepted;
        mIsCc = isCc;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.my_work_order_item_list_root_layout);
        helper.setItemChildClickListener(R.id.my_work_order_item_list_accepted_btn);
        helper.setItemChildClickListener(R.id.my_work_order_item_list_end_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MyWorkOrderBean entity) {

        // A copied-to view hides both buttons whatever mIsNotAccepted says. Otherwise a
        // not-accepted list shows only the accept button and any other list shows only the end
        // button. Each branch sets both buttons, so a recycled row never keeps a stale button.
        if (mIsCc) {
            helper.setVisibility(R.id.my_work_order_item_list_accepted_btn, View.GONE);
            helper.setVisibility(R.id.my_work_order_item_list_end_btn, View.GONE);
        }else {
            if (mIsNotAccepted) {
                helper.setVisibility(R.id.my_work_order_item_list_accepted_btn, View.VISIBLE);
                helper.setVisibility(R.id.my_work_order_item_list_end_btn, View.GONE);
            } else {
                helper.setVisibility(R.id.my_work_order_item_list_accepted_btn, View.GONE);
                helper.setVisibility(R.id.my_work_order_item_list_end_btn, View.VISIBLE);
            }
        }

        helper.setText(R.id.my_work_order_item_list_orderNo_tv, entity.getWorkNo());
        helper.setText(R.id.my_work_order_item_list_orderStatus_tv, entity.getWorkStatusValue());
        helper.setText(R.id.my_work_order_item_list_orderType_tv, entity.getUrgentLevelValue());//加急等级
        // A level of "28301" gives green text and background and "28302" gives yellow. Any other
        // value, null included, falls through to red, since the comparison calls equals on the
        // constant.
        if ("28301".equals(entity.getUrgentLevel())) {
            helper.setTextColor(R.id.my_work_order_item_list_orderType_tv, mContext.getResources().getColor(R.color.base_color_06B464));
            helper.setBackgroundRes(R.id.my_work_order_item_list_orderType_tv, R.drawable.my_work_order_bg_status_green);
        } else if ("28302".equals(entity.getUrgentLevel())) {
            helper.setTextColor(R.id.my_work_order_item_list_orderType_tv, mContext.getResources().getColor(R.color.base_color_df8b00));
            helper.setBackgroundRes(R.id.my_work_order_item_list_orderType_tv, R.drawable.my_work_order_bg_status_yellow);
        } else {
            helper.setTextColor(R.id.my_work_order_item_list_orderType_tv, mContext.getResources().getColor(R.color.base_color_f5222d));
            helper.setBackgroundRes(R.id.my_work_order_item_list_orderType_tv, R.drawable.my_work_order_bg_status_red);
        }

        // Type and subtype labels are joined with a hyphen, so "A" and "B" show as "A-B".
        helper.setText(R.id.my_work_order_item_list_type_tv, entity.getWorkTypeValue() + "-" + entity.getWorkSubTypeValue());//工单类型
        helper.setText(R.id.my_work_order_item_list_link_order_tv, CommonUtil.judgmentTxtValue(entity.getRefWorkNo()));//关联单号
        // The creation time is a long value formatted by DateUtil for display.
        helper.setText(R.id.my_work_order_item_list_create_time_tv, DateUtil.formatLongDate(entity.getCreateTime()));//创建时间

    }
}
