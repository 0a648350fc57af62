/*
 * Lists delete requests page by page, filtered by the order number field, with pull-to-refresh and
 * load-more. Every fresh load (search, refresh or onResume) resets mPageNum to 1 and asks the
 * presenter. Results come back through showListView, where page 1 replaces the list and later
 * pages append. Row buttons either cancel a request in place or open the audit screen, and the add
 * button opens a new request.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderDeleteContract;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;
import com.prironor.main.moduleorder.presenter.DeleteOrderPresenter;

import android.widget.EditText;

import java.util.List;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 运单删除管理：按运单号查删单申请；撤销申请、审核申请、新建申请。每次回到本页从第 1 页重查
 */
@Route(path = "/order/OrderDeleteApplyQueryActivity")
public class OrderDeleteApplyQueryActivity extends BaseActivity<DeleteOrderPresenter> implements OrderDeleteContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private EditText mOrderNoEt;
    private BGARefreshLayout mRefreshLayout;
    private BGARecyclerViewAdapter<DeleteOrderBean> mAdapter;
    /**
     * 1-based page number, which getSelectDeleteOrderListParam sends with each request.
     */
    private int mPageNum = 1;
    /**
     * Total row count from the last response, used to stop load-more.
     */
    private int mTotal;

    @Override
    protected void initPresenter() {
        mPresenter = new DeleteOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单删除管理");
        mOrderNoEt = findViewById(R.id.order_delete_apply_query_orderNo_et);
        mRefreshLayout = findViewById(R.id.order_delete_apply_query_refresh);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        RecyclerView rv = findViewById(R.id.order_delete_apply_query_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BGARecyclerViewAdapter<DeleteOrderBean>(rv, R.layout.order_item_order_delete_apply) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                helper.setItemChildClickListener(R.id.item_order_delete_apply_cancel_btn);
                // Only these two child views are registered, so any child click that is not cancel
                // comes from the audit button.
                helper.setItemChildClickListener(R.id.item_order_delete_apply_audit_btn);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, DeleteOrderBean model) {
                helper.setText(R.id.item_order_delete_apply_orderNo_tv, model.getOrderNo())
                        .setText(R.id.item_order_delete_apply_status_tv, model.getApplyStatusValue())
                        .setText(R.id.item_order_delete_apply_apply_tv, model.getApplyDeptName() + " " + model.getApplyUserName())
                        .setText(R.id.item_order_delete_apply_reason_tv, model.getApplyReason());
            }
        };
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.order_delete_apply_query_search_btn).setOnClickListener(v -> refreshDate());
        findViewById(R.id.order_delete_apply_query_add_btn).setOnClickListener(v ->
                startActivity(new Intent(this, OrderDeleteApplyActivity.class)));
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            DeleteOrderBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.item_order_delete_apply_cancel_btn) {
                // The row position travels with the apply id; removeItem drops a row by that same
                // adapter position.
                mPresenter.cancelOrderDeleteApply(bean.getApplyId(), position);
            } else {
                startActivity(new Intent(this, OrderDeleteApplyAuditActivity.class).putExtra("applyId", bean.getApplyId())
                        .putExtra("orderNo", bean.getOrderNo()).putExtra("applyReason", bean.getApplyReason()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after returning from the new-request or audit screen, so status changes
        // show without a manual refresh.
        refreshDate();
    }

    @Override
    public SelectDeleteOrderListParam getSelectDeleteOrderListParam() {
        SelectDeleteOrderListParam param = new SelectDeleteOrderListParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        param.setPageNum(mPageNum);
        param.setPageSize(10);
        return param;
    }

    /**
     * @param total 总条数
     */
    @Override
    public void showListView(List<DeleteOrderBean> list, int total) {
        mTotal = total;
        // Page 1 replaces the list so that a new search does not mix with old rows; any other page
        // appends.
        if (mPageNum == 1) {
            mAdapter.setData(list);
        } else {
            mAdapter.addMoreData(list);
        }
        // Stops both indicators, since either a refresh or a load-more may have started this
        // request.
        endRefreshing();
    }

    @Override
    public void refreshDate() {
        // Resetting to page 1 makes showListView replace the rows rather than append them.
        mPageNum = 1;
        mPresenter.selectDeleteOrderList();
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void removeItem(int position) {
        mAdapter.removeItem(position);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops once all rows are loaded. With a total of 23 and 20 rows shown, page 3 is
        // requested; after its 3 rows arrive, 23 >= 23 and load-more returns false.
        if (mAdapter.getItemCount() >= mTotal) {
            return false;
        }
        // The page number is advanced before the request, so the parameter built for it asks for
        // the next page.
        mPageNum++;
        mPresenter.selectDeleteOrderList();
        return true;
    }
}
