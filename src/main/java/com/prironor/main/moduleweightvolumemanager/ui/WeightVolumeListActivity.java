/*
 * Shows a paged, pull-to-refresh list of weight and volume records, filtered by a query parameter
 * that starts with the check-time begin set to the current time. The query dialog can replace that
 * parameter. refreshDate resets the paging counters and requests page 1. showDateList replaces the
 * rows for page 1 and appends them for later pages, while load-more works out the next page from
 * the rows already received. The add button shows only with a given permission code; it opens the
 * apply screen for a result, and an OK result reloads the list.
 */
package com.prironor.main.moduleweightvolumemanager.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.adapter.WeightVolumeListAdapter;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeListContract;
import com.prironor.main.moduleweightvolumemanager.dialog.WeightVolumeQueryDialog;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;
import com.prironor.main.moduleweightvolumemanager.presenter.WeightVolumeListPresenter;

import java.util.List;

@Route(path = "/weightVolumeManager/WeightVolumeListActivity")
public class WeightVolumeListActivity extends BaseActivity<WeightVolumeListPresenter> implements WeightVolumeListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private Button mAddBtn;

    private BGARefreshLayout mRefreshLayout;
    private WeightVolumeListAdapter mAdapter;

    // 查询相关
    private WeightVolumeListParam mParam;
    private WeightVolumeQueryDialog mDialog;

    /**
     * Total rows reported by the server for the current query.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last refresh, used to decide whether more pages exist.
     */
    private int mTotalLocal = 0;
    /**
     * Page number sent with the next request, read by getWeightVolumeListParamQuery.
     */
    private int mPageNum = 1;
    private final int requestCode = 100;

    @Override
    protected void initPresenter() {
        mPresenter = new WeightVolumeListPresenter(this);
        mParam = new WeightVolumeListParam();
        // The default filter starts at the current Unix time, passed as a string.
        mParam.setCheckTimeBgn(DateUtil.getCurrentTimeUnix() + "");
        mDialog = new WeightVolumeQueryDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_weight_volume_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("偷重偷方管理");
        // The toolbar option icon opens the query dialog.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mAddBtn = findViewById(R.id.weight_volume_list_add_bt);
        //配置列表
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        RecyclerView recyclerView = findViewById(R.id.base_include_recycler);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        //设置分割线
        recyclerView.addItemDecoration(new MyDividerDecoration(this,10, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        mAdapter = new WeightVolumeListAdapter(recyclerView);
        //为列表设置适配器
        recyclerView.setAdapter(mAdapter);
        // 启动初始化操作
        mRefreshLayout.setDelegate(this);
        // The first load happens here, after the adapter and delegate are in place.
        refreshDate();


        PermissionAccess access = new PermissionAccess(this);
        // The add button is removed (GONE) unless the permission code is held.
        int hasAdd =  access.hasPermissionByCode("Z.01.30.03")?View.VISIBLE:View.GONE;
        mAddBtn.setVisibility(hasAdd);
    }

    @Override
    protected void initEvent() {
        mAddBtn.setOnClickListener(view -> {
            // Repeated quick taps are dropped so the apply screen opens only once.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, WeightVolumeApplyActivity.class);
            // The result comes back to onActivityResult, which refreshes the list on OK.
            startActivityForResult(intent, requestCode);
        });
        mToolbarOptionIv.setOnClickListener(view -> mDialog.showQuery());
        mDialog.setOnQueryDismissListener(param -> {
            // The dialog's object replaces mParam entirely; the paging and module fields are set
            // again on every request.
            mParam = param;
            refreshDate();
        });
    }

    /**
     * 获取查询参数
     * @return
     */
    @Override
    public WeightVolumeListParam getWeightVolumeListParamQuery() {
        mParam.setPageNum(mPageNum);
        // The page size of 100 must match the divisor used in onBGARefreshLayoutBeginLoadingMore.
        mParam.setPageSize(100);
        mParam.setModule("weightVolumeManger");
        return mParam;
    }

    @Override
    public void showDateList(List<WeightVolumeBean> data, int total) {
        //记录总数并累计已加载数量
        if (total != 0 ){
            mTotal = total;
            mTotalLocal += data.size();
        }
        // Page 1 replaces the list and ends the pull-down spinner; later pages append and end the
        // load-more spinner.
        if (mPageNum == 1) {
            mAdapter.setData(data);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshDate() {
        // Resetting all three counters keeps an earlier query's rows from counting toward the new
        // one.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectWeightVolumeListList();
    }

    /**
     * 开始进入刷新状态时回调
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    /**
     * 开始加载时回调
     * @param refreshLayout
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With mTotal 250 and mTotalLocal 200, the next page is 200 / 100 + 1 = 3; at 250 of 250
        // the toast is shown instead.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 100 + 1;
            mPresenter.selectWeightVolumeListList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returning false leaves the layout's own load-more state unchanged; endLoadingMore is
        // called from showDateList.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any OK result triggers a reload, whatever its request code.
        if (resultCode == RESULT_OK) {
            refreshDate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
