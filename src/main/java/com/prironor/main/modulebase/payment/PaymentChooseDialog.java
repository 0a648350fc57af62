/*
 * Asks the user to pick one of two payment methods in a non-cancelable dialog that is already
 * showing when the constructor returns. The two checkboxes act as a radio pair: each check clears
 * the other and stores its code in mPaymentType. The confirm button passes that code to
 * OnChooseCommitListener and closes the dialog. The listener is read only when confirm is clicked,
 * so registering it after construction is enough.
 */
package com.prironor.main.modulebase.payment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;

/**
 * <p>
 * 描述：支付方式选择Dialog
 * Description: PaymentChooseDialog
 * </p>
 */

public class PaymentChooseDialog {

  private BaseDialog dialog;
  /**
   * 微信
   */
  private CheckBox mWxPayCb;
  /**
   * 支付宝
   */
  private CheckBox mAliPayCb;

  private Button mCommitBt;

  /**
   * Starts at the wx checkbox's code, but confirm still requires a ticked box, so this default
   * alone is never submitted.
   */
  private String mPaymentType = "57601";

  private OnChooseCommitListener listener;

  public PaymentChooseDialog(Context context) {
    initView(context);
  }

  private void initView(Context context) {
    View view = View.inflate(context, R.layout.dialog_payment_choose, null);
    dialog = new BaseDialog.Builder(context)
      .setWy(DensityUtils.dp2px(context, 45))
      .setMargin(0, 60, 0, 60)
      .setGravity(Gravity.CENTER)
      .setFillWidth(true)
      .setContentView(view).create();
    dialog.setCancelable(false);

    mWxPayCb = view.findViewById(R.id.dialog_payment_choose_wx_cb);
    mAliPayCb = view.findViewById(R.id.dialog_payment_choose_al_cb);
    mCommitBt = view.findViewById(R.id.dialog_payment_choose_commit_bt);
    initEvent();

    dialog.show();

  }

  private void initEvent() {
    // Only the checked transition acts. Unticking a box leaves mPaymentType at its last value,
    // which does no harm because confirm checks both boxes again.
    mWxPayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        mAliPayCb.setChecked(false);
        mPaymentType = "57601";
      }
    });
    mAliPayCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        mWxPayCb.setChecked(false);
        mPaymentType = "57602";
      }
    });

    mCommitBt.setOnClickListener(view -> {
      if (ViewUtil.isFastClick()) {
        return;
      }
      if (!mAliPayCb.isChecked() && !mWxPayCb.isChecked()) {
        ToastUtil.showToast("请选择支付方式！");
        return;
      }
      // Without a listener the click does nothing and the dialog stays open, since it cannot be
      // cancelled.
      if (null != listener) {
        dismiss();
        listener.dismiss(mPaymentType);
      }
    });
  }

  public void setOnChooseCommitListener(OnChooseCommitListener listener) {
    this.listener = listener;
  }

  private void dismiss() {
    if (null != dialog && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public interface OnChooseCommitListener {
    void dismiss(String paymentType);
  }

}
