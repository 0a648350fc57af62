/*
 * Pairs a view and a presenter for the discrepancy detail screen. The presenter declares calls
 * that fetch one discrepancy, its reply records and the order by order number, and calls that add
 * a reply, resolve or cancel. The view exposes three show methods, one for each kind of loaded
 * data: the discrepancy, the reply list and the order info.
 */
package com.prironor.tms.moduleordererror.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;

import java.util.List;

/**
 * 描述：运单差异上报——差异详情
 */
public interface OrderErrorDetailsContract {

    interface View extends IBaseView {
        void showOrderErrorInfo(OrderErrorBean model);

        void showErrorReplyInfo(List<ErrorReplyBean> errorReplyBeanList);

        /**
         * OrderInfo comes from the base module's beans, not from this module's entity package.
         */
        void showOrderInfo(OrderInfo model);
    }

    interface Presenter extends IBasePresenter<OrderErrorDetailsContract.View> {

        // 获取差异单个信息
        void selectOrderErrorById(String orderErrorId);

        // 差异回复记录
        void selectOrderErrorRecord(String orderErrorId);

        // 回复差异
        void addOrderErrorRecord(String orderErrorId, String replyImgUrl, String replyContent);

        // 解决差异
        void resolveOrderError(String orderErrorId);

        // 取消差异
        void cancelOrderError(String orderErrorId);

        // 根据运单号获取运单信息
        void selectOrderHdrByOrderNo(String orderNo);
    }

}
