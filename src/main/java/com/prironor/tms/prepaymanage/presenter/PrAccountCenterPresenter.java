/*
 * Loads the prepaid center account summary screen: the logged-in user's center account map and a
 * department sum, each passed to the view once its response succeeds. Both calls share the same
 * service creation and response transformers and differ only in endpoint and result type.
 */
package com.prironor.tms.prepaymanage.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.prepaymanage.apis.PrePayManageService;
import com.prironor.tms.prepaymanage.contract.PrAccountCenterContract;
import com.prironor.tms.prepaymanage.entity.bean.DeptSumBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;

public class PrAccountCenterPresenter extends BasePresenter<PrAccountCenterContract.View> implements PrAccountCenterContract.Presenter {
    private PrAccountCenterContract.View mView;
    private Context mContext;

    public PrAccountCenterPresenter(PrAccountCenterContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * Unlike the cash apply presenter, the module code is resolved from its permission code on
     * each call rather than once in the constructor; it is sent with account type code 51902.
     */
    @Override
    public void selectPrCenterAccountMapByLogin() {
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        String bigAccountTypeCode = "51902";
        String module = AccessUtil.getModuleCodeByPsCode("Z.03.04");
        addSubscribe(service.selectPrCenterAccountMapByLogin(bigAccountTypeCode, module)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PrAccountInfo>>(mView) {
                    // Only success is handled here; errors fall to the handling of the
                    // BaseObserver built with the view.
                    @Override
                    public void onNext(BaseResponse<PrAccountInfo> response) {
                        mView.showPrAccountInfo(response.getRows());
                    }
                }));
    }

    /**
     * Sends no parameters; the response rows go to the view unchanged.
     */
    @Override
    public void selectDeptSum() {
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe(service.selectDeptSum()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DeptSumBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DeptSumBean> response) {
                        mView.showDeptSum(response.getRows());
                    }
                }));
    }
}
