package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

/**
 * Base of every contract Presenter. BaseActivity and BaseFragment attach their screen after
 * initPresenter and detach it in onDestroy, which also drops the presenter's running requests.
 */
public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);

    void detachView();
}
