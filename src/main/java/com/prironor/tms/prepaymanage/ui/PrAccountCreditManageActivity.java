/*
 * Shows a paged list of account credit records for the current query, and lets the user filter it,
 * audit or pay a record, and open the screen that adds a credit. The presenter reads the query
 * from getPrAccountCreditParam and hands each page back to showPrAccountCreditList. refreshDate,
 * pull-down and load-more share the paging state mPageNum, mTotal and mTotalLocal. refreshDate
 * resets that state and reloads from page 1; it runs on every resume, after the query dialog or
 * payment dialog closes, and on pull-down.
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
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.CreditType;
import com.prironor.main.modulebase.payment.PaymentDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.tms.prepaymanage.R;
import com.prironor.tms.prepaymanage.adapter.PrAccountCreditRecordAdapter;
import com.prironor.tms.prepaymanage.contract.PrAccountCreditManageContract;
import com.prironor.tms.prepaymanage.dialog.PrAccountCreditQueryDialog;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditDtlBean;
import com.prironor.tms.prepaymanage.entity.param.PrAccountCreditQueryParam;
import com.prironor.tms.prepaymanage.presenter.PrAccountCreditManagePresenter;

import java.util.List;

@Route(path = "/prepaymanage/PrAccountCreditManageActivity")
public class PrAccountCreditManageActivity extends BaseActivity<PrAccountCreditManagePresenter>
        implements PrAccountCreditManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filter dialog; its dismiss listener supplies the query that replaces mParam.
     */
    private PrAccountCreditQueryDialog mDialog;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private Button mCreditLineBtn, mCreditBtn;
    /**
     * Stays null until the filter dialog returns a query or getPrAccountCreditParam first builds
     * one for today.
     */
    private PrAccountCreditQueryParam mParam;
    PrAccountCreditRecordAdapter mAdapter;
    private PaymentDialog dialog;
    /**
     * mTotal is the total reported by the server and mTotalLocal the rows received so far;
     * load-more compares the two.
     */
    private int mTotal;
    /**
     * Page 1 means the next reply replaces the list rather than extending it.
     */
    private int mPageNum = 1;
    private int mTotalLocal = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_pr_account_credit_manage;
    }

    @Override
    protected void initPresenter() {
        // initEvent registers listeners on both dialogs, so they must already exist when it runs.
        mDialog = new PrAccountCreditQueryDialog(this);
        mPresenter = new PrAccountCreditManagePresenter(this);
        dialog = new PaymentDialog(this);
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("充值管理");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mRefreshLayout = findViewById(R.id.pr_account_credit_manage_creditRecord_refreshLayout);
        mRecyclerView = findViewById(R.id.pr_account_credit_manage_creditRecord_rv);
        mCreditLineBtn = findViewById(R.id.pr_account_credit_manage_addCredit_line_btn);
        mCreditBtn = findViewById(R.id.pr_account_credit_manage_addCredit_btn);
        // The adapter must exist before initEvent sets its child click listener.
        mAdapter = new PrAccountCreditRecordAdapter(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setDelegate(this);
        // The second argument turns on the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // Each add button is shown or hidden by its own permission code.
        mCreditLineBtn.setVisibility(AccessUtil.getViewByPermission(permissionAccess, "Z.03.02.01"));
        mCreditBtn.setVisibility(AccessUtil.getViewByPermission(permissionAccess, "Z.03.02.02"));
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            mDialog.show();
        });
        // A closed filter dialog yields a new query, which is stored and then loaded from page 1.
        mDialog.setCreditRecordDialogDismissListener(queryParam -> {
            mParam = queryParam;
            refreshDate();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) return;
            int viewId = view.getId();
            if (viewId == R.id.pr_account_credit_record_audit_btn) {
                DialogUtil.createMessageDialog(getContext(), "请确认是否审核该充值记录?", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        // The audit uses the record id of the row at the clicked position, read
                        // when the user confirms.
                        mPresenter.auditPrAccountCredit(mAdapter.getData().get(position).getRecordId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (viewId == R.id.pr_account_credit_record_pay_btn) {
                // Loads the record's details; showPaymentDialog takes such details and opens the
                // payment dialog.
                mPresenter.selectPrAccountCredit(mAdapter.getItem(position).getRecordId());
            }
        });
        // The two add buttons differ only in the credit type code passed in the extra keyed by
        // CreditType's simple name.
        mCreditLineBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(PrAccountCreditManageActivity.this, PrAccountCreditAddActivity.class);
            intent.putExtra(CreditType.class.getSimpleName(), "53202");
            startActivity(intent);
        });
        mCreditBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(PrAccountCreditManageActivity.this, PrAccountCreditAddActivity.class);
            intent.putExtra(CreditType.class.getSimpleName(), "53201");
            startActivity(intent);
        });
        // Closing the payment dialog reloads the list from page 1.
        dialog.setOnChooseCommitListener(new PaymentDialog.OnClickDismissListener() {
            @Override
            public void dismiss() {
                refreshDate();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from the add screen.
        refreshDate();
    }

    @Override
    public void refreshDate() {
        // The counters are cleared before the request, so a page-1 reply rebuilds them from
        // scratch.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectPrAccountCreditList();
    }

    @Override
    public void showPaymentDialog(PrAccountCreditDtlBean dtlBean) {
        // A null detail is ignored and no dialog opens.
        if (dtlBean != null) {
            dialog.show(dtlBean.getBusinessOrderNumber(), dtlBean.getQrUrl(), dtlBean.getCreditAmount());
        }
    }

    @Override
    public PrAccountCreditQueryParam getPrAccountCreditParam() {
        // The first call with no query set falls back to a range covering today.
        if (mParam == null) {
            intiQueryParam();
        }
        // Type, page number, page size and module are written on every call, even over a query
        // from the dialog. The page size of 20 must match the 20 used to derive the page in
        // load-more.
        mParam.setAccountCreditType("2");
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        mParam.setModule(AccessUtil.getModuleCodeByPsCode("Z.03.02"));
        return mParam;
    }

    private void intiQueryParam() {
        mParam = new PrAccountCreditQueryParam();
        // The range runs from the start to the end of the current day, each bound converted by
        // DateUtil from a date string to a Unix time.
        mParam.setCreditTimeBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
        mParam.setCreditTimeEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
    }

    @Override
    public void showPrAccountCreditList(List<PrAccountCreditBean> data, int total) {
        // A reply with total 0 leaves both counters unchanged. Example: total 45 with 20 rows
        // gives mTotal 45 and mTotalLocal 20.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += data.size();
        }
        // Page 1 replaces the data and stops the pull-down spinner; any later page is appended and
        // stops the load-more footer.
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
        // Both spinners are stopped because the caller may not know which one is active.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the pull-down spinner is stopped at once, so it does not hang.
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
            // Example with total 45: after 20 rows page 2 is requested, after 40 page 3, and after
            // 45 the check fails and the no-more toast shows.
            if (mTotalLocal < mTotal) {
                // The page follows the rows already received, so a page that failed is asked again.
                mPageNum = mTotalLocal / 20 + 1;
                mPresenter.selectPrAccountCreditList();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            } else {
                ToastUtil.showToast("没有更多了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
        }
        // Returning false tells the layout not to enter its loading state, since no request was
        // sent.
        return false;
    }
}
