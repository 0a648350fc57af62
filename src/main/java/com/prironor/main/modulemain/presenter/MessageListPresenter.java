/*
 * Fetches company messages for a message-list screen and hands them to the view. The constructor
 * keeps the view and its context. selectCompanyNoticeAll builds a MainService call with the fixed
 * arguments 1, 20 and "home", runs it through the shared scheduler and response transformers, and
 * registers the subscription with addSubscribe from the base presenter.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.MessageListContract;
import com.prironor.main.modulemain.entity.bean.CompanyMessageBean;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListContract.View> implements MessageListContract.Presenter {

    private MessageListContract.View mView;
    private Context mContext;

    public MessageListPresenter(MessageListContract.View view) {
        this.mView = view;
        mContext=mView.getContext();
    }

    @Override
    public void selectCompanyNoticeAll() {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectAllNotReadNotificationMsg(1, 20,"home")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CompanyMessageBean>>>(mView) {
                    // Only the success path is overridden, so errors go to BaseObserver, which was
                    // given the same view. The rows list from the reply reaches the view
                    // unchanged.
                    @Override
                    public void onNext(BaseResponse<List<CompanyMessageBean>> listBaseResponse) {
                        mView.showCompanyNoticeList(listBaseResponse.getRows());
                    }
                }));
    }
}
