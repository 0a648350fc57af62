/*
 * Backs the cash application management list: it loads a page of applications, approves, rejects
 * or deletes one, and reloads the view after each change. Approval and rejection build the same
 * audit param and call the same audit endpoint; they differ only in the KeyString status code and
 * the remark that rejection adds. The auditing user's name and department come from the user
 * cached in shared preferences at call time. Each change shows a progress dialog before its
 * request and dismisses it on success.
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
import com.prironor.tms.prepaymanage.contract.PrAccountCashManageContract;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCash;
import com.prironor.tms.prepaymanage.entity.module.KeyString;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashAuditParam;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PrAccountCashManagePresenter extends BasePresenter<PrAccountCashManageContract.View> implements PrAccountCashManageContract.Presenter {
    private PrAccountCashManageContract.View mView;
    private Context                  mContext;

    public PrAccountCashManagePresenter(PrAccountCashManageContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * Converts the view's query param to a map and requests the list; a conversion failure is
     * reported and toasted and no request is sent.
     */
    @Override
    public void selectPrAccountCashList() {
        PrAccountCashQueryParam queryParam = mView.getPrAccountCashQueryParam();
        Map paramsMap;
        try {
            paramsMap = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe((Disposable) service.selectPrAccountCashList(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrAccountCash>>>(mView) {
                    // Passes the page rows together with the response total to the view.
                    @Override
                    public void onNext(BaseResponse<List<PrAccountCash>> response) {
                        DialogUtil.dismissDialog();
                        mView.showPrAccountCashList(response.getRows(), response.getTotal());
                    }

                    // After base error handling the view's refresh state is ended, so a failed
                    // load does not leave the list refreshing.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * Approval sets the status to cashAuditCode; the cached user lookup and the map conversion
     * share one try block, so an exception from either aborts with the same toast before the
     * dialog is shown.
     */
    @Override
    public void auditPrAccountCash(String recordId) {
        PrAccountCashAuditParam auditParam = new PrAccountCashAuditParam();
        auditParam.setRecordId(recordId);
        auditParam.setApplyStatus(KeyString.cashAuditCode);

        Map params;
        try {
            UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
            auditParam.setAuditUser(userBean.getEmpName());
            auditParam.setAuditDeptId(userBean.getDeptId());
            auditParam.setAuditDeptName(userBean.getDeptName());
            params = ConvertMapUtils.objectToMap(auditParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "审核中...");
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe((Disposable) service.auditPrAccountCash(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // Shows the server's message and asks the view to reload its data.
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshDate();
                    }
                }));
    }

    /**
     * Rejection differs from approval only in using cashRejectCode and attaching auditRemark,
     * which is passed through unchecked, so an empty remark is sent as is.
     */
    @Override
    public void rejectPrAccountCash(String recordId,String auditRemark) {
        PrAccountCashAuditParam auditParam = new PrAccountCashAuditParam();
        auditParam.setRecordId(recordId);
        auditParam.setApplyStatus(KeyString.cashRejectCode);
        auditParam.setAuditRemark(auditRemark);
        Map params;
        try {
            UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
            auditParam.setAuditUser(userBean.getEmpName());
            auditParam.setAuditDeptId(userBean.getDeptId());
            auditParam.setAuditDeptName(userBean.getDeptName());
            params = ConvertMapUtils.objectToMap(auditParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        // The dialog text differs from approval, but the request goes to the same
        // auditPrAccountCash endpoint.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "驳回中...");
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe((Disposable) service.auditPrAccountCash(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshDate();
                    }
                }));
    }

    /**
     * Deletion sends the record id directly as the request argument, with no map conversion, so
     * the dialog is shown first and no local step can abort it.
     */
    @Override
    public void deletePrAccountCash(String recordId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "删除中...");
        PrePayManageService service = RetrofitUtil.init().create(PrePayManageService.class);
        addSubscribe(service.delPrAccountCash(recordId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshDate();
                    }
                }));
    }
}
