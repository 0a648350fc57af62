/*
 * Shows a paged list of receipt transfers that is filtered by an arrival department and loaded
 * through the presenter, with pull-to-refresh and load-more. Every reload goes through
 * refreshDate, which resets the paging counters to the first page. The presenter then reads the
 * filter from selectReceiptHdrParam and returns each page to showReceiptList. The filter can come
 * from the place field, a barcode scan that fills that field, or the query dialog when it is
 * dismissed. Scanning runs only between onResume and onPause, and each resume reloads the list
 * from the first page.
 */
package com.prironor.tms.modulereceipt.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendListAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendListContract;
import com.prironor.tms.modulereceipt.dialog.OnDismissListener;
import com.prironor.tms.modulereceipt.dialog.ReceiptQueryDialog;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;
import com.prironor.tms.modulereceipt.entity.param.SelectTransferReceiptHdrParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 回单发出首页
 */
@Route(path = "/receipt/ReceiptSendListActivity")
public class ReceiptSendListActivity extends BaseActivity<ReceiptSendListPresenter>
        implements ReceiptSendListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate, OnDismissListener {

    private BGARefreshLayout mRefreshLayout;
    private ReceiptSendListAdapter mAdapter;
    private ReceiptQueryDialog mQueryDialog;
    private SelectTransferReceiptHdrParam mReceiptHdrParam;
    private Button mQueryBt;
    private Button mCreateBt;
    private AutoCompleteTextView mDiscPlaceNameEt;

    private ScanManager mScanManager;
    /**
     * The page the presenter asks for next; set to 1 on reload and computed from mTotalLocal on
     * load-more.
     */
    private int mPageNum = 1;
    /**
     * The total row count last reported by the presenter; load-more stops once mTotalLocal reaches
     * it.
     */
    private int mTotal = 0;
    /**
     * The number of rows received since the last reload; each page adds its size here.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        // The scan manager is built before the presenter because the presenter is handed it along
        // with the receiver that reads its result.
        mScanManager = new ScanManager();
        mPresenter = new ReceiptSendListPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mQueryDialog = new ReceiptQueryDialog(this);

        mDiscPlaceNameEt = findViewById(R.id.receipt_send_list_discPlaceName_autv);
        mQueryBt = findViewById(R.id.receipt_send_list_query_bt);
        mCreateBt = findViewById(R.id.receipt_send_list_add_btn);


        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        // Passing true enables the load-more footer, so onBGARefreshLayoutBeginLoadingMore can
        // fire.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recycler = findViewById(R.id.base_include_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // 添加分割线
        recycler.addItemDecoration(new MyDividerDecoration(
                this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new ReceiptSendListAdapter(recycler);
        recycler.setAdapter(mAdapter);

        // Builds the filter from the place field so that the parameter exists before the first
        // fetch in onResume.
        refreshQueryParam(false);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> mQueryDialog.show());
        mQueryBt.setOnClickListener(view -> {
            // Rebuilds the filter from the place field, so any query-dialog conditions are
            // dropped.
            refreshQueryParam(false);
            refreshDate();
        });
        mCreateBt.setOnClickListener(view -> startActivity(new Intent(
                ReceiptSendListActivity.this, ReceiptCreateActivity.class)));
        mQueryDialog.setOnDismissListener(this);

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            TransferReceiptBean item = mAdapter.getItem(position);
            if (view.getId() == R.id.item_receipt_send_list_root_layout) {
                /** 仅特定发出状态允许进入扫描编辑 */
                if ("13901".equals(item.getTransferStatus()) ||
                        "13902".equals(item.getTransferStatus())) {
                    Intent intent = new Intent(getBaseContext(), ReceiptSendScanActivity.class);
                    // The whole bean goes to the scan screen as an extra keyed by its class name.
                    intent.putExtra(TransferReceiptBean.class.getName(), item);
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.item_receipt_send_list_delete_btn) {
                // The row stays in the list until the presenter confirms the delete through
                // removeItemByTransferId.
                mPresenter.deleteTransferReceipt(item.getTransferId());
            }
        });
    }

    /**
     * Function: 回单发出列表
     */
    @Override
    public SelectTransferReceiptHdrParam selectReceiptHdrParam() {
        // The size of 100 set here must match the divisor used in
        // onBGARefreshLayoutBeginLoadingMore, or the computed page would skip or repeat rows.
        mReceiptHdrParam.setPageNum(mPageNum);
        mReceiptHdrParam.setPageSize(100);
        return mReceiptHdrParam;
    }

    /**
     * Function: 回单发出列表显示
     */
    @Override
    public void showReceiptList(List<TransferReceiptBean> beans, int totalLocal) {
        // A reported total of zero leaves both counters unchanged. Example: a total of 250 with a
        // first page of 100 rows sets mTotal to 250 and mTotalLocal to 100.
        if (totalLocal != 0) {
            mTotal = totalLocal;
            mTotalLocal += beans.size();
        }
        // Page 1 replaces the adapter's rows, and any later page appends to them; each closes its
        // own indicator.
        if (mPageNum == 1) {
            mAdapter.setData(beans);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(beans);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        // Closes both indicators, so whichever of refresh or load-more was running is stopped.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void removeItemByTransferId(String transferId) {
        notifyResultDate(transferId);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With mTotal at 250 and mTotalLocal at 200, page 200/100+1 = 3 is requested.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 100 + 1;
            mPresenter.getTransferReceiptList();
            // The layout stays in its loading state until the page or its error arrives, so no
            // second page is asked for meanwhile.
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Function: 刷新数据
     */
    private void refreshDate() {
        // Only the received count and the page are reset; mTotal is replaced when the next nonzero
        // total arrives.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTransferReceiptList();
    }

    /**
     * Function: 刷新查询数据
     */
    private void refreshQueryParam(boolean isFrom) {
        mReceiptHdrParam = new SelectTransferReceiptHdrParam();
        // True takes the whole parameter object from the dialog. False starts empty and sets only
        // the department resolved from the place field's text.
        if (isFrom) {
            mReceiptHdrParam = mQueryDialog.getQueryParam();
        } else {
            mReceiptHdrParam.setArrivedDeptId(AccessUtil.getDeptIdByName(mDiscPlaceNameEt));
        }
    }

    /**
     * Function: 条件查询回调
     */
    @Override
    public void dismiss() {
        // Closing the query dialog applies its conditions and reloads from page 1.
        refreshQueryParam(true);
        refreshDate();
    }


    /**
     * Function: 删除成功后删除list中这个数据
     */
    private void notifyResultDate(String id) {
        List<TransferReceiptBean> list = new ArrayList<>();
        // Every row whose transferId matches is dropped and the rest keep their order; id must be
        // non-null.
        for (TransferReceiptBean bean : mAdapter.getData()) {
            if (!id.equals(bean.getTransferId())) {
                list.add(bean);
            }
        }
        mAdapter.setData(list);
    }

    /**
     * Function: 扫描广播
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An empty scan result is ignored, so the field and list keep their current values.
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String code = mScanManager.getScanResult().toString().trim();
            // The scanned code becomes the place text, and the department is then resolved from it
            // like typed input.
            mDiscPlaceNameEt.setText(code);
            refreshQueryParam(false);
            refreshDate();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
        // Reloading on every resume shows changes made on the create or scan screens.
        refreshDate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the scan here pairs with startScan in onResume, so scans are handled only while
        // this screen is in the foreground.
        mPresenter.endScan();
    }
}
