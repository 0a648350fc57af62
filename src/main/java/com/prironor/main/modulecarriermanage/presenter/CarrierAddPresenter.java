/*
 * Loads one carrier's detail for editing and submits a new or edited carrier, driving a view that
 * is also used as the Android Context for progress dialogs. Both requests come from the same
 * Retrofit service, pass through the shared scheduler and response-handling transformers, and are
 * registered through addSubscribe. Each request shows a progress dialog before it is sent and
 * dismisses it in both onNext and onError. add reads the form from the view, stops if CheckParam
 * finds a gap, converts the param to a string map, posts it and closes the screen on success.
 */
package com.prironor.main.modulecarriermanage.presenter;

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
import com.prironor.main.modulecarriermanage.apis.CarrierService;
import com.prironor.main.modulecarriermanage.contract.CarrierAddContract;
import com.prironor.main.modulecarriermanage.entity.bean.TransferCarrierDtlBean;
import com.prironor.main.modulecarriermanage.entity.param.CarrierAddParam;

import java.util.Map;

public class CarrierAddPresenter extends BasePresenter<CarrierAddContract.View> implements CarrierAddContract.Presenter {

    private CarrierAddContract.View mView;

    public CarrierAddPresenter(CarrierAddContract.View view) {
        mView = view;
    }

    @Override
    public void selectData(String carrierId) {
        // The view is cast to Context, so the view passed to the constructor must be an Activity
        // or another Context subclass or this cast throws ClassCastException.
        DialogUtil.createProgressDialog((Context) mView,"", "数据加载中...");
        addSubscribe(RetrofitUtil.init().create(CarrierService.class).getTransferCarrierEdit(carrierId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransferCarrierDtlBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransferCarrierDtlBean> response) {
                        DialogUtil.dismissDialog();
                        // The detail bean comes from the response rows; showData on the view
                        // tolerates a null bean.
                        mView.showData(response.getRows());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The dialog has to be dismissed on failure as well, or it would stay on
                        // screen after a failed request.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }


    @Override
    public void add() {
        CarrierAddParam param = mView.getParam();
        // CheckParam returns true when the param is invalid, so true means stop here; it has
        // already shown the reason.
        if (CheckParam(param)) {
            return;
        }

        Map<String, String> map = null;
        try {
            // A conversion failure only toasts and returns; no dialog has been opened yet, so
            // there is nothing to dismiss.
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView,"", "数据提交中...");
        addSubscribe(RetrofitUtil.init().create(CarrierService.class).addTransferCarrier(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The screen closes only on a successful submit, which lets the caller see
                        // RESULT_OK.
                        mView.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * Checks carrier name, owner dept id, type and level in that order and toasts only the first
     * empty (null or "") one. Example: name "A" with an empty dept id shows the department message
     * and returns true without checking type or level.
     */
    private boolean CheckParam(CarrierAddParam param) {
        //判断参数是否合法
        if (TextUtils.isEmpty(param.getCarrierName())) {
            ToastUtil.showToast("请输入承运商名称");
            return true;
        }
        if (TextUtils.isEmpty(param.getOwnerDeptId())) {
            ToastUtil.showToast("请输入所属部门");
            return true;
        }
        if (TextUtils.isEmpty(param.getCarrierType())) {
            ToastUtil.showToast("请选择承运商类型");
            return true;
        }
        if (TextUtils.isEmpty(param.getCarrierLevel())) {
            ToastUtil.showToast("请选择承运商等级");
            return true;
        }
        return false;
    }
}
