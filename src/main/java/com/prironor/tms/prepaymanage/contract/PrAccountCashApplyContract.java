/*
 * Contract between the withdrawal application screen and its presenter: the view receives account
 * and bank data through its show methods and exposes the form as a PrAccountCashAddParam for the
 * presenter to read, and finishActivity takes a success flag.
 */
package com.prironor.tms.prepaymanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashAddParam;

public interface PrAccountCashApplyContract {

    interface View extends IBaseView {

        void showPrAccountInfo(PrAccountInfo prAccountInfo);

        void finishActivity(boolean isSuccess);

        PrAccountCashAddParam getPrAccountCashAddParam();

        void showBankInfo(DepartmentBean departmentBean);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectCenterAccountMapByLogin();

        void withdrawApplyCommit();

        void selectDepartmentById(String deptId);
    }
}
