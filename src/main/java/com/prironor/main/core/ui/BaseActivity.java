/*
 * Shared screen base. onCreate records the screen in a static list, builds the frame and status
 * bar, and then creates and attaches the presenter. onDestroy undoes this: it clears
 * subscriptions, detaches the presenter and drops the screen from the list. exitApp walks that
 * list to close every screen still alive before ending the process.
 */
package com.prironor.main.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.prironor.main.core.R;
import com.prironor.main.core.presenter.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base screen. The layout from initLayout() is placed under a toolbar that stays hidden until the
 * screen gives it a title; its back arrow closes the screen. onCreate then runs initPresenter,
 * initView and initEvent in that order, so views may use the presenter.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    /** 所有未销毁的界面，exitApp 时逐个关闭 */
    private static final List<Activity> sActivities = new ArrayList<>();

    /**
     * Subclasses assign it in initPresenter; while it is null, both the attach and the detach
     * steps are skipped.
     */
    protected P mPresenter;
    /**
     * Cleared in onDestroy, so subscriptions added here stop when the screen is destroyed.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** 状态栏：默认与标题栏同色；全屏界面可 reset 后重新 init */
    protected ImmersionBar mImmersionBar;

    /**
     * The toolbar views come from the shared base layout in initToolbar, so they are null until
     * onCreate has run.
     */
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected ImageView mToolbarOptionIv;
    protected TextView mToolbarOptionTv;

    /**
     * Layout resource that onCreate inflates into the base layout's content frame, below the
     * toolbar.
     */
    protected abstract int initLayout();

    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * The presenter type is raw here, which makes attachView(this) an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is static, so it spans every screen of the process; onDestroy removes the entry
        // again.
        sActivities.add(this);
        setContentView(R.layout.core_activity_base);
        FrameLayout content = findViewById(R.id.core_base_content_fl);
        // attachToRoot true adds the subclass layout straight into the frame, with no extra
        // wrapper.
        LayoutInflater.from(this).inflate(initLayout(), content, true);
        initToolbar();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.colorPrimaryDark).fitsSystemWindows(true).init();

        initPresenter();
        if (mPresenter != null) {
            // The screen passes itself as the view because it implements IBaseView.
            mPresenter.attachView(this);
        }
        initView();
        initEvent();
    }

    private void initToolbar() {
        mToolbar = findViewById(R.id.core_base_toolbar);
        mToolbarTitle = findViewById(R.id.core_base_toolbar_title_tv);
        mToolbarOptionIv = findViewById(R.id.core_base_toolbar_option_iv);
        mToolbarOptionTv = findViewById(R.id.core_base_toolbar_option_tv);
        // The back arrow goes through finishThis, so a subclass that overrides finishThis also
        // changes what the arrow does.
        mToolbar.setNavigationOnClickListener(v -> finishThis());
        // Screens set the title either through setToolbarTitle or straight on mToolbarTitle; a
        // non-empty title shows the toolbar either way.
        mToolbarTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty text hides the toolbar again, so clearing the title removes the bar.
                mToolbar.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 设置标题并显示标题栏
     */
    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void finishThis() {
        finish();
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void exitApp() {
        // Iterating over a copy keeps the loop independent of later changes to the static list.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        sActivities.clear();
        // killProcess ends the process at once, so no code after exitApp runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void onDestroy() {
        // Order matters here: subscriptions are dropped before the presenter detaches, and the
        // screen leaves the list before the framework's own teardown.
        compositeDisposable.clear();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        sActivities.remove(this);
        super.onDestroy();
    }
}
