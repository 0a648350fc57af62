/*
 * Shows a paged list of barcode numbers for one stock-check order, received through the launching
 * Intent, and returns the number the user long-presses to the caller as the activity result.
 * onResume and pull-to-refresh reset paging to page 1 and ask the presenter for the list.
 * Load-more asks for the next page only while fewer rows have arrived than the server total. The
 * presenter's results come back through showStockOrderBarNoList, which replaces the list for page
 * 1 and appends for later pages. getStockOrderBarNoParam builds each request from the received
 * order and the current page.
 */
package com.prironor.main.modulestock.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockOrderBarNoAdapter;
import com.prironor.main.modulestock.contract.StockOrderBarNoContract;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockOrderBarNoParam;
import com.prironor.main.modulestock.presenter.StockOrderBarNoPresenter;

import java.util.List;

//盘点子单明细
public class StockOrderBarNoActivity extends BaseActivity<StockOrderBarNoPresenter>
        implements StockOrderBarNoContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Refresh container that drives both pull-to-refresh and load-more callbacks back into this
     * activity.
     */
    private BGARefreshLayout mStockOrderBarNoListRefreshLayout;
    private StockOrderBarNoAdapter mAdapter;
    /**
     * 1-based page number sent with each request and reset to 1 by every full reload.
     */
    private int mPageNum = 1;
    /**
     * mTotal is the server total from the latest response, while mTotalLocal counts rows received
     * since the last reset; comparing the two decides whether load-more fires.
     */
    private int mTotal = 0, mTotalLocal = 0;
    /**
     * Stays null when the Intent carries no extras.
     */
    private StockOrderBean mStockOrderIntent;

    @Override
    protected void initPresenter() {
        mPresenter = new StockOrderBarNoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("盘点子单明细");

        //Intent参数获取
        Bundle mIntentImAcceptBar = getIntent().getExtras();
        if (mIntentImAcceptBar != null) {
            mStockOrderIntent = (StockOrderBean) mIntentImAcceptBar.getSerializable(StockOrderBean.class.getName());
        }

        //组件
        mStockOrderBarNoListRefreshLayout = findViewById(R.id.stockOrderBarNo_orderBarNoList_refreshLayout);
        RecyclerView babyListView = findViewById(R.id.stockOrderBarNo_orderBarNoList_rv);
        // Spaces rows with a 10-unit gray divider.
        babyListView.addItemDecoration(new MyDividerDecoration(getContext(), 10,
                getContext().getResources().getColor(R.color.base_bg_color_gray)));
        babyListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The true argument turns on the load-more footer, which the delegate's loading-more
        // callback depends on.
        BGARefreshViewHolder mRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockOrderBarNoListRefreshLayout.setRefreshViewHolder(mRefreshViewHolder);
        mRefreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new StockOrderBarNoAdapter(babyListView);
        babyListView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mStockOrderBarNoListRefreshLayout.setDelegate(this);

        //长按事件的处理
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            int i = view.getId();
            StockOrderBarNoBean item = mAdapter.getItem(position);
            // Only long presses on the row's root layout return a result; long presses on other
            // child views fall through.
            if (i == R.id.item_stock_orderBarNo_root_layout) {
                String mOrderBarNo = item.getOrderBarNo();
                Intent mIntentOrderBarNo = new Intent();
                Bundle mBundle = new Bundle();
                // The caller reads the barcode number under the StockOrderBarNoBean class name as
                // the key.
                mBundle.putString(StockOrderBarNoBean.class.getName(), mOrderBarNo);
                mIntentOrderBarNo.putExtras(mBundle);
                setResult(RESULT_OK, mIntentOrderBarNo);
                finish();
            }
            // Returns false in every case, including after finish().
            return false;
        });
    }

    @Override
    public void showStockOrderBarNoList(List<StockOrderBarNoBean> stockOrderBarNoBeans, int total) {
        // Paging example with page size 20 and a total of 45: page 1 gives mTotalLocal 20, page 2
        // gives 40, and page 3 gives 45, after which load-more stops.
        mTotal = total;
        mTotalLocal = mTotalLocal + stockOrderBarNoBeans.size();
        // A first page ends the refresh animation, while later pages end the load-more animation,
        // so the matching spinner always stops.
        if (mPageNum == 1) {
            mAdapter.setData(stockOrderBarNoBeans);
            mStockOrderBarNoListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(stockOrderBarNoBeans);
            mStockOrderBarNoListRefreshLayout.endLoadingMore();

        }
    }

    @Override
    public StockOrderBarNoParam getStockOrderBarNoParam() {
        // Reads stock and order ids from the received order, so it relies on that order having
        // been set in initView.
        StockOrderBarNoParam mStockOrderBarNoParam = new StockOrderBarNoParam();
        mStockOrderBarNoParam.setStockId(mStockOrderIntent.getStockId());
        mStockOrderBarNoParam.setOrderId(mStockOrderIntent.getOrderId());
        mStockOrderBarNoParam.setPageNum(mPageNum);
        // Fixed page size of 20, which the load-more example above is based on.
        mStockOrderBarNoParam.setPageSize(20);
        return mStockOrderBarNoParam;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 each time the activity returns to the foreground, including
        // after coming back from another screen.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderBarNoList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderBarNoList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the load-more footer active until endLoadingMore runs in
        // showStockOrderBarNoList; returning false ends it at once after the toast.
        if (mTotalLocal < mTotal) {
            mPageNum += 1;
            mPresenter.getStockOrderBarNoList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }


    @Override
    public Context getContext() {
        return this;
    }
}
