/*
 * Backs the current user's list of work orders: two queries fetch pages of MyWorkOrderBean using
 * the filter object from the view, and two actions accept or finish a single order. Each request
 * opens a progress dialog and goes through MyWorkOrderService with the same scheduling and
 * response composition. onNext dismisses the dialog before handing results to the view. Both
 * queries report through showMyWorkOrderList and both actions through completeSuc, so the callback
 * itself does not say which query or action finished.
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
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulemyworkorder.api.MyWorkOrderService;
import com.prironor.tms.modulemyworkorder.contract.MyAcceptedContract;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.param.MyWorkOrderQueryParam;

import java.util.List;
import java.util.Map;

public class MyAcceptedPresenter
        extends BasePresenter<MyAcceptedContract.View>
        implements MyAcceptedContract.Presenter {

    private MyAcceptedContract.View mView;
    private Context mContext;

    public MyAcceptedPresenter(MyAcceptedContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectWorkOrderByEmpId() {
        MyWorkOrderQueryParam param = mView.getMyWorkOrderQueryParam();
        Map<String, String> queryMap;
        // On a conversion failure this query, unlike selectFollowWorkOrderByEmpId, shows a fixed
        // toast before returning; no dialog has been opened yet, so none needs closing.
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .selectWorkOrderByEmpId(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<List<MyWorkOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MyWorkOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        // getRows() holds this page's list and getTotal() the count reported by
                        // the server; both go to the view unchanged, without any null check here.
                        mView.showMyWorkOrderList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    public void selectFollowWorkOrderByEmpId() {
        MyWorkOrderQueryParam param = mView.getMyWorkOrderQueryParam();
        Map<String, String> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            // Here a conversion failure only prints the stack trace; the user gets no toast.
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .selectFollowWorkOrderByEmpId(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<List<MyWorkOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MyWorkOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showMyWorkOrderList(response.getRows(), response.getTotal());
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
                        // A null or empty server message skips the toast; completeSuc runs either
                        // way.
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
                        // Reuses completeSuc, the same success callback as acceptWorkOrder.
                        mView.completeSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
