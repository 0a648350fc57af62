/*
 * Backs the screen where a user asks for an order to be deleted: it loads the order by number and
 * submits the request built by the view. The submit path converts the view's OrderDeleteApplyParam
 * to a map with ConvertMapUtils and shows a progress dialog. It posts the map through
 * OrderService, and on success dismisses the dialog, toasts and closes the view. On failure the
 * base observer's error handling runs first, then the error message is shown in a dialog with an
 * OK button. mContext, taken from the view at construction, is the context used for both dialogs.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderDeleteApplyContract;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyParam;

import java.util.Map;

public class DeleteOrderApplyPresenter extends BasePresenter<OrderDeleteApplyContract.View> implements OrderDeleteApplyContract.Presenter {

    private Context mContext;
    private OrderDeleteApplyContract.View mView;

    public DeleteOrderApplyPresenter(OrderDeleteApplyContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {

        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .getOrderDetails(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDetailsBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<OrderDetailsBean> response) {
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void ApplyOrderDeleteApply() {
        // The view owns the form data; the presenter only reads it when a submit is requested.
        OrderDeleteApplyParam param = mView.getOrderDeleteApplyParam();
        Map<String, Object> paramMap = null;
        try {
            // If conversion throws, the stack trace is printed and paramMap stays null, and the
            // request below is still sent with that value.
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * 提交申请
         */
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在申请...");
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .addOrderDeleteApply(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The progress dialog opened before the request is dismissed first, then
                        // the "application succeeded" toast is shown and the view is finished.
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("申请成功");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's two-argument onError is called with true before the
                        // message dialog is built from the throwable's message.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }
}
