/*
 * Declares an empty view and presenter pair that adds nothing beyond IBaseView and IBasePresenter.
 */
package com.prironor.tms.modulemyworkorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface MyWorkOrderQueryContract {

    interface View extends IBaseView
    {

    }
    interface Presenter extends IBasePresenter<View>
    {

    }
}
