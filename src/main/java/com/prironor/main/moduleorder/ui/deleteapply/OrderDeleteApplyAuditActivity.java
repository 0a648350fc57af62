/*
 * Reviews one delete request whose id, order number and reason arrive as intent extras from the
 * query screen. initView shows the reason and immediately looks up the order, whose summary comes
 * back through showOrderInfo. The pass and reject buttons send the chosen OrderDeleteStatus code
 * together with the typed opinion.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.entity.dicts.OrderDeleteStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyAuditContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.presenter.DeleteOrderApplyAuditPresenter;

/**
 * 删单审核：显示申请的运单，审核通过或驳回
 */
public class OrderDeleteApplyAuditActivity extends BaseActivity<DeleteOrderApplyAuditPresenter> implements OrderDeleteApplyAuditContract.View {

    private String mApplyId;
    private String mOrderNo;
    private EditText mOpinionEt;

    @Override
    protected void initPresenter() {
        mPresenter = new DeleteOrderApplyAuditPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply_audit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("删单审核");
        mApplyId = getIntent().getStringExtra("applyId");
        mOrderNo = getIntent().getStringExtra("orderNo");
        mOpinionEt = findViewById(R.id.order_delete_apply_audit_opinion_et);
        ((TextView) findViewById(R.id.order_delete_apply_audit_reason_tv)).setText(getIntent().getStringExtra("applyReason"));
        // The lookup starts as soon as the view is built, so the summary fills in without any user
        // action.
        mPresenter.selectOrderHdrByOrderNo(mOrderNo);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.order_delete_apply_audit_pass_btn).setOnClickListener(v -> audit(OrderDeleteStatus.Audit));
        findViewById(R.id.order_delete_apply_audit_reject_btn).setOnClickListener(v -> audit(OrderDeleteStatus.Reject));
    }

    private void audit(String status) {
        // The opinion text is sent as typed: untrimmed and possibly empty.
        mPresenter.auditOrderDeleteApply(mApplyId, status, mOpinionEt.getText().toString());
    }

    /**
     * Prefixes the order number from the intent, so the number still shows when the lookup returns
     * null.
     */
    @Override
    public void showOrderInfo(OrderDetailsBean bean) {
        ((TextView) findViewById(R.id.order_delete_apply_audit_order_tv)).setText(
                mOrderNo + "\n" + OrderDeleteApplyActivity.orderInfo(bean));
    }
}
