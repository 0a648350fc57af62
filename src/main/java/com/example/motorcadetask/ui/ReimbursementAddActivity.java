/*
 * Screen for adding a reimbursement: it sets its layout and title and creates
 * ReimbursementAddPresenter. The presenter pulls the form from getParam, and once a submission
 * succeeds it closes the screen through finishThis.
 */
package com.example.motorcadetask.ui;

import com.example.motorcadetask.R;
import com.example.motorcadetask.contract.ReimbursementAddContract;
import com.example.motorcadetask.entity.param.ReimbursementAddParam;
import com.example.motorcadetask.presenter.ReimbursementAddPresenter;
import com.prironor.main.core.ui.BaseActivity;

/**
 * 新增费用报销
 */
public class ReimbursementAddActivity extends BaseActivity<ReimbursementAddPresenter> implements ReimbursementAddContract.View {

    @Override
    protected void initPresenter() {
        mPresenter = new ReimbursementAddPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.motorcadetask_activity_reimbursement_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增费用报销");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public ReimbursementAddParam getParam() {
        // A new, empty ReimbursementAddParam is built on every call, so no form state carries over
        // between calls.
        return new ReimbursementAddParam();
    }
}
