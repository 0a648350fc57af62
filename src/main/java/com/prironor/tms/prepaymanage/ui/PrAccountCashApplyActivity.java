/*
 * A withdrawal application screen: the user picks a prepaid account, enters an amount, payee and
 * bank details, and submits through PrAccountCashApplyPresenter. initView starts two loads, the
 * login's accounts and the user's department. Their results return through showPrAccountInfo,
 * which preselects the first account and enables input, and showBankInfo, which prefills the payee
 * and bank fields. accountJy and mCanApplyMoney hold the chosen account and its available amount.
 * Both the first load and any later spinner selection update them. On commit, checkParam validates
 * the form and the button is disabled. The presenter reads the form through
 * getPrAccountCashAddParam, and finishActivity then either closes the screen or re-enables the
 * button.
 */
package com.prironor.tms.prepaymanage.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.contract.PrAccountCashApplyContract;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.bean.PrCenterAccount;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashAddParam;
import com.prironor.tms.prepaymanage.presenter.PrAccountCashApplyPresenter;

public class PrAccountCashApplyActivity extends BaseActivity<PrAccountCashApplyPresenter> implements PrAccountCashApplyContract.View {


    /**
     * The user is loaded in initPresenter. initView and getPrAccountCashAddParam both dereference
     * it, so it must be set before either runs.
     */
    private UserBean user;

    private SingleSpinner<PrCenterAccount> mAccountSsp;
    private String mCanApplyMoney;                              //当前可提现账户余额
    private TextView mWithdrawInfoTv;
    private TextView mWithdrawApplyAllTv;
    private EditText mWithdrawApplyMoneyEt;


    private EditText mPayeeEt;                              //收款人
    private DictionarySpinner mBankNameDs;                  //银行名称
    private EditText mBankAccountEt;                        //银行账号
    private EditText mRemarkEt;                             //备注

    private Button mCommitBt;

    /**
     * The selected account stays null until showPrAccountInfo or a spinner selection sets it, and
     * getPrAccountCashAddParam dereferences it.
     */
    private PrCenterAccount accountJy;

    @Override
    protected void initPresenter() {
        mPresenter = new PrAccountCashApplyPresenter(this);
        user = SharedPreferencesUser.getInstance().getUser(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pr_account_cash_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("提现申请");
        mAccountSsp = findViewById(R.id.pr_account_cash_apply_account_ssp);
        mWithdrawApplyMoneyEt = findViewById(R.id.pr_account_cash_apply_et);
        mWithdrawInfoTv = findViewById(R.id.pr_account_cash_apply_info_tv);
        mWithdrawApplyAllTv = findViewById(R.id.pr_account_cash_apply_all_tv);
        mPayeeEt = findViewById(R.id.pr_account_cash_apply_payee_et);
        mBankNameDs = findViewById(R.id.pr_account_cash_apply_bank_ds);
        // The bank name can only be chosen from the dictionary, not typed in.
        mBankNameDs.setCanEdit(false);
        mBankAccountEt = findViewById(R.id.pr_account_cash_apply_bank_account_et);
        mRemarkEt = findViewById(R.id.pr_account_cash_apply_remark_et);
        mCommitBt = findViewById(R.id.pr_account_cash_apply_commit_bt);
        // The account list and the department bank details load independently, and each fills its
        // own part of the form.
        mPresenter.selectCenterAccountMapByLogin();
        mPresenter.selectDepartmentById(user.getDeptId());
    }

    @Override
    protected void initEvent() {

        mAccountSsp.setBaseSpinnerDismissListener(new BaseSpinnerDismissListener<PrCenterAccount>() {
            @Override
            public void dismiss(PrCenterAccount dataBean) {
                // A new selection replaces the account and its limit but leaves any amount already
                // typed. checkParam compares that amount against the new limit.
                accountJy = dataBean;
                mCanApplyMoney = String.valueOf(accountJy.getFactAvailableAmount());
                mWithdrawInfoTv.setText("当前可提现金额" + mCanApplyMoney + "元");
            }
        });

        // The "all" action copies the current maximum amount as text into the amount field.
        mWithdrawApplyAllTv.setOnClickListener(v->mWithdrawApplyMoneyEt.setText(mCanApplyMoney));

        mCommitBt.setOnClickListener(v -> {
            if (checkParam()) {
                // The button is disabled to block repeat submits until finishActivity(false)
                // re-enables it.
                mCommitBt.setEnabled(false);
                mPresenter.withdrawApplyCommit();
            }
        });

    }


    @Override
    public void finishActivity(boolean flag) {
        // true means the submit succeeded and the screen closes. false restores the button so the
        // user can retry.
        if (flag) {
            finish();
        } else {
            mCommitBt.setEnabled(true);
        }
    }

    @Override
    public PrAccountCashAddParam getPrAccountCashAddParam() {
        PrAccountCashAddParam param = new PrAccountCashAddParam();
        param.setDeptName(user.getDeptName());
        param.setDeptId(user.getDeptId());
        param.setApplyUser(user.getEmpName());
        param.setApplyTime(DateUtil.getCurrentDateAndMinute());
        param.setAccountId(accountJy.getAccountId());
        // The cash amount and the actual amount are both the entered number, and cashStuff is
        // always "0".
        param.setCashAmount(CommonUtil.getNumText(mWithdrawApplyMoneyEt));
        param.setContractName(mPayeeEt.getText().toString().trim());
        param.setBankName(mBankNameDs.getSelectDictionaryName());
        param.setBankAccount(mBankAccountEt.getText().toString().trim());
        param.setCashStuff("0");
        param.setActualAmount(CommonUtil.getNumText(mWithdrawApplyMoneyEt));
        param.setApplyRemark(mRemarkEt.getText().toString().trim());
        // The selected account's warning amount is sent as a string, next to the department and
        // tenant of the logged-in user.
        param.setJywarningAmount(String.valueOf(accountJy.getWarningAmount()));
        param.setTenantId(user.getTenantId());
        param.setCompanyId(user.getCompanyId());
        return param;
    }

    @Override
    public void showBankInfo(DepartmentBean beans) {
        // A null department leaves the fields as they are. Each value passes through
        // judgmentTxtValue before it is shown.
        if (beans != null) {
            mPayeeEt.setText(CommonUtil.judgmentTxtValue(beans.getContractName()));
            // The bank is selected by setting the dictionary code to the department's bank name.
            mBankNameDs.setDictionaryCode(CommonUtil.judgmentTxtValue(beans.getBankName()));
            mBankAccountEt.setText(CommonUtil.judgmentTxtValue(beans.getBankAccount()));
        }
    }

    @Override
    public void showPrAccountInfo(PrAccountInfo accountInfoList) {
        // A missing or empty list only shows a toast. The amount field and the commit button are
        // not enabled here.
        if (accountInfoList == null || accountInfoList.getAccountList()==null|| accountInfoList.getAccountList().size()<1) {
            ToastUtil.showToast("暂无可提现账户！");
        } else {
            mAccountSsp.setDateBeans(accountInfoList.getAccountList());
            // The first account is preselected, so its available amount becomes the limit
            // immediately.
            PrCenterAccount bean = accountInfoList.getAccountList().get(0);
            mAccountSsp.setSelectName(bean.getAccountName());
            accountJy = bean;
            mCanApplyMoney = String.valueOf(accountJy.getFactAvailableAmount());
            mWithdrawInfoTv.setText("当前可提现金额" + mCanApplyMoney + "元");
            mWithdrawApplyMoneyEt.setEnabled(true);
            mCommitBt.setEnabled(true);
        }
    }

    /**
     * Validates the withdrawal form before submitting.
     */
    private boolean checkParam() {
        // The checks run in order: amount above zero, amount within the limit, payee, bank code,
        // bank account. The first failure shows a toast and stops the submit.
        if (!CommonUtil.isAbove(mWithdrawApplyMoneyEt.getText().toString().trim())) {
            ToastUtil.showToast("提现金额必须大于0");
            return false;
        }
        // For example, with an available amount of "100.0", an entry of 150 is rejected. An entry
        // of 100 passes, because an amount equal to the limit is allowed.
        if (Double.valueOf(CommonUtil.judgmentCostValue(mWithdrawApplyMoneyEt.getText().toString().trim())) > Double.valueOf(mCanApplyMoney)) {
            ToastUtil.showToast("提现金额不允许大于最大提现金额");
            return false;
        }
        if (TextUtils.isEmpty(mPayeeEt.getText().toString().trim())) {
            ToastUtil.showToast("收款人不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(mBankNameDs.getSelectDictionaryCode())) {
            ToastUtil.showToast("银行名称不能为空！");
            return false;
        }
        if (TextUtils.isEmpty(mBankAccountEt.getText().toString().trim())) {
            ToastUtil.showToast("银行账号不能为空！");
            return false;
        }
        return true;
    }
}
