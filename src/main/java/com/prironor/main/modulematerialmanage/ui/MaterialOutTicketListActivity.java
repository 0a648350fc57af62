/*
 * Lists material out-stock tickets in pages of 20, with pull-to-refresh and load-more. On first
 * use the filter covers the current day for the "supplyOutstock" module, until the query dialog
 * replaces it. refreshDate resets the paging state and asks the presenter to load a list. The
 * presenter reads getQueryParam and returns the rows through showOutTicketList. Tapping a row
 * opens the create screen in detail mode. The add button, shown only with the right permission,
 * opens it in create mode for result code 100 and reloads the list when the result is OK.
 */
package com.prironor.main.modulematerialmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.MaterialOutTicketListAdapter;
import com.prironor.main.modulematerialmanage.contract.MaterialOutTicketListContract;
import com.prironor.main.modulematerialmanage.dialog.MaterialOutTicketQueryDialog;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialOutTicket;
import com.prironor.main.modulematerialmanage.entity.param.MaterialOutTicketParam;
import com.prironor.main.modulematerialmanage.presenter.MaterialOutTicketListPresenter;

import java.util.List;

/**
 * 页面描述：物料出库列表
 */

@Route(path = "/material/MaterialOutTicketListActivity")
public class MaterialOutTicketListActivity extends BaseActivity<MaterialOutTicketListPresenter> implements MaterialOutTicketListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button mAddBtn;
    private MaterialOutTicketQueryDialog mDialog;
    private MaterialOutTicketParam mParam;
    private BGARefreshLayout mRefreshLayout;
    private MaterialOutTicketListAdapter mAdapter;
    /**
     * The total row count most recently reported by the server.
     */
    private int mTotal = 0;
    /**
     * The number of rows received since the last refresh. Paging works from this count.
     */
    private int mTotalLocal = 0;
    /**
     * The page number the next request will send.
     */
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new MaterialOutTicketListPresenter(this);
        mDialog = new MaterialOutTicketQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_material_out_ticket_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("物料出库单");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mAddBtn = findViewById(R.id.material_out_ticket_list_add_bt);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new MaterialOutTicketListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        /* 权限控制 1.径取权限数据 */
        PermissionAccess access = new PermissionAccess(this);
        // The add button is shown only when the user holds this permission code.
        mAddBtn.setVisibility(access.hasPermissionByCode("Z.08.03.01") ? View.VISIBLE : View.GONE);
        mRefreshLayout.setDelegate(this);
        refreshDate();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> mDialog.show());

        mDialog.setOnDialogQueryClickListener(param -> {
            // The dialog's parameter replaces the default one and is kept for later pages and
            // refreshes.
            this.mParam = param;
            refreshDate();
        });

        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            Intent intent = new Intent(getContext(), MaterialOutTicketCreateActivity.class);
            // The outstockId goes under the same key that the create screen reads, so that screen
            // opens read-only. It is started without a result, so viewing a ticket never reloads
            // the list.
            intent.putExtra(MaterialOutTicket.class.getSimpleName(), mAdapter.getData().get(position).getOutstockId());
            startActivity(intent);
        });

        mAddBtn.setOnClickListener(v -> {
            if(ViewUtil.isFastClick()){
                return;
            }
            startActivityForResult(new Intent(getContext(), MaterialOutTicketCreateActivity.class), 100);
        });

    }

    @Override
    public MaterialOutTicketParam getQueryParam() {
        if(mParam == null){
            intiQueryParam();
        }
        mParam.setPageNum(mPageNum);
        // This page size must match the 20 used in onBGARefreshLayoutBeginLoadingMore, or page
        // numbers and row counts fall out of step.
        mParam.setPageSize(20);
        return mParam;
    }

    private void intiQueryParam() {
        mParam = new MaterialOutTicketParam();
        // The default range runs from the very start to the very end of the current day.
        mParam.setInsTimeBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mParam.setInsTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
        mParam.setModule("supplyOutstock");
    }

    @Override
    public void refreshDate() {
        // The counters must be reset before the request, because showOutTicketList uses mPageNum
        // == 1 to replace the list instead of appending.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectSupplyOutTicketList();
    }


    @Override
    public void showOutTicketList(List<MaterialOutTicket> list, int total) {
        // When total is 0, the counters stay at 0, so load-more reports there is nothing more.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the adapter's rows and ends the pull-to-refresh animation. Any later
        // page is appended and ends the load-more animation.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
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
        // Example with total 45: after 20 rows the next page is 20/20+1=2, and after 40 rows it is
        // 3. Once all 45 rows have arrived, 45<45 is false and the toast appears.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.selectSupplyOutTicketList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by the add button, and -1 is the RESULT_OK set by the
        // create screen after a successful save.
        if(requestCode == 100 && resultCode == -1){
            refreshDate();
        }
    }
}
