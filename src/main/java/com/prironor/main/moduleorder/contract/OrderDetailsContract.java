/*
 * getOrderDetails takes no order number, so the presenter reads it from the view's getOrderNo and
 * hands the loaded bean back through showOrderDetails.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

/**
 * 运单详情
 */
public interface OrderDetailsContract {

    interface View extends IBaseView {
        String getOrderNo();

        void showOrderDetails(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderDetails();
    }
}
