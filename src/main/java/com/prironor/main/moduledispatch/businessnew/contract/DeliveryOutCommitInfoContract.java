/*
 * Pairs a view and presenter for loading dispatcher data, which the presenter hands to
 * showDispatcherData on the view.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.List;

public interface DeliveryOutCommitInfoContract {

    interface View extends IBaseView {

        void showDispatcherData(List<DispatcherBean> dispatcherBeanList);
    }

    interface Presenter extends IBasePresenter<DeliveryOutCommitInfoContract.View> {

        /**
         * Returns nothing; the loaded dispatchers reach the screen through showDispatcherData.
         */
        void getDispatcherData();
    }

}
