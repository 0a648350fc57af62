/*
 * Fills one list row per charge application with its order number, status text, formatted amount,
 * a combined applicant line and the reason. The cancel, modify and check buttons each show only
 * when two things hold: the row's auditStatus is "18101" and the matching permission flag given to
 * the constructor is true. Otherwise the button is GONE. The row root and the three buttons are
 * all registered as item-child clicks, so the screen that owns the adapter must tell them apart by
 * view id.
 */
package com.prironor.tms.main.modulechargeapply.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.main.modulechargeapply.R;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;

/**
 * 费用申请列表适配器；取消、修改、审核按钮按权限显示，且只对待审核（18101）的申请
 */
public class ChargeApplyListAdapter extends BGARecyclerViewAdapter<ChargeApplyBean> {

    /**
     * Permission flags fixed at construction; each one gates one button together with the status
     * check in fillData.
     */
    private boolean cancel;
    private boolean modify;
    private boolean check;

    /**
     * The context argument is neither stored nor used; only the RecyclerView and the row layout
     * reach the superclass.
     */
    public ChargeApplyListAdapter(RecyclerView recyclerView, Context context, boolean cancel, boolean modify, boolean check) {
        super(recyclerView, R.layout.charge_apply_item_list);
        this.cancel = cancel;
        this.modify = modify;
        this.check = check;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChargeApplyBean model) {
        helper.setText(R.id.charge_apply_item_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.charge_apply_item_list_status_tv, CommonUtil.judgmentTxtValue(model.getAuditStatusValue()));
        helper.setText(R.id.charge_apply_item_list_amount_tv, CommonUtil.formartNum(model.getApplyAmount()));
        // Department name, user and formatted apply time are joined with single spaces; applyTime
        // is a primitive long, so a never-set value is formatted as 0.
        helper.setText(R.id.charge_apply_item_list_apply_tv, CommonUtil.judgmentTxtValue(model.getApplyDeptName())
                + " " + CommonUtil.judgmentTxtValue(model.getApplyUser()) + " " + DateUtil.formatLongDate(model.getApplyTime()));
        helper.setText(R.id.charge_apply_item_list_reason_tv, CommonUtil.judgmentTxtValue(model.getApplyReason()));
        // Calling equals on the literal means a null auditStatus gives false instead of throwing.
        // Example: status "18103" with all three flags true still hides every button.
        boolean applied = "18101".equals(model.getAuditStatus());
        // GONE rather than INVISIBLE, so hidden buttons take no space in the row.
        helper.setVisibility(R.id.charge_apply_item_list_cancel_btn, applied && cancel ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.charge_apply_item_list_modify_btn, applied && modify ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.charge_apply_item_list_check_btn, applied && check ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only these four ids report item-child clicks; a new clickable view in the row layout
        // must be added here as well.
        helper.setItemChildClickListener(R.id.charge_apply_item_list_root_layout);
        helper.setItemChildClickListener(R.id.charge_apply_item_list_cancel_btn);
        helper.setItemChildClickListener(R.id.charge_apply_item_list_modify_btn);
        helper.setItemChildClickListener(R.id.charge_apply_item_list_check_btn);
    }
}
