/*
 * Pairs a view and presenter for the work-order list: selectWorkOrderList has no arguments,
 * leaving getWorkOrderQueryParam as the filter source, and rows come back through
 * showWorkOrderManageList.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.WorkOrderQueryParam;

import java.util.List;

public interface WorkOrderManageContract {

    interface View extends IBaseView {

        WorkOrderQueryParam getWorkOrderQueryParam();

        /**
         * total is passed separately from list, so it can differ from list.size().
         */
        void showWorkOrderManageList(List<WorkOrderBean> list, int total);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectWorkOrderList();
    }
}
