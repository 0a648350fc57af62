/*
 * Supports the freight audit screen: it fetches the list of orders for the audit and submits an
 * audit for one order. getList converts the view's OrderFreightAuditParam to a map, opens a
 * progress dialog, posts the query and passes rows and total to the view. audit checks the order
 * number, opens a dialog and submits, then shows the server's message and asks the view to
 * refresh. Both dialog calls cast the view to Context, so the view must be a Context such as an
 * Activity.
 */
package com.prironor.main.moduleorder.presenter;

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
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderFreightAuditContract;
import com.prironor.main.moduleorder.entity.bean.OrderFreightAuditBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;

import java.util.List;
import java.util.Map;

public class OrderFreightAuditPresenter extends BasePresenter<OrderFreightAuditContract.View> implements OrderFreightAuditContract.Presenter {
    private OrderFreightAuditContract.View mView;

    public OrderFreightAuditPresenter(OrderFreightAuditContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getList() {
        Map<String, Object> map = null;
        OrderFreightAuditParam param = mView.getQueryParam();
        try {
            // A conversion failure shows the "query parameter error" toast and stops before any
            // dialog or request.
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(OrderService.class)
                        .selectOrderHdr4FreightAudit(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<OrderFreightAuditBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<OrderFreightAuditBean>> response) {
                                // A null rows field gives a "no data yet" toast and the view is
                                // not called, so whatever the view already shows stays on screen.
                                if (response.getRows() == null) {
                                    ToastUtil.showToast("暂无数据");
                                } else {
                                    mView.showList(response.getRows(), response.getTotal());
                                }
                                // The dialog is dismissed after either branch, so it also closes
                                // when the rows are null.
                                DialogUtil.dismissDialog();
                            }
                        }));
    }

    @Override
    public void audit(String orderNo) {
        // A null or empty order number is rejected with a toast ("waybill number is empty, please
        // choose again") before any dialog opens.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("运单编号为空，请重新选择");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView, "", "提交中...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(OrderService.class)
                        .auditOrderHdrFreight(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                ToastUtil.showToast(response.getMsg());
                                // The message shown comes from the server reply, and
                                // notifyOrderData lets the view refresh after the audit.
                                mView.notifyOrderData();
                            }
                        }));
    }
}
