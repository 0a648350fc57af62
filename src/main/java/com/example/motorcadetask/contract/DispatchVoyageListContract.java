/*
 * Pairs the dispatch-voyage list view with its presenter. The presenter's only query method takes
 * no arguments, so its filters have to come from the view's getParam, and results go back through
 * showDispatchVoyageList together with the server total.
 */
package com.example.motorcadetask.contract;

import com.example.motorcadetask.entity.bean.DispatchVoyageBean;
import com.example.motorcadetask.entity.param.DispatchVoyageListParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface DispatchVoyageListContract {
    interface View extends IBaseView {
        void endRefresh();

        void showDispatchVoyageList(List<DispatchVoyageBean> dispatchVoyageList, int total);

        void notifyData();

        DispatchVoyageListParam getParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDispatchVoyageList();
    }
}
