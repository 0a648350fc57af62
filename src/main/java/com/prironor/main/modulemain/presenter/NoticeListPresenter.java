/*
 * Loads the notices that belong to one message and shows them in a list view. The caller supplies
 * messageId, which is sent along with the fixed arguments 1, 20 and "home". The reply passes
 * through the shared scheduler and response transformers, and its rows reach the view through
 * showCompanyNoticeList.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.NoticeListContract;

import java.util.List;

public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter {

    private NoticeListContract.View mView;
    private Context mContext;

    public NoticeListPresenter(NoticeListContract.View mView) {
        this.mView = mView;
        mContext=mView.getContext();
    }


    /**
     * messageId goes into the request without any check, so a null or empty id is sent exactly as
     * given.
     */
    @Override
    public void selectCompanyNoticeAll(String messageId) {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectCompanyNoticeAll(messageId,1,20,"home")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CompanyNotice>>>(mView) {
                    // Errors are left to BaseObserver, which was built with the same view. A
                    // successful reply hands its rows over unchanged.
                    @Override
                    public void onNext(BaseResponse<List<CompanyNotice>> listBaseResponse) {
                        mView.showCompanyNoticeList(listBaseResponse.getRows());
                    }
                }));
    }
}
