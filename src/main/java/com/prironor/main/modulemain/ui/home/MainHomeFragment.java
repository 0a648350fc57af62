/*
 * Home screen with a banner-headed menu list, several entries into order search, and two scan
 * paths that each end in order tracking. A hardware scan arrives through mScanFinishReceiver,
 * which the presenter is given together with a ScanManager and switches on in onResume and off in
 * onPause. A camera scan returns through onActivityResult. Both paths write the code into the
 * search text view and call queryOrderInfo, which reads it back from there. Menu rows come from
 * the presenter via showMenuList, and a tapped menu item is routed by its route and code in
 * onChildItemClick. upScanManager rebuilds the presenter whenever the scan-ring setting has
 * changed since it was last built.
 */
package com.prironor.main.modulemain.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.scanring.SharedPreferencesScanRing;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.view.viewpager.SimpleBanner;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.MainHomeAdapter;
import com.prironor.main.modulemain.contract.MainHomeContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.presenter.MainHomePresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

import java.util.List;

public class MainHomeFragment extends BaseFragment<MainHomePresenter> implements BGAOnItemChildClickListener,
        MainHomeAdapter.ChildItemClickListener, MainHomeContract.View {

    private RecyclerView mHomeRecyclerView;
    //轮播
    private SimpleBanner mBanner;
    private String[] mStrImages = {"http://203.0.113.10:6689//pic/2019092016450447.png",
            "http://203.0.113.10:6689//pic/2019092016450429.png",
            "http://203.0.113.10:6689//pic/2019092016450439.png"};
    private String[] mStrTitles = new String[]{"", "", ""};

    private MainHomeAdapter mHomeAdapter;
    private LinearLayout mSearchLl; //"探索您的问题"点击检索布局
    private ImageView mSearchIv; //查询
    private ImageView mScanIv;
    private TextView mHomeHeaderSerachEdit;
    private ImageView mPlaceOrderIv; //一键下单
    private ImageView mPaymentIv; //一键支付

    private ScanManager mScanManager;

    /**
     * Snapshot of the scan-ring setting taken in initPresenter. upScanManager compares it with the
     * current setting.
     */
    private boolean initScanRing = false;

    /**
     * Handles a finished hardware scan. The handler skips rapid repeats and empty results, then
     * trims the result into the search text and starts order tracking.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            mHomeHeaderSerachEdit.setText(mScanManager.getScanResult().toString().trim());
            queryOrderInfo();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_main_home, container, false);
    }

    @Override
    protected void initPresenter() {
        // The setting is read before the ScanManager is created, so it becomes the baseline for
        // this presenter.
        initScanRing = SharedPreferencesScanRing.getInstance()
                .getScanRing(X.app()).isOpen();

        mScanManager = new ScanManager();
        mPresenter = new MainHomePresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View view) {
        mSearchLl = view.findViewById(R.id.main_home_search_ll);
        mHomeRecyclerView = view.findViewById(R.id.main_home_recycle);
        mSearchIv = view.findViewById(R.id.homepage_search_iv);
        mHomeHeaderSerachEdit =  view.findViewById(R.id.homePage_orderNum_edit);
        mScanIv =  view.findViewById(R.id.homepage_scan_iv);

        // The menu request is issued before mHomeAdapter exists. showMenuList uses that adapter,
        // so the callback must arrive after the adapter is created below.
        mPresenter.getMenuListData();
        mHomeAdapter = new MainHomeAdapter(mHomeRecyclerView);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBanner = new SimpleBanner(getContext());
        // The banner is added as a header view of the list.
        mHomeAdapter.addHeaderView(mBanner);

        // The list is given the adapter that wraps headers and footers, not mHomeAdapter itself,
        // which is what makes the banner appear above the menu rows.
        mHomeRecyclerView.setAdapter(mHomeAdapter.getHeaderAndFooterAdapter());
        return true;
    }

    @Override
    protected void initEventAndData() {

        // The search text, the search row and the search icon all open the same order search
        // screen. The first two ignore rapid repeat taps.
        mHomeHeaderSerachEdit.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/order/OrderSearchActivity").navigation(getActivity());
        });

        mSearchLl.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/order/OrderSearchActivity").navigation(getActivity());
        });

        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/order/OrderSearchActivity").navigation(getActivity());
            }
        });

        // The camera's result (request 1001, onActivityResult) fills the search box and opens the order's tracking.
        mScanIv.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001));
    }



    @Override
    protected void loadFragment() {
        mPresenter.selectSystemImageUrl();

    }

    //条目子视图点击事件
    @Override
    public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {
        if (childView.getId() == R.id.home_menu_category_more_tv) {

        } else if (childView.getId() == R.id.home_menu_child_layout) {

        }
    }

    @Override
    public void onChildItemClick(ViewGroup viewGroup, View childView, int position, int childPosition) {
        // position selects the menu group and childPosition selects the item inside that group's
        // child list.
        List<HomeMenuBean> data = mHomeAdapter.getData();

        HomeMenuChildBean bean = data.get(position).getMenuChildBeanList().get(childPosition);
        // A non-empty route wins. The report route opens ReportActivity with a fixed report type,
        // and any other route goes through ARouter with the item's code as the "code" extra. When
        // the route is empty, only code Z.02.21 is handled, and it opens ReportActivity with a
        // different report type.
        if (!"".equals(bean.getRoute())) {
            if ("/report/ReportActivity".equals(bean.getRoute())) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("REPORT_TYPE", "账户管理");
                getContext().startActivity(intent);
            } else {
                ARouter.getInstance().build(bean.getRoute())
                        .withString("code", bean.getCode()).navigation();
            }
        } else if ("Z.02.21".equals(bean.getCode())) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "库区库存");
            getContext().startActivity(intent);
        } else {
            // Reached when the route is the empty string and the code is not Z.02.21.
            ToastUtil.showToast("该功能暂未开放");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫码结果监听
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // A result without extras is ignored, leaving the search text unchanged.
            Bundle bundleExtras = data.getExtras();
            if (bundleExtras == null) {
                return;
            }
            String barCode = bundleExtras.getString("SCAN_RESULT_DATA");
            // The text view carries the barcode to queryOrderInfo, which reads it back from there
            // rather than taking a parameter.
            mHomeHeaderSerachEdit.setText(barCode);
            queryOrderInfo();
        }
    }

    /**
     * 订单查询
     */
    private void queryOrderInfo() {
        // Text that is empty after trimming stops here, so nothing opens. Otherwise the number is
        // passed through BarcodeType.subOrderBarNo before it becomes the orderNo extra.
        String orderNo = mHomeHeaderSerachEdit.getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        //跳转到订单跟踪界面
        ARouter.getInstance()
                .build("/order/OrderTrackActivity")
                .withString("orderNo", BarcodeType.subOrderBarNo(orderNo))
                .navigation(getActivity());
    }

    @Override
    public void showMenuList(List<HomeMenuPerissionBean> data) {
        // The permission list is handed to the adapter before the menu data is set, and the
        // child-click listener is set last so taps reach onChildItemClick.
        List<HomeMenuBean> homeMenuBeans = mPresenter.getHomeMenuBeans();
        mHomeAdapter.setMenuPerissionBeanList(data);
        mHomeAdapter.setData(homeMenuBeans);
        mHomeAdapter.setOnChildItemClickListener(this);
    }


    @Override
    public void showSystemImageUrl(List<String> imgUrlList) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is checked and possibly rebuilt first, so startScan runs on the presenter
        // that matches the current scan-ring setting.
        upScanManager();
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startScan in onResume, so scanning is active only while this screen is
        // resumed.
        mPresenter.endScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBanner.destroy();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the intents built here with getContext() are started from
        // the activity.
        return getActivity();
    }

    /**
     * A new ScanManager is created only when the scan ring setting differs from the value read at
     * presenter creation. It comes with a new presenter, which scans with it and reads the new
     * setting as its baseline.
     */
    private void upScanManager() {
        // initPresenter overwrites initScanRing, mScanManager and mPresenter. For example, if the
        // setting was off at creation and is then turned on, the next resume sees true against
        // false and rebuilds. The resume after that sees true against true and keeps the
        // presenter.
        boolean newStetting = SharedPreferencesScanRing.getInstance()
                .getScanRing(X.app()).isOpen();
        if (newStetting != initScanRing) {
            initPresenter();
            // The new presenter is attached to this view before onResume goes on to call startScan
            // on it.
            mPresenter.attachView(this);
        }
    }
}
