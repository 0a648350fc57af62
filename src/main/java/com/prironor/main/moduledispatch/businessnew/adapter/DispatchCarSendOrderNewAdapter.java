/*
 * Renders the history of dispatch orders. Each DispatchCarHistoryBean row shows department, order
 * count, deliverer and phone, weight, volume, amounts, number, status and creation time. The
 * out-delivery button appears only on rows whose deliveryStatus is "16301", and only when the user
 * holds the DISPATCH_OUT_CAR permission. Taps on that button reach the host through the item-child
 * click listener.
 */
package com.prironor.main.moduledispatch.businessnew.adapter;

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
 * 派车单历史列表Adapter
 */
public class DispatchCarSendOrderNewAdapter extends BGARecyclerViewAdapter<DispatchCarHistoryBean> {
    private boolean isDispathOut;

    public DispatchCarSendOrderNewAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_car_send_order_list);
        // The permission is read once per adapter, using the mContext the super constructor has
        // just set. A later change in permissions shows only in adapters created afterwards.
        isDispathOut=new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_OUT_CAR.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchCarHistoryBean model) {

        // Both branches set visibility because row views are recycled. Without the GONE branch, a
        // row could keep a button shown for an earlier item.
        if ("16301".equals(model.getDeliveryStatus())&&isDispathOut){
            helper.setVisibility(R.id.item_dispatch_order_outDelivery_tv, View.VISIBLE);
        }else {
            helper.setVisibility(R.id.item_dispatch_order_outDelivery_tv, View.GONE);
        }

        // tv9 evaluates amountCod and totalAmountTf inside parentheses before the "" prefix is
        // applied. With numeric getters, 100 and 20 give "120" rather than "10020".
        helper.setText(R.id.item_dispatch_order_tv1,model.getDeliveryDeptName())
                .setText(R.id.item_dispatch_order_tv2,""+model.getOrderCount())
                .setText(R.id.item_dispatch_order_tv3,model.getDeliveryerName())
                .setText(R.id.item_dispatch_order_tv4,""+model.getTotalKgs())
                .setText(R.id.item_dispatch_order_tv5,model.getDeliveryerMobile())
                .setText(R.id.item_dispatch_order_tv6,""+model.getTotalCbm())
                .setText(R.id.item_dispatch_order_tv7,""+model.getAmountCod())
                .setText(R.id.item_dispatch_order_tv8,""+model.getAmountFreight())
                .setText(R.id.item_dispatch_order_tv9,""+ (model.getAmountCod()+model.getTotalAmountTf()))
                .setText(R.id.item_dispatch_order_num_tv,model.getDeliveryNo())
                .setText(R.id.item_dispatch_order_tag_tv,model.getDeliveryStatusValue())
                .setText(R.id.item_dispatch_order_date_tv, DateUtil.formatLongDate(model.getInsTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_dispatch_order_outDelivery_tv);
    }
}
