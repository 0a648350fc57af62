/*
 * Declares an empty view and presenter pair; both carry only what IBaseView and IBasePresenter
 * define.
 */
package com.prironor.tms.moduleworkordermanager.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface WorkOrderQueryContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
