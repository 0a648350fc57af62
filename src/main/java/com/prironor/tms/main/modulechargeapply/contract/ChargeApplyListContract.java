/*
 * MVP contract for the application list. The presenter queries with the View's
 * ChargeApplyQueryParam and returns the rows plus a total through showChargeApplyList; cancelApply
 * reports back through cancelApplySuccess.
 */
package com.prironor.tms.main.modulechargeapply.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.param.ChargeApplyQueryParam;

import java.util.List;

public interface ChargeApplyListContract {
    interface View extends IBaseView {

        ChargeApplyQueryParam getQueryParam();

        /**
         * total is passed separately from the list, so it need not equal list.size().
         */
        void showChargeApplyList(List<ChargeApplyBean> list, int total);

        void cancelApplySuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectChargeRecordConditions();

        void cancelApply(String id);
    }
}
