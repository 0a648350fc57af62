package com.prironor.main.modulereport.contract;

import com.google.gson.JsonArray;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;

/**
 * Description:报表详情
 */
public interface ReportDetailsContract {

    interface View extends IBaseView {
        /**
         * The detail column definition (JSON text) arrived.
         */
        void getReportDetailsTitleSuccess(String jsonStr);

        /**
         * The detail query of the tapped row, with the current page.
         */
        BaseQueryParam getBaseQueryParam();

        void showReportDetalisTableDates(JsonArray rows, Object totalInfo, int total);

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void getReportDetailTitle();

        void getReportDetailData();
    }
}
