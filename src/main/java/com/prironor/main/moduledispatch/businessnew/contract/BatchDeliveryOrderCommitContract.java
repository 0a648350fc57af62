/*
 * Pairs a view and presenter for committing a batch of delivery confirmations: the view supplies
 * the DeliveryConfirm list and receives commitSuccess once the commit is done.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryConfirm;

import java.util.List;

public interface BatchDeliveryOrderCommitContract {

    interface View extends IBaseView {

        List<DeliveryConfirm> getDeliveryOrderListParams();

        void commitSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Takes no arguments, so the batch to send is read from the view.
         */
        void confirmDeliveryInfo();
    }

}
