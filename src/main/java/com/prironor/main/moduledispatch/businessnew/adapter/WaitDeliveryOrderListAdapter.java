/*
 * Shows orders awaiting delivery (WaitOrderBean) with a selection checkbox, consignee, goods,
 * weight, volume, fees and address. Two independent checks colour the order number. A forDelivery
 * of "1" makes the text red and adds the 自提 label. A serviceProduct equal to service paints the
 * order-number layout's background red. Checkbox changes and taps on the delivery-fee view are
 * reported through the item-child listeners along with the row position.
 */
package com.prironor.main.moduledispatch.businessnew.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;

public class WaitDeliveryOrderListAdapter extends BGARecyclerViewAdapter<WaitOrderBean> {

    //该服务产品的运单号背景以红色显示
    private final String service = "10002";

    public WaitDeliveryOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wait_order_list);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.item_wait_order_list_select_cbx);
        helper.setItemChildClickListener(R.id.item_wait_order_list_amount_delivery_tv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WaitOrderBean model) {
        // Selection lives in the bean, not the view, and is reapplied on each bind, so a recycled
        // checkbox does not keep another row's tick.
        helper.setChecked(R.id.item_wait_order_list_select_cbx, model.isSelect());
        helper.setText(R.id.item_wait_order_list_orderNo_tv, model.getOrderNo());
        // Both the colour and the label test forDelivery against "1". Any other value, including
        // null, gives black text and an empty label.
        helper.setTextColor(R.id.item_wait_order_list_orderNo_tv, ContextCompat.getColor(mContext, "1".equals(model.getForDelivery()) ? R.color.base_character_color_red : R.color.base_character_color_black));
        helper.setText(R.id.item_wait_order_list_for_delivery_tv, "1".equals(model.getForDelivery()) ? "自提" : "");
        helper.setText(R.id.item_wait_order_list_consignee_tv, model.getConsignee());
        helper.setText(R.id.item_wait_order_list_consignee_phone_tv, model.getConsigneeMobile());
        helper.setText(R.id.item_wait_order_list_item_name_tv, model.getItemDesc());
        helper.setText(R.id.item_wait_order_list_item_qty_tv, model.getItemQty() + model.getItemPkgValue());
        // Units are appended as literal suffixes, e.g. 12.5 becomes "12.5kg".
        helper.setText(R.id.item_wait_order_list_item_cbm_tv, model.getItemKgs() + "kg");
        helper.setText(R.id.item_wait_order_list_item_kgs_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_wait_order_list_amount_cod_tv, "" + model.getAmountCod());
        helper.setText(R.id.item_wait_order_list_amount_freight_tv, "" + model.getAmountFreight());
        helper.setText(R.id.item_wait_order_list_total_amount_tf_tv, "" + model.getTotalAmountTf());
        helper.setText(R.id.item_wait_order_list_amount_shf_tv, "" + model.getAmountShf());
        helper.setText(R.id.item_wait_order_list_amount_delivery_tv, "" + model.getAmountDelivery());
        helper.setText(R.id.item_wait_order_list_consignee_address_tv, CommonUtil.judgmentTxtValue(model.getConsigneeAddr()));
        // The background is set in both cases, so a recycled row returns to white when its
        // serviceProduct differs from service.
        helper.setBackgroundColor(R.id.item_wait_order_list_orderNo_la,
                ContextCompat.getColor(mContext,
                        service.equals(model.getServiceProduct())
                                ? R.color.base_character_color_red
                                : R.color.base_character_color_white));
    }
}
