/*
 * Identical in shape to the older waiting-order contract: the view supplies the query parameters
 * and selectable orders, and receives paged orders, a refresh stop and the dispatcher list. The
 * presenter lists waiting orders, creates a delivery header from a DeliveryCommitParam and loads
 * dispatchers.
 */
package com.prironor.main.moduledispatch.businessnew.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.businessnew.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.List;

public interface WaitDeliveryOrderListNewContract {

    interface View extends IBaseView {

        /**
         * 获取查询参数
         *
         * @return 查询参数
         */
        WaitOrderQueryParam getWaitOrderQueryParam();

        /**
         * 设置运单列表数据
         *
         * @param waitOrderList 运单列表
         */
        void showWaitOrderBeanList(List<WaitOrderBean> waitOrderList, int page);

        /**
         * 停止刷新
         */
        void endRefreshing();

        /**
         * 获取可选配载运单
         */
        List<WaitOrderBean> getLoadWaitOrderBean();

        /**
         * Receives the dispatcher list from getDispatcherData.
         */
        void showDispatcherData(List<DispatcherBean> dispatcherBeanList);
    }

    /**
     * Presenter methods return nothing; every result reaches the screen through a View callback.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询待配送运单列表
         */
        void selectWaitDeliveryOrderList();

        /**
         * 生成配送单
         */
        void addDeliveryHdr(DeliveryCommitParam commitParam);

        /**
         * 获取配送员数据
         */
        void getDispatcherData();
    }

}
