/*
 * Pairs a view and presenter that look up a work order by workId and an order header by orderNo,
 * handing each result to its own View method.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;

public interface WorkOrderDetailsContract {

    interface View extends IBaseView {

        void showWorkDetails(WorkOrderBean workOrderBean);

        void showOrderDetails(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * The two lookups are independent; nothing in this contract requires the work order to
         * load before the order header.
         */
        void selectWorkOrderByWorkId(String workId);

        void selectOrderHdrByOrderNo(String orderNo);
    }
}
