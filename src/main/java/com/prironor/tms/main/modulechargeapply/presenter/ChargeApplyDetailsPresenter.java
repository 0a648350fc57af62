/*
 * Drives a charge application details screen: it loads one record by id together with its order
 * header and department, and lets the user cancel or audit the application. Each method builds a
 * ChargeApplyService call, applies the scheduler and response-result transformers, registers the
 * subscription with addSubscribe and reports back through a view callback. Besides the view and
 * its context, the presenter holds no fields of its own, so the view decides the order of calls.
 * Loading the record, cancelling and auditing open a progress dialog before the request and
 * dismiss it in onNext; the order and department lookups show none.
 */
package com.prironor.tms.main.modulechargeapply.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.main.modulechargeapply.api.ChargeApplyService;
import com.prironor.tms.main.modulechargeapply.contract.ChargeApplyDetailsContract;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;

import io.reactivex.Observable;

public class ChargeApplyDetailsPresenter extends BasePresenter<ChargeApplyDetailsContract.View> implements ChargeApplyDetailsContract.Presenter{

    private ChargeApplyDetailsContract.View mView;
    private Context mContext;

    /**
     * Unlike the scan presenters, the base is built with no arguments; the view must be non-null
     * because getContext is called on it at once.
     */
    public ChargeApplyDetailsPresenter(ChargeApplyDetailsContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectChargeRecordById(String id) {
        // The view is cast to Context, so only a view implementation that is itself a Context
        // works here.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Observable<BaseResponse<ChargeApplyBean>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).selectChargeRecordById(id);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ChargeApplyBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ChargeApplyBean> response) {
                        DialogUtil.dismissDialog();
                        // The rows are handed to the view without any check, so
                        // showChargeApplyDetails receives whatever the response carries.
                        mView.showChargeApplyDetails(response.getRows());
                    }
                }));
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // The order number is sent unchecked and the result goes straight to showOrderInfo,
        // without a progress dialog.
        Observable<BaseResponse<OrderDetailsBean>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).getOrderDetails(orderNo);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void selectDepartmentById(String id) {
        // Department lookup by id follows the same no-dialog pattern and delivers the rows to
        // showDeptInfo.
        Observable<BaseResponse<DepartmentBean>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).selectDepartmentById(id);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DepartmentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DepartmentBean> response) {
                        mView.showDeptInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void cancelApply(String id) {
        // Opens the dialog before the request, and it is dismissed only in onNext.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Observable<BaseResponse<Object>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).cancelApply(id);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // A non-empty server message is toasted, and cancelApplySuccess runs
                        // whether or not there is a message.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.cancelApplySuccess();
                    }
                }));
    }

    /**
     * applyId, auditStatus and auditRemark are forwarded to auditApply unchanged, with no
     * validation here, so the view is responsible for their values.
     */
    @Override
    public void auditApply(String applyId, String auditStatus, String auditRemark) {
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Observable<BaseResponse<Object>> observable =
                RetrofitUtil.init().create(ChargeApplyService.class).auditApply(applyId, auditStatus, auditRemark);
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Dismisses the dialog opened above before the toast and the
                        // auditApplySuccess callback, mirroring the cancel flow.
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.auditApplySuccess();
                    }
                }));
    }
}
