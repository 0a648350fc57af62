/*
 * Pairs a view that supplies AddOperationRecordParam and is notified through addRecordSuc with a
 * presenter whose addWorkOrderTracking takes no arguments, so its input has to come from
 * elsewhere, such as that view getter.
 */
package com.prironor.tms.modulemyworkorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulemyworkorder.entity.param.AddOperationRecordParam;

public interface AddOperationRecordContract {

    interface View extends IBaseView{

        void addRecordSuc();

        AddOperationRecordParam getAddOperationRecordParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void addWorkOrderTracking();
    }
}
