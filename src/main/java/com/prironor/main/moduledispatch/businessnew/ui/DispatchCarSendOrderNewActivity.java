/*
 * Shows a paged, pull-to-refresh list of delivery records with status "16301" or "16302" and lets
 * the user start an out-delivery for a row, open the load screen for "16301" rows, open dispatch
 * confirmation, or add a new dispatch plan. Each query takes its paging and filter from
 * getDispatchCarHistoryParam, and results return through showDeliveryHdrData. mPageNum, mDataSize,
 * mTotalSize and mTotal are shared by these callbacks: they decide whether a result replaces or
 * extends the list and whether another page is requested. Every resume and every successful
 * out-delivery reloads from page 1.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

import android.content.Intent;
import android.view.View;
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
import com.prironor.main.moduledispatch.businessnew.adapter.DispatchCarSendOrderNewAdapter;
import com.prironor.main.moduledispatch.businessnew.contract.DispatchCarSendOrderNewContract;
import com.prironor.main.moduledispatch.businessnew.presenter.DispatchCarSendOrderNewPresenter;
import com.prironor.main.moduledispatch.dispatchconfirm.DispatchConfirmNewActivity;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

@Route(path = "/dispatch/DispatchCarSendOrderActivityNew")
public class DispatchCarSendOrderNewActivity extends BaseActivity<DispatchCarSendOrderNewPresenter> implements DispatchCarSendOrderNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Row count of the most recently received page; load-more adds it to mTotalSize and then
     * zeroes it.
     */
    private int mDataSize;
    /**
     * Total row count reported with the last response, compared against mTotalSize to decide
     * whether more pages exist.
     */
    private int mTotal;
    /**
     * Rows already received on pages before the one currently shown.
     */
    private int mTotalSize;
    /**
     * 1-based page sent with the next query; 1 makes the result replace the list instead of being
     * appended.
     */
    private int mPageNum = 1;
    private Button mAddNewDispatchPlanBtn;
    private BGARefreshLayout mRefreshLayout;
    private DispatchCarHistoryParam mDispatchCarHistoryParam;
    private DispatchCarSendOrderNewAdapter mAdapter;

    @Override
    protected void initPresenter() {
        // Created before any query so getDispatchCarHistoryParam always has an object to fill.
        mDispatchCarHistoryParam = new DispatchCarHistoryParam();
        mPresenter = new DispatchCarSendOrderNewPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_car_send_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so status changes made on the load or
        // confirmation screens are shown.
        getOrRefreshDate();
    }

    @Override
    protected void initView() {
        setToolbarTitle("派车送货");
        // 同批配送单的派送确认（完成、取消完成）
        mToolbarOptionTv.setText("派送确认");
        mToolbarOptionTv.setVisibility(View.VISIBLE);
        mRefreshLayout = (BGARefreshLayout)findViewById(R.id.base_include_refreshLayout);
        RecyclerView mRecyclerView = (RecyclerView)findViewById(R.id.base_include_recycler);
        mAddNewDispatchPlanBtn = (Button)findViewById(R.id.dispatch_carSendOrder_confirm_btn);
        mRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout 设置自定义的下拉刷新和上拉加载更多视图
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new DispatchCarSendOrderNewAdapter(mRecyclerView);
        // One Intent is reused for every row click; setClass and putExtra overwrite the same class
        // and key each time.
        Intent intent = new Intent();
        mAdapter.setOnRVItemClickListener((recyclerView, itemView, position) -> {
            // Only rows in status "16301" open the load screen; clicks on other rows do nothing.
            if (mAdapter.getData().get(position).getDeliveryStatus().equals("16301")){
                intent.setClass(this, DispatchPlanLoadActivity.class);
                intent.putExtra(DispatchCarHistoryBean.class.getName(), mAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionTv.setOnClickListener(view -> startActivity(new Intent(this, DispatchConfirmNewActivity.class)));

        mAddNewDispatchPlanBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, WaitDeliveryOrderListNewActivity.class);
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((recyclerView, itemView, position) -> {
            if (itemView.getId() == R.id.item_dispatch_order_outDelivery_tv){
                // On success the presenter calls back afterOutDeliveryOption, which reloads the
                // list.
                mPresenter.outDelivery(mAdapter.getItem(position).getDeliveryId());
            }
        });
    }

    @Override
    public void showDeliveryHdrData(List<DispatchCarHistoryBean> dispatchCarHistoryBeans, int total) {
        mDataSize = dispatchCarHistoryBeans.size();
        mTotal = total;
        // Page 1 comes from a refresh, so it ends the pull-down animation and replaces the data;
        // later pages end the loading-more state and append.
        if (mPageNum == 1){
            mRefreshLayout.endRefreshing();
            mAdapter.setData(dispatchCarHistoryBeans);
        }else{
            mRefreshLayout.endLoadingMore();
            mAdapter.addMoreData(dispatchCarHistoryBeans);
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public DispatchCarHistoryParam getDispatchCarHistoryParam() {
        // Page size is fixed at 10 and must match the divisor used in
        // onBGARefreshLayoutBeginLoadingMore.
        mDispatchCarHistoryParam.setPageNum(mPageNum);
        mDispatchCarHistoryParam.setPageSize(10);
        mDispatchCarHistoryParam.setDeliveryStatus("16301,16302");
        return mDispatchCarHistoryParam;
    }

    @Override
    public void afterOutDeliveryOption() {
        ToastUtil.showToast("出库成功");
        getOrRefreshDate();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }else{
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.selectDeliveryHdr();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }else{
            // Example with total 25: after page 1 (10 rows) this gives 10/10+1 = 2 and mTotalSize
            // 10, and 25 > 10 so page 2 is requested. After page 2 it is 3 with mTotalSize 20.
            // After page 3 (5 rows) mTotalSize becomes 25, which is not below the total, so "no
            // more data" is shown. Zeroing mDataSize stops a repeated pull from counting the same
            // rows twice.
            mPageNum = (mTotalSize + mDataSize) / 10 + 1;
            mTotalSize += mDataSize;
            mDataSize = 0;
            if (mTotal > mTotalSize){
                mPresenter.selectDeliveryHdr();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            }else{
                ToastUtil.showToast("没有更多数据了");
            }
        }
        // No request was sent, so returning false keeps the layout out of its loading-more state.
        return false;
    }

    /**
     * Same reset as a pull-down refresh, but without a network check or refresh animation.
     */
    private void getOrRefreshDate(){
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.selectDeliveryHdr();
    }
}
