/*
 * Binds each delivery batch to a list row, showing its figures, number, status text and creation
 * time. The cancel and finish buttons are shown or hidden per row from the batch status code and
 * from two permission flags read once when the adapter is built. Both buttons are registered as
 * child click targets, so taps reach the activity's item child listener with the row position.
 */
package com.prironor.main.moduledispatch.dispatchconfirm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;

/**
 * 派送确认Adapter
 **/
public class DispatchConfirmNewAdapter extends BGARecyclerViewAdapter<DispatchCarHistoryBean> {

    /**
     * 是否显示取消派送按钮
     */
    private boolean isCancelDelivery;
    /**
     * 是否显示完成派送按钮
     */
    private boolean isFinishDelivery;

    public DispatchConfirmNewAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_confirm_new);
        // Permissions are checked only here. A change in the user's permissions while this adapter
        // exists does not alter which buttons are shown.
        isCancelDelivery = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_REFUSE.toString());
        isFinishDelivery = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_SIGN.toString());
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchCarHistoryBean item) {
        //  取消派送只有 16303 状态时才显示
        if ("16303".equals(item.getDeliveryStatus()) && isCancelDelivery) {
            helper.setVisibility(R.id.item_dispatchConfirmNew_cancelDelivery_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatchConfirmNew_cancelDelivery_tv, View.GONE);
        }

        //  完成派送在 16301 和 16302 状态时显示
        if (("16302".equals(item.getDeliveryStatus()) || "16301".equals(item.getDeliveryStatus()))
                && isFinishDelivery) {
            helper.setVisibility(R.id.item_dispatchConfirmNew_finishDelivery_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatchConfirmNew_finishDelivery_tv, View.GONE);
        }
        // Numeric values are joined with "" to turn them into display text.
        helper.setText(R.id.item_dispatchConfirmNew_tv1, item.getDeliveryDeptName())
                .setText(R.id.item_dispatchConfirmNew_tv2, item.getOrderCount() + "")
                .setText(R.id.item_dispatchConfirmNew_tv3, item.getDeliveryerName())
                .setText(R.id.item_dispatchConfirmNew_tv4, item.getTotalKgs() + "")
                .setText(R.id.item_dispatchConfirmNew_tv5, item.getDeliveryerMobile())
                .setText(R.id.item_dispatchConfirmNew_tv6, item.getTotalCbm() + "")
                .setText(R.id.item_dispatchConfirmNew_tv7, item.getAmountCod() + "")
                .setText(R.id.item_dispatchConfirmNew_tv8, item.getAmountFreight() + "")
                // 提付（提付 + COD）
                .setText(R.id.item_dispatchConfirmNew_tv9, item.getAmountCod() + item.getTotalAmountTf() + "")
                .setText(R.id.item_dispatchConfirmNew_num_tv, item.getDeliveryNo())
                .setText(R.id.item_dispatchConfirmNew_tag_tv, item.getDeliveryStatusValue())
                .setText(R.id.item_dispatchConfirmNew_date_tv, DateUtil.formatLongDate(item.getInsTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Without these registrations, taps on the two buttons would not reach the activity's item
        // child listener.
        helper.setItemChildClickListener(R.id.item_dispatchConfirmNew_cancelDelivery_tv);
        helper.setItemChildClickListener(R.id.item_dispatchConfirmNew_finishDelivery_tv);
    }
}
