/*
 * Loads the order error list for the manage screen from the filters its view supplies.
 * getOrderErrorList reads the view's OrderErrorMangeListParam, converts it to a String map, shows
 * a progress dialog, then calls selectOrderError and passes the rows and total count back to the
 * view.
 */
package com.prironor.tms.moduleordererror.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduleordererror.apis.OrderErrorService;
import com.prironor.tms.moduleordererror.contract.OrderErrorManageListContract;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class OrderErrorManageListPresenter extends BasePresenter<OrderErrorManageListContract.View>
        implements OrderErrorManageListContract.Presenter {

    private OrderErrorManageListContract.View mView;
    private Context mContext;

    public OrderErrorManageListPresenter(OrderErrorManageListContract.View view) {
        mView = view;
        // The context is taken from the view at construction, so the view must already return a
        // usable context; the progress dialog is later created with it.
        mContext = mView.getContext();
    }

    @Override
    public void getOrderErrorList() {

        OrderErrorMangeListParam param = mView.getQueryParam();
        Map<String, String> paramMap;
        try {
            // A conversion failure is printed, shown as a toast and reported through CrashReport,
            // then the method returns before the dialog is created, so no dialog is left open on
            // that path.
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "获取信息中...");
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class).
                selectOrderError(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderErrorBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderErrorBean>> response) {
                        // The dialog is closed before the list is handed over; the total goes with
                        // the rows so the view knows the full count, not just this page's size.
                        DialogUtil.dismissDialog();
                        mView.showOrderErrorList(response.getRows(),response.getTotal());
                    }
                })
        );
    }
}
