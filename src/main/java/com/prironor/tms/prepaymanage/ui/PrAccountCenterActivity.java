/*
 * Shows the logged-in user's account balances and a department summary, and links to the
 * withdrawal and credit management screens. Both data requests are sent once, from initView, and
 * their results come back through showPrAccountInfo and showDeptSum. Button visibility is fixed at
 * that point from permission codes. The withdrawal button uses AccessUtil, and the credit button
 * uses PermissionAccess checks on two codes.
 */
package com.prironor.tms.prepaymanage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.contract.PrAccountCenterContract;
import com.prironor.tms.prepaymanage.entity.bean.DeptSumBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.bean.PrCenterAccount;
import com.prironor.tms.prepaymanage.presenter.PrAccountCenterPresenter;

/**
 * 账户中心
 */
@Route(path = "/prepaymanage/PrAccountCenterActivity")
public class PrAccountCenterActivity extends BaseActivity<PrAccountCenterPresenter> implements PrAccountCenterContract.View {

    private Button mCashApplyBtn;
    private Button mCreditApplyBtn;
    private TextView mRemainAmountTv;
    private TextView mAvailableAmountTv;
    private TextView mFrozenAmountTv;
    private TextView mMinAmountTv;
    private TextView mCashAmountTv;
    private TextView mInAmountTv;
    private TextView mOutAmountTv;
    private TextView mClosedAmountTv;
    /**
     * Container for the department summary fields; it is made visible only when showDeptSum
     * receives data with a total credit.
     */
    private LinearLayout mDeptSumLl;
    private TextView mTotalXfTv;
    private TextView mTotalHkTv;
    private TextView mTotalCreditTv;
    private TextView mCurrentXfTv;
    private TextView mCurrentHkTv;
    private TextView mPreCreditTv;

    @Override
    protected void initPresenter() {
        mPresenter = new PrAccountCenterPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pr_account_center;
    }

    @Override
    protected void initView() {
        setToolbarTitle("我的账户");

        mRemainAmountTv = findViewById(R.id.pr_account_center_remainAmount_tv);
        mAvailableAmountTv = findViewById(R.id.pr_account_center_availableAmount);
        mFrozenAmountTv = findViewById(R.id.pr_account_center_frozenAmount);
        mMinAmountTv = findViewById(R.id.pr_account_center_minAmount);
        mCashAmountTv = findViewById(R.id.pr_account_center_cash_amount);
        mInAmountTv = findViewById(R.id.pr_account_center_inAmount);
        mOutAmountTv = findViewById(R.id.pr_account_center_outAmount);
        mClosedAmountTv = findViewById(R.id.pr_account_center_closedAmount);
        mCashApplyBtn = findViewById(R.id.pr_account_center_account_cash_bt);
        mCreditApplyBtn = findViewById(R.id.pr_account_center_account_credit_bt);
        mDeptSumLl=findViewById(R.id.pr_account_center_deptSum_ll);
        mTotalXfTv = findViewById(R.id.pr_account_center_totalXf);
        mTotalHkTv = findViewById(R.id.pr_account_center_totalHk);
        mTotalCreditTv = findViewById(R.id.pr_account_center_totalCredit);
        mCurrentXfTv = findViewById(R.id.pr_account_center_currentXf);
        mCurrentHkTv = findViewById(R.id.pr_account_center_currentHk);
        mPreCreditTv = findViewById(R.id.pr_account_center_preCredit);

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        mCashApplyBtn.setVisibility(AccessUtil.getViewByPermission("Z.03.03.01"));
        // Holding either of the two credit permission codes is enough to show the credit button;
        // holding neither removes it from the layout with GONE.
        boolean visible = permissionAccess.hasPermissionByCode("Z.03.02.01") ||
                permissionAccess.hasPermissionByCode("Z.03.02.02");
        mCreditApplyBtn.setVisibility(visible ? View.VISIBLE : View.GONE);

        // These requests run only when the view is built, not on resume, so the figures shown are
        // not reloaded when the user returns from the screens opened below.
        mPresenter.selectPrCenterAccountMapByLogin();
        mPresenter.selectDeptSum();
    }

    @Override
    protected void initEvent() {
        mCashApplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The withdrawal button opens the withdrawal record list, whose own button leads on to
            // the application screen.
            Intent intent = new Intent(getContext(), PrAccountCashManageActivity.class);
            startActivity(intent);
        });

        mCreditApplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), PrAccountCreditManageActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void showPrAccountInfo(PrAccountInfo prAccountInfo) {
        // Only the account returned by getAccountJyCz is shown; if it is null, the balance fields
        // keep whatever text the layout gave them.
        PrCenterAccount prCenterAccount = prAccountInfo.getAccountJyCz();
        if (prCenterAccount != null) {
            mRemainAmountTv.setText(String.valueOf(prCenterAccount.getRemainAmount()));
            mAvailableAmountTv.setText(String.valueOf(prCenterAccount.getAvailableAmount()));
            mFrozenAmountTv.setText(String.valueOf(prCenterAccount.getFreezeAmount()));
            mMinAmountTv.setText(String.valueOf(prCenterAccount.getClosedAmount()));
            mCashAmountTv.setText(String.valueOf(prCenterAccount.getCashAmount()));
            mInAmountTv.setText(String.valueOf(prCenterAccount.getInAmount()));
            mOutAmountTv.setText(String.valueOf(prCenterAccount.getOutAmount()));
            mClosedAmountTv.setText(String.valueOf(prCenterAccount.getClosedAmount()));
        }
    }
    
    @Override
    public void showDeptSum(DeptSumBean deptSumBean) {
        // A missing summary, or one without a total credit, leaves the section's visibility
        // unchanged and its fields unfilled.
        if(deptSumBean == null || deptSumBean.getTotalCredit() == null) {
            return;
        }
        mDeptSumLl.setVisibility(View.VISIBLE);
        // The summary values are passed straight to setText, so they appear exactly as the bean
        // supplies them.
        mTotalXfTv.setText(deptSumBean.getTotalXf());
        mTotalHkTv.setText(deptSumBean.getTotalHk());
        mTotalCreditTv.setText(deptSumBean.getTotalCredit());
        mCurrentXfTv.setText(deptSumBean.getCurrentXf());
        mCurrentHkTv.setText(deptSumBean.getCurrentHk());
        mPreCreditTv.setText(deptSumBean.getPreCredit());
    }
}
