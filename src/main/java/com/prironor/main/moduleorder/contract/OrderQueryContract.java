/*
 * checkOrderListParam takes no arguments and reads the query fields from getOrderListParam, while
 * getDeptNameByQry takes a typed string and its matching names reach the view through
 * setViewBillDeptName.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;

/**
 * 运单查询
 */
public interface OrderQueryContract {

    interface View extends IBaseView {
        OrderListParam getOrderListParam();

        void setViewBillDeptName(List<String> deptNames);
    }

    interface Presenter extends IBasePresenter<View> {
        void checkOrderListParam();

        void getDeptNameByQry(String qry);
    }
}
