/*
 * 订单列表的适配器：把 OrderBean 的字段填进每一行，并按每行的数据决定显示哪些操作按钮。删除、修改、打印、拦截和解除拦截这五个权限由构造参数传入；当前用户在构造时从
 * SharedPreferencesUser 读取一次。补打、删除、修改、拦截、解除拦截这几个按钮和整行根布局都注册为子控件点击，所有点击都交给 BGA 的子控件点击回调处理。
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderBean;

public class OrderListAdapter extends BGARecyclerViewAdapter<OrderBean> {

    /**
     * 开启打印权限时，fillData 会调用它的 getDeptName()，所以这时它不能为 null。
     */
    private UserBean mUserBean;

    /**
     * 订单删除权限；即使有权限，删除按钮也只在订单状态为 DEPT_RECEIVE 时显示。
     */
    private boolean mIsOrderDelete;

    /**
     * 订单维护权限
     */
    private boolean mIsOrderModify;

    /**
     * 面单打印权限
     */
    private boolean mIsOrderPrint;

    /**
     * 订单拦截权限
     */
    private boolean mIsOrderHoldUp;

    /**
     * 取消拦截权限
     */
    private boolean mIsOrderRemoveHoldUp;

    /**
     * 各权限标志在适配器存活期间固定不变，改变权限要重新创建适配器。
     */
    public OrderListAdapter(RecyclerView recyclerView, Context context, boolean isOrderDelete, boolean isOrderModify,
                            boolean isOrderPrint, boolean isOrderHoldUp, boolean isOrderRemoveHoldUp) {
        super(recyclerView, R.layout.order_item_order_list);
        mContext =context;
        mIsOrderDelete=isOrderDelete;
        mIsOrderModify=isOrderModify;
        mIsOrderPrint=isOrderPrint;
        mIsOrderHoldUp=isOrderHoldUp;
        mIsOrderRemoveHoldUp=isOrderRemoveHoldUp;
        mUserBean = SharedPreferencesUser.getInstance().getUser(mContext);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        //补打面单标签
        helper.setItemChildClickListener(R.id.order_item_order_list_reprint_btn);
        //删除
        helper.setItemChildClickListener(R.id.order_item_order_list_delete_btn);
        //修改
        helper.setItemChildClickListener(R.id.order_item_order_list_update_btn);
        //拦截
        helper.setItemChildClickListener(R.id.order_item_order_list_holdUp_btn);
        //解除拦截
        helper.setItemChildClickListener(R.id.order_item_order_list_removeHoldUp_btn);
        // 根布局也注册为子控件点击，所以点整行和点按钮走的是同一个回调。
        helper.setItemChildClickListener(R.id.order_item_order_list_root_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderBean model) {
        // 有打印权限时：如果发货网点就是当前用户所在网点，补打按钮只在状态为 ARRIVE 时显示；其他网点的订单不看状态，一律显示。没有打印权限则隐藏。这里直接在
        // getDiscDeptName() 上调用 equals，所以它不能为 null。
        if(mIsOrderPrint){
            if(model.getDiscDeptName().equals(mUserBean.getDeptName())){
                if(OrderStatus.ARRIVE.toString().equals(model.getOrderStatus())){
                    helper.setVisibility(R.id.order_item_order_list_reprint_btn,View.VISIBLE);
                }else{
                    helper.setVisibility(R.id.order_item_order_list_reprint_btn,View.GONE);
                }
            }else{
                helper.setVisibility(R.id.order_item_order_list_reprint_btn,View.VISIBLE);
            }
        }else{
            helper.setVisibility(R.id.order_item_order_list_reprint_btn,View.GONE);
        }
        // 每个分支都明确设置可见性，因为复用的行可能还保留着上一条订单的按钮状态。
        if(mIsOrderModify){
            helper.setVisibility(R.id.order_item_order_list_update_btn,View.VISIBLE);
        }else{
            helper.setVisibility(R.id.order_item_order_list_update_btn,View.GONE);
        }
        if(mIsOrderDelete){
            if(OrderStatus.DEPT_RECEIVE.toString().equals(model.getOrderStatus())){
                helper.setVisibility(R.id.order_item_order_list_delete_btn,View.VISIBLE);
            }else{
                helper.setVisibility(R.id.order_item_order_list_delete_btn,View.GONE);
            }
        }else{
            helper.setVisibility(R.id.order_item_order_list_delete_btn,View.GONE);
        }
        // 值为 "1" 或 "是" 都算已拦截，其他值（包括 null）都算未拦截。
        boolean forIntercept="1".equals(model.getForIntercept()) ||
                "是".equals(model.getForIntercept());
        // 拦截和解除拦截两个按钮最多只显示一个：已拦截的订单只可能显示解除按钮，未拦截的只可能显示拦截按钮，具体显示与否还要看对应的权限。
        if(forIntercept){
            helper.setVisibility(R.id.order_item_order_list_holdUp_btn,View.GONE);
            helper.setVisibility(R.id.order_item_order_list_removeHoldUp_btn,mIsOrderRemoveHoldUp ? View.VISIBLE : View.GONE);
        }else{
            helper.setVisibility(R.id.order_item_order_list_removeHoldUp_btn,View.GONE);
            helper.setVisibility(R.id.order_item_order_list_holdUp_btn,mIsOrderHoldUp ? View.VISIBLE : View.GONE);
        }
        helper.setText(R.id.order_item_order_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.order_item_order_list_orderStatus_tv,model.getOrderStatusValue());
        helper.setText(R.id.order_item_order_list_discDeptName_tv,model.getDiscDeptName());
        helper.setText(R.id.order_item_order_list_shipper_tv, CommonUtil.judgmentTxtValue(model.getShipper()));
        helper.setText(R.id.order_item_order_list_shipperMobile_tv, CommonUtil.judgmentTxtValue(model.getShipperMobile()));
        helper.setText(R.id.order_item_order_list_destDept_tv,CommonUtil.judgmentTxtValue(model.getDestDeptName()));
        helper.setText(R.id.order_item_order_list_itemDesc_tv,model.getItemDesc());
        helper.setText(R.id.order_item_order_list_vipNo_tv,CommonUtil.judgmentTxtValue(model.getContractNo()));
        // 件数后面直接拼上包装单位，例如件数 3 加上单位文字。
        helper.setText(R.id.order_item_order_list_itemQty_tv,model.getItemQty()+CommonUtil.judgmentTxtValue(model.getItemPkgValue()));
        // 运费和代收款用 String.valueOf 显示原值，下面两项合计金额则用 formartNum 格式化。
        helper.setText(R.id.order_item_order_list_amountFreight_tv,String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.order_item_order_list_totalKgs_tv,model.getItemKgs()+"Kg");
        helper.setText(R.id.order_item_order_list_amountCod_tv,String.valueOf(model.getAmountCod()));
        helper.setText(R.id.order_item_order_list_totalCbm_tv,model.getItemCbm()+"M³");
        helper.setText(R.id.order_item_order_list_total_amount_xf_tv, CommonUtil.formartNum(model.getTotalAmountXf()));
        helper.setText(R.id.order_item_order_list_total_amount_tf_tv, CommonUtil.formartNum(model.getTotalAmountTf()));
    }
}
