/*
 * Shows dispatch voyages as a paged list with pull-to-refresh and load-more, 20 rows per page. A
 * refresh resets paging and asks the presenter for page 1; load-more derives the next page number
 * from the rows received so far and the server total. The presenter reads mParam through getParam
 * and returns results through showDispatchVoyageList and endRefresh. A toolbar button opens a
 * filter dialog whose result replaces mParam and reloads, and each row's add button opens
 * ReimbursementAddActivity.
 */
package com.example.motorcadetask.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.example.motorcadetask.R;
import com.example.motorcadetask.adapter.DispatchVoyageListAdapter;
import com.example.motorcadetask.contract.DispatchVoyageListContract;
import com.example.motorcadetask.dialog.DispatchVoyageListDialog;
import com.example.motorcadetask.entity.bean.DispatchVoyageBean;
import com.example.motorcadetask.entity.param.DispatchVoyageListParam;
import com.example.motorcadetask.presenter.DispatchVoyageListPresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;

import java.util.List;

/**
 * 车费申请报销列表
 */
public class DispatchVoyageListActivity extends BaseActivity<DispatchVoyageListPresenter> implements DispatchVoyageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView mRv;
    private BGARefreshLayout mRl;

    private DispatchVoyageListAdapter mAdapter;

    private DispatchVoyageListDialog dialog;

    private DispatchVoyageListParam mParam;  // 查询参数实体类

    /**
     * Server-reported total; load-more stops once mTotalSize reaches it.
     */
    private int mTotal;  // 总条目数
    /**
     * Rows counted before the page just received; updated only when load-more starts.
     */
    private int mTotalSize;  // 已加载总条目数
    /**
     * Row count of the last response, added into mTotalSize by the next load-more.
     */
    private int mDataSize;  // 加载数
    private int mPageNum = 1; // 页码
    @Override
    protected void initPresenter() {
        mPresenter = new DispatchVoyageListPresenter(this);
        dialog = new DispatchVoyageListDialog(this);
        mParam = new DispatchVoyageListParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.motorcadetask_activity_dispatch_voyage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("车费申请报销");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mRv = findViewById(R.id.dispatchVoyageList_rv);
        mRl = findViewById(R.id.dispatchVoyageList_rl);
        // 设置下拉刷新和上滑加载控件
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRl.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        mRl.setDelegate(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DispatchVoyageListAdapter(mRv, this);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // 查询条件action
        mToolbarOptionIv.setOnClickListener(view -> {
            // Ignores rapid repeat taps so the dialog is not shown twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            dialog.show();
        });
        // 设置查询事件回调
        dialog.setOnDialogQueryClickListener(new DispatchVoyageListDialog.onDialogQueryClickListener() {
            @Override
            public void queryClick(DispatchVoyageListParam param) {
                // The dialog's object replaces mParam, and getParam later sets page fields on it,
                // so the filter stays in effect for later pages and refreshes.
                mParam = param;
                notifyData();
            }
        });
        // item action事件处理
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the add button reacts; the Intent carries no extras, so nothing from the
                // tapped row is passed on.
                if (childView.getId() == R.id.item_dispatchVoyageList_add_btn) {
                    // 申请新增
                    startActivity(new Intent(DispatchVoyageListActivity.this, ReimbursementAddActivity.class));
                }
            }
        });
    }

    @Override
    public DispatchVoyageListParam getParam() {
        mParam.setPageNum(mPageNum);
        // This 20 must match the divisor and addend in onBGARefreshLayoutBeginLoadingMore, or page
        // numbers drift from the rows actually loaded.
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void showDispatchVoyageList(List<DispatchVoyageBean> rows, int total) {
        mDataSize = rows.size();
        mTotal = total;
        // Page 1 replaces the adapter data so a refresh or new filter drops old rows; later pages
        // are appended.
        if (mPageNum == 1) {
            mAdapter.setData(rows);
        } else {
            mAdapter.addMoreData(rows);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after returning from ReimbursementAddActivity.
        notifyData();
    }

    @Override
    public void notifyData() {
        // Resets paging so the request fetches page 1 and showDispatchVoyageList replaces the
        // list.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.selectDispatchVoyageList();
    }

    @Override
    public void endRefresh() {
        // Uses the page number to stop whichever indicator started the request.
        if (mPageNum == 1) {
            // 结束刷新
            mRl.endRefreshing();
        } else {
            // 结束加载
            mRl.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            notifyData();
        } else {
            Toast.makeText(DispatchVoyageListActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            // Without this the pull-down spinner would keep turning while offline.
            mRl.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Example with total 45: page 1 returns 20, giving (0+20)/20+1 = 2; page 2 returns 20,
            // giving (20+20)/20+1 = 3 and mTotalSize 40; page 3 returns 5, giving mTotalSize 45,
            // which is not below 45, so "no more data" is shown.
            mPageNum = (mTotalSize + mDataSize) / 20 + 1;
            mTotalSize += mDataSize;
            // Zeroing mDataSize makes sure a page's rows are added to mTotalSize only once.
            mDataSize = 0;
            if (mTotal > mTotalSize) {
                mPresenter.selectDispatchVoyageList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(DispatchVoyageListActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRl.endLoadingMore();
        }
        return false;
    }
}
