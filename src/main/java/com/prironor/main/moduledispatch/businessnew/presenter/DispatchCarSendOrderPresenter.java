/*
 * Queries delivery headers for vehicle dispatch and starts the out-delivery step for one delivery,
 * reporting results to the view. selectDeliveryHdr takes the view's query object and sets its
 * module to the name of the permission entry for DISPATCH_DELIVERY. It then flattens the object
 * into a string map and sends it, returning rows and total to the view and ending the refresh on
 * error. outDelivery sends one delivery number as a one-element array and calls the view's
 * follow-up when the server responds.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchCarSendOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;
import java.util.Map;

/**
 * 车辆发单Presenter
 */
public class DispatchCarSendOrderPresenter extends BasePresenter<DispatchCarSendOrderContract.View> implements DispatchCarSendOrderContract.Presenter{

    private DispatchCarSendOrderContract.View mView;

    public DispatchCarSendOrderPresenter(DispatchCarSendOrderContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectDeliveryHdr() {
        DispatchCarHistoryParam param = mView.getDispatchCarHistoryParam();

        Map<String, String> paramMap = null;
        try {
            // The module name comes from the permission cache, not a constant. If
            // getPermissionByCode returns null, or the param is null, the exception is caught
            // below, so no request is sent.
            param.setModule(new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.DISPATCH_DELIVERY.toString()).getName());
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            // No request goes out on this path and endRefreshing is not called. The view only sees
            // the toast.
            ToastUtil.showToast("参数异常");
            return;
        }
        // This uses selectDeliveryHdr, a different service method from the batch query that sets a
        // fixed module name.
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .selectDeliveryHdr(paramMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchCarHistoryBean>> listBaseResponse) {
                        // Rows and the total reported by the server are passed together. The total
                        // is not derived from the row count.
                        DispatchCarSendOrderPresenter.this.mView.showDeliveryHdrData(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before endRefreshing, so the base error handling
                        // happens before the view leaves its refreshing state.
                        super.onError(e);
                        DispatchCarSendOrderPresenter.this.mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void outDelivery(String deliveryNo) {
        // outDelivery on the service takes an array, so the single number is wrapped as a
        // one-element array.
        String[] deliveryNos = {deliveryNo};
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .outDelivery(deliveryNos)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The view's follow-up runs only from onNext. A failed request leaves it
                        // uncalled.
                        DispatchCarSendOrderPresenter.this.mView.afterOutDeliveryOption();
                    }
                }));
    }

}
