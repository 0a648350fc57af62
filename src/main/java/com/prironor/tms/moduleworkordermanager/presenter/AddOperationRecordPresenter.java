/*
 * Saves one operation record for a work order: the view supplies the parameter object, the
 * presenter flattens it into a map and posts it through WorkOrderManageService, then reports back
 * to the view. A progress dialog covers the request and is dismissed in onNext, which also shows
 * any server message and calls addRecordSuc; errors go to BaseObserver's handling.
 */
package com.prironor.tms.moduleworkordermanager.presenter;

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
import com.prironor.tms.moduleworkordermanager.api.WorkOrderManageService;
import com.prironor.tms.moduleworkordermanager.contract.AddOperationRecordContract;
import com.prironor.tms.moduleworkordermanager.entity.param.AddOperationRecordParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddOperationRecordPresenter extends BasePresenter<AddOperationRecordContract.View> implements AddOperationRecordContract.Presenter {

    private AddOperationRecordContract.View mView;
    private Context mContext;

    /**
     * Captures the view and its Context once; the Context is used to anchor the progress dialog.
     */
    public AddOperationRecordPresenter(AddOperationRecordContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void addWorkOrderTracking() {
        AddOperationRecordParam mAddOperationRecordParam = mView.getAddOperationRecordParam();

        // Conversion happens before the dialog is created, so if objectToMap throws, the method
        // returns with no dialog left on screen and no request sent.
        Map<String, Object> params;
        try {
            params = ConvertMapUtils.objectToMap(mAddOperationRecordParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在保存...");
        Disposable disposable = RetrofitUtil.init().create(WorkOrderManageService.class)
                .addWorkOrderTracking(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // A null or empty message is skipped, so only real server text is toasted;
                    // addRecordSuc is called either way once a response arrives.
                    @Override
                        public void onNext(BaseResponse<Object> searchEmployeeInfoBaseResponse) {
                            DialogUtil.dismissDialog();
                            if (!TextUtils.isEmpty(searchEmployeeInfoBaseResponse.getMsg())) {
                                ToastUtil.showToast(searchEmployeeInfoBaseResponse.getMsg());
                            }

                            mView.addRecordSuc();
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }
                    });
        // Hands the subscription to BasePresenter's addSubscribe so it is tracked with the
        // presenter's other requests.
        addSubscribe(disposable);
    }
}
