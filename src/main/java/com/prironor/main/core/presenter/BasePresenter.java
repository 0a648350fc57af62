package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the presenter's subscriptions so they can be disposed together when the screen goes away.
 * Most presenters keep their own view field from the constructor; mView here is the attached
 * screen for those that do not.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected final String TAG = getClass().getSimpleName();
    protected V mView;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        unSubscribe();
    }

    /**
     * 添加订阅，界面销毁时统一取消
     */
    protected void addSubscribe(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
