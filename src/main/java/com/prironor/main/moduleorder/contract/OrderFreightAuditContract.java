/*
 * Contract for the freight audit screen: the view exposes its query filters through getQueryParam
 * and receives a page of audit rows through showList, while audit identifies the order by its
 * number alone.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.OrderFreightAuditBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;

import java.util.List;

public interface OrderFreightAuditContract {

    interface View extends IBaseView {
        void notifyOrderData();
        OrderFreightAuditParam getQueryParam();
        void showList(List<OrderFreightAuditBean> list, int page);
    }

    interface Presenter extends IBasePresenter<View> {
        void getList();
        void audit(String orderNo);
    }
}
