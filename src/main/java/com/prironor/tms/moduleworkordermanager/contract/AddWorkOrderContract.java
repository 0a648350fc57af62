/*
 * Pairs a view and presenter for creating or editing a work order: the presenter can load an order
 * header for the view, submit or update the form, and run employee searches for two separate
 * pickers.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.param.AddWorkOrderParam;

import java.util.List;

public interface AddWorkOrderContract {

    interface View extends IBaseView {

        void showOrderDetails(OrderDetailsBean orderDetailsBean);

        AddWorkOrderParam getAddWorkOrderParam();

        void addWorkOrderSuc();

        void setViewEmployee(List<String> list);

        void setViewCcEmployee(List<String> list);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderHdrByOrderNo(String orderNo);

        /**
         * Neither addWorkOrder nor editWorkOrder takes arguments, so the View's
         * getAddWorkOrderParam is the form's only channel, and the View has one success callback,
         * addWorkOrderSuc.
         */
        void addWorkOrder();

        void editWorkOrder();

        void selectEmployeeByName(String name, String deptId);

        void selectCcEmployeeByName(String name, String deptId);
    }
}
