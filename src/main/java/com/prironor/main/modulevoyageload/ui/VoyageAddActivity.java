/*
 * Collects the fields for a new voyage and hands them to VoyageAddPresenter, which submits them
 * when the confirm button is pressed and reads the form back through addVoyageParam. Typing in the
 * discharge place, truck and driver fields queries lookup suggestions, and picking a truck or
 * driver suggestion asks the presenter to fill in the related driver details through the setView
 * callbacks. Barcodes arrive by two routes: the camera ScanActivity result for request 1001, and
 * the broadcast received through the shared ScanManager, which is live only between onResume and
 * onPause. Both routes end in selectVoyageByBarcodeNo.
 */
package com.prironor.main.modulevoyageload.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.contract.VoyageAddContract;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.presenter.VoyageAddPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 车次新建
 */
public class VoyageAddActivity extends BaseActivity<VoyageAddPresenter> implements VoyageAddContract.View {

    private AutoCompleteTextView mDiscPlaceNameAutv;
    private AutoCompleteTextView mTruckCodeAutv;
    private ImageView mTruckCodeScanIv;
    private AutoCompleteTextView mDriverAutv;
    private AutoCompleteTextView mDriverMobileAutv;
    private EditText mAmountFareEt;
    private EditText mAmountOilEt;
    private EditText mAmountArrivedEt;
    private EditText mLdfEt;
    private EditText mZcfEt;
    private EditText mYkyjEt;
    private EditText mOtherEt;
    private EditText mAmountRemainEt;
    private EditText mRemarkEt;
    private Button mConfirmBtn;

    /**
     * Shared with the presenter, which drives scanning; mScanFinishReceiver reads the latest
     * result from this same instance.
     */
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        // The manager must exist before the presenter is built because both are passed in;
        // mScanFinishReceiver is a field initializer, so it is already set when this runs.
        mScanManager = new ScanManager();
        mPresenter = new VoyageAddPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新建车次");
        mDiscPlaceNameAutv = findViewById(R.id.voyageAdd_discPlaceName_autv);
        // With a threshold of 1, suggestions appear after the first typed character instead of the
        // default two.
        mDiscPlaceNameAutv.setThreshold(1);
        mTruckCodeAutv = findViewById(R.id.voyageAdd_truckCode_autv);
        mTruckCodeScanIv = findViewById(R.id.voyageAdd_truckCodeScan_iv);
        mDriverAutv = findViewById(R.id.voyageAdd_driver_autv);
        mDriverMobileAutv = findViewById(R.id.voyageAdd_driver_mobile_autv);
        mAmountFareEt = findViewById(R.id.voyageAdd_amountFare_et);
        mAmountOilEt = findViewById(R.id.voyageAdd_amountOil_et);
        mAmountArrivedEt = findViewById(R.id.voyageAdd_amountArrived_et);
        mLdfEt = findViewById(R.id.voyageAdd_voyageLdf_et);
        mZcfEt = findViewById(R.id.voyageAdd_voyageZcf_et);
        mYkyjEt = findViewById(R.id.voyageAdd_voyageYkyj_et);
        mOtherEt = findViewById(R.id.voyageAdd_voyageOther_et);
        mAmountRemainEt = findViewById(R.id.voyageAdd_amountRemain_et);
        mRemarkEt = findViewById(R.id.voyageAdd_remark_et);
        mConfirmBtn = findViewById(R.id.voyageAdd_confirm_btn);

        // Users whose department type is FLC or FGS get the discharge place pre-filled from the
        // cached department whose name matches theirs; other users start with the field empty.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(getContext());
        if (DeptType.FLC.toString().equals(userBean.getDeptTypeCode()) ||
                DeptType.FGS.toString().equals(userBean.getDeptTypeCode())) {
            DepartmentAccess departmentAccess = new DepartmentAccess(getContext());
            DepartmentBean departmentBean = departmentAccess.queryByDeptName(userBean.getDeptName());
            // If no cached department matches the name, the field is simply left as it was.
            if (null != departmentBean) {
                mDiscPlaceNameAutv.setText(departmentBean.getDiscPlaceName());
            }
        }

    }

    @Override
    protected void initEvent() {
        // Created once here and captured by the scan icon's click listener below.
        RxPermissions rxPermissions = new RxPermissions(this);
        mDiscPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change re-queries suggestions for this field and rechecks whether
                // confirm can be enabled, because the discharge place is the field that gates it.
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTruckCodeAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(getBaseContext(), mTruckCodeAutv);
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Once a suggestion is chosen, the field already holds the selected truck code, and that
        // code is passed to the presenter to look up its driver and mobile.
        mTruckCodeAutv.setOnItemClickListener((parent, view, position, id) ->
                mPresenter.getDriverAndDriverMobileByTruckCode(mTruckCodeAutv.getText().toString())
        );
        mDriverAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(getBaseContext(), mDriverAutv);
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // As with trucks, the chosen driver name is sent to the presenter to look up the matching
        // mobile number.
        mDriverAutv.setOnItemClickListener((parent, view, position, id) ->
                mPresenter.getDriverMobile(mDriverAutv.getText().toString())
        );

        mDriverMobileAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mTruckCodeScanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request is subscribed and kept in compositeDisposable. If the
                // camera is granted, ScanActivity opens with request code 1001, which
                // onActivityResult checks for; if it is refused, only a toast is shown.
                compositeDisposable.add(rxPermissions.request("android.permission.CAMERA")
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                ToastUtil.showToast("未授权");
                            }
                        }));
            }
        });
        mConfirmBtn.setOnClickListener(v -> {
            // Repeated rapid taps are dropped, so one press cannot send the same voyage twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.addVoyage();
        });
    }

    /**
     * Builds the request from the current field values each time it is called. The load place is
     * the logged-in user's department id. The fare, arrived, remain and oil amounts pass through
     * judgmentCostValue, and the total adds those four plus Ykyj: for example, 100 + 50 + 30 + 20
     * + 10 gives 210. Ldf, Zcf and Other are not part of the total.
     */
    @Override
    public AddVoyageParam addVoyageParam() {
        AddVoyageParam param = new AddVoyageParam();
        param.setLoadPlaceId(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());
        param.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
        param.setTruckCode(mTruckCodeAutv.getText().toString());
        param.setDriverName1(mDriverAutv.getText().toString());
        param.setDriverMobile1(mDriverMobileAutv.getText().toString());
        param.setPrepayAmount(CommonUtil.judgmentCostValue(mAmountFareEt.getText().toString()));
        param.setArrivedAmount(CommonUtil.judgmentCostValue(mAmountArrivedEt.getText().toString()));
        param.setRemainAmount(CommonUtil.judgmentCostValue(mAmountRemainEt.getText().toString()));
        param.setOilAmount(CommonUtil.judgmentCostValue(mAmountOilEt.getText().toString()));
        param.setTotalAmount(
                BigDecimalUtils.add(new String[]{
                        CommonUtil.judgmentCostValue(mAmountFareEt.getText().toString()),
                        CommonUtil.judgmentCostValue(mAmountArrivedEt.getText().toString()),
                        CommonUtil.judgmentCostValue(mAmountRemainEt.getText().toString()),
                        CommonUtil.judgmentCostValue(mAmountOilEt.getText().toString()),
                        CommonUtil.judgmentCostValue(mYkyjEt.getText().toString())
                })
        );
        // These fees are sent exactly as typed, without passing through judgmentCostValue.
        param.setVoyageLdf(mLdfEt.getText().toString());
        param.setVoyageZcf(mZcfEt.getText().toString());
        // Sent as typed here, even though the total above used the judgmentCostValue form of the
        // same field.
        param.setVoyageYkyj(mYkyjEt.getText().toString());
        param.setVoyageOther(mOtherEt.getText().toString());
        param.setVoyageRemark(mRemarkEt.getText().toString());
        return param;
    }

    /**
     * Setting text fires the TextWatcher on the mobile field, so the confirm state is rechecked.
     */
    @Override
    public void setViewDriverMobile(DriverBean driverBean) {
        mDriverMobileAutv.setText(driverBean.getDriverMobile());
    }

    /**
     * Overwrites anything the user typed in both fields, and each setText re-runs that field's
     * watcher, including the driver-name suggestion query.
     */
    @Override
    public void setViewDriverAndDriverMobile(String driverName, String driverMobile) {
        mDriverAutv.setText(driverName);
        mDriverMobileAutv.setText(driverMobile);
    }

    /**
     * Fills the truck, driver and mobile together; the watchers on all three fields fire as a
     * result.
     */
    @Override
    public void setViewTruckAndDriver(TruckBean truckBean) {
        mTruckCodeAutv.setText(truckBean.getTruckCode());
        mDriverAutv.setText(truckBean.getDriverName());
        mDriverMobileAutv.setText(truckBean.getDriverMobile());
    }

    /**
     * The discharge place is the only required field; confirm is enabled whenever it is non-empty,
     * whatever the other fields hold. Only the discharge place, truck, driver and mobile watchers
     * call this.
     */
    private void confirmBtnEnable() {
        if (TextUtils.isEmpty(mDiscPlaceNameAutv.getText().toString())) {
            mConfirmBtn.setEnabled(false);
        } else {
            mConfirmBtn.setEnabled(true);
        }
    }

    /**
     * Runs when a scan-finished broadcast arrives. A result that is null or empty is ignored;
     * otherwise the trimmed text is looked up as a barcode number.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String scanResult = mScanManager.getScanResult().toString().trim();
            mPresenter.selectVoyageByBarcodeNo(scanResult);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in the foreground and is stopped again in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Releases the presenter reference when the activity is torn down.
            mPresenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first, so it can consume scanner keys; keys it does not
        // consume fall through to the default handling, such as back.
        boolean result = mPresenter.onKeyDown(keyCode, event);
        return result ? result : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera scan from request 1001 is handled. The SCAN_RESULT_DATA extra
        // goes through the same barcode lookup as the broadcast route, but here it is not trimmed.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String result = bundle.getString("SCAN_RESULT_DATA");
            if (!StringUtils.isEmpty(result)) {
                mPresenter.selectVoyageByBarcodeNo(result);
            }
        }
    }
}
