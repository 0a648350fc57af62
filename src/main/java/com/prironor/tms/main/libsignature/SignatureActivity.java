/*
 * Lets the recipient sign on a SignatureView and returns a result to the caller. Confirm refuses
 * an empty pad, saves the drawn bitmap to a file through SignatureBitmapUtil and passes that file
 * to onSigned, which subclasses override to do more with it. getResultIntent copies orderId and
 * deliveryId from the launching intent, and finishWith returns that intent with RESULT_OK.
 */
package com.prironor.tms.main.libsignature;

import android.content.Intent;

import com.prironor.main.R;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.log.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * 电子签收：收货人在手写板上签名，签名存为图片（SignatureBitmapUtil），并把 orderId、deliveryId 交回
 */
public class SignatureActivity extends BaseActivity<BasePresenter> {

    protected SignatureView mSignatureView;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.signature_activity_signature;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签名");
        mSignatureView = findViewById(R.id.signature_pad_sv);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.signature_clear_btn).setOnClickListener(v -> mSignatureView.clear());
        findViewById(R.id.signature_confirm_btn).setOnClickListener(v -> {
            if (!mSignatureView.isSigned()) {
                ToastUtil.showToast("请签名");
                return;
            }
            try {
                // If saving throws, a toast is shown and the screen stays open with the signature
                // still on the pad.
                onSigned(SignatureBitmapUtil.saveSignatureBitmap(this, mSignatureView.getBitmap()));
            } catch (IOException e) {
                ToastUtil.showToast("签名保存失败");
            }
        });
    }

    /**
     * 签名已存为文件
     */
    protected void onSigned(File signature) {
        // The file is not put in the result here; the caller gets only the two ids back.
        finishWith(getResultIntent());
    }

    protected Intent getResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
        intent.putExtra("deliveryId", getIntent().getStringExtra("deliveryId"));
        return intent;
    }

    protected void finishWith(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }
}
