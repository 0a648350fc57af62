/*
 * MVP contract for the application details screen. The presenter loads the application by id, its
 * order by number and a department by id, and shows each one through its own View method. It also
 * runs cancel and audit requests, whose success comes back through cancelApplySuccess and
 * auditApplySuccess.
 */
package com.prironor.tms.main.modulechargeapply.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;

public interface ChargeApplyDetailsContract {
    interface View extends IBaseView {

        void showChargeApplyDetails(ChargeApplyBean chargeApplyBean);

        void showOrderInfo(OrderDetailsBean orderDetailsBean);

        void showDeptInfo(DepartmentBean departmentBean);

        void cancelApplySuccess();

        void auditApplySuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectChargeRecordById(String id);

        void selectOrderHdrByOrderNo(String orderNo);

        void selectDepartmentById(String id);

        void cancelApply(String id);

        /**
         * The three arguments map one-to-one onto the same-named form fields of
         * ChargeApplyService.auditApply.
         */
        void auditApply(String applyId, String auditStatus, String auditRemark);
    }
}
