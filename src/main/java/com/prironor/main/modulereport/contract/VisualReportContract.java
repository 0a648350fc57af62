/*
 * Declares empty view and presenter interfaces for the visual report screen, which inherit only
 * the base view and presenter contracts.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * Description:可视化报表
 */
public interface VisualReportContract {

    interface View extends IBaseView {

    }


    interface Presenter extends IBasePresenter<View> {

    }
}
