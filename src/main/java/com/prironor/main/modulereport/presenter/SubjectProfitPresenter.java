/*
 * Loads subject profit figures for a view. The view supplies a SubjectProfitQueryParam, which is
 * flattened to a string map and sent through ReportService.subjectProfit using Retrofit and
 * RxJava, and the resulting rows are passed to showData. It follows the same flow as
 * ReportPresenter's table query: conversion errors go to Bugly and a toast before any request, a
 * progress dialog covers the call, and a JSON null body is treated as empty data.
 */
package com.prironor.main.modulereport.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.api.ReportService;
import com.prironor.main.modulereport.contract.SubjectProfitContract;
import com.prironor.main.modulereport.entity.bean.SubjectProfitBean;
import com.prironor.main.modulereport.entity.param.SubjectProfitQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SubjectProfitPresenter extends BasePresenter<SubjectProfitContract.View> implements SubjectProfitContract.Presenter {

    private SubjectProfitContract.View mView;
    private Context mContext;

    /**
     * The dialog context is taken from the view once, at construction.
     */
    public SubjectProfitPresenter(SubjectProfitContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void subjectProfit() {
        SubjectProfitQueryParam queryParam = mView.getParam();
        Map<String,String> queryParamMap;
        try {
            // Any exception while turning the parameter object into a map stops the query before
            // the dialog opens or a request is sent.
            queryParamMap = ConvertMapUtils.objectToMap(queryParam);
        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询报表参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ReportService.class).subjectProfit(queryParamMap)
                .compose(RxObservableUtil.<BaseResponse<SubjectProfitBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<SubjectProfitBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<SubjectProfitBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<SubjectProfitBean> rowsBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The dialog is dismissed before the data is handed over, and getRows is
                        // passed to the view as a single SubjectProfitBean.
                        mView.showData(rowsBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A JSON null body produces this Gson message. It is shown as a "no data"
                        // toast instead of going through the base observer's error handling.
                        if ("Expected a com.google.gson.JsonObject but was com.google.gson.JsonNull".equals(e.getMessage())) {
                            ToastUtil.showToast("暂无数据！");
                        } else {
                            super.onError(e);
                        }
                        // Both error branches dismiss the dialog and end the view's refresh state.
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }
}
