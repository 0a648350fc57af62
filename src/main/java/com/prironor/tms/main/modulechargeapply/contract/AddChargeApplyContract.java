/*
 * MVP contract for the add/modify application screen. The presenter pulls the form through
 * getAddParam when saving, looks up an order by number and a department by id, and pushes the
 * results back through showOrderInfo and showDeptInfo. addSuccess reports a completed save.
 */
package com.prironor.tms.main.modulechargeapply.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;
import com.prironor.tms.main.modulechargeapply.entity.param.AddChargeApplyParam;

public interface AddChargeApplyContract {
    interface View extends IBaseView {

        /**
         * The presenter reads this at submit time, so it should reflect the form's current
         * contents.
         */
        AddChargeApplyParam getAddParam();

        void showOrderInfo(OrderDetailsBean orderDetailsBean);

        void showDeptInfo(DepartmentBean departmentBean);

        void addSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void editChargeRecord();

        void selectOrderHdrByOrderNo(String orderNo);

        void selectDepartmentById(String id);
    }
}
