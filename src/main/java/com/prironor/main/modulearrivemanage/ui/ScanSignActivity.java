/*
 * Shows a paged list of transfer-in orders and sends order numbers to the presenter's Sign call. A
 * number can come from the manual entry field, a camera scan, a hardware scan broadcast, the
 * checked rows, or a row's own sign button. The query dialog supplies the criteria.
 * refuseSignOrderList resets paging and asks the presenter for page 1. The load-more handler
 * advances the page from counters that showSignOrderList updates. Scanning is started by the
 * presenter in onResume and stopped in onPause.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ScanSignAdapter;
import com.prironor.main.modulearrivemanage.contract.ScanSignContract;
import com.prironor.main.modulearrivemanage.dialog.ScanSignQueryDialog;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderTotalInfoBean;
import com.prironor.main.modulearrivemanage.entity.param.QuerySignOrderParam;
import com.prironor.main.modulearrivemanage.presenter.ScanSignPresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨入库
 */
@Route(path = "/scansign/ScanSignActivity")
public class ScanSignActivity extends BaseActivity<ScanSignPresenter> implements ScanSignContract.View
        , BGARefreshLayout.BGARefreshLayoutDelegate {
    private Button mSignBtn;
    private Button mConfirmBtn;
    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private TextView mQueryCountTv;
    private TextView mQueryQtyTv;
    private TextView mSelectCountTv;
    private TextView mSelectQtyTv;
    private CheckBox mSelectAllCbx;
    private BGARefreshLayout mRefreshLayout;
    private ScanSignAdapter mAdapter;
    private ScanSignQueryDialog mDialog;
    /**
     * Query criteria, replaced as a whole by the dialog's result; getSignOrderParam stamps the
     * current page number and a page size of 20 onto it each time it is read.
     */
    private QuerySignOrderParam mParam;

    /**
     * Paging state: mPageNum is the page to request, mTotal is the server's total row count,
     * mDataSize is the row count of the latest page, and mTotalSize is the number of rows counted
     * before that page.
     */
    private int mPageNum = 1;
    private int mTotal;
    private int mDataSize;
    private int mTotalSize;

    private ScanManager mScanManager;
    private Sound mSound;

    /**
     * Reused buffer for selectSignOrderList; it is cleared and refilled on each call, so every
     * caller gets the same list instance.
     */
    private List<String> mSignInBeanList = new ArrayList<>();


    @Override
    protected void initPresenter() {
        mSound = new Sound(X.app());
        mScanManager = new ScanManager();
        // The scan manager and the broadcast receiver are passed to the presenter, so its
        // startScan and endScan can drive hardware scanning with them.
        mPresenter = new ScanSignPresenter(this, mScanManager,mScanFinishReceiver);
        mDialog = new ScanSignQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_scan_sign;
    }

    @Override
    protected void initView() {
        setToolbarTitle("调拨入库");
        // The toolbar option icon is made visible here; initEvent wires it to reopen the query
        // dialog.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mSelectAllCbx = findViewById(R.id.sign_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.sign_queryCount_tv);
        mQueryQtyTv = findViewById(R.id.sign_queryQty_tv);
        mSelectCountTv = findViewById(R.id.sign_selectCount_tv);
        mSelectQtyTv = findViewById(R.id.sign_selectQty_tv);
        mSignBtn = findViewById(R.id.sign_sign_btn);

        mScanIv = findViewById(R.id.sign_scan_iv);
        mOrderBarNoEt = findViewById(R.id.sign_orderBarNo_et);
        mConfirmBtn = findViewById(R.id.sign_confirm_btn);

        RecyclerView rv = findViewById(R.id.sign_rv);
        rv.addItemDecoration(new MyDividerDecoration(getContext(), 10, 0));
        mRefreshLayout = findViewById(R.id.sign_refreshLayout);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        //设置刷新控件
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this,
                true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        mAdapter = new ScanSignAdapter(rv);
        rv.setAdapter(mAdapter);

        // Without this permission code, both the batch sign button and the manual confirm button
        // are hidden with GONE, so neither can be reached.
        if(permissionAccess.hasPermissionByCode("Z.01.04.15.02")) {
            mSignBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            mSignBtn.setVisibility(View.GONE);
            mConfirmBtn.setVisibility(View.GONE);
        }

        // The default param is built before the dialog opens, so mParam is already set if a
        // refresh starts before the user submits a query.
        intiQueryParam();
        mDialog.show();
    }

    private void intiQueryParam() {
        mParam = new QuerySignOrderParam();
        // Both area codes start empty, and the module name is taken from the permission entry's
        // name.
        mParam.setBillAreaCode("");
        mParam.setDiscAreaCode("");

        PermissionAccess access = new PermissionAccess(X.app());
        mParam.setModule(access.getPermissionByCode("Z.01.04.15").getName());
    }

    @Override
    protected void initEvent() {

        mToolbarOptionIv.setOnClickListener(view -> mDialog.show());

        //设置弹框查询点击事件
        mDialog.setOnDialogQueryClickListener((param) -> {
            mParam = param;
            refuseSignOrderList();
        });

        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // Request code 1001 is the one onActivityResult matches to read the camera result.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class),
                    1001);
        });

        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // The entry is trimmed before the empty check, so input made only of spaces gets the
            // warning toast instead of a Sign call.
            if (!TextUtils.isEmpty(mOrderBarNoEt.getText().toString().trim())) {
                mPresenter.Sign(mOrderBarNoEt.getText().toString().trim());
            } else {
                ToastUtil.showToast("请输入运单号");
            }
        });

        // Select-all acts only on rows already loaded. For example, loaded rows with quantities 2,
        // 5 and 1 give a count of 3 and a quantity of 8; unchecking sets both to 0.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int ii = 0; ii < mAdapter.getData().size(); ii++) {
                mAdapter.getItem(ii).setSelect(isChecked);
                mAdapter.notifyItemChanged(ii);
            }
            mSelectCountTv.setText(isChecked ?
                    String.valueOf(mAdapter.getData().size()) :
                    String.valueOf(0));
            if (isChecked) {
                int totalQty = 0;
                for (int jj = 0; jj < mAdapter.getData().size(); jj++) {
                    SignOrderBean bean = mAdapter.getItem(jj);
                    totalQty += bean.getItem_qty();
                }
                mSelectQtyTv.setText(String.valueOf(totalQty));
            } else {
                mSelectQtyTv.setText(String.valueOf(0));
            }
        });

        // Toggling one row rescans every loaded row rather than adjusting the totals step by step,
        // so the count and quantity always match the current flags.
        mAdapter.setOnItemChildCheckedChangeListener((group, buttonView, position, isChecked) -> {
            if(buttonView.getId() == R.id.item_sign_select_cbx) {
                mAdapter.getData().get(position).setSelect(isChecked);
                int totalQty = 0;
                int totalNum = 0;
                for (int ii = 0; ii < mAdapter.getData().size(); ii++) {
                    SignOrderBean signOutBean = mAdapter.getItem(ii);
                    if (signOutBean.isSelect()) {
                        totalNum++;
                        totalQty += signOutBean.getItem_qty();
                    }
                }
                mSelectCountTv.setText(String.valueOf(totalNum));
                mSelectQtyTv.setText(String.valueOf(totalQty));
            }
        });

        mSignBtn.setOnClickListener(view -> {
            // Selection is counted from the adapter's flags, not from the displayed count text.
            if(getSelectCount() <= 0) {
                ToastUtil.showToast("请选择要入库的运单");
                return;
            }
            // The selected order numbers are joined into one string and passed to the same Sign
            // call used for a single scanned number.
            mPresenter.Sign(CommonUtil.list2String(selectSignOrderList()));
        });

        mAdapter.setOnItemChildClickListener((group, view, position) -> {
            int viewId = view.getId();
            final SignOrderBean currentItem = mAdapter.getItem(position);
            if (viewId == R.id.item_sign_sign_btn) {
                mPresenter.Sign(currentItem.getOrder_no());
            }
        });
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // The page size of 20 must match the divisor 20 in the load-more handler, or the computed
        // page numbers drift.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void showSignOrderList(List<SignOrderBean> list, Object totalInfo, int total) {
        //设置每页条数
        mDataSize = list.size();
        //设置总条数
        mTotal = total;
        //设置总条数和总票数
        SignOrderTotalInfoBean resultBean = GsonUtil.GsonToBean(GsonUtil.GsonString(totalInfo),
                SignOrderTotalInfoBean.class);

        // Page 1 replaces the list and clears the selection. setChecked(false) fires the
        // select-all listener only if the box was checked, so the counts are also zeroed here
        // directly.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(list);
            mSelectAllCbx.setChecked(false);
            mSelectCountTv.setText(String.valueOf(0));
            mSelectQtyTv.setText(String.valueOf(0));
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(list);
        }
        // The query count shows the server total, not the number of rows loaded so far.
        mQueryCountTv.setText(String.valueOf(mTotal));
        mQueryQtyTv.setText(String.valueOf(resultBean.getItemQty()));
    }

    private void setResult(List<SignOrderBean> list) {
        // Sets the query count to the list size and the quantity to the sum of each row's
        // item_qty.
        mQueryCountTv.setText(String.valueOf(list.size()));
        int resultCount = 0;
        for (int tt = 0; tt < list.size(); tt++) {
            SignOrderBean bean = list.get(tt);
            resultCount += bean.getItem_qty();
        }
        mQueryQtyTv.setText(String.valueOf(resultCount));
    }

    private int getSelectCount() {
        int count = 0;
        for (SignOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public List<String> selectSignOrderList() {
        mSignInBeanList.clear();
        for (SignOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                mSignInBeanList.add(bean.getOrder_no());
            }
        }
        return mSignInBeanList;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            refuseSignOrderList();
        } else {
            mRefreshLayout.endRefreshing();
            ToastUtil.showToast("网络不可用");
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The page number follows the rows already received, so a failed page is asked again.
            // refuseSignOrderList resets it to 1.
            mPageNum = (mTotalSize + mDataSize) / 20 + 1;
            mTotalSize += mDataSize;
            mDataSize = 0;
            // Trace with mTotal 45: after page 1 brings 20 rows, the next page is 2 and mTotalSize
            // is 20. After page 2 brings 20 more, the next page is 3 and mTotalSize is 40. After
            // page 3 brings 5, mTotalSize reaches 45, the condition fails, and the no-more toast
            // is shown.
            if (mTotal > mTotalSize) {
                mPresenter.getSignOrderList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            ToastUtil.showToast("网络不可用");
        }
        // Returns false on every branch; when rows do arrive, showSignOrderList ends the loading
        // state.
        return false;
    }

    @Override
    public void refuseSignOrderList() {
        // Paging restarts from the first page. mDataSize is left as it is, because the next
        // showSignOrderList overwrites it.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
        // Runs right after the request is issued, so row selection is dropped as soon as the list
        // is re-queried.
        mAdapter.clearSelectedState();
    }

    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is tied to the foreground: startScan runs on every resume and endScan on every
        // pause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * 播放错误提示音并震动
     */
    @Override
    public void playErrorSound() {
        mSound.playSoundError();
        VibratorUtil.Vibrate(this, 1000L);
    }

    @Override
    public void playSuccess(String type) {
        // Maps the result type string to a sound code. An unrecognised type keeps code 0, the same
        // as "success", and only "series" adds a 3-second vibration.
        int type1 = 0;
        switch (type) {
            case "success":
                type1 = 0;
                break;
            case "more":
                type1 = 2;
                break;
            case "series":
                type1 = 4;
                VibratorUtil.Vibrate(this, 3000L);
                break;
        }
        mSound.playSoundSuccess(type1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The raw scan text is trimmed, reduced by getOrderNo, then cut by
                        // subOrderBarNo, and this final value is the one that is classified, shown
                        // and signed.
                        String result = BarcodeType.getOrderNo(bundle.getString("SCAN_RESULT_DATA").trim());
                        result = BarcodeType.subOrderBarNo(result);
                        clearOrderBarNoEt();
                        int barcodeType = BarcodeType.barcodeType(result);

                        // Only order and package codes are signed. Transport, truck and voyage
                        // numbers get a prompt to scan a goods label, and any other type gets an
                        // unrecognised-barcode toast.
                        if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE) {
                            mOrderBarNoEt.setText(result);
                            mPresenter.Sign(result);
                        } else if (barcodeType == BarcodeType.TRANSPORT_NO || barcodeType == BarcodeType.TRUCK || barcodeType == BarcodeType.VOYAGE_NO) {
                            ToastUtil.showToast("请扫描货物标签");
                        }else {
                            ToastUtil.showToast("系统无法识别条码号");
                        }
                    }
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees key events first, and the activity's default handling runs only when
        // the presenter does not consume them.
        boolean isResult = mPresenter.onKeyDown(keyCode, event);
        if (isResult) return isResult;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            // The presenter reference is dropped only after super.onDestroy has run.
            mPresenter = null;
        }
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
    }

    /**
     * 扫描完成的广播
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Scan broadcasts go through the same fast-click guard as the buttons, so a repeat
            // within that window is ignored.
            if (ViewUtil.isFastClick()) {
                return;
            }
            clearOrderBarNoEt();
            // The scanned text is read from the scan manager, not from the broadcast intent.
            String result = BarcodeType.getOrderNo(mScanManager.getScanResult().trim());
            result = BarcodeType.subOrderBarNo(result);
            // The type is read from the trimmed, extracted result, the same value that is shown
            // and signed. The camera path classifies the extracted result the same way.
            int barcodeType = BarcodeType.barcodeType(result);
            if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE) {
                mOrderBarNoEt.setText(result);
                mPresenter.Sign(result);
            } else if (barcodeType == BarcodeType.TRANSPORT_NO || barcodeType == BarcodeType.TRUCK || barcodeType == BarcodeType.VOYAGE_NO) {
                ToastUtil.showToast("请扫描货物标签");
            }else {
                ToastUtil.showToast("未知条码类型");
            }
        }
    };

}
