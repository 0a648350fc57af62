/*
 * Drives the cash withdrawal application screen: it loads the logged-in user's withdrawable center
 * account and a department's bank details into the view, then submits the form the view assembles.
 * Each request builds a PrePayManageService, applies the shared scheduler and response-result
 * transformers, and is registered with addSubscribe. The module code resolved in the constructor
 * is shared by the account lookup and the submission.
 */
package com.prironor.tms.prepaymanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.prepaymanage.apis.PrePayManageService;
import com.prironor.tms.prepaymanage.contract.PrAccountCashApplyContract;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashAddParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PrAccountCashApplyPresenter extends BasePresenter<PrAccountCashApplyContract.View> implements PrAccountCashApplyContract.Presenter {
    private PrAccountCashApplyContract.View mView;
    private String                  module;
    private Context                 mContext;

    /**
     * Resolves the module code once, from a fixed permission code, and caches the view's context
     * for the progress dialog used on submit.
     */
    public PrAccountCashApplyPresenter(PrAccountCashApplyContract.View view) {
        mView = view;
        mContext = mView.getContext();
        module = AccessUtil.getModuleCodeByPsCode("Z.03.03");
    }

    /**
     * Requests the account map for account type code 2 and the cached module; on success the rows
     * go straight to the view.
     */
    @Override
    public void selectCenterAccountMapByLogin() {
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        String bigAccountTypeCode = "2";
        addSubscribe(service.selectCenterAccountMapByLogin(bigAccountTypeCode,module)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PrAccountInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PrAccountInfo> response) {
                        mView.showPrAccountInfo(response.getRows());
                    }
                    // After the base error handling with its flag set to true, a fixed toast says
                    // no withdrawable account is available, whatever the error was.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        ToastUtil.showToast("暂无可提现账户！");
                    }
                }));
    }

    /**
     * Fetches one department by id and hands its rows to the view as bank details.
     */
    @Override
    public void selectDepartmentById(String id) {
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe(service.selectDepartmentById(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DepartmentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DepartmentBean> response) {
                        mView.showBankInfo(response.getRows());
                    }
                }));
    }

    /**
     * The module is set on the view's param before conversion so it is part of the submitted map;
     * if setting or converting throws, the error is printed, reported to Bugly and toasted, and
     * the method returns before any dialog opens or request is sent.
     */
    @Override
    public void withdrawApplyCommit() {
        PrAccountCashAddParam addParam = mView.getPrAccountCashAddParam();
        Map params;
        try {
            addParam.setModule(module);
            params = ConvertMapUtils.objectToMap(addParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe((Disposable) service.addPrAccountCash(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // On success the progress dialog is dismissed and the view is asked to finish
                    // with true.
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.finishActivity(true);
                    }
                }));
    }
}
