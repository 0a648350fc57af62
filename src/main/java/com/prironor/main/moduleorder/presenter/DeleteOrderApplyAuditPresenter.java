/*
 * Backs the review screen for an order deletion request: it fetches one order's details by number
 * and submits the reviewer's decision. Each call builds an OrderService request through
 * RetrofitUtil and applies RxObservableUtil's scheduler and response-handling transformers. It
 * then hands the resulting observer to addSubscribe. Replies go back through the view held in
 * mView, and a successful audit shows a toast and closes the view.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyAuditContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

public class DeleteOrderApplyAuditPresenter extends BasePresenter<OrderDeleteApplyAuditContract.View> implements OrderDeleteApplyAuditContract.Presenter {


    private Context mContext;
    private OrderDeleteApplyAuditContract.View mView;

    public DeleteOrderApplyAuditPresenter(OrderDeleteApplyAuditContract.View view) {
        this.mView = view;
        // The context is read from the view once, so the view must already be able to supply it
        // when the presenter is built.
        this.mContext = mView.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .getOrderDetails(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        // The rows field of the reply is typed as the single OrderDetailsBean and
                        // is passed to the view as is.
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void auditOrderDeleteApply(String orderNo, String auditStatus, String auditOpinion) {
        // Sends the fixed tag "orderDeleteApply" with the order number; the service takes the
        // opinion before the status, the reverse of this method's parameter order.
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .auditOrderDeleteApply("orderDeleteApply",orderNo, auditOpinion, auditStatus)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("操作成功！");
                        // Closing the view is the only follow-up; nothing is reloaded here.
                        mView.finishThis();
                    }
                }));
    }

}
