/*
 * Binds one row per DeliveryDtlListBean for a batch commit list, showing order number, item
 * quantity, the amount-CCF value, the prepay amount and the item description. A long press on the
 * amount-CCF view is reported to the host.
 */
package com.prironor.main.moduledispatch.businessnew.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;

public class BatchDeliveryOrderCommitAdapter extends BGARecyclerViewAdapter<DeliveryDtlListBean> {

    public BatchDeliveryOrderCommitAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_batch_delivery_order_commit);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Long presses on the amount-CCF view, not taps, reach the adapter's item-child long-click
        // listener along with the row position.
        helper.setItemChildLongClickListener(
                R.id.item_batch_sign_sign_amount_ccf_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeliveryDtlListBean model) {
        // Quantity and prepay are turned into text with an "" prefix. The amount-CCF value goes
        // through CommonUtil.judgmentCostValue instead.
        helper.setText(R.id.item_batch_sign_order_no_tv,model.getOrderNo())
                .setText(R.id.item_batch_sign_sign_qty_tv,""+model.getItemQty())
                .setText(R.id.item_batch_sign_sign_amount_ccf_tv, CommonUtil.judgmentCostValue(model.getAmountCcf()))
                .setText(R.id.item_batch_sign_pay_amount_tv,""+model.getPrepayAmount())
                .setText(R.id.item_batch_sign_item_desc_tv,model.getItemDesc());
    }
}
