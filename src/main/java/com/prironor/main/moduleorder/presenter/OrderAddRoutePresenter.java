/*
 * Sends a new route event. The view supplies the parameters, they are flattened to a string map
 * and posted through OrderService.addOrderRoute, and a success calls showOrderAddRoute on the
 * view.
 */
package com.prironor.main.moduleorder.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderAddRouteContract;

import java.util.Map;

/**
 * 添加运单轨迹
 */
public class OrderAddRoutePresenter extends BasePresenter<OrderAddRouteContract.View> implements OrderAddRouteContract.Presenter {

    private OrderAddRouteContract.View mView;

    public OrderAddRoutePresenter(OrderAddRouteContract.View view) {
        this.mView = view;
    }

    @Override
    public void addOrderRoure() {
        // Parameters are read from the view at call time, so they reflect the inputs as they stand
        // when the request starts.
        Map<String, String> map = ConvertMapUtils.objectToMap(mView.getOrderAddRouteParam());
        // addSubscribe hands the subscription to the base presenter. Only onNext is overridden, so
        // failures are left to BaseObserver, which is given the view.
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .addOrderRoute(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.showOrderAddRoute();
                    }
                }));
    }
}
