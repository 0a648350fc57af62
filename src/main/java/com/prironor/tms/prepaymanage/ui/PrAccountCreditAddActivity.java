/*
 * Runs a screen for topping up a department's prepaid account, with the top-up split across up to
 * four sub-account amounts. Setup reads the credit type from the launching intent and asks the
 * presenter for the company's accounts; the result fills the department spinner, and the chosen
 * account decides which amount fields are usable. Each edit recalculates the credit amount, while
 * losing focus or submitting asks the presenter for the service fee. The methods marked as
 * overrides of the contract's View give the presenter the request, the online flag and the fee and
 * payment results. For the offline credit type, proof photos are compressed, uploaded and sent as
 * URLs with the request.
 */
package com.prironor.tms.prepaymanage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.CreditType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.payment.PaymentBean;
import com.prironor.main.modulebase.payment.PaymentDialog;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.contract.PrAccountCreditAddContract;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountDtl;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditAddParam;
import com.prironor.tms.prepaymanage.presenter.PrAccountCreditAddPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Uses itself as the focus listener for all four amount inputs, so leaving any of them triggers
 * the same fee query.
 */
public class PrAccountCreditAddActivity extends BaseActivity<PrAccountCreditAddPresenter> implements PrAccountCreditAddContract.View, View.OnFocusChangeListener {

    private AutoSingleSpinner<PrAccountInfo> mDeptNameSs;
    private TextView mTotalAmountTv;
    private TextView mAmountJyczTv;
    private TextView mAmountDsTv;
    private TextView mAmountZcTv;
    private TextView mAmountBzjTv;
    private EditText mAmountJyczEt;
    private EditText mAmountDsEt;
    private EditText mAmountZcEt;
    private EditText mAmountBzjEt;
    private TextView mCreditAmountTv;
    private TextView mCreditStuffTv;
    private TextView mActualAmountTv;
    private EditText mCreditRemarkEt;
    private Button mSubmitBtn;
    private RecyclerView mPhotoGridView;
    private ImageAdapter mImageAdapter;

    /**
     * Stays null until a department is loaded, either automatically or from the spinner; the
     * submit handler checks it because getAccountCreditAddParam and getAccountDtl dereference it
     * without checks.
     */
    private PrAccountInfo mChooseAccount;
    /**
     * Decides the toolbar title, photo grid visibility, online flag and credit channel; "53201"
     * gets the offline title and the photo grid.
     */
    private String mCreditType;
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Passed to the image adapter as the upper bound on how many proof photos can be picked.
     */
    private final int SELECT_MAX = 3;
    private List<String> selectList;
    /**
     * Accumulates uploaded image models across every pick, and the whole list is handed back to
     * the adapter after each upload.
     */
    private List<ImageModel> mImageList;

    private UserBean mUser;
    private PaymentDialog dialog;


    @Override
    protected void initPresenter() {
        // initView reads this value and calls the presenter, so both must be set here first.
        mCreditType = getIntent().getStringExtra(CreditType.class.getSimpleName());
        mImageList = new ArrayList<>();
        mPresenter = new PrAccountCreditAddPresenter(this);
        mUser = SharedPreferencesUser.getInstance().getUser(X.app());
        // Created once per screen; initEvent attaches its dismiss listener and showPaymentDialog
        // reuses it.
        dialog = new PaymentDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pr_account_credit_add;
    }

    @Override
    protected void initView() {
        // Only "53201" gets the offline title; every other value, including a missing extra, gets
        // the online one.
        mToolbarTitle.setText("53201".equals(mCreditType) ? "线下充值"
                : "线上充值");

        mDeptNameSs = findViewById(R.id.creditAdd_money_deptName_ss);
        mTotalAmountTv = findViewById(R.id.creditAdd_money_total_amount_tv);
        mAmountJyczTv = findViewById(R.id.creditAdd_money_amount_jycz_tv);
        mAmountDsTv = findViewById(R.id.creditAdd_money_amount_ds_tv);
        mAmountZcTv = findViewById(R.id.creditAdd_money_amount_zk_tv);
        mAmountBzjTv = findViewById(R.id.creditAdd_money_amount_bzj_tv);
        mAmountJyczEt = findViewById(R.id.creditAdd_money_amount_jycz_et);
        mAmountDsEt = findViewById(R.id.creditAdd_money_amount_ds_et);
        mAmountZcEt = findViewById(R.id.creditAdd_money_amount_zk_et);
        mAmountBzjEt = findViewById(R.id.creditAdd_money_amount_bzj_et);
        mCreditAmountTv = findViewById(R.id.creditAdd_money_credit_amount_tv);
        mCreditStuffTv = findViewById(R.id.creditAdd_money_credit_stuff_tv);
        mActualAmountTv = findViewById(R.id.creditAdd_money_actual_amount_tv);
        mCreditRemarkEt = findViewById(R.id.creditAdd_money_remark_et);
        mSubmitBtn = findViewById(R.id.creditAdd_money_commit_bt);
        mPhotoGridView = findViewById(com.prironor.main.modulebase.R.id.photo_gridView);
        // Four photo thumbnails per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(
                this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        // The adapter receives the request code so the picker it opens returns through
        // onActivityResult with REQUEST_CODE_CHOOSE.
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);
        // Proof photos are shown only for the offline type; for others the grid is hidden and the
        // upload list stays empty.
        mPhotoGridView.setVisibility("53201".equals(mCreditType) ? View.VISIBLE
                : View.GONE);
        // Starts the account load, which comes back through showPrCenterAccount.
        mPresenter.selectPrCenterAccountByCurrentCompanyId();
    }


    @Override
    protected void initEvent() {

        // All four watchers do the same thing: any edit, including a programmatic clear in
        // initAccountInfo, recomputes the credit amount.
        mAmountJyczEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editTotalAmount();

            }
        });
        mAmountDsEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editTotalAmount();
            }
        });
        mAmountZcEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editTotalAmount();
            }
        });
        mAmountBzjEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editTotalAmount();
            }
        });
        // On losing focus the fee is queried again for the current credit amount, so the fee and
        // actual amount refresh after each field is finished rather than after each keystroke.
        mAmountJyczEt.setOnFocusChangeListener(this);
        mAmountDsEt.setOnFocusChangeListener(this);
        mAmountZcEt.setOnFocusChangeListener(this);
        mAmountBzjEt.setOnFocusChangeListener(this);

        // Submit goes through the same fee query as focus loss, but with the flag set to true;
        // that flag is the only difference between the two calls.
        mSubmitBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Prevents getAccountCreditAddParam from dereferencing a null account when no
            // department has been loaded or picked yet.
            if (mChooseAccount == null) {
                ToastUtil.showToast("请选择充值部门");
                return;
            }
            mPresenter.queryServiceFeeWitchSaveFlag(CommonUtil.getText(mCreditAmountTv), true);
        });

        // A spinner dismissed without a selection leaves the current account and fields unchanged.
        mDeptNameSs.setBaseSpinnerDismissListener(baseSpinnerBean -> {
            if (baseSpinnerBean != null) initAccountInfo(baseSpinnerBean);
        });

        // Closing the payment dialog also closes this screen.
        dialog.setOnChooseCommitListener(new PaymentDialog.OnClickDismissListener() {
            @Override
            public void dismiss() {
                finish();
            }
        });

    }

    /**
     * 输入各金额后实时累加计算总金额
     */
    private void editTotalAmount() {
        // Sums the four entered amounts into the credit amount, for example 100, 50, 20 and 30
        // give 200. The watchers call this on every change, including when a field is cleared;
        // with every field empty the amount is cleared too.
        if (TextUtils.isEmpty(CommonUtil.getText(mAmountJyczEt) + CommonUtil.getText(mAmountDsEt)
                + CommonUtil.getText(mAmountZcEt) + CommonUtil.getText(mAmountBzjEt))) {
            // An empty label here, rather than "0", is what the empty-check above produces.
            mCreditAmountTv.setText("");
            return;
        }
        mCreditAmountTv.setText(BigDecimalUtils.add(new String[]{
                CommonUtil.getNumText(mAmountJyczEt),
                CommonUtil.getNumText(mAmountDsEt),
                CommonUtil.getNumText(mAmountZcEt),
                CommonUtil.getNumText(mAmountBzjEt)}));

    }


    /**
     * Makes the given account current and refreshes the total balance plus each sub-account's
     * balance and input. Each sub-account is handled the same way: if it is missing, its input is
     * disabled, its text is cleared and its balance shows "0"; otherwise the input is enabled and
     * the formatted available amount is shown. Clearing the text fires that field's watcher, so
     * the credit amount is recalculated without a stale value from the previous department.
     */
    private void initAccountInfo(PrAccountInfo prAccountInfo) {
        mChooseAccount = prAccountInfo;
        mTotalAmountTv.setText(CommonUtil.formartNum(prAccountInfo.getTotal().getTotalAmount()));
        mAmountJyczEt.setEnabled(prAccountInfo.getAccountJyCz() != null);
        if (prAccountInfo.getAccountJyCz() == null) mAmountJyczEt.setText("");
        mAmountJyczTv.setText(prAccountInfo.getAccountJyCz() == null ? "0" : CommonUtil.formartNum(prAccountInfo.getAccountJyCz().getAvailableAmount()));
        mAmountDsEt.setEnabled(prAccountInfo.getAccountDs() != null);
        if (prAccountInfo.getAccountDs() == null) mAmountDsEt.setText("");
        mAmountDsTv.setText(prAccountInfo.getAccountDs() == null ? "0" : CommonUtil.formartNum(prAccountInfo.getAccountDs().getAvailableAmount()));
        mAmountZcEt.setEnabled(prAccountInfo.getAccountZk() != null);
        if (prAccountInfo.getAccountZk() == null) mAmountZcEt.setText("");
        mAmountZcTv.setText(prAccountInfo.getAccountZk() == null ? "0" : CommonUtil.formartNum(prAccountInfo.getAccountZk().getAvailableAmount()));
        mAmountBzjEt.setEnabled(prAccountInfo.getAccountBzj() != null);
        if (prAccountInfo.getAccountBzj() == null) mAmountBzjEt.setText("");
        mAmountBzjTv.setText(prAccountInfo.getAccountBzj() == null ? "0" : CommonUtil.formartNum(prAccountInfo.getAccountBzj().getAvailableAmount()));
    }

    @Override
    public void showPrCenterAccount(List<PrAccountInfo> accountInfos) {
        // An empty list leaves the spinner without entries, and the user cannot pass the submit
        // check.
        if (!accountInfos.isEmpty()) {
            mDeptNameSs.setDateBeans(accountInfos);
            for (PrAccountInfo prAccountInfo : accountInfos) {
                //初始化当前登录部门账户
                if (mUser.getDeptId().equals(prAccountInfo.getOrganizeId())) {
                    // Locks the spinner to the user's own department so it cannot be switched.
                    mDeptNameSs.setSelectCode(mUser.getDeptId());
                    mDeptNameSs.setCanEdit(false);
                    initAccountInfo(prAccountInfo);
                }
            }
        }
    }

    /**
     * 展示实际到账金额
     *
     * @param stuffAmount 手续费
     */
    @Override
    public void showServiceFeet(double stuffAmount) {
        // Shows the fee as returned, without formatting.
        mCreditStuffTv.setText(String.valueOf(stuffAmount));
        // Actual amount is the credit amount minus the fee, for example 200 credited with a fee of
        // 1.5 shows 198.5; the credit amount label is read through getNumText and parsed as a
        // double.
        mActualAmountTv.setText(String.valueOf(BigDecimalUtils.sub(Double.parseDouble(CommonUtil.getNumText(mCreditAmountTv)), stuffAmount)));
    }

    /**
     * 获取保存充值信息参数
     *
     * @return 充值信息参数
     */
    @Override
    public PrAccountCreditAddParam getAccountCreditAddParam() {
        // Builds the save request from the current screen state; mChooseAccount must be non-null.
        PrAccountCreditAddParam accountCreditApp = new PrAccountCreditAddParam();
        accountCreditApp.setTenantId(mUser.getTenantId());
        accountCreditApp.setCompanyId(mChooseAccount.getCompanyId());
        accountCreditApp.setCreditCompanyId(mChooseAccount.getOrganizeCompanyId());
        accountCreditApp.setCreditDeptId(mChooseAccount.getOrganizeId());
        accountCreditApp.setCreditDeptName(mChooseAccount.getOrganizeName());
        // Amounts go through getNumText, while the remark and actual amount below use the raw
        // text.
        accountCreditApp.setCreditAmount(CommonUtil.getNumText(mCreditAmountTv));
        accountCreditApp.setCreditStuff(CommonUtil.getNumText(mCreditStuffTv));
        accountCreditApp.setCreditType(mCreditType);
        accountCreditApp.setCreditRemark(CommonUtil.getText(mCreditRemarkEt));
        accountCreditApp.setAccountJy(CommonUtil.getNumText(mAmountJyczEt));
        accountCreditApp.setAccountDs(CommonUtil.getNumText(mAmountDsEt));
        accountCreditApp.setAccountZk(CommonUtil.getNumText(mAmountZcEt));
        accountCreditApp.setAccountBzj(CommonUtil.getNumText(mAmountBzjEt));
        // The balance labels are sent too, so the request carries the balances shown at submit
        // time alongside the amounts entered.
        accountCreditApp.setTotalAmount(CommonUtil.getNumText(mTotalAmountTv));
        accountCreditApp.setJyAccount(CommonUtil.getNumText(mAmountJyczTv));
        accountCreditApp.setZkAmount(CommonUtil.getNumText(mAmountZcTv));
        accountCreditApp.setDsAmount(CommonUtil.getNumText(mAmountDsTv));
        accountCreditApp.setBzjAmount(CommonUtil.getNumText(mAmountBzjTv));
        accountCreditApp.setActualAmount(CommonUtil.getText(mActualAmountTv));
        // The channel code follows the credit type: "53201" maps to "26102", and every other type
        // maps to "26103".
        accountCreditApp.setCreditChannel("53201".equals(mCreditType) ? "26102" : "26103");
        accountCreditApp.setCreditUser(mUser.getEmpCode());
        // Per-sub-account breakdown as a JSON array, built from the same four inputs summed into
        // the credit amount.
        accountCreditApp.setPrAccountCreditDtlJson(getAccountDtl());
        // URLs of the proof photos uploaded through the adapter; for online top-ups the grid is
        // hidden, so normally none are added.
        accountCreditApp.setEftUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        return accountCreditApp;
    }

    @Override
    public boolean AddOnLine() {
        // True only for "53202"; a missing or other credit type counts as not online.
        return "53202".equals(mCreditType);
    }

    @Override
    public String getPayChannel() {
        return "15704";
    }

    @Override
    public void showPaymentDialog(PaymentBean payment) {
        // A null payment is ignored, so no dialog appears and the screen stays open.
        if (payment != null) {
            dialog.show(payment.getBusinessOrderNumber(), payment.getQrUrl(), payment.getTransAmount());
        }
    }

    /**
     * 保存账户明细,以json的形式
     *
     * @return Json账户明细
     */
    private String getAccountDtl() {
        // One detail entry per amount field that CommonUtil.isAbove accepts, in a fixed order: Jy,
        // Ds, Zk, Bzj. For example, 100 in the first field and the rest left empty can give a
        // single entry. initAccountInfo disables and empties the field of each missing sub-account
        // before it could be filled here.
        List<PrAccountDtl> prAccountDtls = new ArrayList<>();
        if (CommonUtil.isAbove(CommonUtil.getText(mAmountJyczEt))) {
            PrAccountDtl jy = new PrAccountDtl();
            // The sub-account ID comes from the account selected at submit time, so changing
            // departments later changes which IDs are used.
            jy.setAccountId(mChooseAccount.getAccountJyCz().getAccountId());
            jy.setCreditAmount(CommonUtil.getNumText(mAmountJyczEt));
            prAccountDtls.add(jy);
        }
        if (CommonUtil.isAbove(CommonUtil.getText(mAmountDsEt))) {
            PrAccountDtl ds = new PrAccountDtl();
            ds.setAccountId(mChooseAccount.getAccountDs().getAccountId());
            ds.setCreditAmount(CommonUtil.getNumText(mAmountDsEt));
            prAccountDtls.add(ds);
        }
        if (CommonUtil.isAbove(CommonUtil.getText(mAmountZcEt))) {
            PrAccountDtl zk = new PrAccountDtl();
            zk.setAccountId(mChooseAccount.getAccountZk().getAccountId());
            zk.setCreditAmount(CommonUtil.getNumText(mAmountZcEt));
            prAccountDtls.add(zk);
        }
        if (CommonUtil.isAbove(CommonUtil.getText(mAmountBzjEt))) {
            PrAccountDtl bzj = new PrAccountDtl();
            bzj.setAccountId(mChooseAccount.getAccountBzj().getAccountId());
            bzj.setCreditAmount(CommonUtil.getNumText(mAmountBzjEt));
            prAccountDtls.add(bzj);
        }
        // An empty list is still serialized and sent.
        return GsonUtil.GsonString(prAccountDtls);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; only leaving a field triggers the query, without the save
        // flag.
        if (!hasFocus) {
            mPresenter.queryServiceFeeWitchSaveFlag(CommonUtil.getText(mCreditAmountTv), false);
        }
    }

    /**
     * 手续费置零，实际到账金额取充值总金额
     */
    private void editActualAmount(boolean isClearFocus) {
        mCreditStuffTv.setText("0");
        mActualAmountTv.setText(CommonUtil.getNumText(mCreditAmountTv));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理图片压缩上传
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            // Local paths of the images just picked; the compress-and-upload chain below runs only
            // for a successful pick with data and the adapter's request code.
            selectList = Matisse.obtainPathResult(data);
            // One emission carries the whole path list. Compression runs on the io scheduler, and
            // the upload call and adapter update start on the main thread. Any compression error
            // is logged and turned into an empty stream, so nothing is uploaded and the grid stays
            // unchanged.
            Flowable.just(selectList)
                    .observeOn(Schedulers.io())
                    .map(strings -> Luban.with(this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(strings)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(files -> UploadUtil.postMultiFile(files, filePaths -> {
                        //上传完毕后展示服务器返回的图片地址
                        if (filePaths != null && filePaths.size() > 0) {
                            // An empty or null result from the server leaves the existing images
                            // untouched.
                            for (String filePath : filePaths) {
                                // Each server path is prefixed with Config.baseIp to make the
                                // image address shown in the grid.
                                mImageList.add(new ImageModel(1003, Config.baseIp + filePath));
                            }
                            // The full accumulated list is passed each time, so earlier uploads
                            // remain visible alongside the new ones.
                            mImageAdapter.setNewData(mImageList);
                        }
                    }));
        }
    }

}
