/*
 * Binds prepaid-account cash records to list rows and decides, row by row, which action buttons
 * appear. The constructor reads two permission codes once, and fillData combines them with each
 * record's apply status to show or hide the delete, audit and reject buttons. setItemChildListener
 * registers those buttons, so their taps reach whatever item-child click listener the hosting
 * screen sets on the adapter.
 */
package com.prironor.tms.prepaymanage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCash;

public class PrAccountCashRecordAdapter extends BGARecyclerViewAdapter<PrAccountCash> {
    private boolean audit = false;
    /**
     * Both flags are set only in the constructor, so a permission change applies only to an
     * adapter created afterwards.
     */
    private boolean delete = false;

    public PrAccountCashRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_pr_account_cash_record_list);
        PermissionAccess access = new PermissionAccess(X.app());
        delete = access.hasPermissionByCode("Z.03.03.02");
        audit = access.hasPermissionByCode("Z.03.03.03");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PrAccountCash model) {
        helper.setText(R.id.pr_account_cash_record_apply_status_tv, model.getApplyStatusValue());
        // Status and amount are blue only when the status text is exactly "已通过"; any other value,
        // null included, shows red.
        helper.setTextColorRes(R.id.pr_account_cash_record_apply_status_tv, "已通过".equals(model.getApplyStatusValue()) ? R.color.base_color_blue : R.color.base_character_color_red);
        helper.setText(R.id.pr_account_cash_record_apply_money_tv, String.valueOf(model.getCashAmount()));
        helper.setTextColorRes(R.id.pr_account_cash_record_apply_money_tv, "已通过".equals(model.getApplyStatusValue()) ? R.color.base_color_blue : R.color.base_character_color_red);
        helper.setText(R.id.pr_account_cash_record_apply_payee_tv, model.getContractName());
        helper.setText(R.id.pr_account_cash_record_apply_bank_name_tv, model.getBankName());
        helper.setText(R.id.pr_account_cash_record_apply_bank_account_tv, model.getBankAccount());
        helper.setText(R.id.pr_account_cash_record_apply_apply_time_tv, DateUtil.formatLongDate(model.getApplyDate()));
        // The audit remark row is hidden only for the status text "已申请" and is shown for every
        // other value.
        helper.setVisibility(R.id.pr_account_cash_record_audit_remark_la, "已申请".equals(model.getApplyStatusValue()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.pr_account_cash_record_audit_remark_tv, model.getAuditRemark());
        // Audit and reject share one condition: the audit permission plus apply status code
        // "52101". Delete uses the delete permission with the same code, so a row with any other
        // status shows no buttons.
        helper.setVisibility(R.id.pr_account_cash_record_audit_btn, audit && "52101".equals(model.getApplyStatus()) ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.pr_account_cash_record_reject_btn, audit && "52101".equals(model.getApplyStatus()) ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.pr_account_cash_record_delete_btn, delete && "52101".equals(model.getApplyStatus()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registered for every row even when hidden; a GONE view cannot be tapped, so clicks
        // arrive only from rows where the button is visible.
        helper.setItemChildClickListener(R.id.pr_account_cash_record_delete_btn);
        helper.setItemChildClickListener(R.id.pr_account_cash_record_audit_btn);
        helper.setItemChildClickListener(R.id.pr_account_cash_record_reject_btn);
    }
}
