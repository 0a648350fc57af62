/*
 * Hosts the order entry web page and the native bar beneath it. The page is opened in one of four
 * modes: editing an existing order, a change application, extracting a pre-order, or new entry
 * chosen by menu code. The mode comes from the launch extras read in initPresenter, and initView
 * loads the matching URL after checking the page version. The buttons call into the shared js
 * bridge. Results from the photo picker and the two map pickers go back to the page through
 * javascript: URLs.
 */
package com.prironor.main.moduleorder.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prironor.main.core.BaseApplication;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.view.webview.BaseWebViewActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleorder.utils.GetAppWebVersionUtil;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/order/OrderInputWebViewActivity")
public class OrderInputWebViewActivity extends BaseWebViewActivity {
    /**
     * Request code that onActivityResult uses to pick out the photo picker result; codes 1 and 2
     * are the map pickers.
     */
    private static final int REQUEST_CODE_CHOOSE = 103;
    private String mMenuPression    ;
    private TextView mTotalAmountTv;
    private TextView mTotalAmountXfTv;
    private CheckBox mHkLabelCbx;
    private CheckBox mHdLabelCbx;
    private Button   mNextBt;
    private Button   mSaveBt;
    private Button   mSavePrintBt;

    private BaseJs2NativeInterface mJs2NativeInterface;

    private List<String>                  mSelected;
    //已上传的图片文件id列表
    private List<String>                  mUploadedFileId;
    private String                        mPreOrderIdIntent;
    /*
     * 运单信息
     */
    private OrderBean                     mOrderBean;
    private String                        mOrderNo;
    private OrderAddNewModiyfApplyParam   mAddNewModiyfApplyParam;

    /**
     * Starts true; while false, taps on the next button are ignored, and setNextBtEnable keeps the
     * button background in step with it.
     */
    private boolean isNext = true;

    @Override
    protected int initLayout() {
        // Both this and getWebViewId branch on the same MobileUtil.initX5() result, so the id
        // returned there exists in the layout chosen here.
        return MobileUtil.initX5() ? R.layout.order_activity_order_input_web_acitivty :
                R.layout.order_activity_order_input_web_view_acitivty;
    }

   /**
     * WebView的id
     */
    @Override
    protected int getWebViewId() {
        return MobileUtil.initX5() ? R.id.webView : R.id.order_input_web_view;
    }

    @Override
    protected void initPresenter() {
        // Created before any extra is read, so the upload callback can always append to it.
        mUploadedFileId = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            mMenuPression = intent.getStringExtra("code");
            // The mode fields below are all optional; initView takes the first one present in this
            // order: order number, change application, pre-order id, menu code.
            mOrderBean = (OrderBean) intent.getSerializableExtra(OrderBean.class.getName());
            if (mOrderBean != null) {
                mOrderNo = mOrderBean.getOrderNo();
            }
            Log.i("", "---orderNo:" + mOrderNo);
            mAddNewModiyfApplyParam = intent.getParcelableExtra(OrderAddNewModiyfApplyParam.class.getName());
            mPreOrderIdIntent = intent.getStringExtra("preOrderId");
        }
        // Built here so initJs2NativeInterface can hand the page this same instance; the click
        // handlers and setType calls also go through it.
        mJs2NativeInterface = new BaseJs2NativeInterface(this);
    }

    @Override
    protected Object initJs2NativeInterface() {
        // Returns whatever initPresenter stored, which is null if it has not run yet.
        return mJs2NativeInterface;
    }

    @Override
    protected void initView() {
        mTotalAmountTv = findViewById(R.id.order_input_la_total_amount_tv);
        mTotalAmountXfTv = findViewById(R.id.order_input_la_total_amount_xf_tv);
        mHdLabelCbx = findViewById(R.id.order_input_la_hdLabel_cbx);
        mHkLabelCbx = findViewById(R.id.order_input_la_hkLabel_cbx);
        mNextBt = findViewById(R.id.order_input_la_next_bt);
        mSaveBt = findViewById(R.id.order_input_la_save_bt);
        mSavePrintBt = findViewById(R.id.order_input_la_save_and_print_bt);
        initEvent();

        // Loading waits for this callback so the URL can carry the server page version and the
        // cache mode can be chosen first.
        GetAppWebVersionUtil.getAppWebVersion("appWebVersion", new GetAppWebVersionUtil.GetAppWebVersionData() {
            @Override
            public void returnAppWebVersion(AppWebVersionBean bean) {
                // A changed version is stored in Config, both caches are cleared and LOAD_NO_CACHE
                // is set, so the newer page assets are fetched from the network; otherwise normal
                // caching is used.
                if (!Config.WEB_ORDER_VERSION.equals(bean.getParamValue())) {
                    Config.WEB_ORDER_VERSION = bean.getParamValue();
                    //清除当前页面webview的缓存
                    clearWebViewCache();
                    clearWebViewLocalCache();
                    //加载强制加载网络资源不读取缓存
                    setCacheMode(WebSettings.LOAD_NO_CACHE);
                } else {
                    setCacheMode(WebSettings.LOAD_DEFAULT);
                }

                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    mJs2NativeInterface.setType("运单修改");
                    // For example, order number A1 gives
                    // WEB_ORDER_URL?orderNo=A1&terminal=Android&orderStatus=…&version=…&businessMode=…,
                    // with the status and mode read from mOrderBean.
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android&orderStatus=" + mOrderBean.getOrderStatus() + "&version=" + Config
                            .WEB_ORDER_VERSION + "&businessMode=" + mOrderBean.getBusinessMode());
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    // A change application only submits, so the save button is relabelled and
                    // save-and-print is hidden.
                    mSaveBt.setText("提交申请");
                    mSavePrintBt.setVisibility(View.GONE);
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply&version=" + Config.WEB_ORDER_VERSION);
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    mJs2NativeInterface.setType("订单提取");
                    loadUrl(String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                    LogUtils.i("preorder:" + String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                } else {
                    // When the menu code matches neither entry type, no URL is loaded.
                    if (mMenuPression.equals(MenuPressionStatus.ORDER_INPUT_EXPREE.toString())) {
                        setToolbarTitle("快运/项目录入");
                        //重新加载页面
                        loadUrl(Config.WEB_ORDER_EXPRESS_URL + "?terminal=Android&version=" + Config.WEB_ORDER_VERSION);
                        if (!Config.WEB_ORDER_VERSION.equals(bean.getParamValue())) {
                            reload();
                        }
                    } else {
                        if (mMenuPression.equals(MenuPressionStatus.ORDER_INPUT.toString())) {
                            setToolbarTitle("运单录入");
                            //重新加载页面
                            loadUrl(Config.WEB_ORDER_URL + "?terminal=Android&version=" + Config.WEB_ORDER_VERSION);
                            if (!Config.WEB_ORDER_VERSION.equals(bean.getParamValue())) {
                                reload();
                            }
                        }
                    }
                }

            }
            @Override
            public void onError() {
                // Same mode order as the success path, but the URLs carry no version parameter.
                // The last branch always opens normal order entry, whatever the menu code.
                if (!TextUtils.isEmpty(mOrderNo)) {
                    setToolbarTitle("运单修改");
                    mJs2NativeInterface.setType("运单修改");
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mOrderNo + "&terminal=Android&orderStatus=" + mOrderBean.getOrderStatus() + "&businessMode=" + mOrderBean.getBusinessMode());
                } else if (mAddNewModiyfApplyParam != null) {
                    setToolbarTitle("改单申请");
                    mSaveBt.setText("提交申请");
                    mSavePrintBt.setVisibility(View.GONE);
                    loadUrl(Config.WEB_ORDER_URL + "?orderNo=" + mAddNewModiyfApplyParam.getOrderNo() + "&terminal=Android&fromType=editApply");
                } else if (!TextUtils.isEmpty(mPreOrderIdIntent)) {
                    setToolbarTitle("订单提取");
                    mJs2NativeInterface.setType("订单提取");
                    loadUrl(String.format("%s?preOrderId=%s&terminal=Android", Config.WEB_ORDER_URL, mPreOrderIdIntent));
                } else {
                    setToolbarTitle("运单录入");
                    loadUrl(Config.WEB_ORDER_URL + "?terminal=Android");
                }
            }
        });
    }

    private void initEvent() {
        mNextBt.setOnClickListener(view -> {
            if(isNext) {
                mJs2NativeInterface.nextClick();
            }
        });

        mSaveBt.setOnClickListener(view -> {
            // Both save buttons tell the page whether this is a change application; only
            // save-and-print passes true as the first argument.
            boolean isModiyf = mAddNewModiyfApplyParam != null;
            mJs2NativeInterface.saveClick(false, isModiyf);
        });

        mSavePrintBt.setOnClickListener(view -> {
            boolean isModiyf = mAddNewModiyfApplyParam != null;
            mJs2NativeInterface.saveClick(true, isModiyf);
        });
    }

    /**
     * Empty or null values leave the previous text on screen.
     */
    public void setAmountInfo(String totalAmount, String totalAmountXf) {
        if (!TextUtils.isEmpty(totalAmount)) {
            mTotalAmountTv.setText(totalAmount);
        }
        if (!TextUtils.isEmpty(totalAmountXf)) {
            mTotalAmountXfTv.setText(totalAmountXf);
        }

    }

    public void setNextBtEnable(boolean isNext) {
           // Returns early when nothing changes, so the drawable is only swapped on a real change.
           if(isNext == this.isNext) return;
        this.isNext = isNext;
        mNextBt.setBackground(this.isNext ? this.getResources().getDrawable(R.drawable.base_btn_corners_red)
                :this.getResources().getDrawable(R.drawable.base_btn_enable_false));
    }

    public boolean getHkLabelCbx() {
        return mHkLabelCbx.isChecked();
    }

    public boolean getHdLabelCbx() {
        return mHdLabelCbx.isChecked();
    }

    public void canSelectHD(String canUseHD) {
        // Enabled only for the exact string "1"; any other value, null included, disables it. It
        // is unchecked in every case, so a stale choice never carries over.
        mHdLabelCbx.setEnabled("1".equals(canUseHD));
        mHdLabelCbx.setChecked(false);
    }

    // 转义后拼入 javascript 单引号字符串
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again. For example, a'b becomes a\'b and stays inside the single-quoted
        // argument.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /*
     * ============================
     * 点击添加照片
     *  Intent,onActivityResult
     * ============================
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three result checks are independent. The return on a missing bundle under code 1
        // exits the whole method.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            mSelected = Matisse.obtainPathResult(data);
            // The map runs after observeOn(io), so Luban compression happens off the main thread.
            // A compression error is logged and replaced by an empty stream, so nothing is
            // uploaded for that pick.
            Flowable.just(mSelected).observeOn(Schedulers.io())
                    .map(paths -> Luban.with(OrderInputWebViewActivity.this).setTargetDir(FileOpenUtil.getLubanPath()).load(paths).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(files -> UploadUtil.postMultiFile(files, fileIds -> {
                        // An empty or null id list means nothing is recorded and the page is not
                        // told.
                        if (fileIds != null && fileIds.size() > 0) {
                            mUploadedFileId.addAll(fileIds);
                            GsonUtil.GsonString(mSelected);
                            String fileIdsJson = GsonUtil.GsonString(fileIds);
                            // Passes the base address and the ids as a JSON array to the page's
                            // uploadPhotoSuccess function.
                            String script = String.format("javascript:uploadPhotoSuccess('%s','%s')", Config.baseIp, fileIdsJson);
                            LogUtils.i(script);
                            loadUrl(script);
                        }
                    }));
        }
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle == null) return;

            String latitude  = bundle.getString("latitude");
            String longitude = bundle.getString("longitude");
            String address   = bundle.getString("address");

            // Every value is escaped because addresses may contain quotes or line breaks that
            // would end the javascript string early.
            String script = String.format("javascript:chooseMapSuccess('%s','%s','%s')", escapeJs(address), escapeJs(latitude), escapeJs(longitude));
            loadUrl(script);
        }

        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle == null) return;

            String latitude  = bundle.getString("latitude");
            String longitude = bundle.getString("longitude");
            String address   = bundle.getString("address");
            String deptId    = bundle.getString("deptId");
            String deptName  = bundle.getString("deptName");
            String isPtInPoly = bundle.getString("isPtInPoly");

            LogUtils.i(String.format("选择收货地址 latitude=%s,longitude=%s,address=%s,deptId=%s,deptName=%s", latitude, longitude, address, deptId, deptName));
            String script = String.format("javascript:chooseMapSuccessDisc('%s','%s','%s','%s','%s','%s')", escapeJs(address), escapeJs(latitude),
                    escapeJs(longitude), escapeJs(deptId), escapeJs(deptName), escapeJs(isPtInPoly));
            loadUrl(script);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the finished activity to the application's ref watcher.
        BaseApplication.getRefWatcher(this).watch(this);
    }
}
