/*
 * Defines the link between the delivery confirmation list screen and its presenter. The view
 * supplies the query object and receives pages with the total row count. The presenter loads the
 * list and finishes or cancels a delivery by its id.
 */
package com.prironor.main.moduledispatch.dispatchconfirm;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

public interface DispatchConfirmNewContract {
    interface View extends IBaseView {
        void showDeliveryHdrData(List<DispatchCarHistoryBean> mList, int total);

        DispatchCarHistoryParam getDispatchCarHistoryParam();

        void refresh();

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDeliveryHdr();

        void finishDeliveryHdr(String deliveryId);

        void cancelFinishDeliveryHdr(String deliveryId);
    }
}
