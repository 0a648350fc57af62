/*
 * Pairs the report screen's view callbacks with its presenter actions. The presenter requests
 * titles, table data and efficiency definitions and hands results back through the View methods.
 * The view supplies query parameters through getBaseQueryParam and is told via setHaveTitle once a
 * title request has finished.
 */
package com.prironor.main.modulereport.contract;

import com.google.gson.JsonArray;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.EfficiencyDefineBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;

/**
 * Description:报表数据
 */
public interface ReportContract {

    interface View extends IBaseView {
        /**
         * 获取报表Title 成功调用
         * */
        void getReportTitleSuccess(String title);
        /**
         *  请求成功，返回数据
         */
        void showReportTableDates(JsonArray data,Object model, int position);
        /**
         *  返回报表查询参数
         */
        BaseQueryParam getBaseQueryParam();
        /**
         * 获取Title完成之后调用此方法
         * */
        void setHaveTitle(boolean isHaveTitle);
        /**
         * Hooks for a dialog, for ending a refresh, and for showing the efficiency definitions
         * fetched by selectEfficiencyDefine.
         */
        void showDialog();
        void endRefreshing();
        void showEfficiencyDefine(List<EfficiencyDefineBean> data);
    }

    interface Presenter extends IBasePresenter<ReportContract.View> {
        /**
         * 获取报表数据
         * */
        void getReportData(String dataUrl);
        /**
         * 获取报表标题
         * */
        void getReportTitle(String dataUrl);
        /**
         * 查询时效定义
         *
         * */
        void selectEfficiencyDefine();
    }
}
