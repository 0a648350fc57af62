/*
 * Same shape as the older send-order contract. The view supplies query parameters and receives
 * paged delivery headers, a ship-out callback and a refresh stop. The presenter queries headers
 * and ships deliveries by an ID string.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

public interface DispatchCarSendOrderNewContract {

    interface View extends IBaseView {
        /**
         * 获取查询参数
         */
        DispatchCarHistoryParam getDispatchCarHistoryParam();

        /**
         * The page argument tells the view which page the list belongs to.
         */
        void showDeliveryHdrData(List<DispatchCarHistoryBean> dispatchCarHistoryBeanList, int page);

        void afterOutDeliveryOption();

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<DispatchCarSendOrderNewContract.View> {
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
