/*
 * Contract for the account center screen: the presenter has one load for account info and one for
 * department sums, and each is answered by its own show method on the view.
 */
package com.prironor.tms.prepaymanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.prepaymanage.entity.bean.DeptSumBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;

/**
 * @Description 营收账户中心
 */
public interface PrAccountCenterContract {

    interface View extends IBaseView {

        void showPrAccountInfo(PrAccountInfo prAccountInfo);

        void showDeptSum(DeptSumBean deptSumBean);

    }

    interface Presenter extends IBasePresenter<View> {

        void selectPrCenterAccountMapByLogin();

        void selectDeptSum();
    }

}
