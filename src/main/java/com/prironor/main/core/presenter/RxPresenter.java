package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

/**
 * Presenter base for screens that use no view-specific helpers beyond the subscription list.
 */
public class RxPresenter<V extends IBaseView> extends BasePresenter<V> {
}
