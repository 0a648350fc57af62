/*
 * Pairs a view and presenter for listing dispatched delivery headers and shipping them out. The
 * view supplies the query parameters and is called back with each page of results, after a
 * ship-out, and to stop its refresh indicator.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

public interface DispatchCarSendOrderContract {

    interface View extends IBaseView {
        /**
         * 获取查询参数
         */
        DispatchCarHistoryParam getDispatchCarHistoryParam();

        /**
         * The page argument tells the view which page this list belongs to, so it can replace or
         * append rows.
         */
        void showDeliveryHdrData(List<DispatchCarHistoryBean> dispatchCarHistoryBeanList, int page);

        void afterOutDeliveryOption();

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<DispatchCarSendOrderContract.View> {
        /**
         * 获取已派车数据
         */
        void selectDeliveryHdr();

        /**
         * 配送单出货
         */
        void outDelivery(String deliveryIds);
    }

}
