/*
 * Lists pre-order records for a date range, with pull-to-refresh and paged load-more, and opens
 * the add/edit screen. The presenter's getList reads the query from getParam, and its results come
 * back through showList or endRefresh. mPageNum, mTotal and mTotalLocal hold the paging state.
 * notifyOrderData resets it to page 1, showList counts the rows received, and load-more derives
 * the next page from that count. onResume reloads page 1, so returning from the add or edit screen
 * refreshes the list.
 */
package com.prironor.main.moduleorder.ui.preorderhdr.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.PreOrderHdrOmsAdapter;
import com.prironor.main.moduleorder.entity.bean.PreOrderHdrOmsBean;
import com.prironor.main.moduleorder.entity.param.PreOrderHdrOmsParam;
import com.prironor.main.moduleorder.ui.preorderhdr.add.PreOrderHdrOmsAddActivity;

import java.util.List;

@Route(path = "/order/PreOrderHdrOmsListActivity")
public class PreOrderHdrOmsListActivity extends BaseActivity<PreOrderHdrOmsListPresenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate, PreOrderHdrOmsListContract.View {

    private EditText mDateBgnEt;
    private EditText mDateEndEt;
    private Button mSearchBtn;
    private BGARefreshLayout mRefresh;
    private RecyclerView mRv;
    private Button mAddBtn;
    private PreOrderHdrOmsParam mParam;
    PreOrderHdrOmsAdapter adapter;
    /**
     * mTotal is the total reported by the server, mTotalLocal the number of rows loaded so far,
     * and mPageNum the page that getParam sends.
     */
    private int mTotal = 0, mTotalLocal = 0, mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new PreOrderHdrOmsListPresenter(this);
        mParam = new PreOrderHdrOmsParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_pre_order_hdr_oms_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("划价管理");

        mDateBgnEt = findViewById(R.id.preOrderHdrOms_dateBgn_et);
        mDateEndEt = findViewById(R.id.preOrderHdrOms_dateEnd_et);
        mSearchBtn = findViewById(R.id.preOrderHdrOms_search_btn);
        mRefresh = findViewById(R.id.preOrderHdrOms_refresh);
        mRv = findViewById(R.id.preOrderHdrOms_rv);
        mAddBtn = findViewById(R.id.preOrderHdrOms_add_btn);

        // The true argument enables the load-more footer that onBGARefreshLayoutBeginLoadingMore
        // relies on.
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefresh.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中....");
        mRefresh.setDelegate(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The three permission flags are computed once, when the view is built, so a change in
        // permissions takes effect only when the screen is created again.
        adapter = new PreOrderHdrOmsAdapter(mRv, this,
                permissionAccess.hasPermissionByCode("Z.01.31.03"),
                permissionAccess.hasPermissionByCode("Z.01.31.02"),
                permissionAccess.hasPermissionByCode("Z.01.31.04"));
        mRv.setAdapter(adapter);

        // Both dates default to today. TYPE_NULL keeps the keyboard away, so dates are entered
        // only through the date dialogs set up in initEvent.
        mDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mDateBgnEt.setInputType(InputType.TYPE_NULL);
        mDateEndEt.setText(DateUtil.getCurrentDateStr());
        mDateEndEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mDateBgnEt.setOnClickListener(view -> DialogUtil.showDateDialog(this, mDateBgnEt));
        mDateEndEt.setOnClickListener(view -> DialogUtil.showDateDialog(this, mDateEndEt));
        mSearchBtn.setOnClickListener(view -> {
            // A tap that ViewUtil.isFastClick reports as too quick is ignored, which avoids firing
            // duplicate requests.
            if (ViewUtil.isFastClick()) return;
            notifyOrderData();
        });
        mAddBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            startActivity(new Intent(this, PreOrderHdrOmsAddActivity.class));
        });

        adapter.setOnItemChildClickListener((parent, v, position) -> {
            int id = v.getId();
            if (id == R.id.item_preOrderHdrOms_delete_btn) {
                // The record is deleted only after confirmation, and the presenter reloads page 1
                // when the delete succeeds.
                DialogUtil.createMessageDialog(this, "确认删除此划价单？", "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        DialogUtil.dismissDialog();
                        mPresenter.delete(adapter.getItem(position).getPreOrderId());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (id == R.id.item_preOrderHdrOms_update_btn) {
                Intent intent = new Intent(this, PreOrderHdrOmsAddActivity.class);
                Bundle bundle = new Bundle();
                // The selected row is passed as a Serializable extra, keyed by
                // PreOrderHdrOmsBean's class name.
                bundle.putSerializable(PreOrderHdrOmsBean.class.getName(), adapter.getItem(position));
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (id == R.id.item_preOrderHdrOms_print_btn) {

            }
        });
    }

    @Override
    public void showList(List<PreOrderHdrOmsBean> rows, int total) {
        // A total of 0 leaves the counters as they were. For example, with a total of 45 and
        // 20-row pages, mTotalLocal goes 20, 40, 45, and load-more then stops.
        if (total != 0) {
            mTotal = total;
            // A first page starts the loaded count over
            mTotalLocal = mPageNum == 1 ? rows.size() : mTotalLocal + rows.size();
        }
        // Page 1 replaces the adapter's data and later pages append to it; each path ends the
        // indicator that matches it.
        if (mPageNum == 1) {
            adapter.setData(rows);
            mRefresh.endRefreshing();
        } else {
            adapter.addMoreData(rows);
            mRefresh.endLoadingMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, each time reloading from page 1.
        notifyOrderData();
    }

    @Override
    public void notifyOrderData() {
        // The paging state is reset before the request, because getList reads mPageNum through
        // getParam.
        mPageNum = 1;
        mTotal = 0;
        mPresenter.getList();
    }

    @Override
    public void endRefresh() {
        // Called when a response has no rows or the request fails, to stop whichever indicator the
        // current page started.
        if (mPageNum == 1) {
            mRefresh.endRefreshing();
        } else {
            mRefresh.endLoadingMore();
        }
    }

    @Override
    public PreOrderHdrOmsParam getParam() {
        // The begin date is extended to 00:00:00:000 and the end date to 23:59:59:000, so both
        // whole days fall inside the range.
        mParam.setPreOrderDateBgn(DateUtil.formatDateUnixFromString(mDateBgnEt.getText().toString() + " 00:00:00:000"));
        mParam.setPreOrderDateEnd(DateUtil.formatDateUnixFromString(mDateEndEt.getText().toString() + " 23:59:59:000"));
        mParam.setPageNum(mPageNum);
        // This page size must match the 20 used to compute the page number in
        // onBGARefreshLayoutBeginLoadingMore.
        mParam.setPageSize(20);
        mParam.setModule("preOrderHdrOms");
        return mParam;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        notifyOrderData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with 40 rows loaded and a total of 45, the next request is page 40 / 20 + 1
        // = 3.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

}
