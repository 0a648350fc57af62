/*
 * Loads the data-census figures for the "home" scope and passes the response rows to the view. The
 * constructor stores the view and its context. getdata sends one MainService request through the
 * shared RxObservableUtil transformers and registers the subscription with addSubscribe, so
 * BasePresenter holds it. There is no refresh handling here, unlike the early-warning presenter.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.KanBanContract;
import com.prironor.main.modulemain.entity.bean.KanBanBean;

public class KanBanPresenter extends BasePresenter<KanBanContract.View> implements KanBanContract.Presenter {

    private Context mContext;
    private KanBanContract.View mView;


    public KanBanPresenter(KanBanContract.View mView){
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void getdata() {
        // A new service proxy is built on every call, so repeated calls each register a separate
        // subscription.
        addSubscribe(RetrofitUtil.init()
                .create(MainService.class)
                .getDataCensus("home")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<KanBanBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<KanBanBean> kanBanBeanBaseResponse) {
                        KanBanPresenter.this.mView.showData(kanBanBeanBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes only to the base observer; nothing else is done with it
                        // here.
                        super.onError(e);
                    }
                }));
    }
}
