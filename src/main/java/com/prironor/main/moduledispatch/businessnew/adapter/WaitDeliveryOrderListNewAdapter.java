/*
 * Shows orders awaiting delivery (WaitOrderBean) with a checkbox, consignee, goods, weight,
 * volume, fees, load quantity and address. Rows whose forDelivery is "1" get red order-number text
 * and the 自提 label. Rows whose serviceProduct equals service get a red order-number background.
 * Other rows are reset to black text and a white background. Checkbox changes and taps on the
 * delivery-fee and load-quantity views reach the host through item-child listeners along with the
 * row position.
 */
package com.prironor.main.moduledispatch.businessnew.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;

public class WaitDeliveryOrderListNewAdapter extends BGARecyclerViewAdapter<WaitOrderBean> {

    //该服务产品的运单号背景以红色显示
    private final String service = "10002";

    public WaitDeliveryOrderListNewAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_wait_order_list_new);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Both tappable views show values from the bean. The host tells which value was tapped
        // from the view id, and which row from the position.
        helper.setItemChildCheckedChangeListener(R.id.item_wait_order_list_new_select_cbx);
        helper.setItemChildClickListener(R.id.item_wait_order_list_new_amount_delivery_tv);//送货费
        helper.setItemChildClickListener(R.id.item_wait_order_list_new_load_qty_tv);//装车数量
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WaitOrderBean model) {
        // Selection is read from the bean on each bind, so a recycled checkbox reflects its own
        // row.
        helper.setChecked(R.id.item_wait_order_list_new_select_cbx, model.isSelect());
        helper.setText(R.id.item_wait_order_list_new_orderNo_tv, model.getOrderNo());
        helper.setTextColor(R.id.item_wait_order_list_new_orderNo_tv, ContextCompat.getColor(mContext, "1".equals(model.getForDelivery()) ? R.color.base_character_color_red : R.color.base_character_color_black));
        // The equality test is null-safe: a null forDelivery gives an empty label, as any value
        // other than "1" does.
        helper.setText(R.id.item_wait_order_list_new_for_delivery_tv, "1".equals(model.getForDelivery()) ? "自提" : "");
        helper.setText(R.id.item_wait_order_list_new_consignee_tv, model.getConsignee());
        helper.setText(R.id.item_wait_order_list_new_consignee_phone_tv, model.getConsigneeMobile());
        helper.setText(R.id.item_wait_order_list_new_item_name_tv, model.getItemDesc());
        helper.setText(R.id.item_wait_order_list_new_item_qty_tv, model.getItemQty() + model.getItemPkgValue());
        helper.setText(R.id.item_wait_order_list_new_item_cbm_tv, model.getItemKgs() + "kg");
        helper.setText(R.id.item_wait_order_list_new_item_kgs_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_wait_order_list_new_amount_cod_tv, "" + model.getAmountCod());
        helper.setText(R.id.item_wait_order_list_new_amount_freight_tv, "" + model.getAmountFreight());
        helper.setText(R.id.item_wait_order_list_new_total_amount_tf_tv, "" + model.getTotalAmountTf());
        helper.setText(R.id.item_wait_order_list_new_amount_shf_tv, "" + model.getAmountShf());
        helper.setText(R.id.item_wait_order_list_new_amount_delivery_tv, "" + model.getAmountDelivery());
        // Load quantity is shown as plain text with an "" prefix, and this view's taps reach the
        // host.
        helper.setText(R.id.item_wait_order_list_new_load_qty_tv, "" + model.getLoadQty());
        helper.setText(R.id.item_wait_order_list_new_consignee_address_tv, CommonUtil.judgmentTxtValue(model.getConsigneeAddr()));
        helper.setBackgroundColor(R.id.item_wait_order_list_new_orderNo_la,
                ContextCompat.getColor(mContext,
                        service.equals(model.getServiceProduct())
                                ? R.color.base_character_color_red
                                : R.color.base_character_color_white));
    }
}
