/*
 * Collects search filters for charge applications and opens ChargeApplyListActivity with them in a
 * serialized ChargeApplyQueryParam. The order number can be typed, or filled from a camera scan
 * returned with request code 1001. It can also come from a hardware scanner whose result arrives
 * through mScanFinishReceiver and the shared ScanManager. The presenter starts that scanner in
 * onResume, stops it in onPause, and gets first look at key presses. Dates are chosen only through
 * date dialogs, and department names are turned into ids when the query is built.
 */
package com.prironor.tms.main.modulechargeapply.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.dicts.OrderEditStatus;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulechargeapply.R;
import com.prironor.tms.main.modulechargeapply.contract.ChargeApplyQueryContract;
import com.prironor.tms.main.modulechargeapply.entity.param.ChargeApplyQueryParam;
import com.prironor.tms.main.modulechargeapply.presenter.ChargeApplyQueryPresenter;

import java.util.ArrayList;
import java.util.Arrays;

import org.angmarch.views.NiceSpinner;

@Route(path = "/chargeApply/ChargeApplyQueryActivity")
public class ChargeApplyQueryActivity extends BaseActivity<ChargeApplyQueryPresenter> implements ChargeApplyQueryContract.View {

    private Button mQueryBtn;
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    /**
     * Each ImageView opens a date dialog that writes into the matching AutoEditTextView.
     */
    private ImageView mApplyDateBgnIv;
    private ImageView mApplyDateEndIv;
    private ImageView mCheckDateBgnIv;
    private ImageView mCheckDateEndIv;

    private AutoEditTextView mApplyDateBgnAutv;
    private AutoEditTextView mApplyDateEndAutv;
    private AutoEditTextView mCheckDateBgnAutv;
    private AutoEditTextView mCheckDateEndAutv;
    private AutoEditTextView mCheckDeptAutv;
    private AutoEditTextView mApplyDeptAutv;

    private NiceSpinner mCheckStatusSpn;

    /**
     * One instance is shared by the presenter and mScanFinishReceiver, which reads the scanned
     * text from it.
     */
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // mScanFinishReceiver is an instance field, so it is already built when it is passed here,
        // before any lifecycle method runs.
        mPresenter = new ChargeApplyQueryPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.charge_apply_activity_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("费用申请查询");
        mScanIv = findViewById(R.id.charge_apply_query_scan_iv);
        mOrderNoEt = findViewById(R.id.charge_apply_query_orderNo_et);
        mCheckStatusSpn = findViewById(R.id.charge_apply_query_applyStatus_spn);
        mApplyDeptAutv = findViewById(R.id.charge_apply_query_applyDept_autv);
        mCheckDeptAutv = findViewById(R.id.charge_apply_query_checkDept_autv);
        mApplyDateBgnAutv = findViewById(R.id.charge_apply_query_apply_time_bgn_et);
        mApplyDateBgnIv = findViewById(R.id.charge_apply_query_apply_time_bgn_iv);
        mApplyDateEndAutv = findViewById(R.id.charge_apply_query_apply_time_end_et);
        mApplyDateEndIv = findViewById(R.id.charge_apply_query_apply_time_end_iv);
        mCheckDateBgnAutv = findViewById(R.id.charge_apply_query_check_time_bgn_et);
        mCheckDateBgnIv = findViewById(R.id.charge_apply_query_check_time_bgn_iv);
        mCheckDateEndAutv = findViewById(R.id.charge_apply_query_check_time_end_et);
        mCheckDateEndIv = findViewById(R.id.charge_apply_query_check_time_end_iv);
        mQueryBtn = findViewById(R.id.charge_apply_query_btn);
        // The spinner item "请选择" is skipped when the query is built, so choosing it sets no audit
        // status.
        mCheckStatusSpn.attachDataSource(new ArrayList<>(Arrays.asList(OrderEditStatus.ORDER_EDIT_STATUS_SELECT)));
        mApplyDateBgnAutv.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL blocks typing, so the date text comes only from the dialog in the format the
        // query parser expects.
        mApplyDateBgnAutv.setInputType(InputType.TYPE_NULL);
        mApplyDateEndAutv.setText(DateUtil.getCurrentDateStr());
        mApplyDateEndAutv.setInputType(InputType.TYPE_NULL);
        // Check dates start empty, which leaves the audit time filter off unless the user picks
        // one.
        mCheckDateBgnAutv.setInputType(InputType.TYPE_NULL);
        mCheckDateEndAutv.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The request code 1001 is what onActivityResult checks before reading the scan.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });

        mApplyDateBgnIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mApplyDateBgnAutv));

        mApplyDateEndIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mApplyDateEndAutv));

        mCheckDateBgnIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mCheckDateBgnAutv));

        mCheckDateEndIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mCheckDateEndAutv));

        mApplyDeptAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change and passes the field itself to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(ChargeApplyQueryActivity.this, mApplyDeptAutv);
            }
        });

        mCheckDeptAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(ChargeApplyQueryActivity.this, mCheckDeptAutv);
            }
        });

        mQueryBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, ChargeApplyListActivity.class);
            Bundle bundle = new Bundle();
            // A fresh parameter object is built from the current field values on every tap.
            bundle.putSerializable(ChargeApplyQueryParam.class.getName(), getChargeApplyQueryParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * 扫描回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only an OK result for request 1001 is used; a missing bundle or an empty result leaves
        // the order number as it was.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = resultIntent.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                if (!TextUtils.isEmpty(scanResult)) {
                    mOrderNoEt.setText(scanResult);
                }
            }
        }
    }

    /**
     * Broadcasts that come within the fast-click window are dropped, and the scanned text is read
     * from mScanManager, not from the intent.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // TextUtils.isEmpty covers a null result before toString is called on it.
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String scanResult = mScanManager.getScanResult().toString().trim();
            if (!TextUtils.isEmpty(scanResult)) {
                mOrderNoEt.setText(scanResult);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Hardware scanning stays on only while this screen is in the foreground, because onPause
        // stops it again.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the presenter consumes the key it returns true here; otherwise normal key handling
        // runs.
        boolean b = mPresenter.onKeyDown(keyCode, event);
        if (b) {
            return b;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Optional filters are set only when their field is not blank. The apply dates are always set,
     * with start-of-day and end-of-day times, so picking the same day D for both gives the range
     * from "D 00:00:00:000" to "D 23:59:59:999".
     */
    private ChargeApplyQueryParam getChargeApplyQueryParam() {
        ChargeApplyQueryParam chargeApplyQueryParam = new ChargeApplyQueryParam();
        DepartmentAccess departmentAccess = new DepartmentAccess(this);
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
            chargeApplyQueryParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        }
        // The spinner text is mapped back to a status value through
        // OrderEditStatus.orderEditStatus.
        if (!"请选择".equals(String.valueOf(mCheckStatusSpn.getSelectedItem()))) {
            chargeApplyQueryParam.setAuditStatus(OrderEditStatus.orderEditStatus(String.valueOf(mCheckStatusSpn.getSelectedItem())));
        }
        if (!TextUtils.isEmpty(mApplyDeptAutv.getText().toString().trim())) {
            // Department names are resolved to ids through DepartmentAccess at query time, not
            // when they are typed.
            chargeApplyQueryParam.setApplyDeptId(departmentAccess.queryByDeptName(mApplyDeptAutv.getText().toString()).getDeptId());
        }
        if (!TextUtils.isEmpty(mCheckDeptAutv.getText().toString().trim())) {
            chargeApplyQueryParam.setAuditDeptId(departmentAccess.queryByDeptName(mCheckDeptAutv.getText().toString()).getDeptId());
        }
        chargeApplyQueryParam.setApplyTimeBegin(DateUtil.formatDateUnixFromString(mApplyDateBgnAutv.getText().toString()
                + " 00:00:00:000"));
        chargeApplyQueryParam.setApplyTimeEnd(DateUtil.formatDateUnixFromString(mApplyDateEndAutv.getText().toString()
                + " 23:59:59:999"));
        // Each audit date bound is set on its own, so a range can be open at either end.
        if (!TextUtils.isEmpty(mCheckDateBgnAutv.getText().toString())) {
            chargeApplyQueryParam.setAuditTimeBegin(DateUtil.formatDateUnixFromString(mCheckDateBgnAutv.getText().toString()
                    + " 00:00:00:000"));
        }
        if (!TextUtils.isEmpty(mCheckDateEndAutv.getText().toString())) {
            chargeApplyQueryParam.setAuditTimeEnd(DateUtil.formatDateUnixFromString(mCheckDateEndAutv.getText().toString()
                    + " 23:59:59:999"));
        }
        return chargeApplyQueryParam;
    }
}
