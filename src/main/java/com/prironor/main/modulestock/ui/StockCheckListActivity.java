/*
 * Shows a paged list of stock checks of one check type and lets the user create, open or finish
 * them. initView picks the check type and toolbar title from the launching intent's "code" extra.
 * getStockCheckListParam sends that type and the current page whenever the presenter loads the
 * list. onResume and pull-to-refresh reset the paging counters and reload page 1, while load-more
 * advances mPageNum until the rows received reach the server total. The presenter returns each
 * page through showStockCheckList, which replaces or appends adapter data depending on mPageNum.
 */
package com.prironor.main.modulestock.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.dicts.StockStatus;
import com.prironor.main.modulebase.entity.dicts.StockType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckListAdapter;
import com.prironor.main.modulestock.contract.StockCheckListContract;
import com.prironor.main.modulestock.dialog.SelectLineDeptDialog;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.presenter.StockCheckListPresenter;

import java.util.List;

@Route(path = "/stock/StockCheckListActivity")
public class StockCheckListActivity extends BaseActivity<StockCheckListPresenter> implements StockCheckListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private Button mAddStockCheckBtn;
    private BGARefreshLayout mStockCheckListRefreshLayout;

    private StockCheckListAdapter mAdapter;
    private SelectLineDeptDialog dialog;
    /**
     * Page requested by the next getStockCheckList call; 1 means the reply replaces the list, and
     * any higher page is appended.
     */
    private int mPageNum = 1;
    private String mStockType = null;      // 单据的盘点类型

    /**
     * Server-reported total row count; mTotalLocal counts rows received so far, and load-more
     * requests another page only while mTotalLocal < mTotal.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new StockCheckListPresenter(this);
        // The dialog is built here, before initEvent attaches its listener, so the create button
        // can open it for allotment checks.
        dialog = new SelectLineDeptDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_list;
    }

    @Override
    protected void initView() {
        // Each known menu code sets both the title and the check type; with any other code
        // mStockType stays null and is passed unchanged to the list parameters and to
        // createStockCheck.
        String menuCode = getIntent().getStringExtra("code");
        if(menuCode.equals("Z.01.07.06")) {
            setToolbarTitle("发货盘点");
            this.mStockType = StockType.SEND.toString();
        }else if (menuCode.equals("Z.01.07.07")) {
            setToolbarTitle("到货盘点");
            this.mStockType = StockType.ARRIVE.toString();
        }else if (menuCode.equals("Z.01.07.08")) {
            setToolbarTitle("库存盘点");
            this.mStockType = StockType.SCAN.toString();
        }else if (menuCode.equals("Z.01.07.09")) {
            setToolbarTitle("分拨盘点");
            this.mStockType = StockType.ALLOTMENT.toString();
        }
        mStockCheckListRefreshLayout = findViewById(R.id.stockCheckList_stockCheckList_refreshLayout);
        mAddStockCheckBtn = findViewById(R.id.stockCheckList_addStockCheck_btn);
        RecyclerView stockCheckListRV = findViewById(R.id.stockCheckList_stockCheckList_rv);
        stockCheckListRV.addItemDecoration(new MyDividerDecoration(getContext(),10,getContext().getResources().getColor(R.color.base_bg_color_gray)));
        stockCheckListRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The activity is its own refresh delegate, so pulling down and scrolling to the end call
        // the two onBGARefreshLayout methods below.
        mStockCheckListRefreshLayout.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockCheckListRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");

        this.mAdapter = new StockCheckListAdapter(stockCheckListRV);
        stockCheckListRV.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counters are reset before the request so the reply is treated as page 1 and replaces
        // the list, for example after coming back from StockCheckScanActivity.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockCheckList();
    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            StockCheckBean obj = mAdapter.getItem(position);
            if (id == R.id.item_stock_check_list_stockScan_btn) {
                // Only checks still in PLAN or STOCKING status can be opened for scanning. The
                // whole bean is passed as a Serializable under its class name, which is the key
                // StockCheckScanActivity reads it back with.
                if (!obj.getStockStatus().equals(StockStatus.PLAN.toString()) &&
                        !obj.getStockStatus().equals(StockStatus.STOCKING.toString())) {
                    ToastUtil.showToast("盘点已结束，不可继续盘点");
                } else {
                    Intent intent = new Intent(getContext(), StockCheckScanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StockCheckBean.class.getName(), obj);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (id == R.id.item_stock_check_list_stockFinish_btn) {
                mPresenter.stockFinish(obj);
            }
        });

        // Allotment checks need a line and a department chosen in the dialog first; other types
        // are created at once with empty strings for both.
        mAddStockCheckBtn.setOnClickListener(view -> {
            if(StockType.ALLOTMENT.toString().equals(mStockType)) {
                //分拨盘点，需要查询班线营业部
                dialog.show(mStockType);
            }else {
                mPresenter.createStockCheck(mStockType, "", "");
            }
        });

        // The dialog reports back the type it was shown with, plus the chosen line and department
        // numbers.
        dialog.setOnDialogClickListener(new SelectLineDeptDialog.onDialogClickListener() {
            @Override
            public void queryClick(String stockType, String lineNo, String deptNo) {
                mPresenter.createStockCheck(stockType, lineNo, deptNo);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockCheckList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Example: total 45 with 20 rows per page. After pages 1 and 2, mTotalLocal is 40, so page
        // 3 is requested. Once its 5 rows arrive, mTotalLocal is 45, and further attempts only
        // show the no-more toast.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getStockCheckList();

        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public StockCheckListParam getStockCheckListParam() {
        StockCheckListParam param = new StockCheckListParam();
        param.setStockType(mStockType);
        param.setPageNum(mPageNum);
        // The page size is fixed at 20; whether more pages exist is decided from the server's
        // total, not from this value.
        param.setPageSize(20);
        return param;
    }

    @Override
    public void showStockCheckList(List<StockCheckBean> data,int total) {
        // The counters move on a page-1 reply or when the server reports a nonzero total. A later
        // page with total 0 still appends rows, but mTotal and mTotalLocal keep their previous values.
        if(total != 0 || this.mPageNum == 1){
            mTotal = total;
            mTotalLocal += data.size();
        }
        // Page 1 replaces the adapter data and closes the pull-down indicator; later pages append
        // and close the load-more indicator.
        if (this.mPageNum == 1) {
            mAdapter.setData(data);
            mStockCheckListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mStockCheckListRefreshLayout.endLoadingMore();
        }
    }

}
