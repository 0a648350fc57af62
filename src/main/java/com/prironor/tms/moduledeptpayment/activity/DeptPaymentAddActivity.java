/*
 * Form screen that creates a payment record from a paying department to a finance department. Both
 * department fields rerun a name lookup on every text change. On save, department ids are resolved
 * from the typed names, and the request goes out only when both ids and the amount are non-empty.
 * There is no presenter: the screen calls DeptPaymentService itself and adds the subscription to
 * the activity's compositeDisposable. On success it toasts the server message and closes.
 */
package com.prironor.tms.moduledeptpayment.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.api.DeptPaymentService;

/**
 * 新增回款单：已收部门向财务部门回款的金额和备注
 */
public class DeptPaymentAddActivity extends BaseActivity<BasePresenter<IBaseView>> {

    /**
     * Free-typed department name; at save time AccessUtil.getDeptIdByName maps its text back to an
     * id.
     */
    private AutoEditTextView mPaidDeptNameEt;
    /**
     * Same lookup behavior as the paying department field.
     */
    private AutoEditTextView mFinanceDeptNameEt;
    private EditText mAmountEt;
    private EditText mRemarkEt;
    private Button mSaveBtn;

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_add;
    }

    /**
     * Left empty because the screen makes its network call itself.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("新增回款单");
        mPaidDeptNameEt = findViewById(R.id.deptPaymentAdd_paidDeptName_et);
        mFinanceDeptNameEt = findViewById(R.id.deptPaymentAdd_financeDeptName_et);
        mAmountEt = findViewById(R.id.deptPaymentAdd_amount_et);
        mRemarkEt = findViewById(R.id.deptPaymentAdd_remark_et);
        mSaveBtn = findViewById(R.id.deptPaymentAdd_save_btn);
    }

    @Override
    protected void initEvent() {
        // Runs on every change, so typing three characters triggers three lookups.
        mPaidDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mPaidDeptNameEt);
            }
        });
        mFinanceDeptNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mFinanceDeptNameEt);
            }
        });
        // Validation and submission both happen inside this click handler.
        mSaveBtn.setOnClickListener(v -> {
            // Ignores rapid repeat taps, so one press cannot submit twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // TextUtils.isEmpty below treats null and "" alike, so a name that resolves to neither
            // blocks the save.
            String paidDeptId = AccessUtil.getDeptIdByName(mPaidDeptNameEt);
            String financeDeptId = AccessUtil.getDeptIdByName(mFinanceDeptNameEt);
            // The amount is only trimmed, never parsed; any non-empty text such as "12.5" passes
            // and is sent as typed.
            String amount = mAmountEt.getText().toString().trim();
            // The remark is optional; only these three values are required.
            if (TextUtils.isEmpty(paidDeptId) || TextUtils.isEmpty(financeDeptId) || TextUtils.isEmpty(amount)) {
                ToastUtil.showToast("请填写已收部门、财务部门和金额！");
                return;
            }
            // Shown before the request starts and dismissed in onNext.
            DialogUtil.createProgressDialog(this, "", "数据提交中...");
            // The names sent are the trimmed text of the same fields the ids were resolved from.
            compositeDisposable.add(RetrofitUtil.init().create(DeptPaymentService.class)
                    .addPaymentDeptHdr(paidDeptId, mPaidDeptNameEt.getText().toString().trim(), financeDeptId,
                            mFinanceDeptNameEt.getText().toString().trim(), amount, mRemarkEt.getText().toString().trim())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            DialogUtil.dismissDialog();
                            // The message is shown without an emptiness check, and then the screen
                            // closes.
                            ToastUtil.showToast(response.getMsg());
                            finish();
                        }
                    }));
        });
    }
}
