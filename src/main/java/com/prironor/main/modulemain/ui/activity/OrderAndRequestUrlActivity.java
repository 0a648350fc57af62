/*
 * Lets a tester point the app at a different API server and web order page at runtime. Both apply
 * buttons read the two fields, rewrite the static Config web URLs, swap the Retrofit base URL and
 * open LoginActivity. Only the persist button also stores the pair through RequestAndOrderUrlSp
 * and flags the login intent. The other two buttons only prefill the fields and apply nothing.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.RequestAndOrderUrlSp;
import com.prironor.main.modulebase.entity.bean.ConfigUrlBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;

public class OrderAndRequestUrlActivity extends BaseActivity{
    private EditText mRequestUrlEt;
    private Button   mOutUrl;
    private Button   mInUrl;
    private EditText mOrderUrlEt;
    private Button   mAddBtn;
    private Button   mPersistAddBtn;
    @Override
    protected int initLayout() {
        return R.layout.main_activity_order_and_request_url;
    }

    @Override
    protected void initView() {
        setToolbarTitle("地址设置");
        mRequestUrlEt = findViewById(R.id.main_edit_request_url_et);
        mOutUrl = findViewById(R.id.main_edit_request_out_url_bt);
        mInUrl = findViewById(R.id.main_edit_request_in_url_bt);
        mOrderUrlEt = findViewById(R.id.main_edit_order_url_et);
        mAddBtn = findViewById(R.id.main_edit_order_and_request_add_btn);
        mPersistAddBtn = findViewById(R.id.main_edit_order_and_request_persist_add_btn);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {
        mAddBtn.setOnClickListener(view -> {
            String requestUrl = mRequestUrlEt.getText().toString().trim();
            // webPreUrl is the shared prefix that both order URLs are built from. A prefix P gives
            // P + "orderEntry" and P + "place", with no separator added, so the typed prefix must
            // end with its own slash or fragment marker.
            Config.webPreUrl = mOrderUrlEt.getText().toString().trim();
            Config.WEB_ORDER_URL = Config.webPreUrl + "orderEntry";
            Config.WEB_PREORDER_URL = Config.webPreUrl + "place";
            // Called before LoginActivity is started, so the next screen comes up with whatever
            // base URL RetrofitUtil now holds.
            RetrofitUtil.changeApiBaseUrl(requestUrl);
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
        });

        // Does the same steps as the add button, and also saves the pair with the test flag set to
        // true. The "persistUrl" extra marks the login intent as coming from this path.
        mPersistAddBtn.setOnClickListener(view -> {
            String requestUrl = mRequestUrlEt.getText().toString().trim();
            Config.webPreUrl = mOrderUrlEt.getText().toString().trim();
            Config.WEB_ORDER_URL = Config.webPreUrl + "orderEntry";
            Config.WEB_PREORDER_URL = Config.webPreUrl + "place";
            ConfigUrlBean configUrlBean = new ConfigUrlBean();
            configUrlBean.setRequestUrl(requestUrl);
            configUrlBean.setOrderInputUrl(Config.webPreUrl);
            configUrlBean.setTestOpen(true);
            RequestAndOrderUrlSp.getInstance().saveIp(X.app(), configUrlBean);
            RetrofitUtil.changeApiBaseUrl(requestUrl);
            Intent loginIntent = new Intent(getBaseContext(), LoginActivity.class);
            loginIntent.putExtra("persistUrl", true);
            startActivity(loginIntent);

        });


        // Copies the values currently held in Config back into the fields. webPreUrl may already
        // hold the prefix from an earlier apply click rather than its starting value.
        mOutUrl.setOnClickListener(view -> {
            mRequestUrlEt.setText(Config.ip);
            mOrderUrlEt.setText(Config.webPreUrl);
        });

        // Fills both fields with fixed preset addresses for manual editing. Nothing takes effect
        // until one of the apply buttons is pressed.
        mInUrl.setOnClickListener(view -> {
            mRequestUrlEt.setText("http://192.168.1.*:8025/");
            mOrderUrlEt.setText("http://192.168.1.*:9528/#/");
        });
    }






}
