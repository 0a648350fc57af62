/*
 * Loads one voided order by its number. getObsoleteOrderDetails reads the number from the view
 * when it is called and requests the order through OrderService, using the shared scheduler and
 * result transformers. It then passes the single returned bean to the view. The subscription is
 * registered with addSubscribe, and failures get only BaseObserver's default handling.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder.detail;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

/**
 * 按单号查询作废运单
 */
public class OrderObsoleteDetailPresenter extends BasePresenter<OrderObsoleteDetailContract.View>
        implements OrderObsoleteDetailContract.Presenter {

    private OrderObsoleteDetailContract.View mView;

    public OrderObsoleteDetailPresenter(OrderObsoleteDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void getObsoleteOrderDetails() {
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .selectOrderHdrRvkByOrderNo(mView.getOrderNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        // For this call, getRows carries one OrderDetailsBean, not a list.
                        mView.showObsoleteOrderDetails(response.getRows());
                    }
                }));
    }
}
