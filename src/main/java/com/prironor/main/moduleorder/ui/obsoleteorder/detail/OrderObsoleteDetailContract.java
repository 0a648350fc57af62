/*
 * Pairs a view that supplies an order number with a presenter that loads that voided order and
 * passes its details back to showObsoleteOrderDetails.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder.detail;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

/**
 * 作废运单详情
 */
public interface OrderObsoleteDetailContract {

    interface View extends IBaseView {
        String getOrderNo();

        void showObsoleteOrderDetails(OrderDetailsBean bean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getObsoleteOrderDetails();
    }
}
