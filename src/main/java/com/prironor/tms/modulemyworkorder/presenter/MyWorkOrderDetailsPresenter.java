/*
 * Loads and acts on one work order for a detail screen. Two lookups fetch the related order header
 * and the work order itself, and each result goes to its own view method; the accept and finish
 * actions mirror those in MyAcceptedPresenter. The lookups open no progress dialog and show no
 * message. The two actions wrap their request in a dialog, toast any server message and end with
 * completeSuc. All four calls go through MyWorkOrderService with the same scheduling and response
 * composition and register their subscription with addSubscribe.
 */
package com.prironor.tms.modulemyworkorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulemyworkorder.api.MyWorkOrderService;
import com.prironor.tms.modulemyworkorder.contract.MyWorkOrderDetailsContract;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.bean.OrderDetailsBean;

public class MyWorkOrderDetailsPresenter
        extends BasePresenter<MyWorkOrderDetailsContract.View>
        implements MyWorkOrderDetailsContract.Presenter {

    /**
     * Both fields are set once from the view passed to the constructor; mContext is used only to
     * attach the progress dialog in the two actions.
     */
    private MyWorkOrderDetailsContract.View mView;
    private Context mContext;

    public MyWorkOrderDetailsPresenter(MyWorkOrderDetailsContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        mView.showOrderDetails(response.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    public void selectWorkOrderByWorkId(String woNo) {
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .selectWorkOrderByWorkId(woNo)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<MyWorkOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<MyWorkOrderBean> response) {
                        mView.showWorkDetails(response.getRows());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    public void acceptWorkOrder(String workId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .acceptWorkOrder(workId)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // With no server message nothing is toasted, yet completeSuc is still
                        // called.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.completeSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    public void finishWorkOrder(String workNo, String serviceDes) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .finishWorkOrder(workNo, serviceDes)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.completeSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
