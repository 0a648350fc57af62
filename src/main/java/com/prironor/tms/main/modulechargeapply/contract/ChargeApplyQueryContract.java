/*
 * Empty MVP contract for the query screen; its View and Presenter add nothing to the base
 * interfaces.
 */
package com.prironor.tms.main.modulechargeapply.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

public interface ChargeApplyQueryContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
