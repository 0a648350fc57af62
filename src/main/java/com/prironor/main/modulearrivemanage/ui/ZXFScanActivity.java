/*
 * Collects orders by order number for platform unloading and keeps running totals. Order numbers
 * come from a hardware scan (mScanFinishReceiver), a camera scan returned to onActivityResult
 * under request code 1001, or typed text with the confirm button, and all three call
 * mPresenter.zxfScan. The presenter answers through showOrderInfo, clearOrderNoEt, playErrorSound
 * and playSuccess. mList is the adapter's data, holds one entry per order number with the newest
 * first, and setResult recomputes order count, pieces and amount from it after each update.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ZXFScanAdapter;
import com.prironor.main.modulearrivemanage.contract.ZXFScanContract;
import com.prironor.main.modulearrivemanage.entity.bean.ZXFScanBean;
import com.prironor.main.modulearrivemanage.presenter.ZXFScanPresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Other modules open this screen by this router path.
 */
@Route(path = "/zxfScan/ZXFScanActivity")
public class ZXFScanActivity extends BaseActivity<ZXFScanPresenter> implements ZXFScanContract.View {

    private TextView mOrderCountTv;
    private TextView mItemQtyTv;
    private TextView mAmountZxfTv;
    private ImageView mScanIv;
    private EditText mOrderNoEt;
    private Button mConfirmBtn;

    private ZXFScanAdapter mAdapter;
    /**
     * List handed to the adapter in initView; showOrderInfo keeps each order number in it at most
     * once.
     */
    private List<ZXFScanBean> mList = new ArrayList<>();
    private ScanManager mScanManager;
    /**
     * Kept for the activity's lifetime and released in onDestroy.
     */
    private Sound mSound;

    @Override
    protected void initPresenter() {
        mSound = new Sound(X.app());
        mScanManager = new ScanManager();
        mPresenter = new ZXFScanPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_zxf_scan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("自开单平台卸车");

        mOrderCountTv = findViewById(R.id.zxfScan_orderCount_tv);
        mItemQtyTv = findViewById(R.id.zxfScan_itemQty_tv);
        mAmountZxfTv = findViewById(R.id.zxfScan_amountZxf_tv);

        mScanIv = findViewById(R.id.zxfScan_scan_iv);
        mOrderNoEt = findViewById(R.id.zxfScan_orderNo_et);
        mConfirmBtn = findViewById(R.id.zxfScan_confirm_btn);

        RecyclerView mRecyclerView = findViewById(R.id.zxfScan_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mAdapter = new ZXFScanAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setData(mList);

        boolean hasPermission = new PermissionAccess(this).hasPermissionByCode("Z.01.04.17");
        // Typing is enabled only with this permission; scan results still fill the field from
        // code.
        mOrderNoEt.setEnabled(hasPermission);

    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // Request code 1001 is matched in onActivityResult to handle the camera result.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });

        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            if (!TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
                // The trimmed text is sent; empty or blank input only shows a prompt.
                mPresenter.zxfScan(mOrderNoEt.getText().toString().trim());
            } else {
                ToastUtil.showToast("请输入运单号");
            }
        });
    }

    @Override
    public void showOrderInfo(ZXFScanBean data) {
        if (data == null) {
            return;
        }

        //更新
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getOrderNo().equals(data.getOrderNo())) {
                mList.remove(i);
                break;
            }
        }
        //增加
        mList.add(0, data);
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();

        setResult();
    }

    /**
     * Totals are rebuilt from the whole list each time: pieces summed as ints, amounts added
     * through BigDecimalUtils.add, so removed or replaced entries never count twice.
     */
    private void setResult() {
        mOrderCountTv.setText(String.valueOf(mList.size()));
        int sumItem = 0;
        double sumAmountZxf = 0;
        for (ZXFScanBean bean : mList) {
            sumItem += bean.getItemQty();
            sumAmountZxf = BigDecimalUtils.add(sumAmountZxf, bean.getAmountZxf());
        }

        mItemQtyTv.setText(String.valueOf(sumItem));
        mAmountZxfTv.setText(String.valueOf(sumAmountZxf));
    }

    @Override
    public void clearOrderNoEt() {
        mOrderNoEt.setText("");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundError();
        VibratorUtil.Vibrate(this, 1000L);
    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeated scans arriving too quickly are ignored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            clearOrderNoEt();
            // The trimmed scan is cut down to an order number and then a sub-order barcode, while
            // the type below is classified from the untrimmed raw result.
            String orderNo = BarcodeType.subOrderBarNo(BarcodeType.getOrderNo(mScanManager.getScanResult().trim()));

            int barCodeType = BarcodeType.barcodeType(mScanManager.getScanResult());

            // Order and package barcodes fill the field and query; transport, truck and voyage
            // barcodes ask for a cargo label; anything else is reported as unknown.
            if (barCodeType == BarcodeType.ORDER ||
                    barCodeType == BarcodeType.PACKAGE) {
                mOrderNoEt.setText(orderNo);
                mPresenter.zxfScan(orderNo);
            } else if (barCodeType == BarcodeType.TRANSPORT_NO
                    || barCodeType == BarcodeType.TRUCK
                    || barCodeType == BarcodeType.VOYAGE_NO) {
                ToastUtil.showToast("请扫描货物标签");
            }else
            ToastUtil.showToast("未知条码类型");
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                Bundle bundleScan = data.getExtras();
                if (bundleScan != null) {
                    // In the camera path the type is classified from the already reduced number,
                    // not from the raw scan as in the hardware path.
                    String orderNo = bundleScan.getString("SCAN_RESULT_DATA").trim();
                    orderNo = BarcodeType.subOrderBarNo(BarcodeType.getOrderNo(orderNo));
                    clearOrderNoEt();
                    int barCodeType = BarcodeType.barcodeType(orderNo);
                    if (barCodeType == BarcodeType.ORDER ||
                            barCodeType == BarcodeType.PACKAGE) {
                        mOrderNoEt.setText(orderNo);
                        mPresenter.zxfScan(orderNo);
                    } else if (barCodeType == BarcodeType.TRANSPORT_NO
                            || barCodeType == BarcodeType.TRUCK
                            || barCodeType == BarcodeType.VOYAGE_NO) {
                        ToastUtil.showToast("请扫描货物标签");
                    }else
                    ToastUtil.showToast("系统无法识别条码号");
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the presenter first; a key it consumes does not reach the default handling.
        if (mPresenter.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        // Frees the sound and nulls it so teardown does not release it twice.
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
    }
}
