/*
 * Shows one notice's details: the title and a publisher block as text, and the notice content as
 * HTML in a WebView. The notice arrives as a Serializable extra under "CompanyNotice", the key
 * NoticeListActivity writes. The class fills BaseWebActivity's hooks with the layout, web
 * settings, a default client and a chrome client that shows JS alerts in a native dialog.
 * onDestroy tears the WebView down before the superclass runs.
 */
package com.prironor.tms.modulenotice.ui;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.view.webview.BaseWebActivity;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.tms.modulenotice.R;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@Route(path = "/notice/NoticeInfoActivity")
public class NoticeInfoActivity extends BaseWebActivity {
    private TextView mTitleTv;
    private  TextView mPushTv;

    /**
     * No presenter is needed, because all data comes from the intent extra.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_notice_info;
    }

    @Override
    protected void addWebView() {
        setToolbarTitle("公告详情");
        // If the extra is missing, nothing below is filled and the screen stays blank apart from
        // the toolbar.
        CompanyNotice mNotice = (CompanyNotice) getIntent().getSerializableExtra("CompanyNotice");
        mTitleTv = findViewById(R.id.notice_info_title_tv);
        mPushTv = findViewById(R.id.notice_info_push_info_tv);
        // mWebView is not declared here, so it belongs to BaseWebActivity; it is assigned from
        // this layout.
        mWebView = findViewById(R.id.notice_info_content_webView);
        if (null != mNotice) {
            //标题
            mTitleTv.setText(CommonUtil.judgmentTxtValue(mNotice.getTitleName()));

            // Three label-and-value lines joined with CRLF: department, publisher, and the publish
            // time formatted by DateUtil.
            String startDetail = "发布部门：" + mNotice.getPublishDeptName()+"\r\n"+
                    "发布人：" + mNotice.getPublishUserName() +"\r\n"+
                    "发布时间：" + DateUtil.formatUnixToString(mNotice.getPublishTime());

            mPushTv.setText(startDetail);


            // Remote WebView debugging is turned on only in debuggable builds, and only on KitKat
            // or later, where the call exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            // The content is wrapped by StringUtils.getHtmlData and loaded as UTF-8 text with a
            // null base URL. It is rendered from the string, not fetched from an address.
            String data = StringUtils.getHtmlData(mNotice.getNoticeContent());
            mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void initWebViewSettings(WebSettings webSettings) {
        // DOM storage is enabled for page scripts that use it. The debugging switch here follows
        // the same rules as in addWebView.
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public WebViewClient initWebViewClient() {
        // A plain client with no overridden callbacks.
        return new WebViewClient();
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NoticeInfoActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    result.confirm();
                    dialog.dismiss();
                });
                builder.setCancelable(false);
                builder.create().show();
                // The JS alert text is shown in a native dialog that can't be cancelled. The
                // alert is confirmed when the dialog's button is pressed.
                return true;
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Teardown order: clear form data, detach child views, drop the tag, clear history,
        // destroy, then null the field so nothing later touches a destroyed view. All of this runs
        // before super.onDestroy.
        if (mWebView != null) {
            mWebView.clearFormData();//清空WebView的表单数据
            mWebView.removeAllViews();//移除WebView所有view

            mWebView.setTag(null);
            mWebView.clearHistory();//清除历史记录
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
        // The destroyed activity is handed to the application's ref watcher, so a reference that
        // keeps it alive can be detected.
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
