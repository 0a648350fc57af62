/*
 * Paged list of work orders queried with a fixed status code, where each row can be accepted.
 * Refresh and load-more set mPageNum and call requestData. The presenter reads
 * getMyWorkOrderQueryParam and delivers rows to showMyWorkOrderList, which replaces the list on
 * page 1 and appends otherwise. The accept button opens a confirm dialog that sends the work id to
 * acceptWorkOrder, and the success callback completeSuc reloads from page 1. It uses the same
 * presenter, contract and layout as the other two work-order lists in this package.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.app.AlertDialog;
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

public class MyNotAcceptedFragment extends BaseFragment<MyAcceptedPresenter> implements MyAcceptedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Holds the instance returned by getInstance; onDestroy clears it only while it still points
     * at the fragment being destroyed.
     */
    private static MyNotAcceptedFragment mInstance = null;

    private RecyclerView mRv;
    private MyWorkOrderListAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;

    private int mPageSize = 10;
    private int mPageNum = 1;
    /**
     * mTotalSize counts rows loaded before the latest page, mDataSize is that latest page's size,
     * and mTotal is the server's total that gates further load-more requests.
     */
    private int mTotalSize;
    private int mDataSize;
    private int mTotal;

    private MyWorkOrderQueryParam mParam;

    public MyNotAcceptedFragment() {

    }

    public void setQueryParam(MyWorkOrderQueryParam param){
        this.mParam = param;
    }

    /**
     * One shared instance per class, let go when its screen is destroyed. A param set through
     * setQueryParam stays on it for every later query.
     */
    public static MyNotAcceptedFragment getInstance() {

        if (mInstance == null) {
            synchronized (MyNotAcceptedFragment.class) {
                // The inner check stops two callers that both saw null outside the lock from each
                // creating an instance.
                if (mInstance == null) {
                    mInstance = new MyNotAcceptedFragment();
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

        mAdapter = new MyWorkOrderListAdapter(mRv, getContext(), true, false);

        mRv.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // The row's bean is looked up by position in the adapter's data before the clicked view's
        // id is checked.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            MyWorkOrderBean bean = mAdapter.getData().get(position);
            if (viewId == R.id.my_work_order_item_list_root_layout) {
                if (ViewUtil.isFastClick()){
                    return;
                }

                Intent intent = new Intent(getContext(), MyWorkOrderDetailsActivity.class);
                intent.putExtra("MyWorkOrderBean", bean);
                startActivity(intent);

            } else if (viewId == R.id.my_work_order_item_list_accepted_btn) {
                // The click guard drops quick repeat taps, so one tap opens at most one confirm
                // dialog.
                if (ViewUtil.isFastClick()){
                    return;
                }
                showAcceptHint(bean.getWorkId());
            }
        });
    }

    private void showAcceptHint(String workId) {
        // Both buttons dismiss the dialog first; only the positive one sends the work id to the
        // presenter.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("温馨提示")
                .setMessage("是否确定受理选中信息?");

        dialog.setPositiveButton("确定", (di, which) -> {
            di.dismiss();
            mPresenter.acceptWorkOrder(workId);
        });

        dialog.setNegativeButton("取消", (di, which) -> {
            di.dismiss();
        });

        dialog.create().show();
    }

    @Override
    protected void loadFragment() {
        requestData();
    }

    private void requestData(){
        // Uses the same presenter query as the accepted list; the status set in
        // getMyWorkOrderQueryParam is what tells the two lists apart.
        mPresenter.selectWorkOrderByEmpId();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Without a network, a toast is shown and the header is ended at once instead of waiting
        // for a response.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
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
        // Accept-time bounds are cleared on every call, so a range carried on a param from
        // setQueryParam is not applied here, while its other fields are kept.
        mParam.setAcceptTimeBgn("");
        mParam.setAcceptTimeEnd("");
        mParam.setWorkStatus("27902");
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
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

            // The no-data toast shows only when the first page comes back empty.
            if (mDataSize == 0) {
                ToastUtil.showToast("暂无数据！");
            }
        }else {
            mAdapter.addMoreData(myWorkOrderList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void completeSuc() {
        // Reloads from page 1 after an accept succeeds.
        mPageNum = 1;
        mTotalSize = 0;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same class lock as getInstance; the identity check keeps an older fragment's destruction
        // from clearing a newer instance.
        synchronized (MyNotAcceptedFragment.class) {
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
