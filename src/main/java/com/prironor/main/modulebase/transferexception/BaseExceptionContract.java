/*
 * Pairs the exception screen's view and presenter: the presenter sends requests and pulls the
 * submit form through getAddOrderErrorParam, while the view renders the order header, package rows
 * and exception types.
 */
package com.prironor.main.modulebase.transferexception;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import java.util.List;

public interface BaseExceptionContract {

    interface View extends IBaseView {
        /**
         * Called by addOrderError at submit time; it must reflect the form as it stands then.
         */
        AddOrderErrorParam getAddOrderErrorParam();

        void showOrderInfo(OrderInfo orderInfo);

        void showOrderBarNoList(List<OrderDtlInfo> orderDtlInfos);

        void setExceptionTypeData(List<DictionaryBean> exceptionTypeData);
    }

    interface Presenter extends IBasePresenter<View> {
        // 新增上报异常
        void addOrderError();

        void getExceptionType(String dictionaryType);

        void selectOrderHdrByOrderNo(String orderNo);

        void getOrderDtlList(String orderNo);
    }
}
