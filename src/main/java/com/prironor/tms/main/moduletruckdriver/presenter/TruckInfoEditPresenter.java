/*
 * Loads a truck by id and hands it to the view, and submits the view's TruckAddParam to either
 * addTruck or editTruck. Both submits share commit. It shows a progress dialog, passes the request
 * through the scheduler and response-handling transformers, and on success dismisses the dialog,
 * toasts any server message and closes the screen. Each subscription is handed to addSubscribe.
 */
package com.prironor.tms.main.moduletruckdriver.presenter;

import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.moduletruckdriver.api.TruckDriverService;
import com.prironor.tms.main.moduletruckdriver.contract.TruckInfoEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;

import io.reactivex.Observable;

/**
 * 车辆新增 / 修改：按 truckId 读出车辆，提交表单后提示服务端消息并关闭界面
 */
public class TruckInfoEditPresenter extends BasePresenter<TruckInfoEditContract.View> implements TruckInfoEditContract.Presenter {

    /**
     * The view given to the constructor; every callback here reports through this field.
     */
    private TruckInfoEditContract.View mView;

    public TruckInfoEditPresenter(TruckInfoEditContract.View view) {
        mView = view;
    }

    @Override
    public void getTruckInfoById(String truckId) {
        // The lookup goes through the same two transformers as commit, in the same order, before
        // subscribeWith.
        addSubscribe(RetrofitUtil.init().create(TruckDriverService.class).selectTruckById(truckId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> response) {
                        // A null payload leaves the view untouched: the form keeps whatever it
                        // showed and no message appears.
                        if (response.getRows() != null) {
                            mView.initTruckBeanInfo(response.getRows());
                        }
                    }
                }));
    }

    @Override
    public void addTruckInfo() {
        // The param is read when this runs, so the view must have filled it before add is
        // triggered.
        commit(RetrofitUtil.init().create(TruckDriverService.class).addTruck(ConvertMapUtils.objectToMap(mView.getTruckAddParam())));
    }

    @Override
    public void editTruckInfo() {
        // Same as add except for the endpoint; the identical param object is sent.
        commit(RetrofitUtil.init().create(TruckDriverService.class).editTruck(ConvertMapUtils.objectToMap(mView.getTruckAddParam())));
    }

    /**
     * Shared by add and edit so both get the same dialog, transformers and success handling.
     */
    private void commit(Observable<BaseResponse<Object>> observable) {
        // Within this class, only onNext dismisses this dialog.
        DialogUtil.createProgressDialog(mView.getContext(), "", "数据提交中...");
        addSubscribe(observable.compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The toast appears only when the message is non-empty, but the screen
                        // closes in both cases.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        // Any response that reaches onNext closes the screen, whether it came from
                        // add or edit.
                        mView.finishThis();
                    }
                }));
    }
}
