/*
 * Contract for the paged list of order-deletion requests: the view supplies the query and receives
 * each page with its page number, and it can be told to end refreshing. Cancelling and removeItem
 * both take a row position, so a cancelled row can be dropped from the view.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;

import java.util.List;

/**
 * 删单申请
 */
public interface OrderDeleteContract {

    interface View extends IBaseView {
        SelectDeleteOrderListParam getSelectDeleteOrderListParam();
        void showListView(List<DeleteOrderBean> list, int page);
        void refreshDate();
        void endRefreshing();
        void removeItem(int position);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectDeleteOrderList();
        void cancelOrderDeleteApply(String applyId, int position);
    }
}
