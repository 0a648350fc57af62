/*
 * Empty view and presenter interfaces for the splash screen that only fix the types a splash
 * presenter binds to.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * 闪屏页，版本检查由 UpdateContract 完成
 */
public interface SplashContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<SplashContract.View> {
    }
}
