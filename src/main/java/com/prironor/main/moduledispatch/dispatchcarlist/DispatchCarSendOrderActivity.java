package com.prironor.main.moduledispatch.dispatchcarlist;

import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchCarSendOrderAdapter;
import com.prironor.main.moduledispatch.dispatchplan.dispatchplanload.DispatchPlanLoadActivity;
import com.prironor.main.moduledispatch.dispatchplan.disptach1.DispatchAddNewPlanActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

/**
 * @description : 派车开单列表页
 */
public class DispatchCarSendOrderActivity extends BaseActivity<DispatchCarSendOrderPresenter>
    implements DispatchCarSendOrderContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

  private BGARefreshLayout mRefreshLayout;
  private DispatchCarSendOrderAdapter mAdapter;
  private DispatchCarHistoryParam mDispatchCarHistoryParam;
  private Button mAddNewDispatchPlanBtn;

  /**
   * mPageNum is the page being requested, starting at 1. Page 1 replaces the list and later pages
   * append to it. mDataSize is the row count of the last page received, mTotal is the server's
   * total, and mTotalSize is the rows already counted before the page now requested.
   */
  private int mPageNum = 1;
  private int mDataSize;
  private int mTotal;
  private int mTotalSize;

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
    // The list is reloaded from page 1 every time the activity comes to the foreground, including
    // the first time it is shown.
    getOrRefreshDate();
  }

  @Override
  protected void initView() {
    setToolbarTitle("派车送货");
    mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
    RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
    mAddNewDispatchPlanBtn = findViewById(R.id.dispatch_carSendOrder_confirm_btn);

    mRefreshLayout.setDelegate(this);
    BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    refreshViewHolder.setLoadingMoreText("加载中....");

    mAdapter = new DispatchCarSendOrderAdapter(recyclerView);
    // One Intent is shared by every item click. setClass and putExtra overwrite the previous
    // target and the previous value under the same key.
    Intent intent = new Intent();
    mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
      // Only rows whose delivery status equals "16301" open the load screen. Taps on other rows do
      // nothing.
      if(mAdapter.getData().get(position).getDeliveryStatus().equals("16301")){
        intent.setClass(this, DispatchPlanLoadActivity.class);
        intent.putExtra(DispatchCarHistoryBean.class.getName(),mAdapter.getItem(position));
        startActivity(intent);
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initEvent() {
    mAddNewDispatchPlanBtn.setOnClickListener(v->{
      Intent intent = new Intent();
      intent.setClass(this, DispatchAddNewPlanActivity.class);
      startActivity(intent);} );

    //出库事件
    mAdapter.setOnItemChildClickListener((parent,view,position) -> {
      if( view.getId() == R.id.item_dispatch_order_outDelivery_tv){
        mPresenter.outDelivery(mAdapter.getItem(position).getDeliveryId());
      }
    });
  }

  @Override
  public void showDeliveryHdrData(List<DispatchCarHistoryBean> data,int total) {
    // These two values are kept so that the next load-more can decide whether another page exists.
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
  public DispatchCarHistoryParam getDispatchCarHistoryParam() {
    // The same param object is reused, and these fields are overwritten on every request. Page
    // size is fixed at 10, and both statuses are sent as one comma-joined string.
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
      mPageNum = (mTotalSize + mDataSize) / 10 + 1;
      // Example with a total of 25: after page 1 (10 rows), 10 < 25 so page 2 is requested. After
      // page 2, 20 < 25 so page 3 is requested. After page 3 (5 rows), 25 is not > 25, so "no more
      // data" is shown.
      mTotalSize += mDataSize;
      mDataSize = 0;
      if (mTotal > mTotalSize) {
        mPresenter.selectDeliveryHdr();
        return true;
      } else {
        ToastUtil.showToast("没有更多数据了");
      }
    } else {
      Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
    }
    // Returns false when no request was sent, so the layout is told that no load-more is in
    // progress.
    return false;
  }


  /**
   * 刷新或者更新数据
   **/
  private void getOrRefreshDate(){
    // Resets paging the same way as pull-to-refresh, but without the network check.
    mPageNum = 1;
    mTotalSize = 0;
    mPresenter.selectDeliveryHdr();
  }
}
