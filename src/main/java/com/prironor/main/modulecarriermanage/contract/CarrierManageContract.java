/*
 * Pairs the view and presenter interfaces for the carrier list screen. The view exposes its
 * filters through getParam and receives each list with its page number. The presenter loads data
 * or deletes by carrier id.
 */
package com.prironor.main.modulecarriermanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecarriermanage.entity.param.CarrierQueryParam;

import java.util.List;

/**
 * Describe : 承运商管理 入口 契约类
 */
public interface CarrierManageContract {

    /**
     * 契约 业务回调
     */
    interface View extends IBaseView {
        void refresh();
        void showList(List<TransferCarrierBean> list, int page);
        void endRefresh();
        CarrierQueryParam getParam();
    }

    /**
     * 契约 业务请求
     */
    interface Presenter extends IBasePresenter<View> {
        void selectData();
        void delete(String carrierId);
    }
}
