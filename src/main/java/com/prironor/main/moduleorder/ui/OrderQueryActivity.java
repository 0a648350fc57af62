/*
 * Waybill search form: it gathers criteria from text fields, two department pickers and three
 * date-range views, and the search button hands control to the presenter, which can read the form
 * through the View contract's getOrderListParam. The order-number field can also be filled by
 * scanning, in one of two ways. One is a broadcast read through the ScanManager shared with the
 * presenter. The other is a camera scan screen started with request code 1001. Presenter scanning
 * starts in onResume and ends in onPause, so the two calls pair up over the screen's foreground
 * period.
 */
package com.prironor.main.moduleorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderQueryContract;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.presenter.OrderQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Description：运单查询
 */
@Route(path = "/order/OrderQueryActivity")
public class OrderQueryActivity extends BaseActivity<OrderQueryPresenter> implements
        OrderQueryContract.View {

    private EditText            mOrderNoEt;
    private EditText            mOrderRefNoEt;
    private EditText            mShipperEt;
    private EditText            mShipperMobileEt;
    private EditText            mConsigneeEt;
    private EditText            mConsigneeMobileEt;
    private AutoCompleteTextView mBillDeptNameAutv;
    private AutoCompleteTextView mDiscDeptNameAutv;
    private EditText            mOrderInsUserEt;
    private EditText            mOrderSalesEt;
    private DateChooseView      mOrderDateDv;
    private DateChooseView      mShpTimeDv;
    private DateChooseView      mXlfcTimeDv;
    private Button              mSearchBtn;

    private ImageView mOrderScanIv;

    //扫码管理类
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new OrderQueryPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("运单查询");

        mOrderNoEt            = findViewById(R.id.order_orderNo_et);
        mOrderRefNoEt         = findViewById(R.id.order_orderRefNo_et);
        mShipperEt            = findViewById(R.id.order_shipper_et);
        mShipperMobileEt      = findViewById(R.id.order_shipperMobile_et);
        mConsigneeEt          = findViewById(R.id.order_consignee_et);
        mConsigneeMobileEt    = findViewById(R.id.order_consigneeMobile_et);
        mBillDeptNameAutv     = findViewById(R.id.order_billDeptName_autv);
        mDiscDeptNameAutv     = findViewById(R.id.order_discDeptName_autv);
        mOrderInsUserEt       = findViewById(R.id.order_ins_user_et);
        mOrderSalesEt         = findViewById(R.id.order_sales_et);
        mOrderDateDv          = findViewById(R.id.order_orderDate_dv);
        mShpTimeDv            = findViewById(R.id.order_shpTime_dv);
        mXlfcTimeDv           = findViewById(R.id.order_xlfcTime_dv);
        mSearchBtn            = findViewById(R.id.order_search_btn);
        mOrderScanIv          = findViewById(R.id.order_scan_iv);

        // Prefills the bill department with the logged-in user's department name, so a search
        // defaults to the user's own department.
        mBillDeptNameAutv.setText(SharedPreferencesUser.getInstance().getUser(getContext()).getDeptName());
    }

    @Override
    protected void initEvent() {
        mSearchBtn.setOnClickListener((View view) -> {
            // isFastClick drops a tap that comes too soon after the previous one, so one press
            // can't start two searches.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The search is delegated to the presenter; the View contract gives it
            // getOrderListParam to read the form.
            mPresenter.checkOrderListParam();
        });

        mOrderScanIv.setOnClickListener((View view) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(OrderQueryActivity.this);
            // The camera permission is requested first, and the subscription is kept in
            // compositeDisposable with the activity's other subscriptions. The scan screen opens
            // only when permission is granted, under request code 1001, which onActivityResult
            // matches.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // 用户已经同意该权限
                            Intent intent = new Intent(getContext(), ScanActivity.class);
                            startActivityForResult(intent, 1001);
                        } else {
                            // 用户拒绝了该权限
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });

        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the text, including setText calls, asks the presenter for
                // department names matching the current text; setViewBillDeptName is the contract
                // method that installs a suggestion list for this field.
                mPresenter.getDeptNameByQry(mBillDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mDiscDeptNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The discharge department uses the shared AccessUtil helper on the view itself
                // instead of going through the presenter.
                AccessUtil.getDeptNameByQry(getContext(), mDiscDeptNameAutv);
            }
        });
    }

    /**
     * Builds the query in one of two modes. If either the order number or the reference number is
     * non-empty, only those two are set and the order-date range is blanked. For example, an empty
     * order number with reference "R1" sends orderRefNo "R1" and ignores every other field.
     * Otherwise every other criterion is set and the two number setters are not called.
     */
    @Override
    public OrderListParam getOrderListParam() {
        OrderListParam param = new OrderListParam();
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString())
                || !TextUtils.isEmpty(mOrderRefNoEt.getText().toString())) {
            //订单号码有值根据单号查询
            param.setOrderNo(mOrderNoEt.getText().toString());
            param.setOrderRefNo(mOrderRefNoEt.getText().toString());
            param.setOrderDateBgn("");
            param.setOrderDateEnd("");
        } else {
            param.setShipper(mShipperEt.getText().toString());
            param.setShipperMobile(mShipperMobileEt.getText().toString());
            // The consignee fields are blanked here and then set from their inputs at the end of
            // this branch, so their final values are the typed text.
            param.setConsignee("");
            param.setConsigneeMobile("");

            // The bill department name is resolved to an id through the local department table;
            // the discharge department is resolved by AccessUtil from its own view.
            param.setBillDeptId(new DepartmentAccess(getContext())
                    .queryByDeptName(mBillDeptNameAutv.getText().toString()).getDeptId());
            param.setDiscDeptId(AccessUtil.getDeptIdByName(mDiscDeptNameAutv));
            // Only the operator and sales inputs are trimmed; shipper and consignee text is sent
            // as typed.
            param.setOrderInsUser(mOrderInsUserEt.getText().toString().trim());
            param.setOrderSales(mOrderSalesEt.getText().toString().trim());
            // Each DateChooseView supplies its own begin and end time, giving three independent
            // ranges.
            param.setOrderDateBgn(mOrderDateDv.getBgnTime());
            param.setOrderDateEnd(mOrderDateDv.getEndTime());
            param.setShpTimeBgn(mShpTimeDv.getBgnTime());
            param.setShpTimeEnd(mShpTimeDv.getEndTime());
            param.setXlfcTimeBgn(mXlfcTimeDv.getBgnTime());
            param.setXlfcTimeEnd(mXlfcTimeDv.getEndTime());

            param.setConsignee(mConsigneeEt.getText().toString());
            param.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
        }
        return param;
    }

    @Override
    public void setViewBillDeptName(List<String> deptNames) {
        FilterAdapter adapter = new FilterAdapter(OrderQueryActivity.this,
                android.R.layout.simple_list_item_1, deptNames);
        mBillDeptNameAutv.setAdapter(adapter);
        // A threshold of 1 makes the dropdown appear after the first typed character.
        mBillDeptNameAutv.setThreshold(1);
    }

    /**
     * Handles the scan-finished broadcast. The code is read from the shared ScanManager, not from
     * the intent. Only codes that BarcodeType classifies as ORDER or PACKAGE are accepted; they
     * are passed through subOrderBarNo before filling the order-number field. Any other type is
     * ignored without feedback.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String orderNo = mScanManager.getScanResult().toString().trim();
            int barcodeType = BarcodeType.barcodeType(orderNo);
            if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE) {
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(orderNo.trim()));
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the camera scan started with request code 1001; a result other than RESULT_OK
        // leaves the field unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String orderNo = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(orderNo)) {
                    // Unlike the broadcast path, the SCAN_RESULT_DATA value is not checked for
                    // barcode type; it is only trimmed and passed through subOrderBarNo.
                    mOrderNoEt.setText(BarcodeType.subOrderBarNo(orderNo.trim()));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endScan in onPause, so presenter scanning starts and stops with this
        // screen's foreground period.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; getOrderListParam uses it to open DepartmentAccess.
        return this;
    }

}
