/*
 * Lets the user give an order number, typed or scanned, plus a consignee, and opens the
 * transfer-sign order list with those values as the query. initPresenter creates one ScanManager
 * and hands it to the scan presenter together with mScanFinishReceiver. The receiver reads the
 * latest result from that same manager and writes it into the order number field. Scanning is
 * started in onResume and ended in onPause, and hardware keys reach the presenter before the
 * activity.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.moduletransfersettle.R;

/**
 * 转货签收查询：按运单号（输入或扫描）查询，结果在转货签收列表
 */
@Route(path = "/transferSettle/TransferSettleQueryActivity")
public class TransferSettleQueryActivity extends BaseActivity<BaseScanPresenter<IBaseView>> {
    private EditText mOrderNoEt;
    private EditText mConsigneeEt;
    private Button mSearchBtn;
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        // The manager is created first because the presenter and mScanFinishReceiver both read
        // results from this one instance.
        mScanManager = new ScanManager();
        mPresenter = new BaseScanPresenter<>(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("转货签收查询");
        mOrderNoEt = findViewById(R.id.transferSettleQuery_orderNo_et);
        mConsigneeEt = findViewById(R.id.transferSettleQuery_consignee_et);
        mSearchBtn = findViewById(R.id.transferSettleQuery_search_btn);
    }

    @Override
    protected void initEvent() {
        // Both fields are sent as typed, so empty text is passed on rather than rejected; the
        // module is always the transfer-sign value.
        mSearchBtn.setOnClickListener(v -> {
            QuerySignOrderParam param = new QuerySignOrderParam();
            param.setModule(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString());
            param.setOrderNo(mOrderNoEt.getText().toString());
            param.setConsignee(mConsigneeEt.getText().toString());
            Intent intent = new Intent(getContext(), TransferSettleOrderActivity.class);
            Bundle bundle = new Bundle();
            // The parameter travels under QuerySignOrderParam's full class name, so the opened
            // screen must read it back with that same key.
            bundle.putSerializable(QuerySignOrderParam.class.getName(), param);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * 扫描运单号或运单条码，填入运单号
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips triggers that ViewUtil.isFastClick flags as too quick and scans that produced
            // no text.
            if (ViewUtil.isFastClick() || TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String content = mScanManager.getScanResult().trim();
            int code = BarcodeType.barcodeType(content);
            // Only order and package barcodes are accepted, and subOrderBarNo gives the text for
            // the field; any other type leaves the field unchanged and shows a toast.
            if (code == BarcodeType.ORDER || code == BarcodeType.PACKAGE) {
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(content));
            } else {
                ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the presenter handles the key it returns true, and the default handling is skipped.
        return mPresenter.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
