/*
 * Pairs the storage-location screen with its presenter: the screen supplies the order number, the
 * looked-up order id and a remark, and is told to show an order, clear itself or report success.
 */
package com.prironor.main.modulewarehouselocation.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;

/**
 * Contract between the storage location screen and its presenter.
 */
public interface WarehouseLocationContract {
    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据运单号查询运单
         */
        void selectOrderHdr();

        /**
         * 设置运单库位
         */
        void editOrderHdr4LocNo();
    }

    interface View extends IBaseView {
        String getOrderNo();

        String getOrderId();

        void setOrderContent(OrderBean orderBean);

        void clearContent();

        String getRemark();

        void showSuccess();
    }
}
