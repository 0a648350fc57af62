/*
 * Loads one report through two requests. getReportTitle fetches the header definition, parses it
 * through TitleKeyNameAndCompareUtils and marks the view as having a title. getReportData sends
 * the view's query criteria to a configured URL and pushes rows, totals and the row count to the
 * view. Both first turn the query object into a map and stop with a toast if that conversion
 * fails, and both register their subscriptions with addSubscribe.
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
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.main.modulereport.utills.rxutills.ReportJsonResponse;
import com.prironor.main.modulereport.utills.rxutills.RxReportObservableUtil;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReportKPXXTJPresenter extends BasePresenter<ReportContract.View>
        implements ReportContract.Presenter {


    private ReportContract.View mView;
    private Context mContext;

    private RequestManager requestManager;

    /**
     * The ReportActivity serves as both the view and the Context for the progress dialog; the
     * RequestManager supplies the URL and the title parameters for the requests.
     */
    public ReportKPXXTJPresenter(ReportActivity view, RequestManager requestManager){
        mView = view;
        this.mContext = view;
        this.requestManager = requestManager;
    }

    @Override
    public void getReportData(String reportName) {

        String url = requestManager.getRequestConfig().getReportDataUrl();
        BaseQueryParam queryParam = mView.getBaseQueryParam();
        Map queryParamMap;
        try {
            queryParamMap = ConvertMapUtils.objectToMap(queryParam);
        }catch (Exception e){
            // A failed conversion is logged, reported to Bugly and shown as a toast, and the
            // method returns before the progress dialog opens, so there is nothing to dismiss.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");

        ReportService service = RetrofitUtil.init().create(ReportService.class);
        addSubscribe((Disposable) service.getReportKptjTableDate(url,queryParamMap)
                .compose(RxReportObservableUtil.rxSchedulerHelper())
                .compose(RxReportObservableUtil.handleResponseJsonResult())
                .subscribeWith(new BaseObserver<ReportJsonResponse>(mView){

                    @Override
                    public void onNext(ReportJsonResponse response) {

                        // The dialog opened before the request closes here on success and in
                        // onError on failure.
                        DialogUtil.dismissDialog();

                        ReportKPXXTJPresenter.this.mView.showReportTableDates(response.getRows(),
                                response.getTotalInfo(),
                                response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        //返回json解析数据异常进入这里
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            // Only this exact Gson message counts as no data; any other error,
                            // including one with different wording, falls through to
                            // BaseObserver's handling.
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        // Dismissal and endRefreshing run in both branches, so the view leaves its
                        // loading state whatever the error.
                        DialogUtil.dismissDialog();
                        ReportKPXXTJPresenter.this.mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void getReportTitle(String title) {

        BaseQueryParam queryParam = requestManager.getRequestConfig().getTitleParam();
        Map queryParamMap;
        try {
            // When both the configuration flag and Config.REPORT_TITLE are true, the module id
            // gets the suffix Mobile, e.g. an id abc is sent as abcMobile; the change is made on
            // the object returned by getTitleParam before it is converted.
            if(requestManager.getRequestConfig().getUsetDefaul() && Config.REPORT_TITLE){
                queryParam.setModuleListId(queryParam.getModuleListId()+"Mobile");
            }
            queryParamMap = ConvertMapUtils.objectToMap(queryParam);
        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }

        ReportService service = RetrofitUtil.init().create(ReportService.class);
        addSubscribe((Disposable) service.getReportKptjTitle(queryParamMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<String>>(mView){
                    @Override
                    public void onNext(BaseResponse<String> response) {

                        // An empty or null rows string counts as failure, so the title is parsed
                        // and the dialog shown only when there is header text.
                        if(!TextUtils.isEmpty(response.getRows())){
                            TitleKeyNameAndCompareUtils.initTitleDetalis(response.getRows());
                            ReportKPXXTJPresenter.this.mView.setHaveTitle(true);
                            ReportKPXXTJPresenter.this.mView.showDialog();
                        }else {
                            ToastUtil.showToast("表头获取失败！");
                            ReportKPXXTJPresenter.this.mView.endRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getReportData, errors here skip BaseObserver's handling and
                        // always show the same toast before ending the refresh.
                        ToastUtil.showToast("表头获取失败！");
                        ReportKPXXTJPresenter.this.mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void selectEfficiencyDefine() {
    }


}
