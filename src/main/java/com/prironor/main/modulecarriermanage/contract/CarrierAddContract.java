/*
 * Pairs the view and presenter interfaces for the carrier add/edit screen. The view supplies its
 * form as a CarrierAddParam and receives a loaded TransferCarrierDtlBean, while the presenter is
 * asked to load by carrier id or to add.
 */
package com.prironor.main.modulecarriermanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecarriermanage.entity.bean.TransferCarrierDtlBean;
import com.prironor.main.modulecarriermanage.entity.param.CarrierAddParam;

/**
 * Describe : 承运商管理 新增/修改 契约类
 */
public interface CarrierAddContract {
    /**
     * 契约 业务回调
     */
    interface View extends IBaseView {
        void finishActivity();
        CarrierAddParam getParam();
        void showData(TransferCarrierDtlBean model);
    }

    /**
     * 契约 业务请求
     */
    interface Presenter extends IBasePresenter<View> {
        void selectData(String carrierId);
        void add();
    }
}
