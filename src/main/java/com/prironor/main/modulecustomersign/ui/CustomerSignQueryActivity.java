/*
 * Builds a sign-for order query from the form fields and opens the result list in
 * CustomerSignOrderActivity. The presenter loads the transfer-flag dictionary and the carrier
 * list, and hands them back through setSignTransferSpn and setTransferCarrierListData. The order
 * number can be filled in two ways: by a hardware scan, which mScanFinishReceiver reads from the
 * shared ScanManager, or by a camera scan whose result comes back in onActivityResult. Hardware
 * scanning runs between onResume and onPause. Pressing search turns the fields into a
 * QuerySignOrderParam and then closes this screen.
 */
package com.prironor.main.modulecustomersign.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignQueryContract;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 签收查询
 */
@Route(path = "/customerSign/CustomerSignQueryActivity")
public class CustomerSignQueryActivity extends BaseActivity<CustomerSignQueryPresenter>
        implements CustomerSignQueryContract.View {
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private EditText mConsigneeEt;
    private EditText mConsigneeMobileEt;
    private AutoCompleteTextView mBillDeptNameAutv;
    private AutoCompleteTextView mDiscDeptNameAutv;
    private NiceSpinner mSignStatusSpn;
    private NiceSpinner mForTransferSpn;
    private EditText mArriveDateEt;
    private ImageView mArriveDateSelectIv;
    private ConstraintLayout mSignBgnDateCl;
    private EditText mSignBgnDateEt;
    private ImageView mSignBgnDateSelectIv;
    private EditText mArriveDateEndEt;
    private ImageView mArriveDateEndSelectIv;
    private EditText mSignDateEndEt;
    private ImageView mSignDateEndSelectIv;
    private Button mSearchBtn;
    private ScanManager mScanManager;
    /**
     * Dictionary code of the selected transfer option. It is set only by the mForTransferSpn
     * selection listener and stays null until an item is selected.
     */
    private String mOrderForTransferCode;
    private NiceSpinner mOrderTypeSp;
    private EditText mVoyageNoEt;
    private EditText mTransOutNoEt;
    private EditText mDeliveryNoEt;
    private Spinner mCarrierSp;
    private DateChooseView mOrderDateDv;
    private DateChooseView mTransportTimeDv;

    @Override
    protected void initPresenter() {
        // The same ScanManager goes to the presenter and is read by mScanFinishReceiver. The
        // presenter drives scanning, and the receiver reads the result from this shared instance.
        mScanManager = new ScanManager();
        mPresenter = new CustomerSignQueryPresenter(this, mScanManager, mScanFinishReceiver);
        // Asks for the dictionary with key "ForTransfer". The list arrives later in
        // setSignTransferSpn.
        mPresenter.getForTransfer("ForTransfer");
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收查询");
        mOrderNoEt = findViewById(R.id.customerSignQuery_orderNo_et);
        mScanIv = findViewById(R.id.customerSignQuery_scan_iv);
        mConsigneeEt = findViewById(R.id.customerSignQuery_consignee_et);
        mConsigneeMobileEt = findViewById(R.id.customerSignQuery_consigneeMobile_et);
        mBillDeptNameAutv = findViewById(R.id.customerSignQuery_billDeptName_autv);
        mDiscDeptNameAutv = findViewById(R.id.customerSignQuery_discDeptName_autv);
        mSignStatusSpn = findViewById(R.id.customerSignQuery_signStatus_spn);
        mForTransferSpn = findViewById(R.id.customerSignQuery_forTransfer_spn);
        mArriveDateEt = findViewById(R.id.customerSignQuery_arriveDateBgn_et);
        mArriveDateSelectIv = findViewById(R.id.customerSignQuery_arriveDateBgnSelect_iv);
        mArriveDateEndEt = findViewById(R.id.customerSignQuery_arriveDateEnd_et);
        mArriveDateEndSelectIv = findViewById(R.id.customerSignQuery_arriveDateEndSelect_iv);
        mSignBgnDateCl = findViewById(R.id.customerSignQuery_signDateBgn_cl);
        mSignBgnDateEt = findViewById(R.id.customerSignQuery_signDateBgn_et);
        mSignBgnDateSelectIv = findViewById(R.id.customerSignQuery_signDateBgnSelect_iv);
        mSignDateEndEt = findViewById(R.id.customerSignQuery_signDateEnd_et);
        mSignDateEndSelectIv = findViewById(R.id.customerSignQuery_signDateEndSelect_iv);
        mSearchBtn = findViewById(R.id.customerSignQuery_search_btn);

        mOrderTypeSp = findViewById(R.id.customerSignQuery_orderType_sp);
        mVoyageNoEt = findViewById(R.id.customerSignQuery_voyageNo_et);
        mTransOutNoEt = findViewById(R.id.customerSignQuery_transOutNo_et);
        mDeliveryNoEt = findViewById(R.id.customerSignQuery_deliveryNo_et);
        mCarrierSp = findViewById(R.id.customerSignQuery_carrier_sp);
        mOrderDateDv = findViewById(R.id.customerSignQuery_orderDate_dv);
        mTransportTimeDv = findViewById(R.id.customerSignQuery_transportTime_dv);

        // TYPE_NULL stops the soft keyboard, so dates are set only through the date dialogs. The
        // arrival start date starts empty, and the other three date fields default to today.
        mArriveDateEt.setInputType(InputType.TYPE_NULL);
        mArriveDateEndEt.setText(DateUtil.getCurrentDate());
        mArriveDateEndEt.setInputType(InputType.TYPE_NULL);
        mSignBgnDateEt.setText(DateUtil.getCurrentDate());
        mSignBgnDateEt.setInputType(InputType.TYPE_NULL);
        mSignDateEndEt.setText(DateUtil.getCurrentDate());
        mSignDateEndEt.setInputType(InputType.TYPE_NULL);


        // mPresenter must already exist here, because initView uses it. The carrier list arrives
        // asynchronously in setTransferCarrierListData.
        mPresenter.getTransferCarrierList(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString());
    }


    @Override
    protected void initEvent() {
        mArriveDateSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showDateDialog(getContext(), mArriveDateEt);
            }
        });

        mArriveDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mArriveDateEndEt));
        mSignBgnDateSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mSignBgnDateEt));
        mSignDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mSignDateEndEt));
        // Position 0 hides the sign-date range. getSignOrderParam sends the sign times only when
        // index 1 is selected, so for other positions the visible dates are not sent.
        mSignStatusSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            mSignBgnDateCl.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        });
        // The status is sent twice: once inside the serialized param and once as its own
        // OrderStatus extra. finish() removes this query screen, so going back from the result
        // list skips it.
        mSearchBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CustomerSignOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(QuerySignOrderParam.class.getName(), getSignOrderParam());
            intent.putExtras(bundle);
            intent.putExtra(OrderStatus.class.getName(), OrderStatus.status(String.valueOf(mSignStatusSpn.getSelectedItem())));
            startActivity(intent);
            finish();
        });
        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke runs the department-name lookup again, which refreshes the
                // suggestions for this field.
                AccessUtil.getDeptNameByQry(getBaseContext(), mBillDeptNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscDeptNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //是否接驳
        mForTransferSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast only holds because setSignTransferSpn attaches a list of DictionaryBean
                // to this spinner.
                DictionaryBean dict = (DictionaryBean) mForTransferSpn.getSelectedItem();
                mOrderForTransferCode = dict.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mScanIv.setOnClickListener(v -> {
            // Drops taps that come too close together, so a burst of taps cannot start more than
            // one permission request and scan screen.
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(this);
            // The permission subscription is added to compositeDisposable, which is inherited from
            // the base activity.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    // Request code 1001 must match the check in onActivityResult, or the camera
                    // result is ignored.
                    startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });
    }


    /**
     * 设置签收中转下拉
     */
    @Override
    public void setSignTransferSpn(List<DictionaryBean> forTransferList) {
        // The items attached here are what the selection listener reads back as DictionaryBean.
        mForTransferSpn.attachDataSource(forTransferList);
    }

    @Override
    public void setTransferCarrierListData(List<TransferCarrierBean> carrierList) {
        // A null list leaves the carrier spinner without an adapter. getSignOrderParam handles
        // that case with its null check on the selected item.
        if (carrierList != null) {
            TransferCarrierBean carrierBean = new TransferCarrierBean();
            carrierBean.setCarrierName("");
            carrierBean.setCarrierId("");
            // Puts a blank carrier first, so the default selection means no carrier filter. This
            // changes the caller's list in place, so that list must be modifiable.
            carrierList.add(0, carrierBean);
            SpinnerUtil.initObjectSpinnerAdapter(mCarrierSp, carrierList, this);
        }

    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context for dialogs, intents and database access.
        return this;
    }

    /**
     * Always asks for page 1 with 20 rows. When an order number is entered, it is the only filter
     * set and every other field is ignored. Otherwise the remaining filters are collected from the
     * form.
     */
    private QuerySignOrderParam getSignOrderParam() {
        QuerySignOrderParam signOrderParam = new QuerySignOrderParam();
        signOrderParam.setPageNum(1);
        signOrderParam.setPageSize(20);
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
            signOrderParam.setOrderNo(mOrderNoEt.getText().toString());
        } else {
            //收货人
            signOrderParam.setConsignee(mConsigneeEt.getText().toString());
            //电话
            signOrderParam.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
            //开单部门
            if (!TextUtils.isEmpty(mBillDeptNameAutv.getText().toString())) {
                // Turns the typed department name into an id through the local DepartmentAccess
                // lookup. If the field is empty, no id is set.
                DepartmentAccess departmentAccess = new DepartmentAccess(getContext());
                signOrderParam.setBillDeptId(departmentAccess.queryByDeptName(mBillDeptNameAutv.getText().toString()).getDeptId());
            }
            //卸车部门
            if (!TextUtils.isEmpty(mDiscDeptNameAutv.getText().toString())) {
                DepartmentAccess departmentAccess = new DepartmentAccess(getContext());
                signOrderParam.setDiscDeptId(departmentAccess.queryByDeptName(mDiscDeptNameAutv.getText().toString()).getDeptId());
            }
            //到达开始时间
            signOrderParam.setStartArriveTime(DateUtil.formatDateUnixFromString(mArriveDateEt.getText().toString() + " 00:00:00:000"));
            //到达结束时间
            signOrderParam.setEndArriveTime(DateUtil.formatDateUnixFromString(mArriveDateEndEt.getText().toString() + " 23:59:59:999"));
            //签收状态
            signOrderParam.setOrderStatus(OrderStatus.status(String.valueOf(mSignStatusSpn.getSelectedItem())));
            // Index 1 is the only signing-status choice that adds sign-time bounds to the query.
            if (mSignStatusSpn.getSelectedIndex() == 1) {
                //签收开始时间
                signOrderParam.setStartSigninTime(DateUtil.formatDateUnixFromString(mSignBgnDateEt.getText().toString() + " 00:00:00:000"));
                //签收结束时间
                signOrderParam.setEndSigninTime(DateUtil.formatDateUnixFromString(mSignDateEndEt.getText().toString() + " 23:59:59:999"));
            }
            //是否接驳
            signOrderParam.setForTransfer(mOrderForTransferCode);

            // Index 0 means any order type and sends an empty string. Any other index is sent as
            // its number in text, so index 2 becomes "2".
            if (mOrderTypeSp.getSelectedIndex() == 0) {
                signOrderParam.setOrderSignType("");
            } else {
                signOrderParam.setOrderSignType(String.valueOf(mOrderTypeSp.getSelectedIndex()));
            }
            signOrderParam.setGxVoyageNo(mVoyageNoEt.getText().toString());

            signOrderParam.setTransOutNo(mTransOutNoEt.getText().toString());

            signOrderParam.setDeliveryNo(mDeliveryNoEt.getText().toString());

            // The selected item is null while the carrier adapter has not been set, for example
            // before the list arrives or when it arrived null.
            if (mCarrierSp.getSelectedItem() != null) {
                signOrderParam.setCarrierId(CommonUtil.judgmentTxtValue(((TransferCarrierBean) mCarrierSp.getSelectedItem()).getCarrierId()));
            }

            // Each DateChooseView supplies its own begin and end values, which are passed on as
            // they come.
            signOrderParam.setOrderDateBgn(mOrderDateDv.getBgnTime());

            signOrderParam.setOrderDateEnd(mOrderDateDv.getEndTime());

            signOrderParam.setTransportTimeBgn(mTransportTimeDv.getBgnTime());

            signOrderParam.setTransportTimeEnd(mTransportTimeDv.getEndTime());

        }
        return signOrderParam;
    }


    /**
     * Handles the broadcast that marks a finished hardware scan. The presenter receives this
     * receiver in initPresenter.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Uses the fast-click throttle to drop scan broadcasts that arrive in quick
            // succession.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Ignores an empty scan result, so it never overwrites the order number field.
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            // The trimmed text is what gets cut into an order number. The barcode type on the next
            // line is worked out from the raw, untrimmed result.
            String content = mScanManager.getScanResult().toString().trim();

            int code = BarcodeType.barcodeType(mScanManager.getScanResult());
            // types 1 and 2 fill the order number, 3 and 4 are accepted but ignored
            if (code == BarcodeType.ORDER || code == BarcodeType.PACKAGE) {
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(content));
            } else if (code != BarcodeType.TRANSPORT_NO && code != BarcodeType.TRUCK) {
                ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the camera-scan request started from mScanIv.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // "SCAN_RESULT_DATA" must be the key under which ScanActivity returns the
                    // scanned text.
                    String result = bundle.getString("SCAN_RESULT_DATA");
                    // The camera result skips the barcode-type check and is always put into the
                    // order number field after subOrderBarNo.
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Scanning starts here and stops in onPause, so scan broadcasts are handled only while
        // this screen is in the foreground.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets each key event first, for example a hardware scan key. If it consumes
        // the event, the default activity handling is skipped.
        boolean result = mPresenter.onKeyDown(keyCode, event);
        if (result) {
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }
}
