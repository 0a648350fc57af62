/*
 * Fetches early-warning data for the "home" scope and passes its rows to the view. The constructor
 * keeps the view and its context. selectBaseInfo builds one MainService request and registers it
 * with BasePresenter through addSubscribe. The result is handled in an anonymous BaseObserver that
 * ends the view's refresh on both success and error.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.EarlyWarnContract;
import com.prironor.main.modulemain.entity.bean.EarlyWarnBean;

public class EarlyWarnPresenter extends BasePresenter<EarlyWarnContract.View> implements EarlyWarnContract.Presenter {

    private Context mContext;
    private EarlyWarnContract.View mView;

    public EarlyWarnPresenter(EarlyWarnContract.View mView){
        this.mView = mView;
        this.mContext = mView.getContext();
    }
    @Override
    public void selectBaseInfo() {

        // Each call builds a fresh service from RetrofitUtil.init() and applies the shared
        // scheduler and response-result transformers before subscribing.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectBaseInfo("home")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<EarlyWarnBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<EarlyWarnBean> earlyWarnBeanBaseResponse) {
                        // The refresh indicator is stopped before the rows are shown, so the view
                        // is no longer refreshing when showData runs.
                        EarlyWarnPresenter.this.mView.endRefresh();
                        EarlyWarnPresenter.this.mView.showData(earlyWarnBeanBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the refresh is stopped
                        // afterwards so a failed load does not leave the indicator spinning.
                        super.onError(e);
                        EarlyWarnPresenter.this.mView.endRefresh();
                    }
                }));
    }
}
