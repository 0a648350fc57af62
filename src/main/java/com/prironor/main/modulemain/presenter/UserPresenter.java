/*
 * Loads account and department-summary data for a user screen. Both methods issue a MainService
 * call through the shared scheduler and response transformers, register it with addSubscribe, and
 * pass the reply's rows object to the view: showPrAccountInfo for the account and showDeptSum for
 * the summary. Neither stores its result, so every call sends its request again.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.UserContract;
import com.prironor.main.modulemain.entity.bean.DeptSumBean;
import com.prironor.main.modulemain.entity.bean.PrCenterAccount;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    private UserContract.View mView;
    private Context mContext;

    public UserPresenter(UserContract.View mView) {
        this.mView = mView;
        mContext = mView.getContext();
    }


    /**
     * Sends the fixed argument "home". The single account object from getRows reaches the view
     * unchanged.
     */
    @Override
    public void selectPrCenterAccountMapByLogin() {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectPrAccountByJycz("home")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PrCenterAccount>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PrCenterAccount> prCenterAccountBaseResponse) {
                        mView.showPrAccountInfo(prCenterAccountBaseResponse.getRows());
                    }
                }));
    }

    /**
     * Requests the department summary with no arguments and passes the returned object to
     * showDeptSum as is.
     */
    @Override
    public void selectDeptSum() {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectDeptSum()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DeptSumBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DeptSumBean> deptSumBeanBaseResponse) {
                        mView.showDeptSum(deptSumBeanBaseResponse.getRows());
                    }

                    // Only forwards to BaseObserver's one-argument onError, so errors are handled
                    // as they would be without this override. Unlike the version check in
                    // UpdatePresenter, the view gets no extra callback on failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
