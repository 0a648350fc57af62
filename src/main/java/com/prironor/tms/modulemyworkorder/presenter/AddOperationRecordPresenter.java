/*
 * Sends one new operation record for a work order. The view supplies the record as an
 * AddOperationRecordParam, which is flattened into a String map and posted through
 * MyWorkOrderService while a progress dialog shows. On success the server message is toasted and
 * the view is told through addRecordSuc.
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
import com.prironor.tms.modulemyworkorder.contract.AddOperationRecordContract;
import com.prironor.tms.modulemyworkorder.entity.param.AddOperationRecordParam;

import java.util.Map;

public class AddOperationRecordPresenter
        extends BasePresenter<AddOperationRecordContract.View>
        implements AddOperationRecordContract.Presenter {

    /**
     * The view and its Context are both captured once in the constructor; mContext is what the
     * progress dialog attaches to.
     */
    private AddOperationRecordContract.View mView;
    private Context mContext;

    public AddOperationRecordPresenter(AddOperationRecordContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void addWorkOrderTracking() {
        AddOperationRecordParam param = mView.getAddOperationRecordParam();
        Map<String, String> queryMap;
        // If the param cannot be turned into a map, the stack trace is printed and the method
        // returns before any dialog opens, so the user sees neither a dialog nor a message.
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在保存...");
        // addSubscribe hands the subscription to BasePresenter. The two compose steps do the
        // thread switching and response handling named in their comments before onNext runs.
        addSubscribe(RetrofitUtil.init()
                .create(MyWorkOrderService.class)
                .addWorkOrderTracking(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())          //线程调度
                .compose(RxObservableUtil.handleResponseResult())       //返回值处理
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // A null or empty message skips the toast, but addRecordSuc still runs.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.addRecordSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
