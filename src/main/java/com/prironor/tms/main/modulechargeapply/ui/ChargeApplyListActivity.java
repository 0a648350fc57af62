/*
 * Shows a paged list of charge applications and lets the user open, check, modify or cancel each
 * one, with pull-to-refresh and load-more. The presenter pulls the request through getQueryParam
 * and pushes each page back through showChargeApplyList. The paging fields are shared between
 * those calls and the refresh callbacks. Resume, refresh and a successful cancel all restart from
 * page one. Load-more advances the page only while the running count of loaded rows is below the
 * server total. Permission checks decide which item buttons the adapter gets and whether the
 * add-application entry is shown.
 */
package com.prironor.tms.main.modulechargeapply.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.main.modulechargeapply.R;
import com.prironor.tms.main.modulechargeapply.adapter.ChargeApplyListAdapter;
import com.prironor.tms.main.modulechargeapply.contract.ChargeApplyListContract;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.param.ChargeApplyQueryParam;
import com.prironor.tms.main.modulechargeapply.presenter.ChargeApplyListPresenter;

import java.util.List;

public class ChargeApplyListActivity extends BaseActivity<ChargeApplyListPresenter> implements ChargeApplyListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filters received from the query screen; stays null when the activity is opened without them,
     * and getQueryParam then builds a default.
     */
    private ChargeApplyQueryParam queryParam;

    private ChargeApplyListAdapter mAdapter;

    private RecyclerView mRv;
    private BGARefreshLayout mRefreshLayout;
    private Button mAddChargeApplyBtn;
    private LinearLayout mAddChargeApplyLl;
    /**
     * Paging state: mPageNum is the page being requested, mTotal the server's total from the last
     * response, mDataSize the row count of the last page, and mTotalSize the rows counted before
     * the current load-more.
     */
    private int mPageSize = 10;
    private int mPageNum = 1;
    private int mTotal;
    private int mTotalSize;
    private int mDataSize;

    @Override
    protected void initPresenter() {
        mPresenter = new ChargeApplyListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.charge_apply_activity_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("费用申请");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        // May be null when the intent carries no extra; getQueryParam handles that case.
        queryParam = (ChargeApplyQueryParam) getIntent().getSerializableExtra(ChargeApplyQueryParam.class.getName());
        mAddChargeApplyLl = findViewById(R.id.charge_apply_addChargeApply_ll);
        mAddChargeApplyBtn = findViewById(R.id.charge_apply_addChargeApply_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRv = findViewById(R.id.base_include_recycler);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        // 设置刷新view
        BGARefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        // The true argument enables the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // gets called.
        mRefreshLayout.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("加载中....");
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The three permission flags go to the adapter in this order; a fourth code then decides
        // whether the add-application entry is visible.
        mAdapter = new ChargeApplyListAdapter(mRv, this,
                permissionAccess.hasPermissionByCode("Z.01.27.03"),
                permissionAccess.hasPermissionByCode("Z.01.27.02"),
                permissionAccess.hasPermissionByCode("Z.01.27.04"));
        mRv.setAdapter(mAdapter);
        if (permissionAccess.hasPermissionByCode("Z.01.27.01")) {
            mAddChargeApplyLl.setVisibility(View.VISIBLE);
        } else {
            mAddChargeApplyLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page whenever the screen returns to the foreground, so changes
        // made on the add or details screens show up.
        mPageNum = 1;
        mPageSize = 10;
        mPresenter.selectChargeRecordConditions();
        mTotalSize = 0;
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            finish();
        });
        mAddChargeApplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(this, AddChargeApplyActivity.class));
        });
        // Position indexes the adapter's current data, which holds every page loaded so far.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.charge_apply_item_list_root_layout) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                ChargeApplyBean chargeApplyBean = mAdapter.getData().get(position);
                Intent intent = new Intent(this, ChargeApplyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ChargeApplyBean.class.getName(), chargeApplyBean);
                // Root and check clicks open the same details screen; only this flag, false here
                // and true below, tells them apart.
                bundle.putBoolean("check", false);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (viewId == R.id.charge_apply_item_list_cancel_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                showCancelHint(mAdapter.getData().get(position).getApplyId());
            } else if (viewId == R.id.charge_apply_item_list_modify_btn) {
                // Passes the existing bean so the add screen receives the application being
                // modified.
                ChargeApplyBean chargeApplyBean = mAdapter.getData().get(position);
                Intent intent = new Intent(this, AddChargeApplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ChargeApplyBean.class.getName(), chargeApplyBean);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (viewId == R.id.charge_apply_item_list_check_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                ChargeApplyBean chargeApplyBean = mAdapter.getData().get(position);
                Intent intent = new Intent(this, ChargeApplyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ChargeApplyBean.class.getName(), chargeApplyBean);
                bundle.putBoolean("check", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * The cancel request is sent only from the confirm button; cancelApplySuccess then reloads
     * page one.
     */
    private void showCancelHint(String applyId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("温馨提示")
                .setMessage("请确认是否取消申请?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            mPresenter.cancelApply(applyId);
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the refresh indicator is stopped right away, because no response will
        // arrive to end it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            mPresenter.selectChargeRecordConditions();
            mTotalSize = 0;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Example with total 25 and pages of 10: the calls give mTotalSize 10, 20 and then 25.
            // They request pages 2 and 3, and the third call finds 25 not above 25 and shows the
            // no-more toast.
            mPageNum = mPageNum + 1;
            mPageSize = 10;
            mTotalSize = mTotalSize + mDataSize;
            if (mTotal > mTotalSize) {
                mPresenter.selectChargeRecordConditions();
                return true;
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
        }
        // Returns true only when a request was actually sent.
        return false;
    }

    @Override
    public ChargeApplyQueryParam getQueryParam() {
        if (queryParam == null) {
            queryParam = new ChargeApplyQueryParam();
            // The default range covers today, from the start of the day to its last millisecond.
            queryParam.setApplyTimeBegin(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
            queryParam.setApplyTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
        }
        // Paging values are written into the same object on every call, so the presenter always
        // sends the current page.
        queryParam.setPageNum(mPageNum);
        queryParam.setPageSize(mPageSize);
        return queryParam;
    }

    @Override
    public void showChargeApplyList(List<ChargeApplyBean> node, int total) {
        // Kept for the next load-more, which adds it to mTotalSize.
        mDataSize = node.size();
        mTotal = total;
        // Page one replaces the list and ends a refresh; later pages append and end the load-more
        // footer.
        if (mPageNum == 1) {
            mAdapter.setData(node);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(node);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void cancelApplySuccess() {
        mPageNum = 1;
        mPageSize = 10;
        mPresenter.selectChargeRecordConditions();
        mTotalSize = 0;
    }
}
