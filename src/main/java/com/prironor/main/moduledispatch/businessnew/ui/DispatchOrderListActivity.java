/*
 * Delivery-confirmation list. Filters come from a query dialog, which opens on start, from the
 * toolbar icon, or when a scanned order or package barcode fills its order number. Dismissing the
 * dialog stores the parameters and reloads the list. Rows can be selected, and the selected count
 * and receivable total are kept on screen. Rows can be sent singly or in a batch to
 * BatchDeliveryOrderCommitActivity, refused in DispatchOrderRefuseActivity, navigated to, or
 * printed. onActivityResult then reloads the list or drops the affected order locally. The
 * presenter gets the ScanManager and the scan receiver, is told to start scanning on resume and
 * stop on pause, and loads the dispatcher list once for the dialog.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.adapter.DispatchOrderListAdapter;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchOrderListContract;
import com.prironor.main.moduledispatch.businessnew.dialog.DeliveryOrderQueryDialog;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryOrderQueryParam;
import com.prironor.main.moduledispatch.businessnew.presenter.DispatchOrderListPresenter;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 派送确认-列表
 */
@Route(path = "/dispatch/DispatchOrderListActivity")
public class DispatchOrderListActivity extends BaseActivity<DispatchOrderListPresenter> implements DispatchOrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView;
    private BGARefreshLayout mRefreshLayout;
    private DispatchOrderListAdapter mAdapter;

    private ScanManager mScanManager;
    private ImageView mScanIv;
    private EditText mOrderNoEt;
    private ImageView mSearchIv;
    private CheckBox mSelectAllCbx;
    private TextView mQueryCountTv;
    private TextView mSelectCountTv;
    private TextView mTotalAmountYingShouTv;
    private Button mDeliveryBtn;


    /**
     * Reused buffer returned by getDeliveryOrderList; each call clears and refills it, so earlier
     * returned references change too.
     */
    private List<DeliveryDtlListBean> mDeliveryList;
    private DeliveryOrderQueryDialog mDialog;

    /**
     * Nothing in this class changes it from 1, so showDispatchTaskOrderData always replaces the
     * adapter data.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;
    private List<DispatcherBean> dispatches;

    /**
     * Request code for the refuse screen; its result carries the "orderId" to remove.
     */
    private static final int REFUSE_DISPATCH = 12;

    /**
     * Request code whose result carries a DeliveryDtlListBean as a serializable extra; its order
     * is removed from the list.
     */
    private static final int SIGN_COMMIT = 102;

    private boolean mSignature = false;

    /**
     * Null until the query dialog is dismissed for the first time; pull-down refresh does nothing
     * until then.
     */
    private DeliveryOrderQueryParam mParam;


    /**
     * Handles scan-finished broadcasts. Repeated fast broadcasts and empty results are dropped.
     * Only ORDER or PACKAGE barcodes are used: the dialog is shown if hidden, then filled with the
     * value from BarcodeType.subOrderBarNo.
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

            String orderNo = mScanManager.getScanResult().toString().trim();

            int type = BarcodeType.barcodeType(orderNo);
            if (type == BarcodeType.ORDER || type == BarcodeType.PACKAGE) {
                if (!mDialog.isShow()) {
                    mDialog.show();
                }
                mDialog.setOrderNo(BarcodeType.subOrderBarNo(orderNo));
            }
        }
    };
    private Intent mIntent;
    /**
     * Replaced by the "deliveryId" extra when the activity has an intent; getStringExtra gives
     * null if the extra is missing.
     */
    private String mDeliveryId = "";


    @Override
    protected void initPresenter() {
        // The query dialog is built here because initView shows it and initEvent and the scan
        // receiver use it.
        mIntent = getIntent();
        if (null != mIntent) {
            mDeliveryId = mIntent.getStringExtra("deliveryId");
        }
        mScanManager = new ScanManager();
        mPresenter = new DispatchOrderListPresenter(this, mScanManager, mScanFinishReceiver);
        mPresenter.getDispatcherData();
        mDialog = new DeliveryOrderQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dispatch_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送确认");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mScanIv = findViewById(R.id.dispatchConfirm_scan_iv);
        mOrderNoEt = findViewById(R.id.dispatchConfirm_orderNo_et);
        mSearchIv = findViewById(R.id.dispatchConfirm_search_iv);
        mSelectAllCbx = findViewById(R.id.dispatchConfirm_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.dispatchConfirm_queryCount_tv);
        mSelectCountTv = findViewById(R.id.dispatchConfirm_selectCount_tv);
        mTotalAmountYingShouTv = findViewById(R.id.dispatchConfirm_totalAmountYingShou_tv);
        mDeliveryBtn = findViewById(R.id.dispatchConfirm_delivery_btn);


        View layout = findViewById(R.id.dispatchConfirm_ra);
        PermissionAccess access = new PermissionAccess(X.app());
        // The section is shown only when the user holds the DISPATCH_SIGN menu permission,
        // otherwise it is removed from the layout (GONE).
        int visibilityFlag = access.hasPermissionByCode(MenuPressionStatus.DISPATCH_SIGN.toString()) ? View.VISIBLE : View.GONE;
        layout.setVisibility(visibilityFlag);

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = findViewById(R.id.base_include_recycler);
        mRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout 设置自定义的下拉刷新和上拉加载更多视图
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        // Read from permission code "Z.01.06.10" once when the view is built.
        mSignature = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.06.10");
        mAdapter = new DispatchOrderListAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Opens the query dialog immediately, so nothing is loaded until the user dismisses it
        // with parameters.
        mDialog.show();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            mDialog.show();
        });

        // Every dismissal replaces the stored parameters and reloads the list through
        // getDeliveryOrderQueryParam.
        mDialog.setOnQueryDialogDismissListener(param -> {
            mParam = param;
            mPresenter.queryDeliveryOrderList();
        });

        //查询
        mSearchIv.setOnClickListener(view -> {
            // A separate query by the typed order number, always page 1 with up to 100 rows,
            // independent of the dialog parameters.
            mPresenter.queryDispatchTaskOrderData(mOrderNoEt.getText().toString(), 1, 100);
        });

        //全选/取消全选
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {//取消全选
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(false);
                    mAdapter.notifyItemChanged(i);
                }

                mSelectCountTv.setText(String.valueOf(0));
                mTotalAmountYingShouTv.setText(String.valueOf(0));
            } else {//全选
                double sumAmount = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getItem(i).setSelect(true);
                    mAdapter.notifyItemChanged(i);
                    sumAmount += (Double.parseDouble(mAdapter.getData().get(i).getPrepayAmount()) + Double.parseDouble(CommonUtil.judgmentCostValue(mAdapter.getData().get(i).getAmountDelivery())));
                }
                mSelectCountTv.setText(String.valueOf(mAdapter.getData().size()));
                mTotalAmountYingShouTv.setText(CommonUtil.formartNum(sumAmount));
            }
        });

        // The count and sum are rebuilt from all rows after each toggle rather than adjusted, so
        // they always match the current selection.
        mAdapter.setOnItemChildCheckedChangeListener((recyclerView, itemView, position, isChecked) -> {
            if (itemView.getId() == R.id.item_dispatch_confirm_select_cbx) {
                mAdapter.getData().get(position).setSelect(isChecked);

                int select_count = 0;
                double sumAmount = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    DeliveryDtlListBean deliveryDtlListBean = mAdapter.getItem(i);
                    if (deliveryDtlListBean.isSelect()) {
                        select_count++;
                        sumAmount += (Double.parseDouble(deliveryDtlListBean.getPrepayAmount()) + Double.parseDouble(CommonUtil.judgmentCostValue(deliveryDtlListBean.getAmountDelivery())));
                    }
                }
                mSelectCountTv.setText(String.valueOf(select_count));
                mTotalAmountYingShouTv.setText(CommonUtil.formartNum(sumAmount));
            }
        });

        mAdapter.setOnItemChildClickListener((recyclerView, itemView, position) -> {
            if (ViewUtil.isFastClick())
                return;
            int id = itemView.getId();
            DeliveryDtlListBean deliveryDtlListBean = mAdapter.getData().get(position);
            // A single row goes through the same free-item and controlled-item checks as a batch
            // before the commit screen opens with request 2011.
            if (id == R.id.item_dispatch_confirm_dispatch_tv) {//派送
                List<DeliveryDtlListBean> list = new ArrayList<>();
                list.add(deliveryDtlListBean);
                if (!checkDeliveryOrder(list)) {
                    return;
                }
                //跳转到送货确认 页
                Intent intent = new Intent(getContext(), BatchDeliveryOrderCommitActivity.class);
                intent.putParcelableArrayListExtra(DeliveryDtlListBean.class.getSimpleName(), (ArrayList<? extends Parcelable>) list);
                startActivityForResult(intent, 2011);
            } else if (id == R.id.item_dispatch_confirm_refuse_tv) {
                Intent intent = new Intent();
                intent.setClass(this, DispatchOrderRefuseActivity.class);
                intent.putExtra("orderId", deliveryDtlListBean.getOrderId());
                intent.putExtra("orderNo", deliveryDtlListBean.getOrderNo());
                intent.putExtra("deliveryId", deliveryDtlListBean.getDeliveryId());
                startActivityForResult(intent, REFUSE_DISPATCH);
            } else if (id == R.id.item_dispatch_navigation_bt) {
                mPresenter.navigation(deliveryDtlListBean);
            } else if (id == R.id.item_customer_sign_order_print_btn) {

                mPresenter.printDiscpath(deliveryDtlListBean.getOrderId(), true);
            }
        });

        // The button is disabled after launching the commit screen and re-enabled in
        // onActivityResult for request 2011 whatever the result, which blocks a second launch
        // meanwhile.
        mDeliveryBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick())
                return;
            if (getSelectCount() <= 0) {
                ToastUtil.showToast("请选择要派送的运单");
                return;
            }

            List<DeliveryDtlListBean> list = getDeliveryOrderList();
            if (!checkDeliveryOrder(list)) {
                return;
            }
            //跳转到送货确认 页
            Intent intent = new Intent(getContext(), BatchDeliveryOrderCommitActivity.class);
            intent.putParcelableArrayListExtra(DeliveryDtlListBean.class.getSimpleName(), (ArrayList<? extends Parcelable>) getDeliveryOrderList());
            startActivityForResult(intent, 2011);

            mDeliveryBtn.setEnabled(false);
        });
    }

    /**
     * Collects order numbers failing each rule. Free items need forFreeItem "1" with freeStatus
     * "19001". Controlled items need isControlItem "1" with controlItemType "72101". If any
     * free-item order matches, only that dialog is shown; otherwise controlled-item matches get
     * theirs. Returns false whenever a dialog is shown, and true for an empty list.
     */
    private boolean checkDeliveryOrder(List<DeliveryDtlListBean> list) {
        List<String> freeItemOrderNoList = new ArrayList<>();
        List<String> controlItemOrderNoList = new ArrayList<>();
        for (DeliveryDtlListBean deliveryHdrSimple : list) {
            if ("1".equals(deliveryHdrSimple.getForFreeItem()) && "19001".equals(deliveryHdrSimple.getFreeStatus())) {
                freeItemOrderNoList.add(deliveryHdrSimple.getOrderNo());
            }
            // 控货禁止转出逻辑
            if ("1".equals(deliveryHdrSimple.getIsControlItem()) && "72101".equals(deliveryHdrSimple.getControlItemType())) {
                controlItemOrderNoList.add(deliveryHdrSimple.getOrderNo());
            }

        }
        if (!freeItemOrderNoList.isEmpty()) {
            DialogUtil.createMessageDialog(getContext(), String.format("运单号:\r\n%s\r\n未放货的运单不能转出!", CommonUtil.list2String(freeItemOrderNoList, ",\r\n")), "OK", null,null);
            return false;
        }
        if (!controlItemOrderNoList.isEmpty()) {
            DialogUtil.createMessageDialog(getContext(), String.format("运单号:\r\n%s\r\n发站控货不允许转出!", CommonUtil.list2String(controlItemOrderNoList, ",\r\n")), "OK", null,null);
            return false;
        }
        return true;
    }

    @Override
    public void showDispatchTaskOrderData(List<DeliveryDtlListBean> deliveryDtlListBeans) {
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(deliveryDtlListBeans);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(deliveryDtlListBeans);
        }

        // New data clears all counts on screen, though the select-all checkbox keeps its state.
        mQueryCountTv.setText(String.valueOf(mAdapter.getData().size()));
        mSelectCountTv.setText(String.valueOf(0));
        mTotalAmountYingShouTv.setText(String.valueOf(0));
    }


    @Override
    public void afterConfirmSigninOption(String orderId) {
        notifyResultDate(orderId);
    }

    @Override
    public DeliveryOrderQueryParam getDeliveryOrderQueryParam() {
        // Always asks for page 1 with 1000 rows, so the whole result arrives in one page. mParam
        // must already be set by the dialog.
        mParam.setPageNum(1);
        mParam.setPageSize(1000);

        return mParam;
    }

    @Override
    public void showDispatcherData(List<DispatcherBean> dispatches) {
        this.dispatches = dispatches;
        mDialog.setDispatches(this.dispatches);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 returns a scanned number in the "SCAN_RESULT_DATA" extra for the query
        // dialog.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String resultString = bundle.getString("SCAN_RESULT_DATA");
                mDialog.setOrderNo(resultString);
            }
        }
        if (requestCode == 2011) {
            if (resultCode == RESULT_OK) {
                // Unchecking fires the select-all listener, which deselects rows and zeroes the
                // totals before the list is emptied and reloaded.
                if (mSelectAllCbx.isChecked()) {
                    mSelectAllCbx.setChecked(false);
                }
                mAdapter.setData(new ArrayList<>());
                mPresenter.queryDeliveryOrderList();
            }
            mDeliveryBtn.setEnabled(true);
        }

        // Refuse and sign results remove just that order locally instead of reloading; both read
        // data, so a result intent must be present.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REFUSE_DISPATCH:
                    notifyResultDate(data.getStringExtra("orderId"));
                    break;

                case SIGN_COMMIT:
                    DeliveryDtlListBean deliveryDtlListBean = (DeliveryDtlListBean) data.getSerializableExtra(DeliveryDtlListBean.class.getSimpleName());
                    notifyResultDate(deliveryDtlListBean.getOrderId());
                    break;

                default:
            }
        }
    }

    /**
     * Keeps every row whose orderId differs. Example: rows with ids A, B, A and orderId A leave
     * only B. orderId must be non-null, and the selected-count labels are not recomputed.
     */
    private void notifyResultDate(String orderId) {
        List<DeliveryDtlListBean> resultList = new ArrayList<>();
        for (DeliveryDtlListBean deliveryDtl : mAdapter.getData()) {
            if (!orderId.equals(deliveryDtl.getOrderId())) {
                resultList.add(deliveryDtl);
            }
        }
        mAdapter.setData(resultList);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        } else {
            // Without stored query parameters there is nothing to reload, so the refresh animation
            // is just ended.
            if (mParam == null) {
                mRefreshLayout.endRefreshing();
                return;
            }
            mPresenter.queryDeliveryOrderList();

        }
    }

    /**
     * Returning false keeps the layout out of its loading-more state; all rows come in the single
     * 1000-row page.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    private int getSelectCount() {
        int select_count = 0;

        for (DeliveryDtlListBean deliveryDtl : mAdapter.getData()) {
            if (deliveryDtl.isSelect()) {
                select_count += 1;
            }
        }

        return select_count;
    }

    /**
     * Returns the shared mDeliveryList filled with the currently selected rows in adapter order.
     */
    public List<DeliveryDtlListBean> getDeliveryOrderList() {
        if (null == mDeliveryList) {
            mDeliveryList = new ArrayList<>();
        }
        mDeliveryList.clear();
        for (DeliveryDtlListBean deliveryDtl : mAdapter.getData()) {
            if (deliveryDtl.isSelect()) {
                mDeliveryList.add(deliveryDtl);
            }
        }
        return mDeliveryList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started on every resume and ended on every pause through the presenter.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog's own cleanup runs once; the field is then cleared so the dialog is not kept
        // after destruction.
        if (null != mDialog) {
            mDialog.onDestroy();
            mDialog = null;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeliveryStatus {
    }
}
