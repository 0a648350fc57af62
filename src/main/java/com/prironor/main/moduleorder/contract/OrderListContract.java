/*
 * Contract for the order list screen: the presenter loads orders using the view's query info and
 * passes them back with a total page count. It can also intercept an order with a reason, lift an
 * interception, or delete with a username and reason.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;

public interface OrderListContract {

    interface View extends IBaseView {
        void notifyOrderData();
        OrderListParam getOrderQueryInfo();
        void showOrderList(List<OrderBean> orderBeanList, int totalPage);
    }

    interface Presenter extends IBasePresenter<View>{
        void getOrderList();
        void interceptOrderHdr(String orderNo, String reason);
        void removeInterceptOrderHdr(String orderNo);
        void deleteOrderList(final String username, String reason);
    }
}
