/*
 * Sends the payment requests for PaymentPayActivity and forwards each answer back to it. Both
 * create methods read the view's PaymentParam and deliver the created PaymentBean to
 * showPaymentInfo, and both query methods deliver a PaymentResult to showPaymentResult. Every
 * request runs through the same pipeline of rxSchedulerHelper, handleResponseResult and a
 * BaseObserver tied to the view, and is registered with addSubscribe.
 */
package com.prironor.main.modulebase.payment;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulebase.api.CommonService;

import java.util.Map;

public class PaymentPayPresenter extends BasePresenter<PaymentPayContract.View> implements
        PaymentPayContract.Presenter {

    /**
     * Set by the constructor and used for every callback to the view in this class.
     */
    private PaymentPayContract.View mView;

    public PaymentPayPresenter(PaymentPayContract.View view) {
        this.mView = view;
    }

    @Override
    public void createPayment() {
        PaymentParam param = mView.getParam();
        // If converting the parameter to a map throws, the stack trace is printed and the request
        // is still sent with a null map.
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .createPayment(map)
                .compose(RxObservableUtil.<BaseResponse<PaymentBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<PaymentBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> response) {
                        // getRows() is passed straight through. showPaymentInfo reads its qrUrl,
                        // so the response must contain a bean.
                        PaymentPayPresenter.this.mView.showPaymentInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void createDeptPayment() {
        PaymentParam param = mView.getParam();
        // Unlike createPayment, only deptId and transAmount are sent, and the other fields of the
        // parameter are not used.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .createDeptPayment(param.getDeptId(), param.getTransAmount())
                .compose(RxObservableUtil.<BaseResponse<PaymentBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<PaymentBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentBean> response) {
                        PaymentPayPresenter.this.mView.showPaymentInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void queryPaymentResult(String merchantNum, String storeNum) {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .queryPaymentResult(merchantNum, storeNum)
                .compose(RxObservableUtil.<BaseResponse<PaymentResult>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<PaymentResult>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentResult>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentResult> response) {
                        PaymentPayPresenter.this.mView.showPaymentResult(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer handles the error, a result with status "26404"
                        // is built so the view treats a failed request like an unpaid answer. The
                        // view then retries or shows failure, and the failed query still counts
                        // toward its limit of 36.
                        super.onError(e, true);
                        PaymentResult paymentBean = new PaymentResult();
                        paymentBean.setPaymentStatus("26404");
                        PaymentPayPresenter.this.mView.showPaymentResult(paymentBean);
                    }
                }));
    }

    @Override
    public void queryPaymentResultOnLine(String queryId) {
        // Looks the result up by the record id alone. Errors get the same "26404" substitute as in
        // queryPaymentResult.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .syncPaymentResult(queryId)
                .compose(RxObservableUtil.<BaseResponse<PaymentResult>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<PaymentResult>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentResult>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentResult> response) {
                        PaymentPayPresenter.this.mView.showPaymentResult(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        PaymentResult paymentBean = new PaymentResult();
                        paymentBean.setPaymentStatus("26404");
                        PaymentPayPresenter.this.mView.showPaymentResult(paymentBean);
                    }
                }));
    }
}
