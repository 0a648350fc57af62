/*
 * Shows a paged, pull-to-refresh list of waybills for freight-rate review and lets the user audit
 * one row at a time. The presenter reads the query through getQueryParam and sends each page back
 * through showList. notifyOrderData resets paging to page 1. Load-more advances mPageNum only
 * while the rows received so far are fewer than the server total. A search in the query dialog
 * replaces mParam and starts a fresh first-page load, and the first load covers the current day.
 */
package com.prironor.main.moduleorder.ui.orderfreightaudit;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderFreightAuditAdapter;
import com.prironor.main.moduleorder.contract.OrderFreightAuditContract;
import com.prironor.main.moduleorder.entity.bean.OrderFreightAuditBean;
import com.prironor.main.moduleorder.entity.param.OrderFreightAuditParam;
import com.prironor.main.moduleorder.presenter.OrderFreightAuditPresenter;

import java.util.List;

/**
 * @description: 运单运费审核
 */
@Route(path = "/order/OrderFreightAuditActivity")
public class OrderFreightAuditActivity
        extends BaseActivity<OrderFreightAuditPresenter>
        implements OrderFreightAuditContract.View,BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private OrderFreightAuditAdapter adapter;
    private OrderFreightAuditQueryDialog dialog;
    private OrderFreightAuditParam mParam;

    /**
     * mTotal is the latest server total, mTotalLocal counts rows received since the last reset,
     * and mPageNum is the page last requested, starting at 1.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;
    
    @Override
    protected void initPresenter() {
        // initView and initEvent both use dialog and mParam, so they are created here alongside
        // the presenter.
        mPresenter =new OrderFreightAuditPresenter(this);
        dialog =new OrderFreightAuditQueryDialog(this);
        mParam =new OrderFreightAuditParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_freight_audit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运价审核");
        // The toolbar option icon is the entry to the query dialog; its click handler is attached
        // in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = findViewById(R.id.order_recycle_view);
        mRefreshLayout = findViewById(R.id.order_refresh_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The activity is its own delegate, so pull-down calls onBGARefreshLayoutBeginRefreshing
        // and pull-up calls onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        // 设置一个下拉刷新上拉加载更多的风格样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        adapter = new OrderFreightAuditAdapter(recyclerView, this);
        recyclerView.setAdapter(adapter);

        // The default order-date range spans the whole current day, from the 00:00:00:000 start to
        // the 23:59:59:999 end, each converted by DateUtil before being stored.
        mParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 00:00:00:000"));
        mParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 23:59:59:999"));

        notifyOrderData();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            // isFastClick drops rapid repeat taps so the dialog is not opened twice.
            if (ViewUtil.isFastClick()) {return;}
            dialog.show();
        });

        dialog.setOnDialogClickListener(new OrderFreightAuditQueryDialog.onDialogClickListener() {
            @Override
            public void queryClick(OrderFreightAuditParam param) {
                // The dialog's param replaces mParam entirely, so today's default range no longer
                // applies. Paging and module are reapplied by getQueryParam on the next request.
                mParam = param;
                notifyOrderData();
            }
        });

        adapter.setOnItemChildClickListener((group, view, i) -> {
            if (ViewUtil.isFastClick()) {return;}
            // Only the audit button in a row triggers an audit, and it passes that row's order
            // number to the presenter.
            if (view.getId() == R.id.order_item_orderFreightAudit_audit_btn) {
                mPresenter.audit(adapter.getItem(i).getOrderNo());
            }
        });
    }

    /**
     * mPageNum decides whether the page replaces the list and ends the pull-down spinner (page 1)
     * or is appended and ends load-more. For example, with a total of 45: after page 1 mTotalLocal
     * is 20, after page 2 it is 40, and after page 3 it is 45, so the next pull-up stops.
     */
    @Override
    public void showList(List<OrderFreightAuditBean> list, int total) {

        // mTotal always takes the latest total. A nonzero total also lets mTotalLocal add up the
        // rows received across pages for the load-more check.
        mTotal = total;
        // With a zero total nothing is counted, so the check 0 < 0 fails and load-more is refused.
        if (total != 0){
            mTotalLocal += list.size();
        }

        // 下拉刷新
        if (mPageNum == 1) {
            adapter.setData(list);
            mRefreshLayout.endRefreshing();

        }else {
            adapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void notifyOrderData() {
        // Counters are reset before fetching so the new query's first page starts the row count
        // from zero.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getList();
    }

    @Override
    public OrderFreightAuditParam getQueryParam() {
        // The page size is fixed at 20, and the module tag is set on every call because the dialog
        // may have swapped in a fresh param.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        mParam.setModule("freightRateReview");
        return mParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //刷新
        notifyOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the refresh layout not to show its loading-more state, and the
        // toast explains why.
        if (mTotalLocal < mTotal) {
            mPageNum += 1;
            mPresenter.getList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }
}
