/*
 * Paged list of work orders fetched through selectFollowWorkOrderByEmpId, sharing
 * MyAcceptedPresenter and its view contract with the other two work-order lists in this package.
 * Refresh and load-more set mPageNum and call requestData. The presenter reads
 * getMyWorkOrderQueryParam and returns rows to showMyWorkOrderList. Rows here only open their
 * detail screen and carry no accept or end action, so completeSuc does nothing.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.adapter.MyWorkOrderListAdapter;
import com.prironor.tms.modulemyworkorder.contract.MyAcceptedContract;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.param.MyWorkOrderQueryParam;
import com.prironor.tms.modulemyworkorder.presenter.MyAcceptedPresenter;

import java.util.List;

public class MyCcFragment extends BaseFragment<MyAcceptedPresenter> implements MyAcceptedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * getInstance creates this lazily under the class lock; onDestroy clears it only while it
     * still points at the fragment being destroyed.
     */
    private static MyCcFragment mInstance = null;

    private RecyclerView mRv;
    private MyWorkOrderListAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;

    private int mPageSize = 10;
    private int mPageNum = 1;
    /**
     * mTotalSize counts rows loaded before the latest page. mDataSize holds that latest page's
     * size until load-more folds it into mTotalSize.
     */
    private int mTotalSize;
    private int mDataSize;
    private int mTotal;

    private MyWorkOrderQueryParam mParam;

    public MyCcFragment() {

    }

    public void setQueryParam(MyWorkOrderQueryParam param){
        this.mParam = param;
    }

    public static MyCcFragment getInstance() {

        if (mInstance == null) {
            synchronized (MyCcFragment.class) {
                // The second null check stops two callers that both passed the outer check from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new MyCcFragment();
                }
            }
        }

        return mInstance;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_work_order_fragment_not_accepted, container, false);
        return view;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyAcceptedPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        mRefreshLayout = view.findViewById(R.id.base_include_refreshLayout);
        mRv = view.findViewById(R.id.base_include_recycler);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new MyWorkOrderListAdapter(mRv, getContext(), false, true);

        mRv.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            int viewId = childView.getId();
            MyWorkOrderBean bean = mAdapter.getData().get(position);
            // Only the row root is handled; clicks on any other child view do nothing.
            if (viewId == R.id.my_work_order_item_list_root_layout) {

                if (ViewUtil.isFastClick()){
                    return;
                }

                Intent intent = new Intent(getContext(), MyWorkOrderDetailsActivity.class);
                intent.putExtra("MyWorkOrderBean", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadFragment() {
        requestData();
    }

    private void requestData(){
        mPresenter.selectFollowWorkOrderByEmpId();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        if (NetworkUtil.isNetworkAvailable(getContext())) {
            // A refresh restarts at page 1 and forgets the loaded count; when the new first page
            // arrives, showMyWorkOrderList overwrites mDataSize with its size.
            mPageNum = 1;
            mTotalSize = 0;
            requestData();
        } else {
            Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        if (NetworkUtil.isNetworkAvailable(getContext())) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = (mTotalSize + mDataSize) / mPageSize + 1;
            mTotalSize = mTotalSize + mDataSize;
            mDataSize = 0;
            if (mTotal > mTotalSize ){
                requestData();
            }else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
        }

        return false;
    }

    @Override
    public MyWorkOrderQueryParam getMyWorkOrderQueryParam() {

        if (mParam == null){
            mParam = new MyWorkOrderQueryParam();
        }
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        // Status is set empty on every call, so any status carried on a param from setQueryParam
        // is not sent from this list.
        mParam.setWorkStatus("");
        return mParam;
    }

    @Override
    public void showMyWorkOrderList(List<MyWorkOrderBean> myWorkOrderList, int total) {
        mDataSize = myWorkOrderList.size();
        mTotal = total;
        // Page 1 replaces the data and ends the header; later pages are appended and end the
        // footer.
        if (mPageNum == 1){
            mAdapter.setData(myWorkOrderList);
            mRefreshLayout.endRefreshing();

            if (mDataSize == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        }else {
            mAdapter.addMoreData(myWorkOrderList);
            mRefreshLayout.endLoadingMore();
        }
    }

    /**
     * Empty, because this list offers no accept or end action and so has nothing to reload.
     */
    @Override
    public void completeSuc() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same lock as getInstance, and the identity check keeps a newer instance from being
        // cleared.
        synchronized (MyCcFragment.class) {
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
