/*
 * 订单查询结果列表的适配器：把 OrderSearchListBean 的字段填进每一行。只注册了整行根布局的点击，交给 BGA
 * 的子控件点击回调处理。网点、寄件人和收件人都把几个字段合成一段文字显示。
 */
package com.prironor.main.moduleorder.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderSearchListBean;

public class OrderSearchListAdapter extends BGARecyclerViewAdapter<OrderSearchListBean> {

    public OrderSearchListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_item_order_search_list);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // 整行只有这一个可点击的子控件，点击走 BGA 的子控件点击回调。
        helper.setItemChildClickListener(R.id.item_orderSearchList_root_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderSearchListBean model) {
        helper.setText(R.id.item_orderSearchList_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_orderSearchList_orderStatus_tv, model.getOrderStatusValue());
        // 订单日期用 DateUtil.formatLongDate 转成文字，与时间线列表用的是同一个格式化方法。
        helper.setText(R.id.item_orderSearchList_orderDate_tv, DateUtil.formatLongDate(model.getOrderDate()));
        // 开票网点 发货网点
        if(TextUtils.isEmpty(model.getDestDeptName())){
            helper.setText(R.id.item_orderSearchList_deptName_tv, model.getBillDeptName() + " → " + model.getDiscDeptName());
        }else{
            helper.setText(R.id.item_orderSearchList_deptName_tv, model.getBillDeptName() + " → " + model.getDiscDeptName() + "(" + model.getDestDeptName() + ")");
        }
        // 寄/到
        helper.setText(R.id.item_orderSearchList_shipper_tv, CommonUtil.judgmentTxtValue(model.getShipper()) + "  " + CommonUtil.judgmentTxtValue(model.getShipperMobile()));
        helper.setText(R.id.item_orderSearchList_consignee_tv, CommonUtil.judgmentTxtValue(model.getConsignee()) + "  " + CommonUtil.judgmentTxtValue(model.getConsigneeMobile()));
        helper.setText(R.id.item_orderSearchList_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_orderSearchList_vipNo_tv, CommonUtil.judgmentTxtValue(model.getContractNo()));
        // 件数
        helper.setText(R.id.item_orderSearchList_itemQty_tv, String.valueOf(model.getItemQty()));
    }
}
