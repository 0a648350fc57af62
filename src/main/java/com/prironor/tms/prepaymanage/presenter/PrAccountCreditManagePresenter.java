/*
 * Lists prepaid credit records, audits one record, and loads one record's detail into a payment
 * dialog. The query and audit params are built, converted to maps with ConvertMapUtils and sent
 * through PrePayManageService, and each subscription is registered with addSubscribe. The list
 * callback forwards rows and the total to the view. Its error path closes any dialog and ends the
 * view's refreshing state. A successful audit shows the server's message and calls the view's
 * refreshDate.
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
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.prepaymanage.apis.PrePayManageService;
import com.prironor.tms.prepaymanage.contract.PrAccountCreditManageContract;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditDtlBean;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditAuditParam;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class PrAccountCreditManagePresenter extends BasePresenter<PrAccountCreditManageContract.View> implements PrAccountCreditManageContract.Presenter {

    private Context mContext;
    private PrAccountCreditManageContract.View mView;

    public PrAccountCreditManagePresenter(PrAccountCreditManageContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectPrAccountCreditList() {
        // The view supplies the query object. If it cannot be converted to a map, the error is
        // reported and the method returns before any request is made.
        PrAccountCreditQueryParam param = mView.getPrAccountCreditParam();
        Map<String, Object> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(PrePayManageService.class).selectPrAccountCreditList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrAccountCreditBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<PrAccountCreditBean>> result) {
                        // This method opens no dialog itself; it dismisses whatever progress
                        // dialog DialogUtil currently holds.
                        DialogUtil.dismissDialog();
                        // The rows and the total count are both forwarded so the view has the full
                        // result size, not just this batch.
                        mView.showPrAccountCreditList(result.getRows(), result.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super runs first so BaseObserver's own error handling still happens.
                        // Then the dialog is closed and refreshing is ended so the view is not
                        // left in a loading state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void auditPrAccountCredit(String recordId) {
        PrAccountCreditAuditParam creditAuditParam = new PrAccountCreditAuditParam();
        creditAuditParam.setRecordId(recordId);
        // Every audit sends this same fixed status code; the method offers no other status.
        creditAuditParam.setApplyStatus("52103");
        Map<String, Object> param;
        try {
            // The user lookup sits inside the try. If getUser returns null, the
            // NullPointerException from getEmpName goes to the same handler: it is reported, a
            // toast is shown, and no request is sent.
            UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
            creditAuditParam.setAuditUser(userBean.getEmpName());
            creditAuditParam.setAuditDeptId(userBean.getDeptId());
            creditAuditParam.setAuditDeptName(userBean.getDeptName());
            param = ConvertMapUtils.objectToMap(creditAuditParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        // The dialog opens only after the audit param has been built successfully; onNext
        // dismisses it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "审核中...");
        addSubscribe(RetrofitUtil.init().create(PrePayManageService.class).auditPrAccountCredit(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        DialogUtil.dismissDialog();
                        // The server's message is shown as it comes, then the view is asked to
                        // reload.
                        ToastUtil.showToast(baseResponse.getMsg());
                        mView.refreshDate();
                    }
                }));
    }

    @Override
    public void selectPrAccountCredit(String recordId) {
        // The record id is sent with the fixed "companyPrepayCredit" argument. No progress dialog
        // is shown for this lookup.
        addSubscribe(RetrofitUtil.init().create(PrePayManageService.class).selectPrAccountCredit(recordId, "companyPrepayCredit")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PrAccountCreditDtlBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PrAccountCreditDtlBean> result) {
                        mView.showPaymentDialog(result.getRows());
                    }
                }));
    }
}
