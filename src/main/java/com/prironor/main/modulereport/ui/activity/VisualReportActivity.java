/*
 * Web-based visual report screen. The layout and web view id are both chosen by whether
 * MobileUtil.initX5() succeeds. A JsNativeInterface bound to this activity is handed to the base
 * class for JavaScript calls, and Config.WEB_ORDER_URL is loaded.
 */
package com.prironor.main.modulereport.ui.activity;

import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulereport.R;

/**
 * @description: 可视化报表
 * @classname VisualReportActivity
 */
public class VisualReportActivity extends BaseWebViewActivity {

    private JsNativeInterface mJsNativeInterface;

    @Override
    protected int initLayout() {
        // The same check picks the matching view id in getWebViewId, so the id looked up always
        // belongs to the layout chosen here.
        return MobileUtil.initX5() ? R.layout.report_activity_visual_web : R.layout.report_activity_visual_web_view ;
    }

    @Override
    protected int getWebViewId() {
        return MobileUtil.initX5() ? R.id.webView : R.id.web_view;
    }

    @Override
    protected void initPresenter() {
        mJsNativeInterface = new JsNativeInterface(this);
    }

    @Override
    protected Object initJs2NativeInterface() {
        return mJsNativeInterface;
    }

    @Override
    protected void initView() {
        setToolbarTitle("可视化报表");
        loadUrl(Config.WEB_ORDER_URL);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the activity is handed to the application's RefWatcher so it is
        // watched for being retained.
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
