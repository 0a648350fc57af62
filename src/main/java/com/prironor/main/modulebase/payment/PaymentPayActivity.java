/*
 * Shows a QR code for a payment and waits for it to be paid. initView picks how the payment is
 * obtained from the business type: either the presenter creates one, or the PaymentBean carried in
 * the parameter is used directly. Both paths end in showPaymentInfo, which draws the QR code,
 * starts polling the result and runs a 180-second countdown on mHandler. Each non-success answer
 * schedules another poll until 36 queries have been made, after which a failure view with a manual
 * query button appears. Success reveals the print button, which returns orderIds to the caller.
 */
package com.prironor.main.modulebase.payment;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.QRCodeUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.modulebase.R;

/**
 * <p>
 * 描述：扫码收款
 * Description: PaymentPayActivity
 * </p>
 */

public class PaymentPayActivity extends BaseActivity<PaymentPayPresenter> implements
        PaymentPayContract.View {

    /**
     * 是否自动查询支付状态:用户未点击查询按钮时，自动查询
     */
    private boolean isAutoQuery = true;
    /**
     * 实际支付金额
     */
    private TextView mPaymentAmountTv;
    /**
     * 交易金额
     */
    private TextView mTransAmountTv;
    /**
     * 手续费
     */
    private TextView mAmountFeeTv;
    /**
     * 二维码
     */
    private ImageView mPayQrCodeIv;
    /**
     * 倒计时
     */
    private TextView mTimeCountTv;
    /**
     * 内容
     */
    private TextView mContentTv;
    /**
     * 打印
     */
    private Button mPrintBt;
    /**
     * 查询
     */
    private Button mQueryBt;

    private Sound mSound;
    /**
     * 支付时间 180秒
     */
    private int payTotalTime = 180;
    /**
     * 是否支付成功
     */
    private boolean paySuccess = false;

    private PaymentParam mParam;

    private PaymentBean mPaymentBean;

    Handler mHandler = new Handler();

    /**
     * Counts every query sent, automatic or manual, and is never reset. At 4900 ms apart, 36
     * queries span roughly 176 seconds, close to the 180-second QR lifetime.
     */
    int queryCount = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new PaymentPayPresenter(this);
        // The launching Intent must carry a PaymentParam keyed by its simple class name, because
        // initView reads it without a null check.
        mParam = (PaymentParam) getIntent().getSerializableExtra(PaymentParam.class.getSimpleName());
        mSound = new Sound(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_payment;
    }

    @Override
    protected void initView() {
        setToolbarTitle("收款");

        mPayQrCodeIv = findViewById(R.id.order_payment_qr_iv);
        mPaymentAmountTv = findViewById(R.id.order_payment_payment_amount_tv);
        mTransAmountTv = findViewById(R.id.order_payment_trans_amount_tv);
        mAmountFeeTv = findViewById(R.id.order_payment_amount_fee_tv);
        mContentTv = findViewById(R.id.order_payment_content_tv);
        mPrintBt = findViewById(R.id.order_payment_print_btn);
        mQueryBt = findViewById(R.id.order_payment_query_btn);
        mTimeCountTv = findViewById(R.id.order_payment_time_count_tv);

        // A business type matching none of these branches sends no request, which leaves the
        // screen without a QR code.
        if ("26301".equals(mParam.getBusinessType())
                || "26302".equals(mParam.getBusinessType())) {
            //创建支付订单
            mPresenter.createPayment();
        } else if ("26303".equals(mParam.getBusinessType())) {
            //创建部门支付订单
            mPresenter.createDeptPayment();
        } else if ("payOnLine".equals(mParam.getBusinessType())) {
            //在线支付
            showPaymentInfo(mParam.getPaymentBean());
        }
    }

    @Override
    protected void initEvent() {
        mPrintBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            paySuccessFinish();
        });
        mQueryBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A manual query whose answer is not success still resumes automatic polling while
            // fewer than 36 queries have been made, because showPaymentResult sets isAutoQuery
            // back to true.
            isAutoQuery = false;
            getPayResult();
        });
    }

    @Override
    public PaymentParam getParam() {
        return mParam;
    }

    @Override
    public void showPaymentInfo(PaymentBean data) {
        // With an empty qrUrl, mPaymentBean stays unset, so no polling or countdown starts for
        // this payment.
        if (TextUtils.isEmpty(data.getQrUrl())) {
            mContentTv.setText("发起支付失败!");
        } else {
            mPaymentBean = data;
            mPaymentAmountTv.setText(mPaymentBean.getPaymentAmount());
            mTransAmountTv.setText(mPaymentBean.getTransAmount());
            mAmountFeeTv.setText(mPaymentBean.getServiceFee());
            mPayQrCodeIv.setImageBitmap(QRCodeUtil.generateQRCode(mPaymentBean.getQrUrl()));
            mContentTv.setText("请在3分钟内支付完成!");

            //启动定时查询
            isAutoQuery = true;
            getPayResult();
            mHandler.post(this::payTimeCount);
        }
    }

    @Override
    public void showPaymentResult(PaymentResult data) {
        // Once paySuccess is set, the countdown hides itself on its next tick and back presses
        // close the screen directly.
        if ("26405".equals(data.getPaymentStatus())) {
            mContentTv.setText("支付成功!");
            mPayQrCodeIv.setImageResource(R.mipmap.kawaii_success);
            mContentTv.setTextColor(getResources().getColor(R.color.base_character_color_green));
            mSound.playPaySuccess();
            mQueryBt.setVisibility(View.GONE);
            mPrintBt.setVisibility(View.VISIBLE);
            paySuccess = true;
        } else {
            // Example: after the 36th query returns a non-success status, queryCount is 36, so
            // polling stops and showPayFail runs. Before that, each miss posts the query again
            // 4900 ms later.
            if (queryCount < 36) {
                isAutoQuery = true;
                mHandler.postDelayed(this::getPayResult, 4900);
            } else {
                showPayFail();
            }
        }
    }

    private void getPayResult() {
        if ("payOnLine".equals(mParam.getBusinessType())) {
            mPresenter.queryPaymentResultOnLine(mPaymentBean.getRecordId());
        } else {
            mPresenter.queryPaymentResult(mPaymentBean.getTrxId(), mPaymentBean.getBusinessOrderNumber());
        }
        // Incremented after the request is dispatched, so by the time its answer arrives the count
        // already includes it.
        queryCount++;
    }

    /**
     * 支付倒计时
     */
    private void payTimeCount() {
        if (paySuccess) {
            mTimeCountTv.setVisibility(View.GONE);
            return;
        }

        // Ticks once a second from 180 down to 1, then shows the expired text and stops posting.
        // Expiry does not stop pending result polls.
        if (payTotalTime > 0) {
            mTimeCountTv.setText(Html.fromHtml("<font color='#f14040'>" + payTotalTime + "</font> s后二维码过期！请您尽快支付！"));
            payTotalTime--;
            mHandler.postDelayed(this::payTimeCount, 1000);
        } else {
            mTimeCountTv.setText(Html.fromHtml("二维码已过期！"));
        }
    }

    private void showPayFail() {
        // isAutoQuery decides the text. After automatic polling runs out, the user is asked to
        // query manually; if the last query was manual, failure is reported.
        mContentTv.setText(isAutoQuery ? "未查询到支付结果，请手动查询" : "支付失败");
        mPayQrCodeIv.setImageResource(R.mipmap.kawaii_error);
        mContentTv.setTextColor(getResources().getColor(R.color.base_character_color_red));
        mPrintBt.setVisibility(View.GONE);
        mQueryBt.setVisibility(View.VISIBLE);

    }

    /**
     * Reached only from the print button, which is made visible after a successful payment.
     */
    private void paySuccessFinish() {
        Intent data = new Intent();
        data.putExtra("orderIds", mParam.getOrderIds());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Before success, back asks for confirmation, and confirming finishes the screen without
        // setting a result.
        if (!paySuccess) {
            DialogUtil.createMessageDialog(getContext(), "尚未获取支付结果，是否关闭界面？", "确认", "取消", new CallbackMsg() {
                @Override
                public void confirmClick() {
                    DialogUtil.dismissDialog();
                    PaymentPayActivity.this.finish();
                }

                @Override
                public void cancelClick() {
                    DialogUtil.dismissDialog();
                }
            });
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending polls and countdown ticks so none run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mSound) {
            mSound.release();
            mSound = null;
        }
    }
}
