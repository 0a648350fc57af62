/*
 * MVP contract for the truck add/edit screen. After a lookup by id, the presenter fills the view
 * through initTruckBeanInfo. It reads getTruckAddParam whenever an add or an edit is submitted.
 */
package com.prironor.tms.main.moduletruckdriver.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckAddParam;

public interface TruckInfoEditContract {
    interface View extends IBaseView {

        /**
         * The same param object serves both the add and the edit submit.
         */
        TruckAddParam getTruckAddParam();

        void initTruckBeanInfo(TruckBean truckBean);
    }

    interface Presenter extends IBasePresenter<View> {

        void getTruckInfoById(String truckId);

        void addTruckInfo();

        void editTruckInfo();
    }
}
