/*
 * Shows a camera scanner view and returns the first code it reads to the calling activity.
 * onCreate registers this activity as the scanner's completion listener, and onResume and onPause
 * forward to the view before the base class. On completion, the raw text goes through
 * ScanUtil.getOrderNo and is put under SCAN_RESULT_DATA with RESULT_OK. A success sound then plays
 * and the activity finishes.
 */
package com.prironor.main.core.util.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.prironor.main.core.R;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ScanUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.media.Sound;

/**
 * 二维码/条码扫描界面
 * 扫描到的运单编号通过 SCAN_RESULT_DATA 返回
 */
public class ScanActivity extends BaseActivity implements OnScannerCompletionListener {

    public static final String SCAN_RESULT_DATA = "SCAN_RESULT_DATA";
    public static final int SCAN_RESULT = 1001;
    private ScannerView mScannerView; //扫码控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // onResume and onPause use mScannerView without a null check, so it must be assigned here
        // first.
        mScannerView = findViewById(R.id.scan_scannerView);
        mScannerView.setOnScannerCompletionListener(this);
    }

    /**
     * 获取界面UI
     *
     * @return UI Source id
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_scan;
    }

    /**
     * 初始化 Presenter
     */
    @Override
    protected void initPresenter() {
    }

    /**
     * 初始化界面控件
     */
    @Override
    protected void initView() {
    }

    /**
     * 初始化界面事件
     */
    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // The value returned is what getOrderNo makes of the raw text, not the raw text itself.
        String scanResult = ScanUtil.getOrderNo(rawResult.getText());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(SCAN_RESULT_DATA, scanResult);
        intent.putExtras(bundle);
        // The result is set before finish so the caller receives RESULT_OK with this extra when
        // the screen closes.
        setResult(Activity.RESULT_OK, intent);
        //蜂鸣成功
        Sound sound = new Sound(X.app());
        sound.playSoundSuccess();
        finish();
    }
}
