/*
 * Pairs a view and a presenter for the discrepancy management list. The presenter's single method
 * fetches the list, and the view can both display OrderErrorBean rows with an accountQty integer
 * and supply the current query parameters.
 */
package com.prironor.tms.moduleordererror.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;

import java.util.List;

/**
 * 描述：运单差异上报——差异管理列表显示
 */
public interface OrderErrorManageListContract {

    interface View extends IBaseView {
        // 展示差异数据列表
        void showOrderErrorList(List<OrderErrorBean> orderErrorBeanList,int accountQty);

        /**
         * The presenter pulls the filters from the view through this method, since
         * getOrderErrorList takes no arguments.
         */
        OrderErrorMangeListParam getQueryParam();

        void refreshPreOrderDate();
    }

    interface Presenter extends IBasePresenter<OrderErrorManageListContract.View> {

        // 获取差异管理列表数据
        void getOrderErrorList();
    }

}
