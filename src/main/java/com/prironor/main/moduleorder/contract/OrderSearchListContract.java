/*
 * Contract for a paged order search: the view provides parameters through getParam and receives
 * results with a page number through showOrderList, and endRefresh lets the presenter end the
 * view's refresh state once a load finishes.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderSearchListBean;
import com.prironor.main.moduleorder.entity.param.OrderSearchParam;

import java.util.List;

public interface OrderSearchListContract {
    interface View extends IBaseView {
        void notifyData();
        OrderSearchParam getParam();
        void showOrderList(List<OrderSearchListBean> orderSearchListBean, int page);
        void endRefresh();
    }
    interface Presenter extends IBasePresenter<View> {
        void getOrderList();
    }
}
