/*
 * Loads the dispatchers for the signed-in user's department and hands them to the view.
 * getDispatcherData reads the department id from the cached user on each call and sends it with a
 * null first argument. The response passes through a scheduler transformer and then a
 * response-result transformer before the observer gives the rows to the view.
 */
package com.prironor.main.moduledispatch.businessnew.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduledispatch.businessnew.api.DispatchNewService;
import com.prironor.main.moduledispatch.businessnew.contract.DeliveryOutCommitInfoContract;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.List;

public class DeliveryOutCommitInfoPresenter extends BasePresenter<DeliveryOutCommitInfoContract.View> implements DeliveryOutCommitInfoContract.Presenter {

    private DeliveryOutCommitInfoContract.View mView;

    public DeliveryOutCommitInfoPresenter(DeliveryOutCommitInfoContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getDispatcherData() {
        // The user is read from SharedPreferencesUser at call time, so a change of user takes
        // effect on the next call. If getUser returned null, the chained getDeptId would throw
        // before any request is built.
        addSubscribe(RetrofitUtil.init().create(DispatchNewService.class)
                .selectDeliveryerGroupDtl(null, SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> baseResponse) {
                        // Only the rows reach the view. Any total or message in the response is
                        // not used here.
                        DeliveryOutCommitInfoPresenter.this.mView.showDispatcherData(baseResponse.getRows());
                    }

                })
        );
    }

}
