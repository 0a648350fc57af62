/*
 * Lists withdrawal records page by page, with pull-to-refresh, load-more and a query dialog that
 * filters by date. Each row's audit, reject and delete buttons ask for confirmation and then pass
 * the row's record id to the presenter. Through the view contract, the activity supplies query
 * parameters that carry the current page, and it receives each page with the server's total. Three
 * fields are shared between refresh, load-more and the result callback: mPageNum, mTotal and
 * mTotalLocal. A refresh resets all three, load-more advances the page from the rows already
 * received, and the result either replaces the list or appends to it.
 */
package com.prironor.tms.prepaymanage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.adapter.PrAccountCashRecordAdapter;
import com.prironor.tms.prepaymanage.contract.PrAccountCashManageContract;
import com.prironor.tms.prepaymanage.dialog.PrAccountCashQueryDialog;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCash;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCashQueryParam;
import com.prironor.tms.prepaymanage.presenter.PrAccountCashManagePresenter;

import java.util.List;

@Route(path = "/prepaymanage/PrAccountCashManageActivity")
public class PrAccountCashManageActivity extends BaseActivity<PrAccountCashManagePresenter> implements PrAccountCashManageContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    PrAccountCashRecordAdapter mAdapter;
    private Button mCashApplyBtn;

    private PrAccountCashQueryDialog mDialog;
    private PrAccountCashQueryParam mParam;

    /**
     * Page number placed in the next query; a result that arrives while this is 1 replaces the
     * list, any other value appends.
     */
    private int mPageNum = 1;
    /**
     * Total row count reported by the server for the current query; stays 0 until a result with a
     * non-zero total arrives.
     */
    private int mTotal;

    /**
     * Rows received since the last refresh; load-more continues only while this is below mTotal.
     */
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        //绑定对话框
        mDialog = new PrAccountCashQueryDialog(this);
        //绑定presenter
        mPresenter = new PrAccountCashManagePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pr_account_cash_manage;
    }

    @Override
    protected void initView() {
        //设置标题
        mToolbarTitle.setText("提现管理");
        //将toolbar右侧图标显示出来
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        //初始化控件
        mRefreshLayout = findViewById(R.id.pr_account_cash_manage_refreshLayout);
        RecyclerView actualRv = findViewById(R.id.pr_account_cash_manage_rv);
        mCashApplyBtn = findViewById(R.id.pr_account_cash_manage_apply_btn);
        mAdapter = new PrAccountCashRecordAdapter(actualRv);
        //设置RecyclerView的布局模式
        actualRv.setLayoutManager(new LinearLayoutManager(this));
        //将adapter绑定recyclerView
        actualRv.setAdapter(mAdapter);
        //下拉刷新控件的初始化
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, without which
        // onBGARefreshLayoutBeginLoadingMore would not be reached.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        //根据权限控制提现申请按钮的显示
        mCashApplyBtn.setVisibility(AccessUtil.getViewByPermission("Z.03.03.01"));
    }

    @Override
    protected void initEvent() {
        //打开查询对话框
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mDialog.show();
        });
        //设置确认按钮点击事件
        mDialog.setCashRecordQueryListener(param -> {
            // The chosen filter is kept and reused by every later refresh, including the one in
            // onResume; getPrAccountCashQueryParam still overwrites its type, paging and module on
            // each request.
            mParam = param;
            refreshDate();
        });
        //设置item控件的点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The row position is captured here and read only when the user confirms, to look up
            // that row's record id in the adapter data.
            int ID = view.getId();
            if (ID == R.id.pr_account_cash_record_audit_btn) {
                //提示
                DialogUtil.createMessageDialog(getContext(), "请确认是否审核该提现记录?", "确认", "取消",
                        new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                // The confirmation dialog is closed before the audit request is
                                // sent.
                                DialogUtil.dismissDialog();
                                //审核的逻辑
                                mPresenter.auditPrAccountCash(mAdapter.getData().get(position).getRecordId());
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();

                            }
                        });
            } else if (ID == R.id.pr_account_cash_record_reject_btn) {
                DialogUtil.createMessageDialog(getContext(), "请确认是否驳回该提现记录?", "确认", "取消",
                        new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                // The reject request passes a fixed reason text along with the
                                // record id.
                                DialogUtil.dismissDialog();
                                //驳回的逻辑
                                mPresenter.rejectPrAccountCash(mAdapter.getData().get(position).getRecordId(), "驳回");
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
            } else if (ID == R.id.pr_account_cash_record_delete_btn) {
                DialogUtil.createMessageDialog(getContext(), "请确认是否删除该提现记录?", "确认", "取消",
                        new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                                //删除的逻辑
                                mPresenter.deletePrAccountCash(mAdapter.getData().get(position).getRecordId());
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
            }
        });
        //提现按钮的点击事件
        mCashApplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getContext(), PrAccountCashApplyActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first display and each return from the apply screen start
        // again at page 1 with the stored filter.
        refreshDate();
    }

    @Override
    public void refreshDate() {
        // Clearing the counters makes the next result count as page 1, so it replaces the adapter
        // data and load-more starts again from zero rows.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        //调用presenter的拉取数据的方法
        mPresenter.selectPrAccountCashList();
    }

    @Override
    public PrAccountCashQueryParam getPrAccountCashQueryParam() {
        // Before any query has been confirmed in the dialog, a default filter covering today's
        // full date range is built.
        if (mParam == null) {
            intiQueryParam();
        }
        mParam.setAccountCashType("2");
        mParam.setPageNum(mPageNum);
        // The page size 20 must match the divisor used in onBGARefreshLayoutBeginLoadingMore, or
        // the computed page would skip or repeat rows.
        mParam.setPageSize(20);
        mParam.setModule(AccessUtil.getModuleCodeByPsCode("Z.03.03"));
        return mParam;
    }

    /**
     * 初始化查询参数
     */
    private void intiQueryParam() {
        mParam = new PrAccountCashQueryParam();
        // The start and end of the current day are built as date strings and converted by DateUtil
        // for the query's apply-date range.
        String beginDate = DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000");
        String endDate = DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999");
        mParam.setApplyDateBgn(beginDate);
        mParam.setApplyDateEnd(endDate);
    }

    @Override
    public void endRefreshing() {
        // Both states are ended because the caller does not say whether a refresh or a load-more
        // was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the refresh indicator is stopped at once, so the spinner does not
        // hang.
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshDate();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (mTotalLocal < mTotal) {
                // The page is set before the request because the query parameters read mPageNum
                // when they are built. It follows the rows already received, so a page that failed
                // is asked again.
                mPageNum = mTotalLocal / 20 + 1;
                mPresenter.selectPrAccountCashList();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            } else {
                ToastUtil.showToast("没有更多了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        // Returning false tells the layout that no loading started, so it does not show a loading
        // footer.
        return false;
    }

    @Override
    public void showPrAccountCashList(List<PrAccountCash> records, int total) {
        // A zero total leaves both counters untouched, so an empty first page keeps mTotal at 0
        // and a later load-more reports that there is nothing more.
        if (total != 0) {
            mTotal = total;
            // The counter grows by each page's size, for example 20 then 40, which drives the next
            // page calculation.
            mTotalLocal += records.size();
        }
        // mPageNum was already raised by load-more before its request, so any value other than 1
        // here marks an appended page.
        if (mPageNum == 1) {
            mAdapter.setData(records);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(records);
            mRefreshLayout.endLoadingMore();
        }
    }
}
