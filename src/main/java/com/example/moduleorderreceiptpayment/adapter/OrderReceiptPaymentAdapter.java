/*
 * Binds each OrderReceiptPaymentBean to one row of the receipt/payment list. The checkbox mirrors
 * the bean's select flag, and the text fields go through CommonUtil.judgmentTxtValue. Amounts are
 * written with String.valueOf. The checkbox is also registered as an item-child view, so the
 * screen that owns the adapter can react when a row is ticked.
 */
package com.example.moduleorderreceiptpayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.moduleorderreceiptpayment.R;
import com.example.moduleorderreceiptpayment.entity.bean.OrderReceiptPaymentBean;
import com.prironor.main.core.util.CommonUtil;

/**
 *  运单应收应付 --- adapter
 */
public class OrderReceiptPaymentAdapter extends BGARecyclerViewAdapter<OrderReceiptPaymentBean> {

    public OrderReceiptPaymentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_receipt_payment_item_order_receipt_payment);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);

        // Registering the checkbox means its toggles are reported to the item-child checked-change
        // listener that the owner sets on the adapter.
        helper.setItemChildCheckedChangeListener(R.id.item_orderReceiptPayment_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderReceiptPaymentBean model) {

        // The checked state is set from the model on every bind, because rows are recycled and
        // would otherwise keep the previous item's tick.
        helper.setChecked(R.id.item_orderReceiptPayment_select_cbx, model.isSelect());

        helper.setText(R.id.item_orderReceiptPayment_orderNo_tv, CommonUtil.judgmentTxtValue(model.getChargeRefNo()));
        helper.setText(R.id.item_orderReceiptPayment_orderStatus_tv, CommonUtil.judgmentTxtValue(model.getOrderStatusValue()));
        // The route is built by plain concatenation without judgmentTxtValue, so a null department
        // name shows as the text "null" on either side of the arrow.
        helper.setText(R.id.item_orderReceiptPayment_line_tv, model.getBillDeptName() + "→" + model.getDiscDeptName());
        helper.setText(R.id.item_orderReceiptPayment_consignee_tv, CommonUtil.judgmentTxtValue(model.getConsignee()));
        helper.setText(R.id.item_orderReceiptPayment_consigneeMobile_tv, CommonUtil.judgmentTxtValue(model.getConsigneeMobile()));
        helper.setText(R.id.item_orderReceiptPayment_shipper_tv, CommonUtil.judgmentTxtValue(model.getShipper()));
        helper.setText(R.id.item_orderReceiptPayment_shipperMobile_tv, CommonUtil.judgmentTxtValue(model.getShipperMobile()));
        // Amounts skip judgmentTxtValue and appear exactly as String.valueOf renders whatever the
        // getters return.
        helper.setText(R.id.item_orderReceiptPayment_yhxAmount_tv, String.valueOf(model.getSettledAmount()));
        helper.setText(R.id.item_orderReceiptPayment_whxAmount_tv, String.valueOf(model.getUnsettleAmount()));
        helper.setText(R.id.item_orderReceiptPayment_amount_tv, String.valueOf(model.getSettlingAmount()));
        helper.setText(R.id.item_orderReceiptPayment_srAmount_tv, String.valueOf(model.getChargeAmountIn()));
        helper.setText(R.id.item_orderReceiptPayment_zcAmount_tv, String.valueOf(model.getChargeAmountOut()));
        helper.setText(R.id.item_orderReceiptPayment_chargeName_tv, CommonUtil.judgmentTxtValue(model.getChargeName()));
    }

}
