package com.prironor.main.core.view.webview;

import com.prironor.main.core.ui.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Screen around an X5 WebView. addWebView sets mWebView (and may load content); the base then
 * enables JavaScript and applies the subclass's settings, WebViewClient and WebChromeClient.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebView mWebView;

    protected abstract void addWebView();

    public abstract void initWebViewSettings(WebSettings webSettings);

    public abstract WebViewClient initWebViewClient();

    public abstract WebChromeClient initWebChromeClient();

    @Override
    protected void initView() {
        addWebView();
        if (mWebView == null) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        initWebViewSettings(settings);
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());
    }

    @Override
    protected void initEvent() {
    }
}
