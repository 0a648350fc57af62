/*
 * Loads the outbound ticket list for its view. It reads the query param from the view, converts it
 * to a map, shows a progress dialog and sends selectSupplyOutTicketList through the scheduler and
 * response-result transformers. The rows and the total then go back to the view.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.MaterialOutTicketListContract;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialOutTicket;
import com.prironor.main.modulematerialmanage.entity.param.MaterialOutTicketParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class MaterialOutTicketListPresenter extends BasePresenter<MaterialOutTicketListContract.View>
        implements MaterialOutTicketListContract.Presenter {

    private MaterialOutTicketListContract.View mView;
    /**
     * Captured once in the constructor from mView.getContext(), so the view must return a usable
     * context when the presenter is built.
     */
    private Context mContext;

    public MaterialOutTicketListPresenter(MaterialOutTicketListContract.View mView) {
        this.mView = mView;
        mContext = mView.getContext();
    }

    /**
     * Each call builds a fresh map from the view's current param, so changed filters take effect
     * on the next call.
     */
    @Override
    public void selectSupplyOutTicketList() {
        MaterialOutTicketParam param = mView.getQueryParam();
        Map<String, Object> map;
        // A conversion failure is printed, toasted and reported, and the method returns before the
        // dialog exists.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "获取信息中...");
        addSubscribe(RetrofitUtil.init()
                .create(MaterialService.class)
                .selectSupplyOutTicketList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialOutTicket>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<MaterialOutTicket>> response) {
                        // Closes the dialog first, then hands over both the rows and the total
                        // count.
                        DialogUtil.dismissDialog();
                        mView.showOutTicketList(response.getRows(), response.getTotal());
                    }
                }));
    }
}
