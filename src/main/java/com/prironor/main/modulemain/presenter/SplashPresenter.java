/*
 * Binds the splash view to a presenter that has no methods of its own. The constructor keeps the
 * view in a field of this class, and no splash logic runs here.
 */
package com.prironor.main.modulemain.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulemain.contract.SplashContract;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private SplashContract.View mView;

    public SplashPresenter(SplashContract.View view) {
        this.mView = view;
    }
}
