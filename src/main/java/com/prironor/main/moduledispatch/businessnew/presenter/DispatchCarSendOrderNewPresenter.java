/*
 * Queries delivery batches and starts the out-delivery step for a single batch, reporting each
 * result to the view. selectDeliveryHdr takes the view's query object, stamps a fixed module name
 * on it, flattens it into a string map and sends that as the query. Rows and total go back to the
 * view, and on an error the view's refreshing is ended. outDelivery wraps one delivery number in
 * an array and, once the server responds, asks the view to run its follow-up.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchCarSendOrderNewContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;
import java.util.Map;

public class DispatchCarSendOrderNewPresenter extends BasePresenter<DispatchCarSendOrderNewContract.View>
        implements DispatchCarSendOrderNewContract.Presenter {

    private DispatchCarSendOrderNewContract.View mView;

    public DispatchCarSendOrderNewPresenter(DispatchCarSendOrderNewContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectDeliveryHdr() {
        DispatchCarHistoryParam param = mView.getDispatchCarHistoryParam();

        Map<String, String> paramMap = null;
        try {
            // The module is set before conversion so the fixed value "dispatchBatches" ends up in
            // the map. The try also covers setModule, so a null param from the view is caught here
            // as well.
            param.setModule("dispatchBatches");
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            // On this path no request is sent and endRefreshing is not called. The only feedback
            // is the toast.
            return;
        }
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .selectDeliverySplitHdr(paramMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchCarHistoryBean>> listBaseResponse) {
                        // Rows and the server's total are handed over together in one call.
                        DispatchCarSendOrderNewPresenter.this.mView.showDeliveryHdrData(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and only then is the view
                        // told to stop refreshing.
                        super.onError(e);
                        DispatchCarSendOrderNewPresenter.this.mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void outDelivery(String deliveryNo) {
        // The service takes an array, so the single number becomes a one-element array. A null
        // deliveryNo would be sent as a one-element array holding null.
        String[] deliveryNos = {deliveryNo};
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .outDelivery(deliveryNos)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DispatchCarSendOrderNewPresenter.this.mView.afterOutDeliveryOption();
                    }
                }));
    }
}
