/*
 * Submits a prepaid-account credit request and loads the accounts the current company can credit,
 * handing each result back to the contract view. The view supplies the form as a param object.
 * addPrCenterAccount checks it for an actual amount, flattens it into a map and posts it through
 * the PrePayManageService Retrofit API. Each request is registered with addSubscribe, so the
 * RxPresenter base holds its subscription. queryServiceFeeWitchSaveFlag is the save entry point:
 * it sets the displayed fee to 0.00 and calls addPrCenterAccount only when flag is true and the
 * amount text is non-empty.
 */
package com.prironor.tms.prepaymanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.payment.PaymentBean;
import com.prironor.tms.prepaymanage.apis.PrePayManageService;
import com.prironor.tms.prepaymanage.contract.PrAccountCreditAddContract;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditAddParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class PrAccountCreditAddPresenter extends RxPresenter<PrAccountCreditAddContract.View> implements PrAccountCreditAddContract.Presenter {

    private PrAccountCreditAddContract.View mView;
    private Context mContext;

    private String module;

    public PrAccountCreditAddPresenter(PrAccountCreditAddContract.View view) {
        this.mView = view;
        // The module code is resolved once here from a fixed permission code and is reused by
        // every selectPrCenterAccountByCurrentCompanyId call.
        this.module = AccessUtil.getModuleCodeByPsCode("Z.03.02");
        // The context is captured from the view at construction and is only used to open the
        // progress dialog in addPrCenterAccount.
        mContext = mView.getContext();
    }

    @Override
    public void addPrCenterAccount() {
        PrAccountCreditAddParam amountParam = mView.getAccountCreditAddParam();
        // Without an actual amount nothing is sent and no dialog is opened, so there is nothing to
        // dismiss.
        if (TextUtils.isEmpty(amountParam.getActualAmount())) {
            ToastUtil.showToast("获取实际到账金额失败！");
            return;
        }
        Map<String, Object> param;
        // A conversion failure is logged, reported to Bugly and shown as a toast. The method
        // returns before the progress dialog is created.
        try {
            param = ConvertMapUtils.objectToMap(amountParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        // The dialog opens only after the params are valid, and onNext dismisses it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");
        addSubscribe(RetrofitUtil.init().create(PrePayManageService.class).addPrAccountCredit(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<PaymentBean> result) {
                        DialogUtil.dismissDialog();
                        // The view decides the outcome. When AddOnLine is true, the returned
                        // PaymentBean rows go to the payment dialog; otherwise the screen is
                        // closed.
                        if (mView.AddOnLine()) {
                            mView.showPaymentDialog(result.getRows());
                        } else {
                            mView.finishThis();
                        }
                    }
                }));
    }

    @Override
    public void selectPrCenterAccountByCurrentCompanyId() {
        // The fixed "2" and the cached module are passed unchanged. This read opens no progress
        // dialog.
        addSubscribe(RetrofitUtil.init().create(PrePayManageService.class).selectPrCenterAccountByCurrentCompanyId("2", module)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrAccountInfo>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<PrAccountInfo>> result) {
                        mView.showPrCenterAccount(result.getRows());
                    }
                }));
    }

    @Override
    public void queryServiceFeeWitchSaveFlag(String Serviceval, boolean flag) {
        // An empty amount blocks only a save. With Serviceval "" and flag false the fee display is
        // still reset and nothing is submitted.
        if (TextUtils.isEmpty(Serviceval) && flag) {
            ToastUtil.showToast("请输入充值金额！");
            return;
        }
        // The fee shown is 0.00 whatever Serviceval holds. No fee request is made here.
        mView.showServiceFeet(0.00);
        if (flag) {
            addPrCenterAccount();
        }
    }
}
