/*
 * Lists order exceptions page by page, 20 at a time, and opens the details screen for a tapped
 * row. The query starts with today's creation-time range and module "orderError", and the filter
 * dialog can replace it. A pull-to-refresh, a dialog query or onResume resets the counters and
 * asks for page 1. Load-more asks for the page after the rows already held. The presenter reads
 * the paging values through getQueryParam and hands rows back through showOrderErrorList, which
 * replaces the list for page 1 and appends for any later page.
 */
package com.prironor.tms.moduleordererror.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.adapter.OrderErrorManageListAdapter;
import com.prironor.tms.moduleordererror.contract.OrderErrorManageListContract;
import com.prironor.tms.moduleordererror.dialog.OrderErrorManageQueryDialog;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;
import com.prironor.tms.moduleordererror.presenter.OrderErrorManageListPresenter;

import java.util.List;

@Route(path = "/orderError/OrderErrorManageListActivity")
public class OrderErrorManageListActivity extends BaseActivity<OrderErrorManageListPresenter>
        implements OrderErrorManageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button mAddBtn;
    private BGARefreshLayout mRefreshLayout;

    private OrderErrorManageListAdapter mAdapter;
    private OrderErrorManageQueryDialog mDialog;

    private OrderErrorMangeListParam mParam;

    /**
     * 总的数量，用来判断是否可以加载更多
     */
    private int mTotal = 0;
    /**
     * Counts the rows received since the last reset. mPageNum is the page the next request asks
     * for, and 1 marks a refresh.
     */
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderErrorManageListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_manage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("异常管理");
        // The toolbar option icon is made visible here because it opens the query dialog.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mAddBtn = findViewById(R.id.order_error_manage_list_add_btn);
        mRefreshLayout = findViewById(R.id.order_error_manage_list_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.order_error_manage_list_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");

        mAdapter = new OrderErrorManageListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        mDialog = new OrderErrorManageQueryDialog(this);
        intiQueryParam();

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // The add button is shown only when the user holds permission code "Z.01.10.01".
        mAddBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.10.01") ?
                View.VISIBLE : View.GONE);
    }

    private void intiQueryParam() {
        mParam = new OrderErrorMangeListParam();
        // Builds a range from the start to the end of the current day, so the first load shows
        // only exceptions created today.
        mParam.setCreateTimeBegin(DateUtil.formatDateUnixFromString(DateUtil
                .getCurrentDateStr() + " 00:00:00:000"));
        mParam.setCreateTimeEnd(DateUtil.formatDateUnixFromString(DateUtil
                .getCurrentDateStr() + " 23:59:59:999"));
        mParam.setModule("orderError");
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setDelegate(this);

        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Config.orderErrorReplyMore chooses which screen the add button opens.
            if (Config.orderErrorReplyMore){
                ARouter.getInstance().build("/orderError/OrderErrorAddActivity").navigation(this);
            }else {
                ARouter.getInstance().build("/base/BaseExceptionActivity")
                        .navigation(this);
            }
        });

        mToolbarOptionIv.setOnClickListener(v -> {
            mDialog.show();
        });

        mAdapter.setOnRVItemClickListener((rv, itemView, position) -> {
            // The tapped position indexes the adapter's current data, which holds the loaded pages
            // in order.
            OrderErrorBean orderErrorBean = mAdapter.getData().get(position);
            Intent intent = new Intent(OrderErrorManageListActivity.this,
                    OrderErrorDetailsActivity.class);
            intent.putExtra(OrderErrorBean.class.getSimpleName(), orderErrorBean);
            startActivity(intent);

        });

        mDialog.setOnDialogQueryClickListener(settingParam -> {
            // The dialog's param object replaces the current one. The paging fields are set on it
            // later in getQueryParam, and the list restarts at page 1.
            this.mParam = settingParam;
            this.refreshPreOrderDate();
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshPreOrderDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with 45 in total and pages of 20: the counts go 20, then 40, then 45, and after
        // that no more pages are requested. mPageNum is set first because getQueryParam reads
        // it.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getOrderErrorList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void showOrderErrorList(List<OrderErrorBean> orderErrorBeanList, int total) {
        // A total of 0 leaves both counters unchanged, so a response reporting no rows does not
        // move the count of loaded rows.
        if (total != 0){
            this.mTotal = total;
            mTotalLocal += orderErrorBeanList.size();
        }
        // Page 1 replaces the adapter data and ends the refresh animation. Any later page is
        // appended and ends the load-more animation.
        if (mPageNum == 1) {
            mAdapter.setData(orderErrorBeanList);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(orderErrorBeanList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public OrderErrorMangeListParam getQueryParam() {
        mParam.setPageNum(mPageNum);
        // The page size must match the 20 used to compute the next page in
        // onBGARefreshLayoutBeginLoadingMore.
        mParam.setPageSize(20);
        return mParam;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads page 1 when the user comes back from the details or
        // add screen.
        refreshPreOrderDate();
    }

    @Override
    public void refreshPreOrderDate() {
        // Clears the counters first, so the rows from the next response are counted from zero.
        this.mTotalLocal = 0;
        this.mTotal = 0;
        this.mPageNum = 1;
        mPresenter.getOrderErrorList();
    }
}
