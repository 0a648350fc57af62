/*
 * Presenter for the weight and volume check list. selectWeightVolumeListList converts the view's
 * query parameters into a field map, shows a progress dialog, posts the query and passes the
 * returned rows and total to the view. If conversion fails, the exception is printed, reported to
 * Bugly and shown as a toast, and no request is sent. Unlike the entry presenter, it composes
 * rxSchedulerHelper and handleResponseResult one after the other instead of rxHttp.
 */
package com.prironor.main.moduleweightvolumemanager.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleweightvolumemanager.api.WeightVolumeService;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeListContract;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class WeightVolumeListPresenter extends BasePresenter<WeightVolumeListContract.View>
        implements WeightVolumeListContract.Presenter{

    private WeightVolumeListContract.View mView;

    public WeightVolumeListPresenter(WeightVolumeListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectWeightVolumeListList() {
        Map map;
        WeightVolumeListParam weightVolumeListParamQuery = mView.getWeightVolumeListParamQuery();
        try {
            map = ConvertMapUtils.objectToMap(weightVolumeListParamQuery);
        } catch (Exception e) {
            e.printStackTrace();
            // Sends the caught exception to Bugly crash reporting, so conversion failures are
            // recorded even though the app keeps running.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        // The dialog is opened before the request is built, and it is closed in onNext when the
        // list arrives.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(WeightVolumeService.class)
                .selectWeightVolumeCheck(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WeightVolumeBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WeightVolumeBean>> response) {
                        DialogUtil.dismissDialog();
                        // The total is taken from the response alongside the rows, not counted
                        // from the rows themselves.
                        mView.showDateList(response.getRows(), response.getTotal());
                    }
                }));
    }
}
