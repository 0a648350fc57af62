/*
 * 运费审核列表的适配器：把 OrderFreightAuditBean 的字段填进固定的行布局，金额字段用 CommonUtil.formartNum
 * 格式化。审核权限只在构造时查询一次，之后每一行都用这个结果。审核按钮注册为子控件点击，点击事件交给 BGA 的子控件点击回调处理。
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderFreightAuditBean;

/**
 * 运费审核
 */
public class OrderFreightAuditAdapter extends BGARecyclerViewAdapter<OrderFreightAuditBean> {

    /**
     * 构造时读取一次，适配器存活期间不再更新，权限变化要等新建适配器后才生效。
     */
    private boolean audit;

    public OrderFreightAuditAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.order_item_order_freight_audit);
        // mContext 是基类里的字段，要在 super 调用之后赋值，PermissionAccess 才能拿到它。
        mContext = context;
        PermissionAccess access = new PermissionAccess(mContext);
        //运费审核
        audit = access.hasPermissionByCode("Z.01.01.20.02");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // 注册后，审核按钮的点击会走 BGA 的子控件点击回调，由宿主页面处理。
        helper.setItemChildClickListener(R.id.order_item_orderFreightAudit_audit_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderFreightAuditBean model) {
        // 需要同时满足两个条件才显示审核按钮：有审核权限，且审核状态码等于这个值。两个分支都要设置可见性，因为复用的行可能还保留着上一条数据的状态。
        helper.setVisibility(R.id.order_item_orderFreightAudit_audit_btn, (audit && "36101".equals(model.getAuditStatus())) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.order_item_orderFreightAudit_orderNo_tv, CommonUtil.judgmentTxtValue(model.getOrderNo()));
        helper.setText(R.id.order_item_orderFreightAudit_auditStatus_tv, CommonUtil.judgmentTxtValue(model.getAuditStatusValue()));
        helper.setText(R.id.order_item_orderFreightAudit_billDept_tv, CommonUtil.judgmentTxtValue(model.getBillDeptName()));
        helper.setText(R.id.order_item_orderFreightAudit_discDept_tv,CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        helper.setText(R.id.order_item_orderFreightAudit_destDept_tv,CommonUtil.judgmentTxtValue(model.getDestDeptName()));
        // 物品描述直接显示原值，不经过 judgmentTxtValue 处理。
        helper.setText(R.id.order_item_orderFreightAudit_itemDesc_tv,model.getItemDesc());
        // 单位直接拼在原始数值后面，例如 12.5 显示为 "12.5Kg"。
        helper.setText(R.id.order_item_orderFreightAudit_totalKgs_tv,model.getItemKgs()+"Kg");
        helper.setText(R.id.order_item_orderFreightAudit_totalCbm_tv,model.getItemCbm()+"M³");
        // 运费用 String.valueOf 显示原值，下面几项金额则用 formartNum 格式化。
        helper.setText(R.id.order_item_orderFreightAudit_amountFreight_tv,String.valueOf(model.getAmountFreight()));
        helper.setText(R.id.order_item_orderFreightAudit_amountYj_tv, CommonUtil.formartNum(model.getAmountYj()));
        helper.setText(R.id.order_item_orderFreightAudit_amountHk_tv, CommonUtil.formartNum(model.getAmountDff()));
        helper.setText(R.id.order_item_orderFreightAudit_netFreight_tv, CommonUtil.formartNum(model.getNetFreight()));
        helper.setText(R.id.order_item_orderFreightAudit_standardFreight_tv, CommonUtil.formartNum(model.getStandardFreight()));
    }

}
