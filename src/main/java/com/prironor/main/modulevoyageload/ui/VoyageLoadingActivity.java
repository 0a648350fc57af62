/*
 * Runs the truck-loading scan screen for one voyage. It reads the voyage, a department name and a
 * canLoad flag from the launching intent, then builds a presenter around a ScanManager and a
 * broadcast receiver, and hands every load, unload, confirm and lock action to that presenter.
 * Item rows are split between two adapters shown under two tabs, and whichever refresh layout is
 * visible decides which adapter selection, footer totals and removal act on. Barcodes arrive from
 * the hardware scanner receiver, the camera scan screen, the Enter key on the text field, or the
 * package-detail screen, and mOrderBarNoEt plus mOrderBarNos hold the pending code for the next
 * load. When a system setting asks for it, a second dialog gathers truck, driver and fee details
 * before departure.
 */
package com.prironor.main.modulevoyageload.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadingAdapter;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadingDialogAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of VoyageLoadingContract and acts as delegate for both refresh layouts,
 * so pull-to-refresh and load-more from either list land in the same two callbacks and share
 * mPageNum.
 */
public class VoyageLoadingActivity extends BaseActivity<VoyageLoadingPresenter> implements
        VoyageLoadingContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Refresh layout around the first-tab list; its visibility is flipped opposite to
     * mLoadedRefreshLayout whenever the tab changes.
     */
    private BGARefreshLayout mVoyageLoadItemRefreshLayout;

    private TabLayout mTab;
    /**
     * Second-tab refresh layout; checking whether it is VISIBLE is how setSelectData,
     * getSelectLoadingItemList, remove and the select-all box decide which adapter is current.
     */
    private BGARefreshLayout mLoadedRefreshLayout;
    /**
     * mAdapter holds the rows showVoyageLoadingItemList puts in the first tab, mLoadedAdapter the
     * rows whose selectQty is nonzero and localQty is zero or less.
     */
    private VoyageLoadingAdapter mAdapter,mLoadedAdapter;
    private ImageView mScanIv,truckCodeScanIv;

    private TextView mVoyageTv, mSelectCountTv, mSelectKgsTv, mSelectCbmTv, mStockCountTv;
    private TextView mLoadedKgsTv, mLoadedCbmTv, mLoadedAmountFreightTv, mLoadedCountTv, mLoadedQtyTv, mTotalQtyTv;
    private TextView mStockQtyTv;

    private CheckBox mSelectAllCbx;

    /**
     * The fee and remark fields belong to the voyage-completion dialog and stay null until
     * dialogVoyageAdd inflates it, so getVoyageConfirm and totalAmount depend on that dialog
     * having been built.
     */
    private EditText mOrderBarNoEt,remarkEt, amountFareEt, amountArrivedEt, amountRemainEt, amountOilEt,
                     ldfEt,zcfEt, ykyjEt, otherEt;
    private TextView totalAmountEt;
    private AutoCompleteTextView truckCodeAutv, driverAutv,driverMobibleAutv,voyageBatchNoAutv;

    private Button mLoadBtn;
    private Button mConfirmVoyageBtn, mLockVoyageBtn;
    private VoyageLoadingDialogAdapter mDialogVoyageAdapter;
    private Button mDialogConfirmBtn;
    private Sound mSound;

    @SuppressWarnings("FieldCanBeLocal")
    private ScanManager mScanManager;

    /**
     * Page number sent in OrderAndPackageForLoadParam; page 1 makes showVoyageLoadingItemList
     * replace both lists, any higher page appends to them.
     */
    private int mPageNum = 1;
    @SuppressWarnings("FieldCanBeLocal")
    private int mTotal = 0;
    /**
     * Reset to 0 on pull-to-refresh; load-more fetches another page only while this is below
     * mTotal.
     */
    private int mTotalLocal = 0;
    /**
     * 1 when the code came from the scanner, camera or Enter key, 0 for the load button or a
     * manual-confirm click; copied into VoyageLoadingParam on every load.
     */
    private int isScan;

    @SuppressWarnings("FieldCanBeLocal")
    private BaseDialog mDialogVoyage;
    private View mDialogVoyageView;
    /**
     * Set from a permission in initView; it controls the load button's visibility, whether the
     * barcode field is editable, and whether a code returned from the detail screen is written
     * into that field.
     */
    private boolean loadByBt;
    private String mDiscDeptNameIntent;
    /**
     * Package codes chosen on the detail screen (request 2011); sent with the next load and reset
     * to null by clearOrderBarNoEt.
     */
    private String[] mOrderBarNos;

    /**
     * Voyage being loaded; set from the intent and replaced each time
     * setViewVoyage(VoyageLoadBean) runs, and most parameter getters read its voyage id.
     */
    private VoyageLoadBean mVoyageSelect;

    @SuppressWarnings("FieldCanBeLocal")
    private final int unLoadRequestCode = 101;

    /**
     * Receiver given to the presenter together with mScanManager; it reads the decoded text from
     * that shared ScanManager rather than from the intent it receives.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Scans arriving too close together, as judged by ViewUtil.isFastClick, are dropped.
            if (ViewUtil.isFastClick()){
                return;
            }
            // The scan flag is set and earlier input cleared before the result is checked, so even
            // an empty scan leaves the field and mOrderBarNos cleared.
            isScan = 1;
            clearOrderBarNoEt();
            if (TextUtils.isEmpty(mScanManager.getScanResult()))
                return;
            String boxBarNo = mScanManager.getScanResult().toString().trim();
            // Order and package codes are put in the text field so getVoyageLoadingParam carries
            // them into loadOrderToVoyage; every other barcode type is passed to
            // selectVoyageByBarcodeNo as a voyage lookup instead.
            int barcodeType = BarcodeType.barcodeType(boxBarNo);

            if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE) {
                mOrderBarNoEt.setText(boxBarNo);
                mPresenter.loadOrderToVoyage();
            } else {
                mPresenter.selectVoyageByBarcodeNo(boxBarNo);
            }
        }
    };

    /**
     * Reads the extras before the presenter exists; canLoad falls back to true when the extra is
     * absent, and the one ScanManager created here is shared by the receiver and the presenter.
     */
    @Override
    protected void initPresenter() {
        Bundle bundle = getIntent().getExtras();
        mDiscDeptNameIntent = bundle.getString(SelectVoyageByConditions.class.getName());
        mVoyageSelect = (VoyageLoadBean) bundle.getSerializable(VoyageLoadBean.class.getName());
        canLoad = bundle.getBoolean("canLoad",true);
        mScanManager = new ScanManager();
        mPresenter = new VoyageLoadingPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_loading;
    }

    @Override
    protected void initView() {
        setToolbarTitle("装车扫描");

        // Built on the application context and released in onDestroy.
        mSound = new Sound(X.app());

        mVoyageTv = findViewById(R.id.voyageLoading_voyage_tv);
        mScanIv = findViewById(R.id.voyageLoading_scan_iv);
        mOrderBarNoEt = findViewById(R.id.voyageLoading_orderBarNo_et);
        mLoadBtn = findViewById(R.id.voyageLoading_load_btn);

        mSelectCountTv = findViewById(R.id.voyageLoading_selectCount_tv);
        mSelectKgsTv = findViewById(R.id.voyageLoading_selectKgs_tv);
        mSelectCbmTv = findViewById(R.id.voyageLoading_selectCbm_tv);
        mSelectAllCbx = findViewById(R.id.voyageLoading_selectAll_cbx);
        mStockCountTv = findViewById(R.id.voyageLoading_stockCount_tv);
        mStockQtyTv = findViewById(R.id.voyageLoading_stockQty_tv);

        mLoadedCountTv = findViewById(R.id.voyageLoading_loadedCount_tv);
        mLoadedQtyTv = findViewById(R.id.voyageLoading_loadedQty_tv);
        mTotalQtyTv = findViewById(R.id.voyageLoading_totalQty_tv);
        mLoadedAmountFreightTv = findViewById(R.id.voyageLoading_loadedAmountFreight_tv);
        mLoadedKgsTv = findViewById(R.id.voyageLoading_loadedKgs_tv);
        mLoadedCbmTv = findViewById(R.id.voyageLoading_loadedCbm_tv);

        mConfirmVoyageBtn = findViewById(R.id.voyageLoading_confirmVoyage_btn);
        mLockVoyageBtn = findViewById(R.id.voyageLoading_lock_btn);

        mTab = findViewById(R.id.voyageLoading_tab);

        // Fixed mode with exactly two tabs; the tab listener in initEvent switches on positions 0
        // and 1 only.
        mTab.setTabMode(TabLayout.MODE_FIXED);
        mTab.addTab(mTab.newTab().setText("待配载"));
        mTab.addTab(mTab.newTab().setText("已配载"));

        mTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.base_bg_color_lightBlue));
        mTab.setTabTextColors(ContextCompat.getColor(this,R.color.base_character_color_darkGray),
                ContextCompat.getColor(this,R.color.base_bg_color_lightBlue));

        RecyclerView rvItems = findViewById(R.id.voyageLoading_voyageLoadItem_rv);
        mVoyageLoadItemRefreshLayout = findViewById(R.id.voyageLoading_voyageLoadItem_refreshLayout);

        // Both refresh layouts use this activity as delegate, so paging state is shared between
        // the two lists.
        mVoyageLoadItemRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        rvItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvItems.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        // Both adapters receive the same canLoad flag as the screen.
        mAdapter = new VoyageLoadingAdapter(rvItems,canLoad);

        rvItems.setAdapter(mAdapter);

        RecyclerView rvLoadedItems = findViewById(R.id.voyageLoading_voyageLoadItem_loaded_rv);

        mLoadedRefreshLayout = findViewById(R.id.voyageLoading_voyageLoadItem_loaded_refreshLayout);

        mLoadedRefreshLayout.setDelegate(this);
        BGARefreshViewHolder loadedrefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mLoadedRefreshLayout.setRefreshViewHolder(loadedrefreshViewHolder);
        loadedrefreshViewHolder.setLoadingMoreText("加载中....");

        rvLoadedItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLoadedItems.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        mLoadedAdapter = new VoyageLoadingAdapter(rvLoadedItems,canLoad);

        rvLoadedItems.setAdapter(mLoadedAdapter);

        // A voyage passed in by intent is shown at once, and setViewVoyage also requests the first
        // item list.
        if (mVoyageSelect != null) {
            setViewVoyage(mVoyageSelect);
        }
        PermissionAccess permissionAccess = new PermissionAccess(this);
        // The select-all checkbox is shown only when the user holds permission code Z.01.02.07.
        if (permissionAccess.hasPermissionByCode("Z.01.02.07")) {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        } else {
            mSelectAllCbx.setVisibility(View.GONE);
        }
        // Without Z.01.02.02 the load button is hidden and the barcode field cannot be typed into.
        loadByBt = permissionAccess.hasPermissionByCode("Z.01.02.02");

        mLoadBtn.setVisibility(loadByBt ? View.VISIBLE : View.GONE);
        mOrderBarNoEt.setEnabled(loadByBt);

        // An on-passage voyage whose lockedStatus is "0" shows the lock button in place of the
        // confirm button.
        if (VoyageStatus.ON_PASSAGE.toString().equals(mVoyageSelect.getVoyageStatus())
                && "0".equals(mVoyageSelect.getLockedStatus())){
            mConfirmVoyageBtn.setVisibility(View.GONE);
            mLockVoyageBtn.setVisibility(View.VISIBLE);
        }


        // When loading is not allowed, the whole operation area and both action buttons are
        // hidden, overriding the lock/confirm choice just made.
        if (!canLoad){
            findViewById(R.id.voyageLoading_operate_la).setVisibility(View.GONE);
            mConfirmVoyageBtn.setVisibility(View.GONE);
            mLockVoyageBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        // Asks for the voyages of the intent's department; the reply is expected through
        // setViewVoyage(List), which picks one or opens the picker.
        mVoyageTv.setOnClickListener(v ->
                mPresenter.getVoyageLoadList(mDiscDeptNameIntent));

        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return ;
            }
            // Camera scan uses request code 1001, handled in onActivityResult the same way as a
            // hardware scan.
            startActivityForResult(new Intent(VoyageLoadingActivity.this, ScanActivity.class), 1001);
        });


        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the first list and slides the second out; position 1 slides the
                // second in and hides the first, so visibility always follows the selected tab.
                int tabPosition = tab.getPosition();
                switch (tabPosition) {
                    case 0:
                        mVoyageLoadItemRefreshLayout.setVisibility(View.VISIBLE);

                        mLoadedRefreshLayout.startAnimation(
                                AnimationUtils.loadAnimation(VoyageLoadingActivity.this,R.anim.right_out));
                        mLoadedRefreshLayout.setVisibility(View.GONE);

                        break;
                    case 1:
                        mLoadedRefreshLayout.startAnimation(AnimationUtils.loadAnimation(VoyageLoadingActivity.this,R.anim.right_in));
                        mLoadedRefreshLayout.setVisibility(View.VISIBLE);

                        mVoyageLoadItemRefreshLayout.setVisibility(View.GONE);

                        break;
                }

                // Selection is cleared on every tab switch so counts and any later load act only
                // on rows picked in the visible tab.
                mAdapter.clearAllSelect();
                mLoadedAdapter.clearAllSelect();
                mSelectAllCbx.setChecked(false);

                setSelectData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The threshold is read once, when events are wired; the normalized setting is parsed with
        // Integer.parseInt, so it has to hold a whole number.
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        String confirmQtyStr = CommonUtil.judgmentCostValue(
                configSystemAccess.query("manualConfirmationQty").getParamValue1());
        int confirmQty = Integer.parseInt(confirmQtyStr);

        // Select-all clears the typed code first, so a pending field value and a selection are not
        // waiting at the same time.
        mSelectAllCbx.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            mOrderBarNoEt.setText("");
            if (mLoadedRefreshLayout.getVisibility() == View.VISIBLE){
                for (int i = 0; i < mLoadedAdapter.getData().size(); i++) {
                    // Only rows passing the rule follow the box; the others are forced off. With
                    // confirmQty 5, a row with localQty 2, selectQty 3 and itemQty 6 follows the
                    // box, while one with itemQty 4 or localQty 0 is unselected.
                    VoyageLoadingItemBean itemBean = mLoadedAdapter.getItem(i);
                    //选择总数小于订单总数，才能选择此运单
                    //小于系统分配的这个参数，就不允许选择此运单
                    if (itemBean.getLocalQty()>0 && itemBean.getSelectQty() < itemBean.getItemQty()
                            && itemBean.getItemQty() >= confirmQty){
                        itemBean.setSelect(isChecked);
                    }else{
                        itemBean.setSelect(false);
                    }
                }
                mLoadedAdapter.notifyDataSetChanged();
            }else{
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    VoyageLoadingItemBean itemBean = mAdapter.getItem(i);
                    // Same selection rule applied to the first-tab list.
                    if (itemBean.getLocalQty()>0 && itemBean.getSelectQty() < itemBean.getItemQty()
                            && itemBean.getItemQty() >= confirmQty){
                        itemBean.setSelect(isChecked);
                    }else{
                        itemBean.setSelect(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            // Refreshes the selected count, weight and volume shown in the footer.
            setSelectData();
        });

        // Marks the next load as manual (isScan 0) before asking the presenter to load.
        mLoadBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 0;
            mPresenter.loadOrderToVoyage();
        });

        mConfirmVoyageBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            //如果"只允许在其所属的目的地发车"被设置,才弹出窗口完善车次信息
            ConfigSystemAccess configSystemAccess2 = new ConfigSystemAccess(X.app());

            // When createVoyageOnlyDisc is "1", the presenter is asked for the voyage header
            // instead of showing the plain yes/no prompt; otherwise confirming the prompt
            // dismisses it and calls confirmVoyage.
            if("1".equals(configSystemAccess2.query("createVoyageOnlyDisc").getParamValue())){
                mPresenter.selectVoyageHdrByVoyageId(mVoyageSelect.getVoyageId());
            }else{
                DialogUtil.createMessageDialog(this, "请确认是否发车", "确认", "取消",new CallbackMsg(){
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.confirmVoyage();
                    }
                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            }
        });

        mLockVoyageBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // Locking sends only the current voyage id.
            mPresenter.editVoyageLockStatus(mVoyageSelect.getVoyageId());
        });

        //待配载
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Guards the position before the row is looked up.
            if (i < 0 || mAdapter.getData().size() < i)
                return;
            int childViewId = view.getId();
            VoyageLoadingItemBean item = mAdapter.getItem(i);
            // The row is stamped with the current voyage id before any action, so unload and the
            // detail screen carry the voyage being loaded.
            item.setVoyageId(mVoyageSelect.getVoyageId());
            if (childViewId == R.id.item_voyage_loading_unload_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.unloadOrderFromVoyage(item);
            } else if (childViewId == R.id.item_voyage_loading_detail_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent activity = new Intent(getContext(), LoadOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(VoyageLoadingItemBean.class.getName(), item);
                activity.putExtras(bundle);
                // The detail screen uses request 2011; package codes chosen there come back
                // through onActivityResult and start a load.
                startActivityForResult(activity, 2011);

            }else if (childViewId == R.id.item_voyage_loading_uploadException_btn){
                if (ViewUtil.isFastClick()) {
                    return;
                }

                //配置是否多次回复
                if(Config.orderErrorReplyMore){
                    // Config.orderErrorReplyMore picks which exception screen receives this row's
                    // order id and number.
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId",mAdapter.getData().get(i).getOrderId())
                            .withString("orderNo",mAdapter.getData().get(i).getOrderNo())
                            .navigation(this);
                }else{
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId",mAdapter.getData().get(i).getOrderId())
                            .withString("orderNo",mAdapter.getData().get(i).getOrderNo())
                            .navigation(this);
                }
            }else if (childViewId == R.id.item_voyage_loading_manualConfirm_btn){
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Every row is deselected, then only this one selected and the field cleared, so
                // the load that follows starts from this single row with isScan 0.
                for (VoyageLoadingItemBean itemBean : mAdapter.getData()) {
                    itemBean.setSelect(false);
                }
                mAdapter.notifyDataSetChanged();
                isScan = 0;
                mAdapter.getData().get(i).setSelect(true);
                mAdapter.notifyItemChanged(i);
                mOrderBarNoEt.setText("");
                mPresenter.loadOrderToVoyage();

            }else if (childViewId == R.id.item_voyage_loading_orderNo_ll){
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Tapping the order number opens order tracking for that row's order number.
                ARouter.getInstance().build("/order/OrderTrackActivity")
                        .withString("orderNo", mAdapter.getItem(i).getOrderNo())
                        .navigation(this);
            }
        });

        // Keeps the row's select flag in step with its checkbox and refreshes footer totals; the
        // field is cleared so a typed code and a selection are not pending together.
        mAdapter.setOnItemChildCheckedChangeListener((baseQuickAdapter, compoundButton, i, isChecked) -> {
            if (compoundButton.getId() == R.id.item_voyage_loading_select_cbx) {
                mOrderBarNoEt.setText("");
                mAdapter.getItem(i).setSelect(isChecked);
                setSelectData();
            }
        });

        //已配载
        mLoadedAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Mirrors the first list's handlers, acting on mLoadedAdapter rows.
            if (i < 0 || mLoadedAdapter.getData().size() < i)
                return;
            int childViewId = view.getId();
            VoyageLoadingItemBean item = mLoadedAdapter.getItem(i);
            item.setVoyageId(mVoyageSelect.getVoyageId());
            if (childViewId == R.id.item_voyage_loading_unload_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mPresenter.unloadOrderFromVoyage(item);
            } else if (childViewId == R.id.item_voyage_loading_detail_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                Intent activity = new Intent(getContext(), LoadOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(VoyageLoadingItemBean.class.getName(), item);
                activity.putExtras(bundle);
                startActivityForResult(activity, 2011);

            }else if (childViewId == R.id.item_voyage_loading_uploadException_btn){
                if (ViewUtil.isFastClick()) {
                    return;
                }

                //配置是否多次回复
                if(Config.orderErrorReplyMore){
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId",mLoadedAdapter.getData().get(i).getOrderId())
                            .withString("orderNo",mLoadedAdapter.getData().get(i).getOrderNo())
                            .navigation(this);
                }else{
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId",mLoadedAdapter.getData().get(i).getOrderId())
                            .withString("orderNo",mLoadedAdapter.getData().get(i).getOrderNo())
                            .navigation(this);
                }
            }else if (childViewId == R.id.item_voyage_loading_manualConfirm_btn){
                if (ViewUtil.isFastClick()) {
                    return;
                }
                for (VoyageLoadingItemBean itemBean : mLoadedAdapter.getData()) {
                    itemBean.setSelect(false);
                }
                mLoadedAdapter.notifyDataSetChanged();
                isScan = 0;
                mLoadedAdapter.getData().get(i).setSelect(true);
                mLoadedAdapter.notifyItemChanged(i);
                mOrderBarNoEt.setText("");
                mPresenter.loadOrderToVoyage();
            } else if (childViewId == R.id.item_voyage_loading_orderNo_ll){
                if (ViewUtil.isFastClick()) {
                    return;
                }
                ARouter.getInstance().build("/order/OrderTrackActivity")
                        .withString("orderNo", mLoadedAdapter.getItem(i).getOrderNo())
                        .navigation(this);
            }
        });

        // Mirrors the first list's checkbox handling for the second tab.
        mLoadedAdapter.setOnItemChildCheckedChangeListener((baseQuickAdapter, compoundButton, i, isChecked) -> {
            if (compoundButton.getId() == R.id.item_voyage_loading_select_cbx) {
                mOrderBarNoEt.setText("");
                mLoadedAdapter.getItem(i).setSelect(isChecked);
                setSelectData();
            }
        });
    }

    /**
     * Counts selected rows and sums their kilograms and cubic meters with BigDecimalUtils.add,
     * looking only at the visible tab's list. For example two selected rows of 1.5 kg and 2 kg
     * show a count of 2 and their sum followed by "Kg".
     */
    private void setSelectData() {
        int selectCount = 0;
        double selectKgs = 0;
        double selectCbm = 0;

        if (mLoadedRefreshLayout.getVisibility() == View.VISIBLE){
            for (VoyageLoadingItemBean itemBean : mLoadedAdapter.getData()) {
                if (itemBean.isSelect()) {
                    selectCount++;
                    selectKgs = BigDecimalUtils.add(selectKgs,itemBean.getItemKgs());
                    selectCbm = BigDecimalUtils.add(selectCbm,itemBean.getItemCbm());
                }
            }
        }else{
            for (VoyageLoadingItemBean itemBean : mAdapter.getData()) {
                if (itemBean.isSelect()) {
                    selectCount++;
                    selectKgs = BigDecimalUtils.add(selectKgs,itemBean.getItemKgs());
                    selectCbm = BigDecimalUtils.add(selectCbm,itemBean.getItemCbm());
                }
            }
        }

        mSelectCountTv.setText(String.valueOf(selectCount));
        mSelectKgsTv.setText(String.valueOf(selectKgs)+"Kg");
        mSelectCbmTv.setText(String.valueOf(selectCbm)+"m³");
    }

    /**
     * Built fresh on each call from the current voyage, field text and mOrderBarNos with load type
     * fixed at "2"; the field text is empty when a selection or package list drives the load.
     */
    @Override
    public VoyageLoadingParam getVoyageLoadingParam() {
        VoyageLoadingParam voyageLoadingParam = new VoyageLoadingParam();
        voyageLoadingParam.setVoyageId(mVoyageSelect.getVoyageId());
        voyageLoadingParam.setLoadType("2");
        voyageLoadingParam.setOrderBarNo(mOrderBarNoEt.getText().toString());
        voyageLoadingParam.setOrderBarNos(mOrderBarNos);
        voyageLoadingParam.setIsScan(isScan);
        return voyageLoadingParam;
    }

    /**
     * Page size is fixed at 100, so after two load-more calls the request is page 3 of 100 rows.
     */
    @Override
    public OrderAndPackageForLoadParam getOrderAndPackageForLoadParam() {
        OrderAndPackageForLoadParam orderAndPackageForLoadParam = new OrderAndPackageForLoadParam();
        orderAndPackageForLoadParam.setVoyageId(mVoyageSelect.getVoyageId());
        orderAndPackageForLoadParam.setPageNum(mPageNum);
        orderAndPackageForLoadParam.setPageSize(100);
        return orderAndPackageForLoadParam;
    }

    /**
     * A total of 0 keeps the previous mTotal rather than resetting it.
     */
    @Override
    public void showVoyageLoadingItemList(List<VoyageLoadingItemBean> itemBeans, int total) {
        if (total != 0) {
            this.mTotal = total;
        }

        List<VoyageLoadingItemBean> dataList = new ArrayList<>();
        List<VoyageLoadingItemBean> localDataList = new ArrayList<>();
        // Rows with nonzero selectQty and localQty of zero or less go to the second tab, all
        // others to the first. For example selectQty 3, localQty 0 goes to the second tab;
        // selectQty 3, localQty 2 and selectQty 0, localQty 0 both go to the first.
        for (VoyageLoadingItemBean itemBean : itemBeans) {
            if(itemBean.getSelectQty() !=0 && itemBean.getLocalQty()<=0){
                localDataList.add(itemBean);
            }else{
                dataList.add(itemBean);
            }
        }

        // Page 1 replaces both adapters and ends the refresh animations; later pages append and
        // end loading-more on both layouts.
        if (mPageNum == 1) {
            mAdapter.setData(dataList);
            mLoadedAdapter.setData(localDataList);
            mVoyageLoadItemRefreshLayout.endRefreshing();
            mLoadedRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(dataList);
            mLoadedAdapter.addMoreData(localDataList);
            mVoyageLoadItemRefreshLayout.endLoadingMore();
            mLoadedRefreshLayout.endLoadingMore();
        }

        // Any earlier selection is dropped after new data arrives, then the stock and loaded
        // totals are recounted across both lists.
        mAdapter.clearAllSelect();
        mLoadedAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);

        setResult();
    }

    /**
     * Returns every row of both lists, first tab first, in a new list.
     */
    @Override
    public List<VoyageLoadingItemBean> getLoadingItemList() {
        List<VoyageLoadingItemBean> voyageLoadingItemBeans = new ArrayList<>();
        voyageLoadingItemBeans.addAll(mAdapter.getData());
        voyageLoadingItemBeans.addAll(mLoadedAdapter.getData());
        return voyageLoadingItemBeans;
    }

    /**
     * Returns only the selected rows of the visible tab's list.
     */
    @Override
    public List<VoyageLoadingItemBean> getSelectLoadingItemList() {
        List<VoyageLoadingItemBean> selectList = new ArrayList<>();
        if (mLoadedRefreshLayout.getVisibility() == View.VISIBLE){
            for (VoyageLoadingItemBean itemBean : mLoadedAdapter.getData()) {
                if (itemBean.isSelect()) {
                    selectList.add(itemBean);
                }
            }
        }else{
            for (VoyageLoadingItemBean itemBean : mAdapter.getData()) {
                if (itemBean.isSelect()) {
                    selectList.add(itemBean);
                }
            }
        }
        return selectList;
    }

    /**
     * Removal is applied only to the adapter of the visible tab; totals are then recounted over
     * both lists.
     */
    @Override
    public void remove(VoyageLoadingItemBean itemBean) {
        if (mLoadedRefreshLayout.getVisibility() == View.VISIBLE){
            mLoadedAdapter.removeItem(itemBean);
        }else{
            mAdapter.removeItem(itemBean);
        }
        setResult();
    }

    @Override
    public VoyageLoadBean getVoyageLoadBean() {
        return mVoyageSelect;
    }


    /**
     * The sound key comes from the presenter as given.
     */
    @Override
    public void playErrorSound(String append) {
        mSound.playByScanType(append);
    }

    @Override
    public void playSuccess() {
        mSound.playByScanType("load_success");
    }

    /**
     * Clears both the typed code and the package list, so neither is sent with the next load.
     */
    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
        mOrderBarNos=null;
    }

    /**
     * Exactly one voyage is applied directly; any other count, including zero, goes to the picker
     * dialog.
     */
    @Override
    public void setViewVoyage(List<VoyageLoadBean> voyageLoadBeans) {
        if (voyageLoadBeans.size()==1){
            setViewVoyage(voyageLoadBeans.get(0));
        }else{
            setDiscDialog(voyageLoadBeans);
        }
    }

    /**
     * The dialog, its list and adapter are built on the first call and reused; later calls only
     * swap the data and show it. Picking a row dismisses the dialog and applies that voyage, which
     * reloads the items.
     */
    private void setDiscDialog(List<VoyageLoadBean> voyageLoadBeans) {
        if (mDialogVoyageView == null) {
            mDialogVoyageView = View.inflate(VoyageLoadingActivity.this,
                    R.layout.voyage_load_dialog_selectdept, null);
            mDialogVoyage = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 45f))
                    .setMargin(60, 60, 60, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(mDialogVoyageView).create();

            RecyclerView rvListDept = mDialogVoyageView.findViewById(R.id.voyageLoadDialog_selectdept_rcv);
            mDialogVoyageAdapter = new VoyageLoadingDialogAdapter(rvListDept);
            rvListDept.setLayoutManager(new LinearLayoutManager(this));
            rvListDept.setAdapter(mDialogVoyageAdapter);
            mDialogVoyageAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
                int id = view.getId();
                if (id == R.id.item_voyage_load_dialog_root_ll) {
                    if (ViewUtil.isFastClick())
                        return;
                    mDialogVoyage.dismiss();
                    setViewVoyage(mDialogVoyageAdapter.getItem(i));
                }
            });

        }

        // Skips showing when the dialog or its adapter is not available.
        if (mDialogVoyageAdapter == null || mDialogVoyage == null) {
            return;
        }

        mDialogVoyageAdapter.setData(voyageLoadBeans);
        mDialogVoyage.show();
    }

    /**
     * Counts over both lists regardless of tab. A row counts as stock when localQty > 0 and as
     * loaded when selectQty > 0, and may count in both. Rows (local 2, select 3) and (local 0,
     * select 5) give stock 1 row / 2 qty, loaded 2 rows / 8 qty, total qty 10.
     */
    private void setResult() {
        int allStockCount = 0;
        int allStockQty = 0;
        int allLoadedCount = 0;
        int allLoadedQty = 0;

        List<VoyageLoadingItemBean> allData = new ArrayList<>();
        allData.addAll(mAdapter.getData());
        allData.addAll(mLoadedAdapter.getData());

        for (VoyageLoadingItemBean itemBean : allData) {
            if(itemBean.getLocalQty()>0){
                allStockCount++;
                allStockQty += itemBean.getLocalQty();
            }
            if(itemBean.getSelectQty()>0){
                allLoadedCount++;
                allLoadedQty += itemBean.getSelectQty();
            }
        }
        mStockCountTv.setText(String.valueOf(allStockCount));
        mStockQtyTv.setText(String.valueOf(allStockQty));

        mLoadedCountTv.setText(String.valueOf(allLoadedCount));
        mTotalQtyTv.setText(String.valueOf(allStockQty+allLoadedQty));
        mLoadedQtyTv.setText(String.valueOf(allLoadedQty));

    }

    /**
     * Shows loaded volume, weight and freight, each followed by its unit sign.
     */
    @Override
    public void setVoyageLoadInfo(String cubic, String weight, String amountFreight) {
        mLoadedCbmTv.setText(String.format("%sm³", cubic));
        mLoadedKgsTv.setText(String.format("%sKg", weight));
        mLoadedAmountFreightTv.setText(String.format("%s¥", amountFreight));
    }

    /**
     * Shows the voyage summary, stores the voyage, announces department and truck by
     * text-to-speech, requests items for the current mPageNum, and fills the loaded footer from
     * the voyage's own totals.
     */
    private void setViewVoyage(VoyageLoadBean voyageLoadingBean) {
        mVoyageTv.setText(String.format("%s     %s     %s  %s", voyageLoadingBean.getDiscPlaceName(),
                voyageLoadingBean.getTruckCode(), voyageLoadingBean.getVoyageNo(),
                CommonUtil.judgmentTxtValue(voyageLoadingBean.getTransportNo())));
        // Stored before the fetch below, because getOrderAndPackageForLoadParam reads this
        // voyage's id.
        mVoyageSelect = voyageLoadingBean;
        TTSUtil.speak(this, String.format("当前车次到达部门为%s,车牌号为%s",
                voyageLoadingBean.getDiscPlaceName(),
                voyageLoadingBean.getTruckCode()));

        mPresenter.getOrderAndPackageForLoad();

        setVoyageLoadInfo(CommonUtil.formartNum(mVoyageSelect.getTotalCbm()),
                CommonUtil.formartNum(mVoyageSelect.getTotalKgs()),
                CommonUtil.judgmentCostValue(mVoyageSelect.getTotalFreight()));

    }



    /**
     * Scanning is started here and ended in onPause, so it runs only while the screen is in the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * Pull-to-refresh from either list resets paging to page 1 so the response replaces both
     * lists.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal=0;
        mPageNum = 1;
        mPresenter.getOrderAndPackageForLoad();

    }

    /**
     * Asks for the next page only while mTotalLocal is below mTotal, otherwise shows a toast;
     * false is returned in both cases.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getOrderAndPackageForLoad();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The item list is reloaded only on RESULT_OK with extras present.
            case unLoadRequestCode:
                if (resultCode == RESULT_OK) {
                    if (data.getExtras()!=null){
                        mPresenter.getOrderAndPackageForLoad();
                    }
                }

                break;
            // Camera result is handled like the scan receiver: order and package codes load, any
            // other code looks up a voyage; missing extras leave everything unchanged.
            case 1001:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) return;
                    isScan = 1;
                    clearOrderBarNoEt();
                    String boxBarNo = bundle.getString("SCAN_RESULT_DATA");
                    int barcodeType = BarcodeType.barcodeType(boxBarNo);
                    if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE) {
                        mOrderBarNoEt.setText(boxBarNo);
                        mPresenter.loadOrderToVoyage();
                    } else {
                        mPresenter.selectVoyageByBarcodeNo(boxBarNo);
                    }
                }
                break;
            // The returned code is shown in the field only when loadByBt is set; a nonempty
            // package list clears the field and loads at once. Returning two codes sends both in
            // orderBarNos with an empty orderBarNo.
            case 2011: {
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String orderBarNo = bundle.getString(LoadOrderBarNoBean.class.getName());
                        orderBarNo = CommonUtil.judgmentTxtValue(orderBarNo);
                        if (loadByBt) {
                            mOrderBarNoEt.setText(orderBarNo);
                        }
                        mOrderBarNos = bundle.getStringArray("orderBarNos");
                        if (mOrderBarNos!=null && mOrderBarNos.length!=0){//代表选择了
                            mOrderBarNoEt.setText("");
                            mPresenter.loadOrderToVoyage();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Lets the presenter close this screen.
     */
    @Override
    public void finishThis() {
        finish();
    }

    /**
     * The presenter gets the key first; when it reports the key as a scan key the event is
     * consumed here. The local isScan shadows the field.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isScan = mPresenter.onKeyDown(keyCode, event);
        if (isScan) {
            return isScan;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Enter on release loads the typed code as a scan; fast repeats and an empty field are ignored
     * but still consume the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (ViewUtil.isFastClick()) {
                return true;
            }
            if (TextUtils.isEmpty(mOrderBarNoEt.getText().toString().trim())) {
                return true;
            }
            isScan = 1;
            mPresenter.loadOrderToVoyage();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Defaults to true and is overwritten from the intent in initPresenter.
     */
    private boolean canLoad = true;
    @Override
    public boolean getCanLoad() {
        return canLoad;
    }

    /**
     * Clears both adapters, drops the presenter reference, releases the sound player and clears
     * text-to-speech.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mLoadedAdapter !=null){
            mLoadedAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }

        if (mSound != null) {
            mSound.release();
            mSound = null;
        }

        TTSUtil.clear();

    }

    /**
     * Builder and inflated view of the most recent voyage-completion dialog.
     */
    private AlertDialog.Builder builder;
    private View view = null;
    /**
     * Builds a new dialog on every call and rebinds the activity's dialog fields to it; confirm
     * goes to confirmVoyageByDialog, and the truck scan icon reuses request 1001. dialogEvent runs
     * before setVoyageAdd so filling the amount fields recalculates the total; the last
     * recalculation comes from ykyjEt, after the stored total is written.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void dialogVoyageAdd(VoyageLoadBean voyageLoadBean) {
        builder = new AlertDialog.Builder(getContext());
        view = LayoutInflater.from(this).inflate(R.layout.voyage_add_dialog, null);

        truckCodeAutv =  view.findViewById(R.id.voyageAddDialog_truckCode_autv);
        truckCodeScanIv = view.findViewById(R.id.voyageAddDialog_truckCodeScan_iv);
        driverAutv = view.findViewById(R.id.voyageAddDialog_driver_autv);
        driverMobibleAutv = view.findViewById(R.id.voyageAddDialog_driver_mobile_autv);
        voyageBatchNoAutv= view.findViewById(R.id.voyageAddDialog_drivervoyageBatchNo_autv);
        amountFareEt= view.findViewById(R.id.voyageAddDialog_amountFare_et);
        amountOilEt= view.findViewById(R.id.voyageAddDialog_amountOil_et);
        amountArrivedEt= view.findViewById(R.id.voyageAddDialog_amountArrived_et);
        amountRemainEt= view.findViewById(R.id.voyageAddDialog_amountRemain_et);

        totalAmountEt = view.findViewById(R.id.voyageAddDialog_totalAmount_et);

        ldfEt= view.findViewById(R.id.voyageAddDialog_voyageLdf_et);
        zcfEt= view.findViewById(R.id.voyageAddDialog_voyageZcf_et);
        ykyjEt= view.findViewById(R.id.voyageAddDialog_voyageYkyj_et);
        otherEt= view.findViewById(R.id.voyageAddDialog_voyageOther_et);
        remarkEt= view.findViewById(R.id.voyageAddDialog_remark_et);

        mDialogConfirmBtn = view.findViewById(R.id.voyageAddDialog_confirm_btn);
        mDialogConfirmBtn.setOnClickListener(view -> mPresenter.confirmVoyageByDialog()
        );

        // Truck code scanning reuses request code 1001, so its result goes through the same
        // onActivityResult branch as barcode scans.
        truckCodeScanIv.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001));

        builder.setView(view);
        builder.setTitle("请完善车次信息");
        builder.create();

        builder.show();

        dialogEvent();
        setVoyageAdd(voyageLoadBean);
    }

    /**
     * Leaves the fields empty when the voyage is null; numeric amounts go through String.valueOf
     * before judgmentTxtValue.
     */
    public void setVoyageAdd(VoyageLoadBean voyageLoadBean) {
        if (voyageLoadBean!= null){
            truckCodeAutv.setText(StringUtils.isEmpty(voyageLoadBean.getTruckCode(),""));//车牌号
            driverAutv.setText(StringUtils.isEmpty(voyageLoadBean.getDriverName1(),""));//司机
            driverMobibleAutv.setText(StringUtils.isEmpty(voyageLoadBean.getDriverMobile1(),""));//司机电话
            voyageBatchNoAutv.setText(CommonUtil.judgmentTxtValue(voyageLoadBean.getVaoygeBatchNo()));//车次批号
            amountFareEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getPrepayAmount())));//发车
            amountArrivedEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getArrivedAmount())));//到达
            amountRemainEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getRemainAmount())));//剩余
            amountOilEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getOilAmount())));//油卡
            remarkEt.setText(CommonUtil.judgmentTxtValue(voyageLoadBean.getVoyageRemark()));//备注
            totalAmountEt.setText(String.valueOf(voyageLoadBean.getTotalAmount()));//设置合计

            ldfEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getVoyageLdf())));
            zcfEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getVoyageZcf())));
            ykyjEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getVoyageYkyj())));
            otherEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(voyageLoadBean.getVoyageOther())));
        }
    }

    /**
     * Each change in the truck field refreshes its suggestions; picking a suggestion looks up that
     * truck and fills driver name and mobile. The driver field works the same way and fills only
     * the mobile.
     */
    private void dialogEvent() {
        truckCodeAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(getBaseContext(),truckCodeAutv);
            }
        });
        truckCodeAutv.setOnItemClickListener((adapterView, view1, i, l) -> {
            String truckCode = truckCodeAutv.getText().toString();
            if(TextUtils.isEmpty(truckCode)){
                return;
            }
            TruckAccess truckAccess = new TruckAccess(X.app());
            TruckBean truckBean = truckAccess.queryTruckByTruckCode(truckCode);
            driverAutv.setText(truckBean.getDriverName());
            driverMobibleAutv.setText(truckBean.getDriverMobile());
        });


        driverAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(getBaseContext(),driverAutv);
            }
        });
        driverAutv.setOnItemClickListener((adapterView, view2, i, l) -> {
            String driverName = driverAutv.getText().toString();
            if(TextUtils.isEmpty(driverName)){
                return;
            }
            DriverAccess driverAccess=new DriverAccess(getContext());
            DriverBean driverBean=driverAccess.getDriverByName(driverName);
            driverMobibleAutv.setText(driverBean.getDriverMobile());
        });



        //   总金额为 = 到达+发车+剩余+油卡+运空佣金
        amountFareEt.addTextChangedListener(new OnTextWatcher() {
            // Only the fare, arrived, remain, oil and ykyj fields trigger a recalculation; ldf,
            // zcf and other fees are not part of the total.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

        amountArrivedEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

        amountRemainEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

        amountOilEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

        ykyjEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

    }

    /**
     * Each field's text goes through judgmentCostValue before parsing, and the five values are
     * summed with BigDecimalUtils. Fare 100, arrived 50, remain 30, oil 20 and ykyj 10 show
     * "210.0".
     */
    private void totalAmount() {
        double dmJe_LocalDis = Double.parseDouble(CommonUtil.judgmentCostValue(amountArrivedEt.getText().toString()));//到达金额
        double fcJe = Double.parseDouble(CommonUtil.judgmentCostValue(amountFareEt.getText().toString()));//发车
        double shengyuJe = Double.parseDouble(CommonUtil.judgmentCostValue(amountRemainEt.getText().toString()));//剩余金额
        double youka = Double.parseDouble(CommonUtil.judgmentCostValue(amountOilEt.getText().toString()));//油卡总额
        double ykys = Double.parseDouble(CommonUtil.judgmentCostValue(ykyjEt.getText().toString()));//运空佣金

        double totalAmount = BigDecimalUtils.add(new double[]{fcJe,dmJe_LocalDis,shengyuJe,youka,ykys});
        totalAmountEt.setText(String.valueOf(totalAmount));

    }


    /**
     * Reads the completion dialog's fields, so it needs dialogVoyageAdd to have run; cost fields
     * go through judgmentCostValue and the driver id is looked up by the trimmed driver name.
     */
    @Override
    public ConfirmVoyageParam getVoyageConfirm() {
        ConfirmVoyageParam confirmVoyageParam = new ConfirmVoyageParam();
        confirmVoyageParam.setVoyageId(mVoyageSelect.getVoyageId());
        confirmVoyageParam.setTruckCode(truckCodeAutv.getText().toString());
        confirmVoyageParam.setDriverName1(driverAutv.getText().toString());
        confirmVoyageParam.setDriverMobile1(driverMobibleAutv.getText().toString());
        confirmVoyageParam.setVaoygeBatchNo(voyageBatchNoAutv.getText().toString());
        confirmVoyageParam.setPrepayAmount(CommonUtil.judgmentCostValue(amountFareEt.getText().toString()));//发车
        confirmVoyageParam.setArrivedAmount(CommonUtil.judgmentCostValue(amountArrivedEt.getText().toString()));//到达
        confirmVoyageParam.setRemainAmount(CommonUtil.judgmentCostValue(amountRemainEt.getText().toString()));//剩余金额
        confirmVoyageParam.setOilAmount(CommonUtil.judgmentCostValue(amountOilEt.getText().toString()));//油卡金额
        confirmVoyageParam.setVoyageLdf(CommonUtil.judgmentCostValue(ldfEt.getText().toString()));//落地费
        confirmVoyageParam.setVoyageZcf(CommonUtil.judgmentCostValue(zcfEt.getText().toString()));//转仓费
        confirmVoyageParam.setVoyageYkyj(CommonUtil.judgmentCostValue(ykyjEt.getText().toString()));//运空佣金
        confirmVoyageParam.setVoyageOther(CommonUtil.judgmentCostValue(otherEt.getText().toString()));//其他费用
        confirmVoyageParam.setVoyageRemark(remarkEt.getText().toString());
        confirmVoyageParam.setDriverId1(AccessUtil.getDriverIdByDriverName(driverAutv.getText().toString().trim()));
        confirmVoyageParam.setTotalAmount(CommonUtil.judgmentCostValue(totalAmountEt.getText().toString()));//合计

        return confirmVoyageParam;
    }

    /**
     * Returns the activity itself as the context the presenter and dialogs use.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
