/*
 * Binds prepaid-account credit records to list rows, showing audit and pay buttons only when both
 * a permission and the record's codes allow them. The constructor reads the permissions once,
 * fillData checks them for each row, and setItemChildListener registers both buttons so their taps
 * reach the host's item-child click listener.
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
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditBean;

public class PrAccountCreditRecordAdapter extends BGARecyclerViewAdapter<PrAccountCreditBean> {
    private boolean audit = false;
    /**
     * Both flags come from permission codes read once at construction, so later permission changes
     * need a new adapter.
     */
    private boolean pay = false;


    public PrAccountCreditRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_pr_account_credit_record_list);
        PermissionAccess access = new PermissionAccess(X.app());
        audit = access.hasPermissionByCode("Z.03.02.03");
        pay = access.hasPermissionByCode("Z.03.02.01");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PrAccountCreditBean model) {
        helper.setText(R.id.pr_account_credit_record_record_no_tv, model.getProSettleRecordNo());
        helper.setText(R.id.pr_account_credit_record_status_tv, model.getApplyStatusValue());
        helper.setText(R.id.pr_account_credit_record_money_tv, String.valueOf(model.getCreditAmount()));
        // String concatenation turns a null department or user into the text "null".
        helper.setText(R.id.pr_account_credit_record_departName_tv, model.getCreditDeptName() + " | " + model.getInsUser());
        helper.setText(R.id.pr_account_credit_record_time_tv, DateUtil.formatLongDate(model.getInsTime()));
        helper.setText(R.id.pr_account_credit_record_credit_channel_tv, model.getCreditTypeValue());
        // The channel text is blue only when it equals "线上充值" and red otherwise.
        helper.setTextColorRes(R.id.pr_account_credit_record_credit_channel_tv, "线上充值".equals(model.getCreditTypeValue()) ? R.color.base_color_blue : R.color.base_character_color_red);
        helper.setText(R.id.pr_account_credit_record_remark_tv, model.getCreditRemark());
        // Both buttons need apply status "52101", but audit also needs credit type "53201" and pay
        // needs "53202", so a row shows at most one of the two.
        helper.setVisibility(R.id.pr_account_credit_record_audit_btn, audit && "52101".equals(model.getApplyStatus()) && "53201".equals(model.getCreditType()) ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.pr_account_credit_record_pay_btn, pay && "53202".equals(model.getCreditType()) && "52101".equals(model.getApplyStatus()) ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.pr_account_credit_record_audit_btn);
        helper.setItemChildClickListener(R.id.pr_account_credit_record_pay_btn);
    }

}
