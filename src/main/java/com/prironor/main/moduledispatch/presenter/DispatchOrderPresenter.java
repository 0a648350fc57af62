package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;

public class DispatchOrderPresenter extends BasePresenter<DispatchOrderContract.View>
        implements DispatchOrderContract.Presenter {

    private DispatchOrderContract.View mView;

    public DispatchOrderPresenter(DispatchOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectDispatchOrder(String deliveryId, String orderId) {
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryDtlInfoByOrderIdAndDeliveryId(deliveryId, orderId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DispatchOrderBean> response) {
                        mView.setViewDispatchOrder(response.getRows());
                    }
                }));
    }

    @Override
    public void uploadImage(String deliveryId, String orderId, String fileIds) {
        // The service takes the order first, then the delivery.
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .uploadImage(orderId, deliveryId, fileIds)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                    }
                }));
    }
}
