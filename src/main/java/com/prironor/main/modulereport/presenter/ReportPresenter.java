/*
 * Fetches report data over Retrofit and RxJava and pushes each result into the report view,
 * covering the table rows for the current query, the column title configuration and an efficiency
 * definition list. Query parameters come from the view (table) or from the RequestManager's config
 * (title). They are flattened into a string map by ConvertMapUtils, and a conversion failure is
 * posted to Bugly and shown as a toast before any request or dialog starts. Every request passes
 * through scheduler and response-handling transformers, and its Disposable is handed to
 * addSubscribe of BasePresenter.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.bean.EfficiencyDefineBean;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ReportPresenter extends BasePresenter<ReportContract.View> implements ReportContract.Presenter {

    private ReportContract.View mView;
    private Context mContext;
    private RequestManager requestManager;
    /**
     * The activity serves as both the contract view and the Context used for dialogs. The
     * RequestManager supplies the URLs and parameter objects for each request.
     */
    public ReportPresenter(ReportActivity activity, RequestManager requestManager){
        mView = activity;
        mContext = activity;
        this.requestManager = requestManager;
    }

    @Override
    public void getReportData(String ruleId) {
        String urlReport = requestManager.getRequestConfig().getReportDataUrl();
        BaseQueryParam baseQueryParam = mView.getBaseQueryParam();
        // A null or empty ruleId keeps whatever rule id the view's parameter object already
        // carries.
        if (!TextUtils.isEmpty(ruleId)){
            baseQueryParam.setRuleId(ruleId);
        }
        Map<String,String> queryParamMap;
        try {
             queryParamMap = ConvertMapUtils.objectToMap(baseQueryParam);
        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        // The dialog opens only after the map conversion succeeds, so the early return above never
        // leaves a dialog showing. Both callbacks below dismiss it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The table endpoint URL is passed in from the request config. The report-specific
        // transformers are used because this response is a ReportStringResponse rather than a
        // BaseResponse.
        Disposable disposable = RetrofitUtil.init().create(ReportService.class).getReportTableDate(urlReport,queryParamMap)
                .compose(RxReportObservableUtil.<ReportStringResponse>rxSchedulerHelper())
                .compose(RxReportObservableUtil.<ReportStringResponse>handleResponseResult())
                .subscribeWith(new BaseObserver<ReportStringResponse>(mView) {
                    @Override
                    public void onNext(ReportStringResponse rowsBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Rows, the totals summary and the total count are passed to the view
                        // together in one call.
                        mView.showReportTableDates(rowsBaseResponse.getRows(),rowsBaseResponse.getTotalInfo(),rowsBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the exact message Gson gives when the body is JSON null where an
                        // object is expected. Such a response is shown as "no data" instead of
                        // going through the base observer's error handling.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        DialogUtil.dismissDialog();
                        // Refreshing is ended only on the error path, and onNext leaves it to the
                        // view.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getReportTitle(String moduleListId) {
        // The title parameter object comes from the request config rather than from the view. A
        // null or empty moduleListId keeps the id it already holds.
        BaseQueryParam baseQueryParam = requestManager.getRequestConfig().getTitleParam();
        if (!TextUtils.isEmpty(moduleListId)) {
            baseQueryParam.setModuleListId(moduleListId);
        }
        Map<String, String> queryParamMap;
        try {
            // The suffix is added only when both the config's default flag and the global
            // REPORT_TITLE switch are on. For example, a module list id of "abc" is sent as
            // "abcMobile".
            if (requestManager.getRequestConfig().getUsetDefaul() && Config.REPORT_TITLE) {
                baseQueryParam.setModuleListId(baseQueryParam.getModuleListId() + "Mobile");
            }
            queryParamMap = ConvertMapUtils.objectToMap(baseQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ReportService.class).getReportTitle(queryParamMap)
                .compose(RxObservableUtil.<BaseResponse<List<ReportTitle>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<ReportTitle>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ReportTitle>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ReportTitle>> listBaseResponse) {
                        List<ReportTitle> reportTitles = listBaseResponse.getRows();
                        // An empty or missing list returns without notifying the view, which also
                        // keeps the get(clientType) below from running on an empty list.
                        if (reportTitles == null || reportTitles.size() <= 0) {
                            return;
                        }
                        // Prefer the row for client type 18302, then the row with config type 3, else the first row
                        int webType = 0;
                        for (int i = 0; i < reportTitles.size(); i++) {
                            if ("3".equals(reportTitles.get(i).getConfigType())) {
                                webType = i;
                                break;
                            }
                        }
                        // The client-type search starts from the config-type pick, so it overrides
                        // that pick only when it finds a match. For rows [configType 1, configType
                        // 3, clientType 18302], webType becomes 1 and clientType becomes 2.
                        // Without the third row the result stays 1, and with neither kind of row
                        // it is 0.
                        int clientType = webType;
                        for (int i = 0; i < reportTitles.size(); i++) {
                            if ("18302".equals(reportTitles.get(i).getClientType())) {
                                clientType = i;
                                break;
                            }
                        }
                        String reportTitle = listBaseResponse.getRows().get(clientType).getDataListConfig();
                        mView.getReportTitleSuccess(reportTitle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure message is appended to the toast, and the base observer's
                        // onError is not called here.
                        ToastUtil.showToast("表头获取失败！" + e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }


    @Override
    public void selectEfficiencyDefine() {
        // This request takes fixed arguments and no parameters from the view or config, so every
        // call asks for the same definition set.
        Disposable disposable = RetrofitUtil.init().create(ReportService.class).selectEfficiencyDefine("24901", "orderEfficiency")
                .compose(RxObservableUtil.<BaseResponse<List<EfficiencyDefineBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<EfficiencyDefineBean>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<EfficiencyDefineBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<EfficiencyDefineBean>> listBaseResponse) {
                        mView.showEfficiencyDefine(listBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        addSubscribe(disposable);
    }
}
