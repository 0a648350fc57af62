/*
 * Presenter for the weight and volume check entry screen. selectOrderInfo looks an order up by the
 * number the view supplies and passes the result to showOrderInfo. add turns the view's parameter
 * object into a form field map, posts it, and then confirms and clears the form. Both requests are
 * composed with RxObservableUtil.rxHttp and registered through addSubscribe, and both observers
 * receive the view.
 */
package com.prironor.main.moduleweightvolumemanager.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleweightvolumemanager.api.WeightVolumeService;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeApplyContract;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeApplyParam;

import java.util.Map;

public class WeightVolumeApplyPresenter extends BasePresenter<WeightVolumeApplyContract.View>
        implements WeightVolumeApplyContract.Presenter {

    /**
     * Kept apart from BasePresenter's own view handling; each call in this class goes through this
     * reference.
     */
    private WeightVolumeApplyContract.View mView;

    public WeightVolumeApplyPresenter(WeightVolumeApplyContract.View activity) {
        this.mView = activity;
    }

    @Override
    public void selectOrderInfo() {
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class)
                .selectOrderHdrByOrderNo(mView.getOrderNo())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderBean> response) {
                        // The order object in the response's rows field is passed on unchanged.
                        mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void add() {
        Map<String, String> map;
        WeightVolumeApplyParam param = mView.getParam();
        try {
            // If the parameter object cannot be converted, the stack trace is printed, the user
            // sees a toast, and no request is sent.
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class)
                .addWeightVolumeCheck(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The success toast and the form reset happen only in onNext, once the add
                        // request has emitted a response.
                        mView.toastSuccess();
                        mView.clearContent();
                    }
                }));
    }
}
