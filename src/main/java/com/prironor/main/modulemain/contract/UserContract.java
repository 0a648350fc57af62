/*
 * MVP contract for the user screen: the presenter loads the department sum and the account record,
 * and the view shows them through showDeptSum and showPrAccountInfo.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.DeptSumBean;
import com.prironor.main.modulemain.entity.bean.PrCenterAccount;

public interface UserContract {
    interface View extends IBaseView {

        void showDeptSum(DeptSumBean data);

        void showPrAccountInfo(PrCenterAccount prAccount);
    }

    interface Presenter extends IBasePresenter<UserContract.View> {

        void selectDeptSum();

        void selectPrCenterAccountMapByLogin();
    }
}
