/*
 * Shows a QR code and amount in a non-cancelable dialog and polls the payment result for one
 * business order number every five seconds. show() renders the QR bitmap, schedules the first poll
 * and opens the dialog. Each poll either finishes on status "26405" (toast, listener callback,
 * dismiss) or reschedules itself. The close icon and a successful poll both notify
 * OnClickDismissListener, and dismiss() drops every pending poll from mHandler.
 */
package com.prironor.main.modulebase.payment;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.QRCodeUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.R;

/**
 * <p>
 * 描述：扫码支付
 * Description: PaymentDialog
 * </p>
 */

public class PaymentDialog {

  private BaseDialog dialog;
  private View view;
  /**
   * 二维码
   */
  private ImageView mQrIv;
  /**
   * 金额
   */
  private TextView mAmountTv;

  private ImageView mCloseIv;

  private String mPaymentType = "57601";

  private OnClickDismissListener listener;

  private String mBusinessOrderNumber;

  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the dialog.
   */
  Handler mHandler = new Handler();

  public PaymentDialog(Context context) {
    initView(context);
  }

  private void initView(Context context) {
    if (null == view) {
      view = View.inflate(context, R.layout.dialog_payment, null);
    }
    if (null == dialog) {
      dialog = new BaseDialog.Builder(context)
        .setWy(DensityUtils.dp2px(context, 45))
        .setMargin(0, 60, 0, 60)
        .setGravity(Gravity.CENTER)
        .setFillWidth(true)
        .setContentView(view).create();
      dialog.setCancelable(false);

      mAmountTv = view.findViewById(R.id.dialog_payment_amount_tv);
      mQrIv = view.findViewById(R.id.dialog_payment_qr_iv);
      mCloseIv = view.findViewById(R.id.dialog_payment_close_iv);
    }
    initEvent();
  }

  private void getPayResult() {
    // A null result ends polling silently because nothing is rescheduled. Any status other than
    // "26405" tries again after 5000 ms.
    DictionaryUtil.queryPaymentResult(paymentBean -> {
      if (null != paymentBean) {
        if ("26405".equals(paymentBean.getPaymentStatus())) {
          ToastUtil.showToast("付款成功");
          if (null != listener) {
            listener.dismiss();
          }
          dismiss();
        } else {
          mHandler.postDelayed(this::getPayResult, 5000);
        }
      }
    }, mBusinessOrderNumber);
  }

  private void initEvent() {
    mCloseIv.setOnClickListener(view -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      // Without a listener the close icon does nothing. With one, the dialog closes and its
      // pending polls are removed.
      if (null != listener) {
        listener.dismiss();
        dismiss();
      }
    });
  }

  public void show(String businessOrderNumber, String qrUrl, String paymentAmount) {
    if (dialog != null) {
      // The order number is stored before the first delayed poll is posted, because each poll
      // reads this field when it runs.
      mBusinessOrderNumber = businessOrderNumber;
      mQrIv.setImageBitmap(QRCodeUtil.generateQRCode(qrUrl));
      mAmountTv.setText("￥" + paymentAmount);

      mHandler.postDelayed(this::getPayResult, 5000);

      dialog.show();
    }
  }

  public void setOnChooseCommitListener(OnClickDismissListener listener) {
    this.listener = listener;
  }

  private void dismiss() {
    if (null != dialog && dialog.isShowing()) {
      mHandler.removeCallbacksAndMessages(null);
      dialog.dismiss();
    }
  }

  public interface OnClickDismissListener {
    void dismiss();
  }

}
