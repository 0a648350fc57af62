/*
 * Declares the view and presenter pair for the order-edit application list. The presenter pulls
 * query and approval parameters from the view when it needs them, and pushes results or refresh
 * requests back to it.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.list;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.param.OrderModifyApplyApproveParam;
import com.prironor.main.moduleorder.entity.param.OrderQueryModifyListParam;

import java.util.List;

/**
 * 改单申请列表
 */
public interface OrderModifyApplyListContract {

    interface View extends IBaseView {
        /**
         * Receives one page of rows together with the server's total count.
         */
        void setOrderModifyListData(List<OrderModifyListBean> recyclerList, int total);

        void refreshListData();

        void endRefreshing();

        OrderQueryModifyListParam getOrderQueryModifyListParam();

        /**
         * In the shown presenter, only auditOrderEditApply reads this.
         */
        OrderModifyApplyApproveParam getOrderModifyApplyApproveParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void getOrderModifyApplyList();

        void revertApply(String editId);

        void auditOrderEditApply();
    }
}
