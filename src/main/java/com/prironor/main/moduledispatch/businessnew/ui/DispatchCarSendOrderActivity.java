/*
 * Lists dispatch plans in pages of ten with pull-to-refresh and load-more. From here the user can
 * start a new plan, open a plan for loading, or send one out. The presenter reads paging state
 * through getDispatchCarHistoryParam and answers with showDeliveryHdrData or endRefreshing.
 * mPageNum, mDataSize, mTotal and mTotalSize are shared between those callbacks and the refresh
 * delegate. Each onResume and each successful out-delivery reloads from page 1.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchCarSendOrderAdapter;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchCarSendOrderContract;
import com.prironor.main.moduledispatch.businessnew.presenter.DispatchCarSendOrderPresenter;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

@Route(path = "/dispatch/DispatchCarSendOrderActivity")
public class DispatchCarSendOrderActivity extends BaseActivity<DispatchCarSendOrderPresenter>
        implements DispatchCarSendOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private DispatchCarSendOrderAdapter mAdapter;
    private Button mAddNewDispatchPlanBtn;

    /**
     * mPageNum is the page to request next, mDataSize is the row count of the latest page, mTotal
     * is the server's total, and mTotalSize is the number of rows received before the page now
     * requested.
     */
    private int mPageNum = 1, mTotal, mDataSize, mTotalSize;
    /**
     * Reused for every request; only the page number changes between calls.
     */
    private DispatchCarHistoryParam mDispatchCarHistoryParam;

    @Override
    protected void initPresenter() {
        mDispatchCarHistoryParam = new DispatchCarHistoryParam();
        mPresenter = new DispatchCarSendOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_car_send_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume means that coming back from the loading or new-plan
        // screen shows current data.
        getOrRefreshDate();
    }

    @Override
    protected void initView() {
        setToolbarTitle("派车送货");
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        RecyclerView mRecyclerView = findViewById(R.id.base_include_recycler);
        mAddNewDispatchPlanBtn = findViewById(R.id.dispatch_carSendOrder_confirm_btn);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new DispatchCarSendOrderAdapter(mRecyclerView);
        // A single Intent is shared by all item clicks, and its target class and extra are set
        // again before each start.
        Intent intent = new Intent();
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            //仅状态为16301的计划进入装车页面
            DispatchCarHistoryBean item = mAdapter.getData().get(position);
            if (item.getDeliveryStatus().equals("16301")) {
                intent.setClass(DispatchCarSendOrderActivity.this, DispatchPlanLoadActivity.class);
                // The clicked item is passed under the full class name of DispatchCarHistoryBean.
                intent.putExtra(DispatchCarHistoryBean.class.getName(), mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {
        mAddNewDispatchPlanBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(DispatchCarSendOrderActivity.this, WaitDeliveryOrderListNewActivity.class);
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int resId = view.getId();
            // Only the out-delivery child view reacts. The row's deliveryId is handed to the
            // presenter.
            if (resId == R.id.item_dispatch_order_outDelivery_tv) {
                //拿到派送id进行派送
                mPresenter.outDelivery(mAdapter.getItem(position).getDeliveryId());
            }
        });

    }


    @Override
    public void showDeliveryHdrData(List<DispatchCarHistoryBean> data, int total) {
        // mDataSize is kept for the next load-more, which adds it to mTotalSize. Page 1 replaces
        // the list and later pages append, and each path stops its own animation.
        mDataSize = data.size();
        mTotal = total;
        if (mPageNum == 1) {
            mRefreshLayout.endRefreshing();
            mAdapter.setData(data);
        } else {
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(data);
        }
    }

    @Override
    public void endRefreshing() {
        // Stops both animations, because it is not known here which one was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public DispatchCarHistoryParam getDispatchCarHistoryParam() {

        // A page size of 10 matches the divisor in the load-more step. The status filter asks for
        // both listed statuses in one call.
        mDispatchCarHistoryParam.setPageNum(mPageNum);
        mDispatchCarHistoryParam.setPageSize(10);
        mDispatchCarHistoryParam.setDeliveryStatus("16301,16302");

        return mDispatchCarHistoryParam;
    }

    @Override
    public void afterOutDeliveryOption() {
        com.prironor.main.core.util.log.ToastUtil.showToast("出库成功");
        //刷新数据展示
        getOrRefreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets paging only when the network is up. Otherwise the spinner stops and the
        // paging state is kept.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.selectDeliveryHdr();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // With total 25, the first load-more after page 1 (10 rows) asks for page 2 at
            // mTotalSize 10. The next asks for page 3 at 20. The one after that reaches 25, which
            // is not below 25, so it only toasts.
            mPageNum = (mTotalSize + mDataSize) / 10 + 1;
            mTotalSize += mDataSize;
            // Zeroing it makes sure the rows just counted are added to mTotalSize only once, even
            // if load-more fires again before showDeliveryHdrData sets it.
            mDataSize = 0;
            if (mTotal > mTotalSize) {
                mPresenter.selectDeliveryHdr();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            } else {
                com.prironor.main.core.util.log.ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        // Returning false tells the layout that no load is in progress.
        return false;
    }

    private void getOrRefreshDate() {
        //正常请求数据
        mPageNum = 1;
        // Unlike the refresh delegate, this reload skips the network check and leaves mDataSize
        // alone; the next showDeliveryHdrData overwrites it.
        mTotalSize = 0;
        mPresenter.selectDeliveryHdr();
    }
}
