/*
 * Pairs a view and presenter for filing an order-deletion request. ApplyOrderDeleteApply takes no
 * arguments, so the request data comes from the view's getOrderDeleteApplyParam. A lookup by order
 * number returns the order's details through showOrderInfo.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.param.OrderDeleteApplyParam;

/**
 * 删单申请
 */
public interface OrderDeleteApplyContract {

    interface View extends IBaseView {
        OrderDeleteApplyParam getOrderDeleteApplyParam();
        /**
         * 显示订单详细信息
         * @param orderDetailsBean
         */
        void showOrderInfo(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void ApplyOrderDeleteApply();
        /**
         * 根据订单号获取订单详细信息
         * @param orderNo
         */
        void selectOrderHdrByOrderNo(String orderNo);
    }
}
