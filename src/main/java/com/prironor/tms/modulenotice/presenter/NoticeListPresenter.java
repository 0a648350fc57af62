/*
 * Fetches one page of company notices and hands it to the list view. Each call creates the
 * Retrofit service and passes the request through the shared scheduler and response-handling
 * transformers. The subscription is registered with addSubscribe so the base presenter holds it.
 */
package com.prironor.tms.modulenotice.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.tms.modulenotice.apis.NoticeService;
import com.prironor.tms.modulenotice.contract.NoticeListContract;

import java.util.List;

public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter {

    private Context mContext;
    private NoticeListContract.View mView;

    public NoticeListPresenter(NoticeListContract.View view) {
        this.mView = view;
        // The context is read from the view once, at construction.
        mContext = mView.getContext();
    }


    @Override
    public void selectCompanyNoticeAll(int pageNum,int pageSize) {
        // The scheduler transformer is applied before the response-result handling. Only onNext is
        // overridden, so errors go to BaseObserver, which is given the view.
        addSubscribe(RetrofitUtil.init().create(NoticeService.class).selectCompanyNoticeAll(pageNum,pageSize)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CompanyNotice>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CompanyNotice>> baseResponse) {
                        // Rows and total are passed to the view unchanged.
                        mView.showCompanyNoticeList(baseResponse.getRows(),baseResponse.getTotal());
                    }
                }));
    }
}
