/*
 * Pairs a view and presenter for assigning or reassigning a work order: both actions take no
 * arguments, leaving the View's getAssignWorkOrderParam as their only input here, while two
 * employee searches fill the View's two pickers with string lists.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleworkordermanager.entity.param.AssignWorkOrderParam;

import java.util.List;

public interface WorkOrderAssignContract {
    interface View extends IBaseView {

        void setViewEmployee(List<String> list);

        void setViewCcEmployee(List<String> list);

        AssignWorkOrderParam getAssignWorkOrderParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void assignWorkOrder();

        void reassignWorkOrder();

        void selectEmployeeByName(String name, String deptId);

        void selectCcEmployeeByName(String name, String deptId);
    }
}
