/*
 * MVP contract for the early-warning screen: selectBaseInfo loads an EarlyWarnBean for showData,
 * and endRefresh ends the view's refresh.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.EarlyWarnBean;

public interface EarlyWarnContract {

    interface View extends IBaseView {
        void showData(EarlyWarnBean earlyWarnBean);

        void endRefresh();

    }
    interface Presenter extends IBasePresenter<EarlyWarnContract.View> {
        void selectBaseInfo();
    }
}
