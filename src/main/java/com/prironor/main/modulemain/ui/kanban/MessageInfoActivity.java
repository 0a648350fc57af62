/*
 * Shows one company message passed in by the caller: its title, publisher and publish time in text
 * views, and its HTML content in the Tencent SDK WebView held in the inherited mWebView field. The
 * web view gets DOM storage, a plain client, and a chrome client that turns page alerts into
 * native dialogs, and it is torn down before the activity finishes destroying.
 */
package com.prironor.main.modulemain.ui.kanban;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.view.webview.BaseWebActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.CompanyMessageBean;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MessageInfoActivity extends BaseWebActivity {

    private TextView mTitleTv;
    private TextView mPushTv;

    @Override
    protected int initLayout() {
        return R.layout.activity_message_info;
    }

    @Override
    protected  void initPresenter(){  }

    @Override
    protected void addWebView() {
        setToolbarTitle("消息详情");
        //绑定页面
        Intent intent = getIntent();
        // Reads the bean under the key "CompanyMessageBean", the same key MessageListFragment uses
        // when it starts this screen; the two keys must stay equal.
        CompanyMessageBean bean = (CompanyMessageBean)intent.getSerializableExtra("CompanyMessageBean");
        mTitleTv = findViewById(R.id.notice_info_title_tv);
        mPushTv = findViewById(R.id.notice_info_push_info_tv);
        mWebView = findViewById(R.id.notice_info_content_webView);
        mTitleTv.setText(bean.getTitle());
        // Publisher and time sit on two lines separated by "\r\n"; the time is insTime formatted
        // by DateUtil.formatUnixToString.
        mPushTv.setText("发布人：" + bean.getEmpName() + "\r\n发布时间：" + DateUtil.formatUnixToString(bean.getInsTime()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);//首先确保WebView启动调试
        }
        // The content is processed by StringUtils.getHtmlData and loaded as a UTF-8 text/html
        // string with a null base URL and a null history URL.
        mWebView.loadDataWithBaseURL(
                null,
                StringUtils.getHtmlData(bean.getContent()),
                "text/html",
                "UTF-8",
                null);
    }

    @Override
    public void initWebViewSettings(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);//首先确保WebView启动调试
        }
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient();
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MessageInfoActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> { result.confirm(); dialog.dismiss(); });
                builder.setCancelable(false);
                builder.create().show();
                return true;
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Clears and destroys the web view before super.onDestroy, then nulls the field so no
        // later code reaches a destroyed view.
        if (mWebView != null) {
            mWebView.clearFormData();
            mWebView.removeAllViews();
            mWebView.setTag(null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        // After teardown the activity is handed to the application's reference watcher, which can
        // then report it if it stays reachable.
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
