/*
 * Links the reimbursement-add view and its presenter; addReimbursement takes no arguments, so the
 * form data has to come from the view's getParam.
 */
package com.example.motorcadetask.contract;

import com.example.motorcadetask.entity.param.ReimbursementAddParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface ReimbursementAddContract {
    interface View extends IBaseView {
        ReimbursementAddParam getParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void addReimbursement();
    }
}
