/*
 * Contract for the subject-profit screen: the view supplies a SubjectProfitQueryParam through
 * getParam, and the presenter's subjectProfit request hands its SubjectProfitBean result to
 * showData.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.SubjectProfitBean;
import com.prironor.main.modulereport.entity.param.SubjectProfitQueryParam;

/**
 * Description:科目利润
 */
public interface SubjectProfitContract {

    interface View extends IBaseView {

        /**
         * 获得查询参数
         */
        SubjectProfitQueryParam getParam();

        /**
         * 显示数据
         */
        void showData(SubjectProfitBean result);

        /**
         * Refresh hooks the view exposes to the presenter.
         */
        void endRefreshing();

        void refresh();
    }


    interface Presenter extends IBasePresenter<View> {

        /**
         * 科目利润
         */
        void subjectProfit();
    }
}
