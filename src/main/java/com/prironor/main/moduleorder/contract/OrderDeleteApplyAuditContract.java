/*
 * Declares the view and presenter pair for auditing an order-deletion request: the presenter looks
 * up an order by its number, returns it through showOrderInfo, and submits an audit decision for
 * one request.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;

/**
 * 删单审核
 */
public interface OrderDeleteApplyAuditContract {

    interface View extends IBaseView {
        /**
         * 显示订单详细信息
         * @param orderDetailsBean
         */
        void showOrderInfo(OrderDetailsBean orderDetailsBean);
    }

    /**
     * All three audit arguments are plain Strings, and the contract fixes no format or allowed
     * values for the audit status.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据订单号获取订单详细信息
         * @param orderNo
         */
        void selectOrderHdrByOrderNo(String orderNo);

        /**
         * 审核
         * @param applyId
         * @param auditStatus
         * @param auditContent
         */
        void auditOrderDeleteApply(String applyId, String auditStatus, String auditContent);
    }
}
