/*
 * Paged list of work orders queried with a fixed status code, with pull-to-refresh, load-more and
 * an end action on each row. The refresh layout calls the delegate methods, which set mPageNum and
 * call requestData. The presenter then reads the query through getMyWorkOrderQueryParam and
 * delivers rows to showMyWorkOrderList, which replaces the list on page 1 and appends otherwise.
 * Tapping a row opens its details. Its end button asks for a remark in a dialog and passes it with
 * the work id to the presenter, whose success callback completeSuc reloads from page 1.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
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

public class MyAcceptedFragment extends BaseFragment<MyAcceptedPresenter> implements MyAcceptedContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Holds the instance returned by getInstance; onDestroy clears it only while it still points
     * at the fragment being destroyed.
     */
    private static MyAcceptedFragment mInstance = null;

    private RecyclerView mRv;
    private MyWorkOrderListAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;

    private int mPageSize = 10;
    private int mPageNum = 1;
    /**
     * mTotalSize is the loaded-row count, read from the adapter before each load-more. mDataSize
     * is the size of the last delivered page. mTotal is the server's total, which decides whether
     * load-more requests another page.
     */
    private int mTotalSize;
    private int mDataSize;
    private int mTotal;

    private MyWorkOrderQueryParam mParam;

    public MyAcceptedFragment() {

    }

    /**
     * Replaces the whole query param, but getMyWorkOrderQueryParam still overwrites its status and
     * page fields before each request.
     */
    public void setQueryParam(MyWorkOrderQueryParam param){
        this.mParam = param;
    }

    /**
     * One shared instance per class, created on first call and let go when its screen is
     * destroyed. A param set through setQueryParam stays on it for every later query.
     */
    public static MyAcceptedFragment getInstance() {

        if (mInstance == null) {
            synchronized (MyAcceptedFragment.class) {

                if (mInstance == null) {
                    mInstance = new MyAcceptedFragment();
                }

            }
        }

        return mInstance;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment machinery adds the returned view to the
        // container itself.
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
        // The true argument enables the load-more footer in this refresh library.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new MyWorkOrderListAdapter(mRv, getContext(), false, false);

        mRv.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // Clicks on a row's child views arrive here; the row's bean is looked up by position in
        // the adapter's data before the view id is checked.
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {

                int viewId = childView.getId();
                MyWorkOrderBean bean = mAdapter.getData().get(position);
                if (viewId == R.id.my_work_order_item_list_root_layout) {

                    if (ViewUtil.isFastClick()){
                        return;
                    }

                    Intent intent = new Intent(getContext(), MyWorkOrderDetailsActivity.class);
                    intent.putExtra("MyWorkOrderBean", bean);
                    startActivity(intent);

                } else if (viewId == R.id.my_work_order_item_list_end_btn) {
                    if (ViewUtil.isFastClick()){
                        return;
                    }
                    showEndHint(bean.getWorkId());
                }


        });
    }

    private void showEndHint(String workId) {
        // On confirm, the typed remark is sent with the work id to the presenter. On either button
        // the dialog is dismissed and the soft keyboard is hidden through the list's window token.
        DialogUtil.createEtDialog(getActivity(), "结束说明", false, "确定", "取消", new DialogEtCallback() {
            @Override
            public void confirmClick(Dialog dialog, String remark) {
                dialog.dismiss();
                mPresenter.finishWorkOrder(workId, remark);
                hideKeyboard(mRv);
            }

            @Override
            public void cancelClick(Dialog dialog) {
                dialog.dismiss();
                hideKeyboard(mRv);
            }
        });
    }

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The manager is checked for null before use, so a failed system-service lookup skips
        // hiding instead of throwing.
        if(inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void loadFragment() {
        requestData();
    }

    private void requestData(){
        mPresenter.selectWorkOrderByEmpId();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // Without a network, a toast is shown and the refresh header is ended at once, so it does
        // not stay in the refreshing state.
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
            // The loaded-row count is the number of rows the adapter holds, and the next page
            // follows from it. With 25 in total and 20 loaded, page 3 is requested. With 25
            // loaded, 25 is not above 25, so no request is made.
            mTotalSize = mAdapter.getData().size();
            if (mTotal > mTotalSize ){
                mPageNum = mTotalSize / mPageSize + 1;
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

        // Status and page fields are written on every call, so a param set through setQueryParam
        // is always queried with this list's fixed status and the current mPageNum.
        mParam.setWorkStatus("27903");
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }

    @Override
    public void showMyWorkOrderList(List<MyWorkOrderBean> myWorkOrderList, int total) {
        mDataSize = myWorkOrderList.size();
        mTotal = total;
        // mPageNum decides between replacing and appending. Page 1 is a first load or refresh, so
        // the data is replaced and the header ended. Later pages are appended and the footer
        // ended.
        if (mPageNum == 1){
            mAdapter.setData(myWorkOrderList);
            mRefreshLayout.endRefreshing();

            // The no-data toast shows only for an empty first page; an empty later page appends
            // nothing and shows no toast.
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
        // Reloads the list from page 1 after a finish succeeds.
        mPageNum = 1;
        mTotalSize = 0;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same class lock as getInstance, so clearing cannot interleave with creation.
        // The identity check keeps an older fragment's destruction from clearing a newer instance.
        synchronized (MyAcceptedFragment.class) {
            if (mInstance == this) {
                mInstance = null;
            }
        }
    }
}
