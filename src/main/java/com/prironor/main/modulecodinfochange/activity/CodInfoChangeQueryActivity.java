/*
 * Collects search filters for change requests and opens CodInfoChangeListActivity with them packed
 * into a CodBankEditQueryParam. An order number can be typed in, scanned with the camera through
 * ScanActivity, or delivered by the scan broadcast that BaseScanPresenter is given along with
 * mScanManager. Broadcast scanning is started in onResume and ended in onPause. A non-empty order
 * number is the only filter sent; without one, the applicant, two dictionary selections and a day
 * range are sent instead.
 */
package com.prironor.main.modulecodinfochange.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulecodinfochange.R;
import com.prironor.main.modulecodinfochange.contract.CodInfoChangeQueryContract;
import com.prironor.main.modulecodinfochange.entity.param.CodBankEditQueryParam;

/**
 * 功能：代收款信息变更-查询页
 */
@Route(path = "/codInfoChange/CodInfoChangeQueryActivity")
public class CodInfoChangeQueryActivity extends BaseActivity<BaseScanPresenter> implements CodInfoChangeQueryContract.View {

    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private EditText mApplyUserEt;
    private DictionarySpinner mAuditStatusDp;
    private DictionarySpinner mApplyTypeDp;
    private EditText mApplyTimeBgnEt;
    private ImageView mApplyTimeBgnIv;
    private EditText mApplyTimeEndEt;
    private ImageView mApplyTimeEndIv;
    private Button mQueryBtn;

    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        // Created before the presenter because the presenter takes it along with
        // mScanFinishReceiver, and the receiver reads scan results from this same instance.
        mScanManager = new ScanManager();
        mPresenter = new BaseScanPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cod_info_change_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("代收款信息变更");

        mOrderNoEt = findViewById(R.id.cod_info_change_query_order_no_et);
        mScanIv = findViewById(R.id.cod_info_change_query_scan_iv);
        mApplyUserEt = findViewById(R.id.cod_info_change_query_apply_user_et);
        mAuditStatusDp = findViewById(R.id.cod_info_change_query_audit_status_Ds);
        mApplyTypeDp = findViewById(R.id.cod_info_change_query_apply_type_Ds);
        mApplyTimeBgnEt = findViewById(R.id.cod_info_change_query_apply_time_bgn_et);
        mApplyTimeBgnIv = findViewById(R.id.cod_info_change_query_apply_time_bgn_iv);
        mApplyTimeEndEt = findViewById(R.id.cod_info_change_query_apply_time_end_et);
        mApplyTimeEndIv = findViewById(R.id.cod_info_change_query_apply_time_end_iv);
        mQueryBtn = findViewById(R.id.cod_info_change_query_btn);

        //设置默认当前日期
        mApplyTimeBgnEt.setText(DateUtil.getCurrentDateStr());
        // Both date fields start at today's date and take no keyboard input, so they change only
        // through the date dialogs opened from their icons.
        mApplyTimeBgnEt.setInputType(InputType.TYPE_NULL);
        mApplyTimeEndEt.setText(DateUtil.getCurrentDateStr());
        mApplyTimeEndEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent i = new Intent(getContext(), ScanActivity.class);
            // Request code 1001 is matched in onActivityResult to read the camera scan result.
            startActivityForResult(i, 1001);
        });

        mApplyTimeBgnIv.setOnClickListener(view -> DialogUtil.showDateDialog(CodInfoChangeQueryActivity.this, mApplyTimeBgnEt));

        mApplyTimeEndIv.setOnClickListener(view -> DialogUtil.showDateDialog(CodInfoChangeQueryActivity.this, mApplyTimeEndEt));

        mQueryBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            queryCodChangeInfoList();
        });
    }

    /**
     * 查询
     */
    private void queryCodChangeInfoList() {
        Intent intent = new Intent(this, CodInfoChangeListActivity.class);
        Bundle bundle = new Bundle();
        // The parameter is stored under its class name, the key CodInfoChangeListActivity reads in
        // initPresenter. Each tap builds a fresh parameter from the current form.
        bundle.putSerializable(CodBankEditQueryParam.class.getName(), getCodBankEditParam());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取查询参数
     */
    private CodBankEditQueryParam getCodBankEditParam() {
        // A non-empty trimmed order number is the only filter and every other field is ignored;
        // the other fields are read only when it is empty.
        CodBankEditQueryParam param = new CodBankEditQueryParam();
        String orderNo = mOrderNoEt.getText().toString().trim();
        if (!TextUtils.isEmpty(orderNo)) {
            param.setOrderNo(orderNo);
        } else {
            param.setApplyUser(mApplyUserEt.getText().toString().trim());
            param.setAuditStatus(mAuditStatusDp.getSelectDictionaryCode());
            param.setApplyType(mApplyTypeDp.getSelectDictionaryCode());
            // The suffixes stretch the range over whole days. Picking the same day in both fields
            // gives a begin of 00:00:00.000 and an end of 23:59:59.999 on that day, each converted
            // by DateUtil.formatDateUnixFromString.
            param.setApplyTimeBegin(DateUtil.formatDateUnixFromString(
                    mApplyTimeBgnEt.getText().toString() + " 00:00:00:000"));
            param.setApplyTimeEnd(DateUtil.formatDateUnixFromString(
                    mApplyTimeEndEt.getText().toString() + " 23:59:59:999"));
        }
        return param;
    }

    // 接收扫描结果
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // The broadcast is ignored when the scan manager holds no result.
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String result = mScanManager.getScanResult().toString().trim();
            // Only order and package barcodes fill the field, after subOrderBarNo; any other type
            // leaves the current order number as it is.
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            if (barcodeType == BarcodeType.ORDER ||
                    barcodeType == BarcodeType.PACKAGE) {
                result = BarcodeType.subOrderBarNo(result);
                mOrderNoEt.setText(result);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The camera path runs subOrderBarNo without the barcode-type check the broadcast
            // receiver applies. When the result has no extras bundle, the field stays unchanged.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String orderBarNo = bundle.getString("SCAN_RESULT_DATA");
                orderBarNo = BarcodeType.subOrderBarNo(orderBarNo);
                mOrderNoEt.setText(orderBarNo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Broadcast scanning runs only while this screen is in the foreground: it starts here and
        // ends in onPause.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }
}
