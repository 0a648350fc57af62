/*
 * Pairs the view and presenter for the weight and volume check entry screen. The presenter reads
 * the order number and the form parameters from the view, then calls back to show the order it
 * found, to confirm a successful add and to reset the form.
 */
package com.prironor.main.moduleweightvolumemanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeApplyParam;

public interface WeightVolumeApplyContract {
    interface View extends IBaseView {
        WeightVolumeApplyParam getParam();

        String getOrderNo();

        void showOrderInfo(OrderBean orderBean);

        void toastSuccess();

        void clearContent();
    }

    interface Presenter extends IBasePresenter<View> {
        void add();

        void selectOrderInfo();
    }
}
