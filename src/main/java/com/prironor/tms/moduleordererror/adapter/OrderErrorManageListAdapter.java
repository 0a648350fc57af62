/*
 * Shows each OrderErrorBean as one row of the item_order_error_manage layout. It copies the order
 * number, status text, error type, reporting and replying department names, quantity, remark and
 * creation time into that row's text views.
 */
package com.prironor.tms.moduleordererror.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;

/**
 * 描述：运单差异上报——差异管理列表显示
 */
public class OrderErrorManageListAdapter extends BGARecyclerViewAdapter<OrderErrorBean> {

    public OrderErrorManageListAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_order_error_manage);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderErrorBean model) {
        helper.setText(R.id.item_order_error_manage_order_no_tv, model.getOrderNo());
        helper.setText(R.id.item_order_error_manage_errorStatus_tv, model.getErrrorStatusValue());
        helper.setText(R.id.item_order_error_manage_error_type_tv, model.getErrorTypeValue());
        helper.setText(R.id.item_order_error_manage_up_dept_tv, model.getCreateDeptName());
        helper.setText(R.id.item_order_error_manage_reply_dept_tv, model.getReplyDeptName());
        // The quantity is turned into text with String.valueOf before setText receives it.
        helper.setText(R.id.item_order_error_manage_error_qty_tv, String.valueOf(model.getErrorQty()));
        helper.setText(R.id.item_order_error_manage_error_remark_tv, model.getErrorRemark());
        // The stored creation time is passed through DateUtil.formatUnixToString, so the row shows
        // formatted text and not the raw number.
        helper.setText(R.id.item_order_error_manage_up_time_tv, DateUtil.formatUnixToString(model.getCreateTime()));
    }

}
