/*
 * Shows the paged result list for a quick-search request passed in the launching intent, and opens
 * the tracking screen for a tapped row. The presenter pulls its request through getParam, which
 * stamps the current page number and size onto the stored OrderSearchParam, and then calls
 * showOrderList or endRefresh. mPageNum decides both how results are applied (page 1 replaces,
 * later pages append) and which refresh indicator stops, so it must be set before each presenter
 * call. Pull-to-refresh resets to page 1; load-more derives the next page from the number of rows
 * already shown.
 */
package com.prironor.main.moduleorder.ui.quicksearch.orderlist;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderSearchListAdapter;
import com.prironor.main.moduleorder.contract.OrderSearchListContract;
import com.prironor.main.moduleorder.entity.bean.OrderSearchListBean;
import com.prironor.main.moduleorder.entity.param.OrderSearchParam;
import com.prironor.main.moduleorder.presenter.OrderSearchListPresenter;
import com.prironor.main.moduleorder.ui.OrderTrackActivity;

import java.util.List;

/**
 * @Description: 快找查询结果列表
 */
public class OrderSearchListActivity extends BaseActivity<OrderSearchListPresenter>
        implements OrderSearchListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private OrderSearchListAdapter mAdapter;
    private RecyclerView mRv;
    private BGARefreshLayout mRefresh;

    /** 分页页码 */
    private int mPageSize = 10;
    /**
     * Page number for the next request: 1 means a fresh list, and anything higher means an
     * appended page.
     */
    private int mPageNum = 1;
    /** 数据总量 */
    private int mTotal;
    /** 数据已加载量 */
    private int mTotalSize;

    private OrderSearchParam mParam;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderSearchListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_search_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单跟踪");
        // Read under OrderSearchParam's class name, the same key OrderSearchActivity uses when it
        // starts this screen.
        mParam = (OrderSearchParam) getIntent().getSerializableExtra(OrderSearchParam.class.getName());
        mRv = findViewById(R.id.orderSearch_recycle_view);
        mRefresh = findViewById(R.id.orderSearch_refresh_layout);

        // The true flag turns on the load-more footer alongside pull-to-refresh.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefresh.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mRefresh.setDelegate(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new OrderSearchListAdapter(mRv);
        mRv.setAdapter(mAdapter);

        // Requests page 1 as soon as the views are ready.
        notifyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId()==R.id.item_orderSearchList_root_layout){
                Intent intent = new Intent(getContext(), OrderTrackActivity.class);
                // The position indexes the adapter's current data, so the order number matches the
                // tapped row.
                intent.putExtra("orderNo",mAdapter.getData().get(position).getOrderNo());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showOrderList(List<OrderSearchListBean> orderSearchListBeans, int total) {
        this.mTotal = total;
        // total is kept for the load-more check. Page 1 replaces the list; any later page is
        // appended after the existing rows.
        if (mPageNum == 1) {
            mAdapter.setData(orderSearchListBeans);
            mRefresh.endRefreshing();
        }else{
            mAdapter.addMoreData(orderSearchListBeans);
            mRefresh.endLoadingMore();
        }

    }

    @Override
    public void notifyData() {
        mPageNum = 1;
        mPageSize = 10;
        // The presenter reads these page values back through getParam.
        mPresenter.getOrderList();
    }

    @Override
    public void endRefresh() {
        // Uses the same page-1 test as showOrderList to stop whichever indicator belongs to the
        // request in flight.
        if (mPageNum == 1){
            mRefresh.endRefreshing();
        }else{
            mRefresh.endLoadingMore();
        }
    }

    @Override
    public OrderSearchParam getParam() {
        // mParam is one object reused across requests, so each call overwrites the previous page
        // values on it.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            mPresenter.getOrderList();
            // Clearing the loaded count matches the list that page 1 is about to replace.
            mTotalSize = 0;
        }else{
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            mRefresh.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageSize = 10;
            mTotalSize = mAdapter.getData().size();
            // Next page comes from rows already shown. Example: 20 rows with a page size of 10
            // gives 20 / 10 + 1 = 3.
            mPageNum = mTotalSize / mPageSize + 1;
            // Requests only while the server total exceeds the loaded rows; otherwise only a toast
            // is shown.
            if(mTotal >  mTotalSize) {
                mPresenter.getOrderList();
            }else{
                ToastUtil.showToast("没有更多数据了");
            }
        }else{
            Toast.makeText(this,"网络不可用",Toast.LENGTH_SHORT).show();
            mRefresh.endLoadingMore();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }
}
