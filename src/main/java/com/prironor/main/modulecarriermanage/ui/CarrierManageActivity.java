/*
 * Shows carriers in pages of 20 with pull-to-refresh and load-more, filtered by a query dialog,
 * and opens CarrierAddActivity to add or edit a carrier. The presenter reads its request through
 * getParam and sends rows back through showList and endRefresh. mPageNum, mTotal and mTotalLocal
 * are shared by those callbacks and the refresh and load-more handlers, and refresh resets all
 * three. Permission codes decide whether the add button is visible and are passed to the adapter.
 * A RESULT_OK from add or edit under request code 2011 reloads the list from page one.
 */
package com.prironor.main.modulecarriermanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecarriermanage.R;
import com.prironor.main.modulecarriermanage.adapter.CarrierManageAdapter;
import com.prironor.main.modulecarriermanage.contract.CarrierManageContract;
import com.prironor.main.modulecarriermanage.dialog.CarrierQueryDialog;
import com.prironor.main.modulecarriermanage.entity.param.CarrierQueryParam;
import com.prironor.main.modulecarriermanage.presenter.CarrierManagePresenter;

import java.util.List;

@Route(path = "/carriermanage/CarrierManageActivity")
public class CarrierManageActivity extends BaseActivity<CarrierManagePresenter>
        implements CarrierManageContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    CarrierManageAdapter mAdapter;

    private BGARefreshLayout mRl;
    private RecyclerView mRv;
    private Button mAddBtn;

    private CarrierQueryDialog mDialog;

    private CarrierQueryParam mParam;

    /**
     * mTotal is the total reported by the last response with a non-zero total, mTotalLocal counts
     * rows received since the last refresh, and mPageNum is the page being requested.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    @Override
    protected void initPresenter() {
        mPresenter = new CarrierManagePresenter(this);
        mDialog = new CarrierQueryDialog(this);
        mParam = new CarrierQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.carrier_manage_activity_carrier_manage;
    }

    @Override
    protected void initView() {
        setToolbarTitle("承运商管理");
        // The toolbar option icon opens the query dialog.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mRl = findViewById(R.id.carrierManage_rl);
        mRv = findViewById(R.id.carrierManage_rv);
        mAddBtn = findViewById(R.id.carrierManage_add_btn);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRl.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mRl.setDelegate(this);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        PermissionAccess access = new PermissionAccess(getContext());
        mAddBtn
                .setVisibility(access.hasPermissionByCode("Z.01.33.02")?View.VISIBLE:View.GONE);
        // Two permission flags are passed to the adapter together with the list view.
        mAdapter = new CarrierManageAdapter(mRv, this, access.hasPermissionByCode("Z.01.33.04") , access.hasPermissionByCode("Z.01.33.03"));
        mRv.setAdapter(mAdapter);
        refresh();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mDialog.show();
        });
        mDialog.setOnDialogQueryClickListener(new CarrierQueryDialog.onDialogQueryClickListener() {
            @Override
            public void queryClick(CarrierQueryParam param) {
                // The dialog's parameters replace the current filter entirely, and the list
                // restarts at page one.
                mParam = param;
                refresh();
            }
        });
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_carrierManage_delete_btn) {
                DialogUtil.createSecondDialog(CarrierManageActivity.this, "确认删除此承运商信息吗？",
                        "确认", "取消", new DialogCallback() {
                            @Override
                            public void confirmClick(Dialog dialog) {
                                dialog.dismiss();
                                // The row position is captured at click time and the item is read
                                // only after the user confirms.
                                mPresenter.delete(mAdapter.getItem(position).getCarrierId());
                            }

                            @Override
                            public void cancelClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
            } else if (id == R.id.item_carrierManage_modify_btn) {
                Intent intent = new Intent(CarrierManageActivity.this, CarrierAddActivity.class);
                intent.putExtra("carrierId", mAdapter.getItem(position).getCarrierId());
                startActivityForResult(intent, 2011);
            }
        });
        mAddBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(CarrierManageActivity.this, CarrierAddActivity.class);
            // An empty carrierId is what this screen sends when adding a new carrier rather than
            // editing one.
            intent.putExtra("carrierId", "");
            startActivityForResult(intent, 2011);
        });
    }

    @Override
    public void showList(List<TransferCarrierBean> billList, int total) {
        // A response whose total is 0 leaves the counters untouched, so load-more reports nothing
        // further until the next refresh.
        if (total != 0) {
            mTotal = total;
            mTotalLocal = mTotalLocal + billList.size();
        }
        // Page one replaces the adapter's rows; any later page is appended after them.
        if (mPageNum == 1) {
            mAdapter.setData(billList);
        } else {
            mAdapter.addMoreData(billList);
        }
    }

    @Override
    public void refresh() {
        // The counters are reset before the request so that showList counts the new result from
        // zero.
        mPageNum = 1;
        mTotalLocal = 0;
        mTotal = 0;
        mPresenter.selectData();
    }

    @Override
    public void endRefresh() {
        // Ends the indicator that matches the request in flight: pull-to-refresh for page one,
        // load-more otherwise.
        if (mPageNum == 1) {
            mRl.endRefreshing();
        } else {
            mRl.endLoadingMore();
        }
    }

    @Override
    public CarrierQueryParam getParam() {
        // The same mParam object is updated on each call. The page size of 20 must agree with the
        // divisor in the load-more handler.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        mParam.setModule("carrierManage");
        return mParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.selectData();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2011 matches both launches of CarrierAddActivity, so an add or an edit reloads from page
        // one.
        if (resultCode == RESULT_OK && requestCode == 2011 ) {
            refresh();
        }
    }
}
