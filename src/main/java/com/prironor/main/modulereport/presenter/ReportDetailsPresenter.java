/*
 * Drives the report detail screen through two requests. getReportDetailTitle fetches the column
 * definitions for the detail list and hands the chosen row's column JSON to the view;
 * getReportDetailData fetches one page of rows from the detail URL using the view's current query.
 * Both read settings from the RequestManager's config, turn a parameter object into a String map,
 * and report failures with toasts and by ending the view's refresh. Each Rx subscription is handed
 * to the base presenter through addSubscribe.
 */
package com.prironor.main.modulereport.presenter;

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
import com.prironor.main.modulereport.api.ReportConfig;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.ReportDetailsContract;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.ui.activity.ReportDetailsActivity;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Loads the detail column definition (the report's title param with the detail list id) and the
 * detail rows from the config's detail URL.
 */
public class ReportDetailsPresenter extends BasePresenter<ReportDetailsContract.View>
        implements ReportDetailsContract.Presenter {

    /**
     * Set from the activity passed to the constructor, which also serves as mContext; the
     * observers reach it as ReportDetailsPresenter.this.mView.
     */
    private ReportDetailsContract.View mView;
    private Context mContext;
    /**
     * Each request asks it for the config again rather than caching one here.
     */
    private RequestManager requestManager;

    public ReportDetailsPresenter(ReportDetailsActivity activity, RequestManager requestManager) {
        mView = activity;
        mContext = activity;
        this.requestManager = requestManager;
    }

    @Override
    public void getReportDetailTitle() {
        IRequestConfig config = requestManager.getRequestConfig();
        Map<String, String> queryParamMap;
        try {
            BaseQueryParam titleParam = config.getTitleParam();
            // The title query for the detail list is the report's title param with moduleListId
            // replaced by the detail list id.
            titleParam.setModuleListId(config.getDetailModuleListId());
            queryParamMap = ConvertMapUtils.objectToMap(titleParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ReportService.class).getReportTitle(queryParamMap)
                .compose(RxObservableUtil.<BaseResponse<List<ReportTitle>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<ReportTitle>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReportTitle>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReportTitle>> response) {
                        List<ReportTitle> titles = response.getRows();
                        // A null or empty list counts as failure: toast, end the refresh and skip
                        // the view callback.
                        if (titles == null || titles.isEmpty()) {
                            ToastUtil.showToast("表头获取失败！");
                            ReportDetailsPresenter.this.mView.endRefreshing();
                            return;
                        }
                        // Same preference as the report: client type 18302, then config type 3, else the first row.
                        int index = 0;
                        // Worked example: for rows [configType 3 / clientType x, configType 1 /
                        // clientType 18302, configType 3], the first loop sets index 0 and the
                        // second overrides it with 1, so the second row is used. The client-type
                        // loop must run last for its match to win; with no match in either loop,
                        // index stays 0.
                        for (int i = 0; i < titles.size(); i++) {
                            if ("3".equals(titles.get(i).getConfigType())) {
                                index = i;
                                break;
                            }
                        }
                        for (int i = 0; i < titles.size(); i++) {
                            if ("18302".equals(titles.get(i).getClientType())) {
                                index = i;
                                break;
                            }
                        }
                        ReportDetailsPresenter.this.mView.getReportDetailsTitleSuccess(titles.get(index).getDataListConfig());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("表头获取失败！" + e.getMessage());
                        ReportDetailsPresenter.this.mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getReportDetailData() {
        String url = requestManager.getRequestConfig().getReportDetailUrl();
        // No detail URL configured means there is no detail query; the refresh is ended and no
        // request or dialog is started.
        if (TextUtils.isEmpty(url)) {
            mView.endRefreshing();
            return;
        }
        Map<String, String> queryParamMap;
        try {
            queryParamMap = ConvertMapUtils.objectToMap(mView.getBaseQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询报表参数异常");
            mView.endRefreshing();
            return;
        }
        // The progress dialog opens only after the early returns above, so those paths never leave
        // it showing; both onNext and onError dismiss it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ReportService.class).getReportTableDate(url, queryParamMap)
                .compose(RxReportObservableUtil.<ReportStringResponse>rxSchedulerHelper())
                .compose(RxReportObservableUtil.<ReportStringResponse>handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse response) {
                        DialogUtil.dismissDialog();
                        // Rows, totals and the total count pass straight to the view; this success
                        // path does not call endRefreshing itself.
                        ReportDetailsPresenter.this.mView.showReportDetalisTableDates(response.getRows(), response.getTotalInfo(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A REPORT_ERROR message is treated as an empty result and shown as a
                        // no-data toast instead of going through BaseObserver's error handling.
                        if (ReportConfig.REPORT_ERROR.equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        // Both error branches dismiss the dialog and end the refresh, after the
                        // toast or the base handling.
                        DialogUtil.dismissDialog();
                        ReportDetailsPresenter.this.mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
