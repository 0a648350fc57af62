/*
 * Runs the form for requesting or editing a change to an order's collect-on-delivery data, in one
 * of two modes picked by the "applyType" extra: "15001" shows the account, contract and bank
 * fields, and any other value shows the new amount, reason and proof-photo fields. An order number
 * typed in, returned by the camera scan screen or delivered by the scan broadcast goes through
 * getOrderInfo to the presenter, which answers through showOrderInfo and fills applyOrderInfo.
 * Save calls one of four presenter methods, chosen by mode and by isEdit, and the presenter reads
 * the request through getAddCodEditParam or getAccountEditParam; afterOperateSuccess closes the
 * page with RESULT_OK. In edit mode the order number is locked and the saved record is loaded
 * through selectCodBankEditById and showCodEditInfo. Scanning is started in onResume and stopped
 * in onPause through the presenter.
 */
package com.prironor.main.modulecodinfochange.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulecodinfochange.R;
import com.prironor.main.modulecodinfochange.contract.CodInfoChangeApplyContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.entity.param.AccountEditParam;
import com.prironor.main.modulecodinfochange.entity.param.AddCodEditParam;
import com.prironor.main.modulecodinfochange.presenter.CodInfoChangeApplyPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import top.zibin.luban.Luban;

/**
 * 代收货款信息变更申请页
 */
public class CodInfoChangeApplyActivity extends BaseActivity<CodInfoChangeApplyPresenter> implements CodInfoChangeApplyContract.View {

    // 选择图片结束返回码
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Passed to the image adapter's setSelectMax, so it caps how many proof photos the grid
     * accepts.
     */
    private final int SELECT_MAX = 5;

    // 订单信息输入框
    private EditText mOrderNoEt;
    // 扫描框
    private ImageView mScanIv;
    // 查询按钮
    private Button mQueryBt;
    // 货物描述
    private TextView mItemDescTv;
    // 代收货款
    private TextView mAmountCodTv;
    // 合同编号
    private TextView mContractNoTv;
    // 发货人
    private TextView mShipperTv;
    // 代收款银行信息
    private TextView mBankInfoTv;
    // 开单部门
    private TextView mBillDeptNameTv;
    // 到达部门
    private TextView mDiscDeptNameTv;
    // 订单日期
    private TextView mOrderDateTv;
    // 账号变更申请布局
    private LinearLayout mAccountChangeLa;
    // 修改类型
    private NiceSpinner mEditTypeSp;
    // 新合同编号
    private EditText mContractNoNewEt;
    // 新合同名称
    private EditText mContractNewEt;
    // 新开户银行
    private DictionarySpinner mBankDs;
    // 新银行账号
    private EditText mBankAccountNewEt;
    // 账号修改依据
    private EditText mAccountReasonEt;
    // 代收货款变更申请布局
    private LinearLayout mCodChangeLa;
    // 新代收金额
    private EditText mAmountCodNewEt;
    /**
     * Service fee field; initView fills and locks it from the "codBankEditGpf" system setting when
     * that value is non-empty, and showCodEditInfo always fills and locks it from the saved
     * record.
     */
    private EditText mAmountGpfEt;
    // 新代收款申请依据
    private EditText mCodReasonEt;
    // 证明图片布局
    private RecyclerView mPhotoGridView;
    // 保存按钮
    private Button mSaveBtn;
    // 图片控制类
    private List<ImageModel> mImageList;
    /**
     * Shares mImageList with the photo result and edit-load code, which both append to it and hand
     * the whole list back through setNewData; on submit, the adapter's upload URL list becomes the
     * request's imgUrl.
     */
    private ImageAdapter mImageAdapter;

    /**
     * Local file paths from the last Matisse pick, before compression and upload.
     */
    private List<String> selectList;
    // 申请类型
    private String mApplyType;
    // 当前订单信息
    private OrderInfo applyOrderInfo;
    // 扫描管理类
    private ScanManager mScanManager;
    // 是否为编辑
    private boolean isEdit;
    // 编辑记录信息
    private CodBankEdit mEditBean;
    // 扫描完成广播接受者
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        // Reads its result from the same ScanManager that is handed to the presenter, so the
        // broadcast and the presenter share one scan state.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts that arrive too close together, so one scan does not start repeated
            // order queries.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // In edit mode the order is fixed, so scans are ignored; an empty scan result is
            // ignored too.
            if (isEdit || TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String orderNo = mScanManager.getScanResult().toString().trim();
            mOrderNoEt.setText(orderNo);
            getOrderInfo();
        }
    };
    // 鉴权控制类
    private PermissionAccess mPermissionAccess;

    @Override
    protected void initPresenter() {
        // Sets up the permission cache, the mode, the edit flag and the record being edited;
        // initView, the receiver and the save handler all read the fields set here.
        mPermissionAccess = new PermissionAccess(CodInfoChangeApplyActivity.this);
        Intent intent = getIntent();
        mApplyType = intent.getStringExtra("applyType");
        isEdit = intent.getBooleanExtra("edit", false);
        if (isEdit) { // 编辑状态，初始化编辑记录对象
            // The record being edited travels under the key of its class name; showCodEditInfo
            // later replaces it with the record fetched from the server.
            mEditBean = (CodBankEdit) intent.getExtras().getSerializable(CodBankEdit.class.getName());
        }
        mScanManager = new ScanManager();
        mPresenter = new CodInfoChangeApplyPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cod_info_change_apply;
    }

    @Override
    protected void initView() {
        String title;
        // "15001" means an account change and any other type means an amount change; the same test
        // chooses the layout, the save call and the fields filled in showCodEditInfo.
        if (mApplyType.equals("15001")) {
            title = "账号变更";
        } else {
            title = "代收变更";
        }
        setToolbarTitle(isEdit ? title + "修改" : title + "申请");

        mOrderNoEt = findViewById(R.id.layout_cod_change_info_orderNo_et);
        mScanIv = findViewById(R.id.layout_cod_change_info_scan_iv);
        mQueryBt = findViewById(R.id.layout_cod_change_info_query_bt);
        mItemDescTv = findViewById(R.id.layout_cod_info_change_item_desc_tv);
        mAmountCodTv = findViewById(R.id.layout_cod_info_change_amount_cod_tv);
        mContractNoTv = findViewById(R.id.layout_cod_info_change_contract_no_tv);
        mShipperTv = findViewById(R.id.layout_cod_info_change_shipper_tv);
        mBankInfoTv = findViewById(R.id.layout_cod_info_change_bank_info_tv);
        mBillDeptNameTv = findViewById(R.id.layout_cod_info_change_bill_dept_name_tv);
        mDiscDeptNameTv = findViewById(R.id.layout_cod_info_change_disc_dept_name_tv);
        mOrderDateTv = findViewById(R.id.layout_cod_info_change_order_time_tv);
        mAccountChangeLa = findViewById(R.id.cod_info_change_account_apply_la);
        mEditTypeSp = findViewById(R.id.cod_info_change_account_apply_edit_type_spn);
        mContractNoNewEt = findViewById(R.id.cod_info_change_account_apply_contract_no_new_et);
        mContractNewEt = findViewById(R.id.cod_info_change_account_apply_contract_new_et);
        mBankDs = findViewById(R.id.cod_info_change_account_apply_bank_name_ds);
        mBankAccountNewEt = findViewById(R.id.cod_info_change_account_apply_bank_account_et);
        mAccountReasonEt = findViewById(R.id.cod_info_change_account_apply_reason_et);
        mCodChangeLa = findViewById(R.id.cod_info_change_cod_apply_la);
        mAmountCodNewEt = findViewById(R.id.cod_info_change_cod_apply_amount_cod_new_et);
        mAmountGpfEt = findViewById(R.id.cod_info_change_cod_apply_amount_gpf_et);
        mCodReasonEt = findViewById(R.id.cod_info_change_apply_cod_apply_reason_et);
        // A non-empty config value fixes the fee so the user cannot type over it; an empty value
        // leaves the field editable.
        ConfigSystemBean amountGpfBean = new ConfigSystemAccess(X.app()).query("codBankEditGpf");
        if(!TextUtils.isEmpty(amountGpfBean.getParamValue())){
            mAmountGpfEt.setText(amountGpfBean.getParamValue());
            mAmountGpfEt.setEnabled(false);
        }
        initImageUpView();
        mSaveBtn = findViewById(R.id.cod_info_change_apply_save_btn);
        if (mApplyType.equals("15001")) {
            mAccountChangeLa.setVisibility(View.VISIBLE);
            mCodChangeLa.setVisibility(View.GONE);
        } else {
            mAccountChangeLa.setVisibility(View.GONE);
            mCodChangeLa.setVisibility(View.VISIBLE);
        }
        mOrderNoEt.requestFocus();
        // Edit mode starts two separate requests: the order query fills the order summary and the
        // record query fills the change fields, each through its own view callback.
        if (isEdit) {
            mOrderNoEt.setText(mEditBean.getOrderNo());
            mOrderNoEt.setEnabled(false);
            getOrderInfo();
            mPresenter.selectCodBankEditById(mEditBean.getApplyId());
        }
    }

    @Override
    public void showCodEditInfo(CodBankEdit bankEdit) {
        // Account mode restores the spinner through getAccountEditIndex and the bank through its
        // dictionary code; amount mode formats the stored amounts and restores the photos.
        mEditBean = bankEdit;
        if (mApplyType.equals("15001")) {
            mEditTypeSp.setSelectedIndex(getAccountEditIndex(mEditBean.getEditType()));
            mContractNoNewEt.setText(mEditBean.getContractNoNew());
            mContractNewEt.setText(mEditBean.getContractNameNew());
            mBankAccountNewEt.setText(mEditBean.getBankAccountNew());
            mBankDs.setDictionaryCode(mEditBean.getBankNameNew());
            mAccountReasonEt.setText(mEditBean.getApplyReason());
        } else {
            mAmountCodNewEt.setText(CommonUtil.formartNum(mEditBean.getAmountCodNew()));
            mAmountGpfEt.setText(CommonUtil.formartNum(mEditBean.getAmountGpf()));
            mAmountGpfEt.setEnabled(false);
            mCodReasonEt.setText(mEditBean.getApplyReason());
            // 处理图片网格、展示证明视图
            if (!StringUtils.isEmpty(mEditBean.getImgUrl())) {
                // Replaces the layout manager set in initImageUpView with a plain four-column grid
                // before the saved images are shown.
                mPhotoGridView.setLayoutManager(new GridLayoutManager(CodInfoChangeApplyActivity.this, 4));
                // imgUrl holds relative paths joined by commas; for example "a.jpg,b.jpg" adds two
                // images, Config.baseIp + "a.jpg" and Config.baseIp + "b.jpg".
                String[] imgArr = mEditBean.getImgUrl().split(",");
                for (String url : imgArr) {
                    mImageList.add(new ImageModel(1003, Config.baseIp + url));
                }
                mImageAdapter.setNewData(mImageList);
            }
        }
    }

    /**
     * 初始化图片布局和控件
     */
    private void initImageUpView() {
        mImageList = new ArrayList<>();
        mPhotoGridView = findViewById(R.id.cod_info_change_apply_cod_photo_gridView);
        // Four columns, vertical; the same grid also receives photos picked in onActivityResult.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(CodInfoChangeApplyActivity.this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(layoutManager);
        // The adapter gets REQUEST_CODE_CHOOSE, which onActivityResult matches when the photo
        // picker returns.
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);
    }

    @Override
    protected void initEvent() {
        mQueryBt.setOnClickListener(v -> getOrderInfo());
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is matched in onActivityResult, which reads the scanned order
            // number.
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });
        mSaveBtn.setOnClickListener(v -> {
            if (mApplyType.equals("15001")) {
                if (!isEdit) {
                    mPresenter.addAccountBankEdit();
                } else {
                    mPresenter.editAccountBankEdit();
                }
            } else {
                if (!isEdit) {
                    mPresenter.addCodBankEdit();
                } else {
                    mPresenter.editCodBankEdit();
                }
            }
        });
        // 修改类型选中索引2时，变更内容不可编辑并清空
        mEditTypeSp.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            // Index 2 maps to edit type "15102" in getAccountEditType; for that type the new
            // contract and bank fields are locked and cleared, so the request sends them empty.
            mContractNoNewEt.setEnabled(position != 2);
            mContractNewEt.setEnabled(position != 2);
            mBankAccountNewEt.setEnabled(position != 2);
            mBankDs.setCanEdit(position != 2);
            if (position == 2) {
                mContractNoNewEt.setText("");
                mContractNewEt.setText("");
                mBankAccountNewEt.setText("");
                mBankDs.setDictionaryCode("");
            }
        });
    }

    /**
     * 查询订单信息
     */
    private void getOrderInfo() {
        // Cleared first so a previous order is never sent if the field is empty or the query does
        // not answer; with no order, the param builders leave the order fields unset.
        applyOrderInfo = null;
        String orderNo = mOrderNoEt.getText().toString();
        if (!TextUtils.isEmpty(orderNo)) {
            // The presenter answers through showOrderInfo, which is the only place applyOrderInfo
            // is set.
            mPresenter.selectOrderHdrByOrderNo(orderNo);
        }
    }

    @Override
    public void showOrderInfo(OrderInfo order) {
        // 保存该订单信息
        applyOrderInfo = order;
        // 展示该订单信息
        mItemDescTv.setText(CommonUtil.judgmentTxtValue(order.getItemDesc()));
        mAmountCodTv.setText(CommonUtil.formartNum(order.getAmountCod()));
        mContractNoTv.setText(CommonUtil.judgmentTxtValue(order.getContractNo()));
        mShipperTv.setText(CommonUtil.judgmentTxtValue(order.getShipper()));
        // Bank name and account are shown on one line, joined by a single space.
        mBankInfoTv.setText(CommonUtil.judgmentTxtValue(order.getBankNameValue()) + " " + CommonUtil.judgmentTxtValue(order.getBankAccount()));
        mBillDeptNameTv.setText(CommonUtil.judgmentTxtValue(order.getBillDeptName()));
        mDiscDeptNameTv.setText(CommonUtil.judgmentTxtValue(order.getDiscDeptName()));
        mOrderDateTv.setText(DateUtil.formatLongDate(order.getOrderDate()));
    }

    @Override
    public AddCodEditParam getAddCodEditParam() {
        // applyId is set only when editing, which tells an edit apart from a new request; the
        // original amount comes from the queried order as a string.
        AddCodEditParam addCodEditParam = new AddCodEditParam();
        if (isEdit) { // 处于编辑状态
            addCodEditParam.setApplyId(mEditBean.getApplyId());
        }
        if (applyOrderInfo != null) { // 填充订单信息
            addCodEditParam.setOrderId(applyOrderInfo.getOrderId());
            addCodEditParam.setOrderNo(applyOrderInfo.getOrderNo());
            addCodEditParam.setAmountCod(String.valueOf(applyOrderInfo.getAmountCod()));
        }
        addCodEditParam.setAmountCodNew(mAmountCodNewEt.getText().toString().trim());
        addCodEditParam.setAmountGpf(mAmountGpfEt.getText().toString().trim());
        addCodEditParam.setApplyReason(mCodReasonEt.getText().toString().trim());
        // Only images the adapter reports as uploaded are sent, joined into one string by
        // list2String.
        addCodEditParam.setImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        addCodEditParam.setApplyType(mApplyType);
        // 所属应用
        addCodEditParam.setModule(mPermissionAccess.getPermissionByCode("Z.05.09").getName());
        return addCodEditParam;
    }

    @Override
    public AccountEditParam getAccountEditParam() {
        AccountEditParam accountEditParam = new AccountEditParam();
        if (isEdit) { // 处于编辑状态
            accountEditParam.setApplyId(mEditBean.getApplyId());
        }
        if (applyOrderInfo != null) { // 填充订单信息
            accountEditParam.setOrderId(applyOrderInfo.getOrderId());
            accountEditParam.setOrderNo(applyOrderInfo.getOrderNo());
            accountEditParam.setContractName(applyOrderInfo.getContractName());
            accountEditParam.setBankName(applyOrderInfo.getBankName());
            accountEditParam.setBankAccount(applyOrderInfo.getBankAccount());
        }
        // Both the original contract, bank and account from the order and the new values from the
        // form are sent, so the request carries the old and the new data together.
        accountEditParam.setEditType(getAccountEditType());
        accountEditParam.setApplyType(mApplyType);
        accountEditParam.setContractNoNew(mContractNoNewEt.getText().toString().trim());
        accountEditParam.setContractNameNew(mContractNewEt.getText().toString().trim());
        accountEditParam.setBankAccountNew(mBankAccountNewEt.getText().toString().trim());
        accountEditParam.setBankNameNew(mBankDs.getSelectDictionaryCode());
        accountEditParam.setApplyReason(mAccountReasonEt.getText().toString().trim());
        // 所属应用
        accountEditParam.setModule(mPermissionAccess.getPermissionByCode("Z.05.09").getName());
        return accountEditParam;
    }

    /**
     * Inverse of getAccountEditType: "15101" gives 1, "15102" gives 2, "15103" gives 3, and any
     * other code gives 0, the spinner's first entry.
     */
    private int getAccountEditIndex(String editType) {
        switch (editType) {
            case "15101":
                return 1;
            case "15102":
                return 2;
            case "15103":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * 获取账号修改类型
     *
     * @return 账号类型编码
     */
    private String getAccountEditType() {
        // Index 0 or any index past 3 yields an empty edit type, so a spinner left on its first
        // entry sends "".
        String editType = "";
        switch (mEditTypeSp.getSelectedIndex()) {
            case 1:
                editType = "15101";
                break;
            case 2:
                editType = "15102";
                break;
            case 3:
                editType = "15103";
                break;
            default:
        }
        return editType;
    }

    @Override
    public void afterOperateSuccess(String msg) {
        // The server message is shown only when non-empty; the page closes either way, and
        // RESULT_OK lets the caller know a change was saved.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker result; a null intent is skipped, and the order scan branch below is not
        // reached for this request code.
        if ((requestCode == REQUEST_CODE_CHOOSE) && (resultCode == RESULT_OK)) {
            if (data != null) {
                // 图片选择结果回调
                selectList = Matisse.obtainPathResult(data);
                // Compresses the picked files with Luban into the app's Luban folder on the IO
                // thread, then returns to the main thread to upload them.
                Flowable.just(selectList) //传入集合形式的图片地址
                        .observeOn(Schedulers.io())
                        .map(photosPaths -> Luban.with(CodInfoChangeApplyActivity.this).setTargetDir(FileOpenUtil.getLubanPath()).load(photosPaths).get())
                        .observeOn(AndroidSchedulers.mainThread()) //获取到数据后，回到主线程，线程调度，方便后续操作
                        .doOnError(e -> Log.e("Luban", e.getMessage())) //压缩过程出现异常
                        .onErrorResumeNext(Flowable.empty()) //压缩过程出现异常时，返回空
                        .subscribe(files -> UploadUtil.postMultiFile(files, imageUrl -> {
                            // The upload returns relative paths; each is prefixed with
                            // Config.baseIp and appended, and the whole list is handed to the
                            // adapter again, so earlier images stay.
                            if (imageUrl != null && imageUrl.size() > 0) {
                                for (String url : imageUrl) {
                                    mImageList.add(new ImageModel(1003, Config.baseIp + url));
                                }
                                mImageAdapter.setNewData(mImageList);
                            }
                        }));
            }
        } else if (!isEdit && (requestCode == 1001) && (resultCode == RESULT_OK)) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The scan screen returns the code under "SCAN_RESULT_DATA", which is placed in
                // the field and queried at once.
                String orderNo = bundle.getString("SCAN_RESULT_DATA");
                mOrderNoEt.setText(orderNo);
                getOrderInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning runs only while the page is in front; endScan in onPause is its pair.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scanning begun in onResume, so no scans are handled while the page is in the
        // background.
        mPresenter.endScan();
    }

}
