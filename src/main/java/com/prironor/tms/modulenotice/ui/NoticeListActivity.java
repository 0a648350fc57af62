/*
 * Paged list of company notices with pull-to-refresh and load-more. refreshDate resets the
 * counters and requests page 1. Load-more raises mPageNum and requests the next page while the
 * rows counted stay below the server total. showCompanyNoticeList replaces the data for page 1 and
 * appends it for any later page, then ends the matching indicator. Tapping a row opens
 * NoticeInfoActivity with that notice as the extra.
 */
package com.prironor.tms.modulenotice.ui;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.tms.modulenotice.R;
import com.prironor.tms.modulenotice.adapter.NoticeListAdapter;
import com.prironor.tms.modulenotice.contract.NoticeListContract;
import com.prironor.tms.modulenotice.presenter.NoticeListPresenter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/notice/NoticeListActivity")
public class NoticeListActivity extends BaseActivity<NoticeListPresenter> implements NoticeListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout mRefreshLayout;
    private NoticeListAdapter mAdapter;

    /**
     * mTotal is the server's row count, mTotalLocal counts the rows received since the last
     * refresh, and mPageNum is the page last requested. The response callback and the load-more
     * check both read these.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int  mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new NoticeListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("系统公告");
        //初始化RecyclerView、BGARefreshLayout布局
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        //设置下拉属性
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView mRecyclerView = findViewById(R.id.base_include_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a gray divider of size 10, in whatever unit MyDividerDecoration uses, between rows.
        mRecyclerView.addItemDecoration(
                new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));

        mRefreshLayout.setDelegate(this);
        mAdapter = new NoticeListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested as soon as the view is built.
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(NoticeListActivity.this, NoticeInfoActivity.class);
            // The notice is taken from the adapter's data at the tapped position. "CompanyNotice"
            // must match the key NoticeInfoActivity reads.
            intent.putExtra("CompanyNotice", (Serializable) mAdapter.getData().get(position));
            startActivity(intent);
        });
    }

    @Override
    public void showCompanyNoticeList(List<CompanyNotice> list,int total) {
        // The counters change only when the server reports a non-zero total. With a total of 250
        // and pages of 100, mTotalLocal goes 100, 200, 250, and load-more then stops.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // The page last requested decides whether to replace or append, so a refresh with mPageNum
        // reset to 1 always replaces the list.
        if (mPageNum == 1){
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true keeps the footer loading until endLoadingMore runs in
        // showCompanyNoticeList. Returning false ends it at once, after the "no more" toast.
        if ( mTotalLocal < mTotal ) {
            mPageNum ++;
            // The page size of 100 matches refreshDate, so the page numbers line up with the rows
            // already counted.
            mPresenter.selectCompanyNoticeAll(mPageNum,100);
            return true;
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * The counters are reset before the request, so the returning page 1 replaces the list and
     * counting starts again from zero.
     */
    private void  refreshDate(){
        mTotalLocal  = 0;
        mPageNum = 1;
        mPresenter.selectCompanyNoticeAll(mPageNum,100);
    }
}
