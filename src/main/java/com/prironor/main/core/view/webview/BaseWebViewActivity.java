/*
 * At most one of mX5WebView and mSysWebView is set. Each public web method tries X5 first and then
 * the system view, and does nothing when neither is set. Methods that touch page content or focus
 * post to the UI thread, so the bridge can call them from its own thread. onDestroy destroys the
 * view and clears the field, which turns later posted calls into no-ops.
 */
package com.prironor.main.core.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prironor.main.core.Config;
import com.prironor.main.core.R;

import java.io.File;

/**
 * Screen that hosts a web page with a JavaScript bridge. The layout (initLayout) holds either an
 * X5 WebView or a system WebView with the id getWebViewId(); both are handled. Order in onCreate:
 * initPresenter (creates the bridge), web view set-up with the bridge from initJs2NativeInterface
 * under the name "android", then initView (loads the page).
 */
public abstract class BaseWebViewActivity extends AppCompatActivity {

    /** Name the page uses for the bridge object: window.android */
    public static final String JS_NAME = "android";

    /**
     * Both toolbar views come from the base layout, not the subclass layout, so setToolbarTitle
     * works whatever initLayout returns.
     */
    private Toolbar mToolbar;
    private TextView mToolbarTitle;
    /** X5 内核的 WebView，与 mSysWebView 二选一 */
    private com.tencent.smtt.sdk.WebView mX5WebView;
    /**
     * This stays null when the view with getWebViewId() is an X5 view, or when the id matches no
     * WebView at all.
     */
    private android.webkit.WebView mSysWebView;

    protected abstract int initLayout();

    protected abstract int getWebViewId();

    protected abstract void initPresenter();

    protected abstract Object initJs2NativeInterface();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_base);
        FrameLayout content = findViewById(R.id.core_base_content_fl);
        // The subclass layout is inflated into the base content frame before any lookup, so
        // getWebViewId() can be found with findViewById.
        LayoutInflater.from(this).inflate(initLayout(), content, true);
        mToolbar = findViewById(R.id.core_base_toolbar);
        mToolbarTitle = findViewById(R.id.core_base_toolbar_title_tv);
        // The toolbar arrow finishes the screen directly and skips the web history walk in
        // onBackPressed.
        mToolbar.setNavigationOnClickListener(v -> finish());

        initPresenter();
        initWebView();
        // Runs after initWebView, so any page it loads already has the settings and the bridge.
        initView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        View view = findViewById(getWebViewId());
        Object bridge = initJs2NativeInterface();
        // The directory name is appended as is, so any separator must be part of
        // Config.APP_CACHE_DIRNAME. clearWebViewLocalCache deletes this same path.
        String cachePath = getFilesDir().getAbsolutePath() + Config.APP_CACHE_DIRNAME;
        // If the view is missing, both instanceof checks fail, and the web methods do nothing.
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            mX5WebView = (com.tencent.smtt.sdk.WebView) view;
            com.tencent.smtt.sdk.WebSettings settings = mX5WebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(cachePath);
            // Giving the view a WebViewClient keeps link navigation inside the view instead of
            // handing it to another app.
            mX5WebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient());
            mX5WebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());
            // If the bridge is null, the page gets no window.android object, but loading still
            // works.
            if (bridge != null) {
                mX5WebView.addJavascriptInterface(bridge, JS_NAME);
            }
        } else if (view instanceof android.webkit.WebView) {
            mSysWebView = (android.webkit.WebView) view;
            android.webkit.WebSettings settings = mSysWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // The system branch sets no app-cache path; only the X5 branch uses cachePath.
            mSysWebView.setWebViewClient(new android.webkit.WebViewClient());
            mSysWebView.setWebChromeClient(new android.webkit.WebChromeClient());
            if (bridge != null) {
                mSysWebView.addJavascriptInterface(bridge, JS_NAME);
            }
        }
    }

    /**
     * 设置标题并显示标题栏
     */
    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
        // A null or empty title hides the toolbar, and any other title shows it.
        mToolbar.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Loads a page or runs a "javascript:" URL; may be called from the bridge's thread.
     */
    public void loadUrl(String url) {
        // runOnUiThread runs the code at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(() -> {
            if (mX5WebView != null) {
                mX5WebView.loadUrl(url);
            } else if (mSysWebView != null) {
                mSysWebView.loadUrl(url);
            }
        });
    }

    public void reload() {
        runOnUiThread(() -> {
            if (mX5WebView != null) {
                mX5WebView.reload();
            } else if (mSysWebView != null) {
                mSysWebView.reload();
            }
        });
    }

    /**
     * @param mode a WebSettings.LOAD_* value (the same numbers in both engines)
     */
    public void setCacheMode(int mode) {
        // Unlike loadUrl, this runs on the calling thread.
        if (mX5WebView != null) {
            mX5WebView.getSettings().setCacheMode(mode);
        } else if (mSysWebView != null) {
            mSysWebView.getSettings().setCacheMode(mode);
        }
    }

    /**
     * 清除当前 WebView 的缓存
     */
    public void clearWebViewCache() {
        if (mX5WebView != null) {
            // The true argument also deletes disk cache files, not just memory.
            mX5WebView.clearCache(true);
        } else if (mSysWebView != null) {
            mSysWebView.clearCache(true);
        }
    }

    /**
     * 清除本地缓存的网页数据（离线缓存目录与网页存储）
     */
    public void clearWebViewLocalCache() {
        // The else branch also runs when no view exists, so system web storage is cleared in that
        // case.
        deleteFiles(new File(getFilesDir().getAbsolutePath() + Config.APP_CACHE_DIRNAME));
        if (mX5WebView != null) {
            com.tencent.smtt.sdk.WebStorage.getInstance().deleteAllData();
        } else {
            android.webkit.WebStorage.getInstance().deleteAllData();
        }
    }

    /**
     * Depth-first: children are deleted first, so each directory is empty by the time it is
     * deleted. Failed deletes are ignored, and listFiles is null for plain or missing files.
     */
    private static void deleteFiles(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
            }
        }
        file.delete();
    }

    /**
     * Called by the page when it focuses ("1") or leaves ("0") an input: shows or hides the soft
     * keyboard.
     */
    public void changeInputMethod(String type) {
        runOnUiThread(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View target = mX5WebView != null ? mX5WebView : mSysWebView;
            if (imm == null || target == null) {
                return;
            }
            // Only "0" hides the keyboard; "1" and any other value, null included, focus the view
            // and show it.
            if ("0".equals(type)) {
                imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
            } else {
                target.requestFocus();
                imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through web history first and leaves the screen only when no earlier page
        // remains.
        if (mX5WebView != null && mX5WebView.canGoBack()) {
            mX5WebView.goBack();
        } else if (mSysWebView != null && mSysWebView.canGoBack()) {
            mSysWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the fields turns lambdas still queued by loadUrl or reload into no-ops.
        if (mX5WebView != null) {
            mX5WebView.destroy();
            mX5WebView = null;
        }
        if (mSysWebView != null) {
            mSysWebView.destroy();
            mSysWebView = null;
        }
        super.onDestroy();
    }
}
