package com.prironor.main.modulebase.payment;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * <p>
 * 描述：收款
 * Description: PaymentPayContract
 * </p>
 */

public interface PaymentPayContract {

  interface View extends IBaseView {

    PaymentParam getParam();

    /**
     * Data may carry an empty QR URL, and the view must handle that.
     */
    void showPaymentInfo(PaymentBean data);

    /**
     * Failed query requests arrive here as status "26404", indistinguishable from unpaid.
     */
    void showPaymentResult(PaymentResult data);

  }

  interface Presenter extends IBasePresenter<View> {

    void createPayment();

    /**
     * 创建部门付款订单
     */
    void createDeptPayment();

    /**
     * 根据交易流水号和业务订单号查询支付结果接口
     *
     * @param merchantNum 交易流水号
     * @param storeNum    业务订单号
     */
    void queryPaymentResult(String merchantNum, String storeNum);

    /**
     * 根据支付记录id查询支付结果接口
     *
     * @param queryId id
     */
    void queryPaymentResultOnLine(String queryId);


  }
}
