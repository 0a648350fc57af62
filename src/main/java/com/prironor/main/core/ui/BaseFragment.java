package com.prironor.main.core.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prironor.main.core.presenter.IBasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base page. Subclasses inflate their layout in onCreateView. The presenter is made in onCreate
 * (before any view exists); once the view exists initView runs, and initEventAndData follows when
 * initView returns true. loadFragment runs each time the ready page becomes visible to the user
 * (pager selection or resume), which is what mIsVisibility tracks.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** 当前是否对用户可见（懒加载标记） */
    protected boolean mIsVisibility;
    /** 视图已初始化 */
    private boolean mIsPrepared;

    protected abstract void initPresenter();

    protected abstract boolean initView(View view);

    protected abstract void initEventAndData();

    protected abstract void loadFragment();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    /**
     * Closes the screen that holds this page.
     */
    @Override
    public void finishThis() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initView(view)) {
            initEventAndData();
        }
        mIsPrepared = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this before the page is attached too; loading waits for the view.
        mIsVisibility = isVisibleToUser;
        if (isVisibleToUser && mIsPrepared && isResumed()) {
            loadFragment();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsVisibility = !hidden;
        if (!hidden && mIsPrepared) {
            loadFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisibility = getUserVisibleHint() && !isHidden();
        if (mIsVisibility && mIsPrepared) {
            loadFragment();
        }
    }

    @Override
    public void onDestroyView() {
        mIsPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
