/*
 * Loads the full details of one order and passes them to the view. getOrderDetails reads the order
 * number from the view at call time and requests it from OrderService with the fixed
 * "waybillTrackDetails" tag. On a reply it hands the rows field, a single OrderDetailsBean, to
 * showOrderDetails.
 */
package com.prironor.main.moduleorder.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDetailsContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

public class OrderDetailsPresenter extends BasePresenter<OrderDetailsContract.View> implements OrderDetailsContract.Presenter {

    private OrderDetailsContract.View mView;

    public OrderDetailsPresenter(OrderDetailsContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOrderDetails() {
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .selectOrderDetails(mView.getOrderNo(), "waybillTrackDetails")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        mView.showOrderDetails(response.getRows());
                    }
                }));
    }
}
