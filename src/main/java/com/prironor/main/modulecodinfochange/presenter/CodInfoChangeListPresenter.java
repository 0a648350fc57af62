/*
 * Loads the list of COD change records matching the view's query parameters and lets a record be
 * cancelled. Listing converts the query object to a map, opens a progress dialog, then fetches.
 * Rows and the total count go to the view, and the dismissal on success is inside onNext.
 * Cancelling sends only the id, then asks the view to reload so the list reflects the change.
 */
package com.prironor.main.modulecodinfochange.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulecodinfochange.apis.CodInfoChangeService;
import com.prironor.main.modulecodinfochange.contract.CodInfoChangeListContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.entity.param.CodBankEditQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class CodInfoChangeListPresenter extends BasePresenter<CodInfoChangeListContract.View> implements CodInfoChangeListContract.Presenter {

    private CodInfoChangeListContract.View mView;
    private Context mContext;

    /**
     * This presenter calls the no-argument BasePresenter constructor, so it takes no scan manager
     * or receiver.
     */
    public CodInfoChangeListPresenter(CodInfoChangeListContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectCodBankEditList() {
        CodBankEditQueryParam codBankEditParamQuery = mView.getCodBankEditParamQuery();
        Map<String,Object> params;
        try {
            // A failed conversion is reported to Bugly, shown as a toast, and ends the call. No
            // request is sent in that case.
            params = ConvertMapUtils.objectToMap(codBankEditParamQuery);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        // The dialog opens only after the parameters convert, so the early return above never
        // leaves a dialog showing.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .selectCodBankEdit(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CodBankEdit>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CodBankEdit>> response) {
                        DialogUtil.dismissDialog();
                        // The total is passed alongside the page of rows so the view can tell how
                        // many records match overall.
                        mView.showCodBankEditList(response.getRows(),response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the view is told to stop its refresh
                        // indicator.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void cancelCodBankEdit(String id) {
        // Cancelling uses the service's cancleCodBankEdit method, and the id is sent as given with
        // no check.
        addSubscribe(RetrofitUtil.init().create(CodInfoChangeService.class)
                .cancleCodBankEdit(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // After a cancel the view reloads its data, which normally re-enters
                        // selectCodBankEditList.
                        mView.refreshDate();
                    }
                })
        );
    }
}
