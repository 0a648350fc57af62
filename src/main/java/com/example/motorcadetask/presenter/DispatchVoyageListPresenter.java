/*
 * Loads one page of dispatch voyage records for the list screen. selectDispatchVoyageList reads
 * the query object from the view, turns it into a map, opens a progress dialog and sends the map
 * through the Retrofit service using the schedulers and result handling from RxObservableUtil. On
 * a response it closes the dialog, stops the view's refresh or load-more indicator and hands the
 * rows and server total to the view. The subscription is registered with the base presenter
 * through addSubscribe.
 */
package com.example.motorcadetask.presenter;

import android.content.Context;

import com.example.motorcadetask.api.MotorcadeTaskService;
import com.example.motorcadetask.contract.DispatchVoyageListContract;
import com.example.motorcadetask.entity.bean.DispatchVoyageBean;
import com.example.motorcadetask.entity.param.DispatchVoyageListParam;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 派车行程列表Presenter
 */
public class DispatchVoyageListPresenter extends BasePresenter<DispatchVoyageListContract.View> implements DispatchVoyageListContract.Presenter{
    private DispatchVoyageListContract.View mView;
    private Context mContext;

    /**
     * The Context is read once here, so the view must already return a usable Context when the
     * presenter is built.
     */
    public DispatchVoyageListPresenter (DispatchVoyageListContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    /** 查询派车行程 **/
    @Override
    public void selectDispatchVoyageList() {
        // The view writes the current page number and page size into this object before returning
        // it, so each call fetches whichever page the view last set.
        DispatchVoyageListParam param = mView.getParam();
        Map<String, Object> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(MotorcadeTaskService.class)
                .selectDispatchVoyageList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.endRefresh();
                        // The view decides from its own page number whether these rows replace or
                        // extend the list; total feeds its load-more check.
                        mView.showDispatchVoyageList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; endRefresh must still be
                        // called here or the pull-down or load-more spinner keeps turning.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefresh();
                    }
                });
        addSubscribe(disposable);
    }

}
