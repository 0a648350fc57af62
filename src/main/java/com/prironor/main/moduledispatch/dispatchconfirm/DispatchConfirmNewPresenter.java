/*
 * Runs the network calls for the delivery confirmation list. It reads the current query object
 * from the view, adds the module name, turns it into a string map for the list request, and hands
 * rows and the total back to the view. Finish and cancel calls send the delivery id with the same
 * module name. On success they ask the view to reload, and errors from them go only to the base
 * observer.
 */
package com.prironor.main.moduledispatch.dispatchconfirm;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;
import java.util.Map;

public class DispatchConfirmNewPresenter extends BasePresenter<DispatchConfirmNewContract.View> implements DispatchConfirmNewContract.Presenter {

    private DispatchConfirmNewContract.View mView;


    public DispatchConfirmNewPresenter(DispatchConfirmNewContract.View view) {
        mView = view;
    }

    @Override
    public void selectDeliveryHdr() {
        // The view fills in the order number and page just before this returns, so whichever page
        // number the activity set last is the one requested.
        DispatchCarHistoryParam dispatchCarHistoryParam = mView.getDispatchCarHistoryParam();
        Map<String, String> stringObjectMap = null;
        try {
            //添加参数
            //业务模块
            dispatchCarHistoryParam.setModule("dispatchBatches");
            stringObjectMap = ConvertMapUtils.objectToMap(dispatchCarHistoryParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil
                .init()
                .create(DispatchNewService.class)
                .selectDeliverySplitHdr(stringObjectMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchCarHistoryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchCarHistoryBean>> response) {
                        // The view decides whether these rows replace or extend the list from its
                        // own page number.
                        mView.showDeliveryHdrData(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base error handling, so the activity's pull and load-more
                        // indicators stop even when the request fails.
                        mView.endRefreshing();
                    }
                }));
    }


    @Override
    public void finishDeliveryHdr(String deliveryId) {
        addSubscribe(RetrofitUtil.init()
                .create(DispatchNewService.class)
                .finishDeliveryHdr(deliveryId, "dispatchBatches")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.refresh();
                    }
                }));
    }

    @Override
    public void cancelFinishDeliveryHdr(String deliveryId) {
        addSubscribe(RetrofitUtil.init()
                .create(DispatchNewService.class)
                .cancelFinishDeliveryHdr(deliveryId, "dispatchBatches")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.refresh();
                    }
                }));
    }
}
