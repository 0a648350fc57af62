/*
 * Drives the order list: it loads the orders matching the view's query and runs three single-order
 * actions, delete, intercept and remove interception. Loading stamps the view's OrderListParam
 * with the name of the ORDER_QUERY menu permission, converts it to a map, shows a progress dialog
 * and passes rows and total to the view. Each action first checks its text inputs with
 * TextUtils.isEmpty, toasting and returning on a blank value. It then calls OrderService and on
 * success shows the server's message and calls notifyOrderData so the view can reload. The view is
 * cast to Context for the dialog, so it must be one.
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
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderListContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private OrderListContract.View mView;

    public OrderListPresenter(OrderListContract.View view) {
        this.mView = view;
    }

    @Override
    public void getOrderList() {
        Map<String, Object> map = null;
        try {
            OrderListParam orderListParam = mView.getOrderQueryInfo();
            // The module name comes from the permission registered under ORDER_QUERY; an exception
            // from this lookup, from reading the view's query or from the map conversion is caught
            // below and shows the "query parameter error" toast.
            orderListParam.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode(MenuPressionStatus.ORDER_QUERY.toString()).getName());
            map = ConvertMapUtils.objectToMap(orderListParam);
        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // The dialog is opened only after the parameters are ready, so the early return above
        // leaves nothing to dismiss.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(OrderService.class)
                        .getOrderQueryList(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<OrderBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<OrderBean>> response) {
                                // Null rows produce a "no waybill data" toast and leave the view
                                // untouched; the dialog is dismissed in both branches.
                                if (response.getRows() == null) {
                                    ToastUtil.showToast("暂无运单数据");
                                } else {
                                    mView.showOrderList(response.getRows(), response.getTotal());
                                }
                                DialogUtil.dismissDialog();
                            }
                        }));
    }

    @Override
    public void deleteOrderList(String orderNo, String msg) {
        // Both the order number and the deletion reason are required; each blank value gets its
        // own toast and stops the call before any request.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("运单ID为空，请重新选择");
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("删除理由不能为空");
            return;
        }
        // The delete endpoint takes an array of order numbers, so the single number is wrapped in
        // a one-element array.
        String[] orderNoArr = new String[1];
        orderNoArr[0] = orderNo;
        addSubscribe(
                RetrofitUtil.init()
                        .create(OrderService.class)
                        .getOrderDeleteList(orderNoArr, msg)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                ToastUtil.showToast(response.getMsg());
                                // All three actions share the same follow-up: the server message
                                // is shown as is and the view is told to refresh its data.
                                mView.notifyOrderData();
                            }
                        }));
    }

    @Override
    public void interceptOrderHdr(String orderNo, String reason) {
        // Interception needs both the order number and a reason, while removing an interception
        // below needs only the number.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("运单编号为空，请重新选择");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast("拦截理由不能为空");
            return;
        }
        // Unlike getOrderList, none of the three actions opens a progress dialog.
        addSubscribe(
                RetrofitUtil.init()
                        .create(OrderService.class)
                        .interceptOrderHdr(orderNo, reason)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                ToastUtil.showToast(response.getMsg());
                                mView.notifyOrderData();
                            }
                        }));
    }

    @Override
    public void removeInterceptOrderHdr(String orderNo) {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("运单编号为空，请重新选择");
            return;
        }
        addSubscribe(
                RetrofitUtil.init()
                        .create(OrderService.class)
                        .removeInterceptOrderHdr(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                ToastUtil.showToast(response.getMsg());
                                mView.notifyOrderData();
                            }
                        }));
    }
}
