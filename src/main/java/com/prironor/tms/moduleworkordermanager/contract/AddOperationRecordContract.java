/*
 * Pairs a view and presenter for adding a tracking entry: addWorkOrderTracking takes no arguments,
 * so the View's getAddOperationRecordParam is the contract's only source for the entry, and
 * addRecordSuc reports success.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduleworkordermanager.entity.param.AddOperationRecordParam;

public interface AddOperationRecordContract {
    interface View extends IBaseView {

        AddOperationRecordParam getAddOperationRecordParam();

        void addRecordSuc();
    }

    interface Presenter extends IBasePresenter<View> {

        void addWorkOrderTracking();
    }
}
