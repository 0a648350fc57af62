/*
 * Pairs the list screen's presenter and view. The presenter loads pages and deletes records by id.
 * The view supplies the query through getParam, takes rows through showList, stops its indicators
 * through endRefresh, and restarts from page 1 through notifyOrderData.
 */
package com.prironor.main.moduleorder.ui.preorderhdr.list;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.PreOrderHdrOmsBean;
import com.prironor.main.moduleorder.entity.param.PreOrderHdrOmsParam;

import java.util.List;

public interface PreOrderHdrOmsListContract {
    interface Presenter extends IBasePresenter<View> {
        void getList();
        void delete(String id);
    }

    interface View extends IBaseView {
        void endRefresh();
        void notifyOrderData();
        PreOrderHdrOmsParam getParam();
        void showList(List<PreOrderHdrOmsBean> rows, int total);
    }
}
