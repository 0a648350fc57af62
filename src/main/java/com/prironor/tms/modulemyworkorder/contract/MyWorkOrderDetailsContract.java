/*
 * Contract for a single work-order detail screen. Each presenter method has the same name and
 * parameters as an endpoint in MyWorkOrderService, and the view has one callback per successful
 * outcome. A screen that needs both the work order and its order header therefore makes two
 * presenter calls and receives showWorkDetails and showOrderDetails separately, while finishing is
 * reported through completeSuc.
 */
package com.prironor.tms.modulemyworkorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.bean.OrderDetailsBean;

public interface MyWorkOrderDetailsContract {

    interface View extends IBaseView{

        /**
         * 订单详情信息成功
         */
        void showOrderDetails(OrderDetailsBean orderDetailsBean);

        /**
         * 工单详情信息成功
         */
        void showWorkDetails(MyWorkOrderBean myWorkOrderBean);

        /**
         * 处理结果成功
         */
        void completeSuc();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 根据工单ID获取工单详情信息
         * @param workId
         */
        void selectWorkOrderByWorkId(String workId);

        /**
         * 根据订单号获取工单订单信息
         * @param orderNo
         */
        void selectOrderHdrByOrderNo(String orderNo);

        /**
         * 完成工单处理结果
         * @param workId
         * @param endRemark
         */
        void finishWorkOrder(String workId,String endRemark);

        /**
         * 工单接单
         * @param workIds
         */
        void acceptWorkOrder(String workIds);
    }
}
