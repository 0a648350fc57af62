/*
 * Shows delivery batches in a paged, pull-to-refresh list and lets the user filter them, search by
 * a typed or scanned number, open a batch for loading, or finish or cancel a delivery. Every load
 * goes through getOrRefreshDate or the load-more handler, which set the page counters before
 * calling the presenter's selectDeliveryHdr. The presenter then calls back into
 * getDispatchCarHistoryParam to read the shared query object, so the counters must be set first.
 * Results return through showDeliveryHdrData. Failures return through endRefreshing. Successful
 * finish or cancel actions return through refresh.
 */
package com.prironor.main.moduledispatch.dispatchconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.dialog.DispatchConfirmNewDialog;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

/**
 * 派送确认
 **/
public class DispatchConfirmNewActivity extends BaseActivity<DispatchConfirmNewPresenter>
        implements DispatchConfirmNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    DispatchConfirmNewAdapter mAdapter;
    /**
     * 保存当前页数
     */
    private int mPageNum = 1;
    /**
     * 扫描
     */
    private ImageView mScanIv;
    /**
     * 编号
     */
    private EditText mOrderNoEt;
    /**
     * 搜索
     */
    private ImageView mSearchIv;
    /**
     * mDataSize is the row count of the last page received, mTotal is the server's total row
     * count, and mTotalSize is the number of rows on earlier pages; load-more derives the next
     * page number from them.
     */
    private BGARefreshLayout mRefreshLayout;
    private int mDataSize;
    private int mTotal;
    private int mTotalSize;
    /**
     * 筛选dialog
     */
    private DispatchConfirmNewDialog mDialog;
    /**
     * One query object holds the filter, order number, page number and page size, and is sent with
     * every list request.
     */
    private DispatchCarHistoryParam mDispatchCarHistoryParam;

    @Override
    protected void initPresenter() {
        mDispatchCarHistoryParam = new DispatchCarHistoryParam();
        // 默认查询 16301、16302 状态的列表
        mDispatchCarHistoryParam.setDeliveryStatus("16301,16302");
        mPresenter = new DispatchConfirmNewPresenter(this);
        mDialog = new DispatchConfirmNewDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_confirm_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, so the list is reloaded from
        // page 1 after returning from the loading screen.
        getOrRefreshDate();
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送确认");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mScanIv = findViewById(R.id.dispatchConfirmNew_scan_iv);
        mOrderNoEt = findViewById(R.id.dispatchConfirmNew_orderNo_et);
        mSearchIv = findViewById(R.id.dispatchConfirmNew_search_iv);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        RecyclerView mRecycler = findViewById(R.id.base_include_recycler);
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new DispatchConfirmNewAdapter(mRecycler);
        // A single Intent is reused. Each qualifying click overwrites its target class and the
        // extra keyed by the bean's class name.
        Intent intent = new Intent();
        // 只有 16301 状态的记录点击后跳转到派车装车
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (mAdapter.getData().get(position).getDeliveryStatus().equals("16301")) {
                intent.setClass(DispatchConfirmNewActivity.this, DispatchPlanLoadActivity.class);
                intent.putExtra(DispatchCarHistoryBean.class.getName(), mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mDialog.show();
        });
        mDialog.setOnDialogDismissListener(new DispatchConfirmNewDialog.OnDismissListener() {
            @Override
            public void onDispatchConfirmNewDialog(DispatchCarHistoryParam param) {
                // The dialog supplies a whole new query object, replacing the default status
                // filter. The order number and paging fields are written onto it again at request
                // time.
                mDispatchCarHistoryParam = param;
                getOrRefreshDate();
            }
        });
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // 1001 is the request code that onActivityResult checks to recognise the scan result.
            startActivityForResult(new Intent(DispatchConfirmNewActivity.this, ScanActivity.class), 1001);
        });
        mSearchIv.setOnClickListener(view -> {
            getOrRefreshDate();
        });

        // The two buttons are only shown when the adapter's status and permission checks allow it.
        // Either action asks for confirmation first. On success the presenter calls refresh, which
        // reloads page 1.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_dispatchConfirmNew_finishDelivery_tv) {
                DialogUtil.createMessageDialog(DispatchConfirmNewActivity.this,
                        "请确认此任务是否派送完成？",
                        "确认", "取消", new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                                mPresenter.finishDeliveryHdr(mAdapter.getItem(position).getDeliveryId());
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
            } else if (viewId == R.id.item_dispatchConfirmNew_cancelDelivery_tv) {
                DialogUtil.createMessageDialog(DispatchConfirmNewActivity.this,
                        "请确认此任务是否取消派送？",
                        "确认", "取消", new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                                mPresenter.cancelFinishDeliveryHdr(mAdapter.getItem(position).getDeliveryId());
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
            }
        });

    }

    @Override
    public void showDeliveryHdrData(List<DispatchCarHistoryBean> mList, int total) {
        // These values are stored for the next load-more calculation. For example, a first page of
        // 10 rows with a total of 25 leaves mDataSize 10 and mTotal 25.
        mDataSize = mList.size();
        mTotal = total;
        // Page 1 replaces the list, so a refresh or new search drops old rows. Later pages are
        // appended.
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(mList);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(mList);
        }
    }

    @Override
    public void endRefreshing() {
        // This is called on request errors without knowing which gesture started the request, so
        // both the refresh and the load-more indicators are stopped.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public DispatchCarHistoryParam getDispatchCarHistoryParam() {
        // The search box is read at request time, so a search, refresh or load-more always uses
        // its current text.
        mDispatchCarHistoryParam.setOrderNo(mOrderNoEt.getText().toString());
        mDispatchCarHistoryParam.setPageNum(mPageNum);
        // The page size must stay 10 to match the divisor used in the load-more page calculation.
        mDispatchCarHistoryParam.setPageSize(10);
        return mDispatchCarHistoryParam;
    }

    @Override
    public void refresh() {
        ToastUtil.showToast("操作成功");
        getOrRefreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(DispatchConfirmNewActivity.this)) {
            getOrRefreshDate();
        } else {
            Toast.makeText(DispatchConfirmNewActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            // No request is sent here, so the pull indicator has to be closed by hand.
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Continuing the example of a total of 25: after a first page of 10, the next page is
            // (0+10)/10+1 = 2 and the shown count becomes 10. After a second page of 10, the next
            // page is (10+10)/10+1 = 3 and the count becomes 20. After a final page of 5 the count
            // becomes 25, which is not below the total, so no further request is made.
            mPageNum = (mTotalSize + mDataSize) / 10 + 1;
            mTotalSize += mDataSize;
            // Zeroing the count means a repeated load-more before the next page arrives does not
            // count the same rows twice.
            mDataSize = 0;
            if (mTotal > mTotalSize) {
                mPresenter.selectDeliveryHdr();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(DispatchConfirmNewActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        // No request was sent, so the layout does not enter its loading state.
        return false;
    }

    /**
     * 获取或刷新数据
     */
    private void getOrRefreshDate() {
        // The counters are reset so the next showDeliveryHdrData call treats its rows as page 1
        // and replaces the list.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.selectDeliveryHdr();
    }

    /**
     * 获取活动返回结果
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String barBorderNo = extras.getString("SCAN_RESULT_DATA");
                // 去除订单前缀
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(barBorderNo));
                getOrRefreshDate();
            }
        }
    }
}
