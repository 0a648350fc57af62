/*
 * Lists orders that have deletion requests and lets the user withdraw one. The list query takes
 * the view's SelectDeleteOrderListParam and stamps its module with the name of the permission
 * found under a fixed code. It converts the parameter to a map and posts it, showing a progress
 * dialog that the success callback dismisses before passing rows and total to the view.
 * Withdrawing sends the order number and, on success, asks the view to drop the row at the
 * position given by the caller.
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
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDeleteContract;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;

import java.util.List;
import java.util.Map;

public class DeleteOrderPresenter extends BasePresenter<OrderDeleteContract.View> implements OrderDeleteContract.Presenter {

    private Context mContext;
    private OrderDeleteContract.View mView;

    public DeleteOrderPresenter(OrderDeleteContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectDeleteOrderList() {
        Map<String, Object> paramMap = null;
        try {
            SelectDeleteOrderListParam param = mView.getSelectDeleteOrderListParam();
            // Any exception from reading the view's parameter, from this permission lookup or from
            // the map conversion is caught below, so the query ends before a request is built.
            param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.01.17")
                    .getName());
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast reads "query parameter error"; returning here means no dialog is shown and
            // no request is sent.
            ToastUtil.showToast("查询参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mView.getContext(), "", "数据加载中...");
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .selectDeleteOrderList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeleteOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeleteOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showListView(response.getRows(), response.getTotal());
                    }
                }));
    }

    @Override
    public void cancelOrderDeleteApply(String orderNo, final int position) {
        // A null or empty order number returns silently, with no toast and no request.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .cancelOrderDeleteApply("orderDeleteApply", orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The position is fixed when the call is made and used unchanged when the
                        // reply arrives.
                        mView.removeItem(position);
                    }
                }));
    }
}
