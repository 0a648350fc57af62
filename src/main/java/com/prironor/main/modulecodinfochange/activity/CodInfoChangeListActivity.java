/*
 * Lists change requests that match a query handed over by the query screen, fetching them 100 rows
 * at a time with pull-to-refresh and load-more. The presenter gets the query from
 * getCodBankEditParamQuery and hands rows back to showCodBankEditList, which replaces the list on
 * page 1 and appends on later pages. mTotal, mTotalLocal and mPageNum are shared by those calls
 * and the refresh handlers, and refreshDate resets all three before each fresh load. Screens
 * opened to edit or audit a row are started for result, and a RESULT_OK return reloads from page
 * 1.
 */
package com.prironor.main.modulecodinfochange.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulecodinfochange.R;
import com.prironor.main.modulecodinfochange.adapter.CodInfoChangeListAdapter;
import com.prironor.main.modulecodinfochange.contract.CodInfoChangeListContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.entity.param.CodBankEditQueryParam;
import com.prironor.main.modulecodinfochange.presenter.CodInfoChangeListPresenter;

import java.util.List;

public class CodInfoChangeListActivity extends BaseActivity<CodInfoChangeListPresenter> implements CodInfoChangeListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button mAccountChangeApplyBtn;
    private Button mCodChangeApplyBtn;
    private BGARefreshLayout mRefreshLayout;
    private PermissionAccess mPermissionAccess;
    private CodInfoChangeListAdapter mAdapter;
    private CodBankEditQueryParam mParam;

    /**
     * Total row count from the server; it stays 0 until a reply carries a non-zero total.
     */
    private int mTotal = 0;
    /**
     * Rows received so far across all pages; compared with mTotal to decide whether load-more
     * fetches another page.
     */
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    /**
     * One request code for every screen this list starts for result; onActivityResult checks it
     * before reloading.
     */
    private final int requestCode = 100;

    @Override
    protected void initPresenter() {
        mPresenter = new CodInfoChangeListPresenter(this);
        // The activity must be started with a bundle that holds the query under the
        // CodBankEditQueryParam class name, as the query screen does; with no extras at all this
        // line throws.
        mParam = (CodBankEditQueryParam) getIntent().getExtras().getSerializable(CodBankEditQueryParam.class.getName());
        mPermissionAccess = new PermissionAccess(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cod_info_change_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("代收款信息变更");

        mAccountChangeApplyBtn = findViewById(R.id.cod_info_change_list_account_change_apply_bt);
        mCodChangeApplyBtn = findViewById(R.id.cod_info_change_list_cod_change_apply_bt);

        //权限界面显示
        mAccountChangeApplyBtn.setVisibility(mPermissionAccess.hasPermissionByCode("Z.05.09.01") ? View.VISIBLE : View.GONE);
        // Like the account button above, this button is set to GONE when its code is not granted,
        // so its click listener in initEvent cannot fire.
        mCodChangeApplyBtn.setVisibility(mPermissionAccess.hasPermissionByCode("Z.05.09.02") ? View.VISIBLE : View.GONE);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        //设置下拉刷新样式
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        RecyclerView mRecyclerView = findViewById(R.id.base_include_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        MyDividerDecoration mDividerDecoration = new MyDividerDecoration(this, 10, ContextCompat.getColor(this,R.color.base_bg_color_gray));
        mRecyclerView.addItemDecoration(mDividerDecoration);
        //设置适配器
        mAdapter = new CodInfoChangeListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setDelegate(this);
        refreshDate();
    }

    @Override
    protected void initEvent() {
        // Withdraw cancels the request through the presenter by apply id. Edit reopens the apply
        // form with edit=true and the row bean. Audit opens the detail screen with audit=true.
        // Edit and audit are started for result, so a RESULT_OK return reloads this list.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            int id = view.getId();
            CodBankEdit bean = mAdapter.getItem(position);
            if (id == R.id.item_cod_info_change_back_out_bt) {
                mPresenter.cancelCodBankEdit(bean.getApplyId());
            } else if (id == R.id.item_cod_info_change_edit_bt) {
                Intent intent = new Intent(this, CodInfoChangeApplyActivity.class);
                intent.putExtra("applyType", bean.getApplyType());
                intent.putExtra("edit", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable(CodBankEdit.class.getName(), bean);
                intent.putExtras(bundle);
                startActivityForResult(intent, requestCode);
            } else if (id == R.id.item_cod_info_change_audit_bt) {
                // Apply type 15001 opens AccountChangeInfoActivity and any other type opens
                // CodeChangeInfoActivity, which shows its approve and reject bar only when the
                // audit flag is set.
                Intent intent = new Intent(this, bean.getApplyType().equals("15001") ? AccountChangeInfoActivity.class : CodeChangeInfoActivity.class);
                intent.putExtra("audit", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable(CodBankEdit.class.getName(), bean);
                intent.putExtras(bundle);
                startActivityForResult(intent, requestCode);
            }
        });
        // A tap on the row body opens the same detail screen without the audit flag, so
        // CodeChangeInfoActivity hides its operation bar. It uses plain startActivity, so coming
        // back never triggers a reload.
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            CodBankEdit bean = mAdapter.getItem(position);
            Intent intent = new Intent(this, bean.getApplyType().equals("15001") ? AccountChangeInfoActivity.class : CodeChangeInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(CodBankEdit.class.getName(), bean);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // A new request opens the apply form with a fixed apply type (15001 here, 15002 for the
        // other button), edit=false and no row bean.
        mAccountChangeApplyBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, CodInfoChangeApplyActivity.class);
            intent.putExtra("applyType", "15001");
            intent.putExtra("edit", false);
            startActivityForResult(intent, requestCode);
        });

        mCodChangeApplyBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, CodInfoChangeApplyActivity.class);
            intent.putExtra("applyType", "15002");
            intent.putExtra("edit", false);
            startActivityForResult(intent, requestCode);
        });
    }

    @Override
    public CodBankEditQueryParam getCodBankEditParamQuery() {
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(100);
        mParam.setModule(mPermissionAccess.getPermissionByCode("Z.05.09").getName());
        return mParam;
    }

    @Override
    public void showCodBankEditList(List<CodBankEdit> editList, int total) {
        if (total != 0) {
            mTotal = total;
            mTotalLocal = mTotalLocal + editList.size();
        }
        // The page number set before the request decides whether the rows replace or extend the
        // list, and which indicator is stopped.
        if (mPageNum == 1) {
            mAdapter.setData(editList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(editList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with mTotal 250 and mTotalLocal 200 the page is 200 / 100 + 1 = 3; once all 250
        // rows are held the toast is shown instead.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 100 + 1;
            mPresenter.selectCodBankEditList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void refreshDate() {
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.selectCodBankEditList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            refreshDate();
        }
    }
}
