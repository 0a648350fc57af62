/*
 * Lists work orders page by page with pull-to-refresh and load-more, and sends item buttons to the
 * add, modify, assign and circulation screens. The presenter fetches a page using the query from
 * getWorkOrderQueryParam, which stamps the current page number and size. Results come back through
 * showWorkOrderManageList. The page number, the received count and the total are shared between
 * the refresh callbacks and that result method. Permission codes are passed to the adapter as four
 * flags, and a fifth code decides whether the add bar is visible.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.adapter.WorkOrderManageAdapter;
import com.prironor.tms.moduleworkordermanager.contract.WorkOrderManageContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.WorkOrderQueryParam;
import com.prironor.tms.moduleworkordermanager.presenter.WorkOrderManagePresenter;

import java.util.List;

/**
 * 工单管理列表
 */
public class WorkOrderManageActivity extends BaseActivity<WorkOrderManagePresenter> implements WorkOrderManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private WorkOrderManageAdapter mAdapter;
    private RecyclerView mRv;
    private LinearLayout mAddLl;
    private Button mAddBtn;
    /**
     * Query from the launching intent, or an empty one created on first use; the same object is
     * reused for every page.
     */
    private WorkOrderQueryParam mQueryParam;
    /**
     * Page number sent with the next request; 1 means the result replaces the list, anything
     * higher appends.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;

    /**
     * mTotalSize counts items shown before the last batch, and mTotal is the server total from the
     * last response. mDataSize is the size of that last batch, not yet added to mTotalSize.
     */
    private int mTotalSize;
    private int mTotal;
    private int mDataSize;

    @Override
    protected void initPresenter() {
        mPresenter = new WorkOrderManagePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.work_order_activity_manage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("工单管理");
        //返回箭头
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        mAddLl = findViewById(R.id.work_order_add_ll);
        mAddBtn = findViewById(R.id.work_order_add_btn);

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRv = findViewById(R.id.base_include_recycler);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));

        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        final BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The four permission results go to the adapter as positional flags, so their order must
        // match the adapter constructor's parameters.
        mAdapter = new WorkOrderManageAdapter(mRv, this,
                permissionAccess.hasPermissionByCode("Z.01.28.02"),
                permissionAccess.hasPermissionByCode("Z.01.28.05"),
                permissionAccess.hasPermissionByCode("Z.01.28.03"),
                permissionAccess.hasPermissionByCode("Z.01.28.04"));
        mRv.setAdapter(mAdapter);

        // A separate permission code decides whether the add bar shows at all.
        if (permissionAccess.hasPermissionByCode("Z.01.28.01")) {
            mAddLl.setVisibility(View.VISIBLE);
        } else {
            mAddLl.setVisibility(View.GONE);
        }

        // Reads the query the launcher passed; getWorkOrderQueryParam later adds the paging values
        // to it.
        getQueryParam();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick())
                return;
            finish();
        });

        // 添加工单
        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick())
                return;
            startActivity(new Intent(this, AddWorkOrderActivity.class));
        });

        // Each child click looks up the bean by adapter position before branching on the clicked
        // view's id. Each branch drops clicks that ViewUtil.isFastClick flags.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            WorkOrderBean workOrderBean = mAdapter.getData().get(position);
            if (id == R.id.work_order_item_list_root_layout) {
                if (ViewUtil.isFastClick())
                    return;

            // 作废
            } else if (id == R.id.work_order_item_list_delete_btn) {
                if (ViewUtil.isFastClick())
                    return;

            // 修改
            } else if (id == R.id.work_order_item_list_modify_btn) {
                if (ViewUtil.isFastClick())
                    return;
                Intent intent = new Intent(this, AddWorkOrderActivity.class);
                // Passes isModify as true together with the bean to the same screen used for
                // adding.
                intent.putExtra("isModify", true);
                intent.putExtra("workOrderBean", workOrderBean);
                startActivity(intent);

            // 派单
            } else if (id == R.id.work_order_item_list_assign_btn) {
                if (ViewUtil.isFastClick())
                    return;
                Intent intent = new Intent(this, WorkOrderAssignActivity.class);
                intent.putExtra("workOrderBean", workOrderBean);
                startActivity(intent);

            // 流转
            } else if (id == R.id.work_order_item_list_circulation_btn) {
                if (ViewUtil.isFastClick())
                    return;
                Intent intent = new Intent(this, WorkOrderCirculationActivity.class);
                intent.putExtra("workOrderBean", workOrderBean);
                startActivity(intent);
            }
        });
    }

    // 删除工单提示对话框
    private void deleteHint(String workId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("温馨提示")
                .setMessage("请确认是否取消申请?");
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * 获取传入的查询条件
     */
    private void getQueryParam(){
        // The extra is keyed by the param class's full name. When it is absent this yields null,
        // and getWorkOrderQueryParam creates an empty query.
        mQueryParam = (WorkOrderQueryParam) getIntent().getSerializableExtra(WorkOrderQueryParam.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, including from the add, modify, assign and circulation
        // screens, reloads from page 1. mDataSize is not reset here, but the page-1 response
        // overwrites it.
        mPageNum = 1;
        mPageSize = 10;
        mTotalSize = 0;
        requestData();
    }

    private void requestData(){
        mPresenter.selectWorkOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the refresh indicator is stopped at once, since no request is sent and
        // no response will end it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            requestData();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Next page number, taken from the count of items shown so far. With page size 10 and
            // total 25: after page 1 returns 10, (0+10)/10+1 = 2 and mTotalSize becomes 10. After
            // 10 more it is page 3 and mTotalSize becomes 20. After page 3 returns 5, (20+5)/10+1
            // = 3 and mTotalSize becomes 25, so 25 > 25 fails and no request is made.
            mPageNum = (mTotalSize + mDataSize) / mPageSize + 1;
            mTotalSize += mDataSize;
            // Zeroing the batch size means a second load-more before the next response cannot
            // count the same batch twice.
            mDataSize = 0;
            if (mTotal > mTotalSize) {
                requestData();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
        }
        return false;
    }

    @Override
    public WorkOrderQueryParam getWorkOrderQueryParam() {
        if(mQueryParam == null)
            mQueryParam = new WorkOrderQueryParam();
        // The presenter gets the same object each time with page number and size overwritten, so
        // other query fields from the intent persist across pages.
        mQueryParam.setPageNum(mPageNum);
        mQueryParam.setPageSize(mPageSize);
        return mQueryParam;
    }

    @Override
    public void showWorkOrderManageList(List<WorkOrderBean> workOrderBean, int total) {
        // Stored for the next load-more calculation. The page number then decides whether the
        // batch replaces the list and ends refreshing (page 1) or is appended and ends loading
        // more.
        mDataSize = workOrderBean.size();
        mTotal = total;
        if (mPageNum == 1) {
            mAdapter.setData(workOrderBean);
            mRefreshLayout.endRefreshing();
            if(mDataSize == 0) ToastUtil.showToast("暂无数据！");
        } else {
            mAdapter.addMoreData(workOrderBean);
            mRefreshLayout.endLoadingMore();
        }
    }
}
