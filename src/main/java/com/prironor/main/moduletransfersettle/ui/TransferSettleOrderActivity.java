/*
 * Lists transfer waybills awaiting sign-off, page by page, and lets the user select rows, print
 * one, cancel a sign-off or open the sign confirmation screen. The presenter pulls the query
 * through getSignOrderParam and pushes rows back through showSignOrderList. Pull-to-refresh,
 * onStart and both after-sign callbacks reset mPageNum to 1 and mTotalSize to 0 before asking
 * again, while loading more derives the next page from the rows already received. Selection state
 * lives in the adapter. mSignInBeanList mirrors it and, with the count and prepay total labels, is
 * rebuilt on each check change and cleared whenever page 1 arrives.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.adapter.TransferSettleOrderAdapter;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleOrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转货 运单签收
 */
public class TransferSettleOrderActivity extends BaseActivity<TransferSettleOrderPresenter> implements TransferSettleOrderContract.View
        , BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnItemChildCheckedChangeListener {
    private CheckBox mSelectAllCbx;
    private TextView mQueryCountTv;
    private TextView mSelectCountTv;
    private TextView mTotalAmountYingShouTv;
    private Button mSignBtn;
    private BGARefreshLayout mTransferSettleOrderItemRefreshLayout;
    private EditText mOrderBarNoEt;

    /**
     * 查询条件
     */
    private QuerySignOrderParam mQuerySignOrderParamIntent;

    /**
     * 转货签收适配器
     */
    private TransferSettleOrderAdapter mAdapter;

    /**
     * 页码
     */
    private int mPageNum = 1;
    /**
     * 数据总大小
     */
    private int mTotal;
    /**
     * 数据大小
     */
    private int mDataSize;
    /**
     * 多个item累计总大小
     */
    private int mTotalSize;
    /**
     * 签收集合
     */
    private List<TransferSignOrderBean> mSignInBeanList;

    /**
     * Row chosen for printing, set just before mPresenter.print() and handed back to the presenter
     * through getSelectSignOrder.
     */
    private TransferSignOrderBean mSelectSignOrderBean;

    @Override
    protected void initPresenter() {
        // Created here, ahead of any load, because page-1 results and the selection handlers clear
        // and refill it.
        mSignInBeanList = new ArrayList<>();
        Bundle intent = getIntent().getExtras();
        if (null != intent) {
            // The query arrives as a Serializable extra keyed by the class name of
            // QuerySignOrderParam; getSignOrderParam later writes the paging fields into this same
            // object.
            mQuerySignOrderParamIntent = (QuerySignOrderParam) intent.getSerializable(QuerySignOrderParam.class.getName());
        }
        mPresenter = new TransferSettleOrderPresenter(this);
        mPresenter.getSignOrderList();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_order;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads whenever the screen becomes visible again, for example on return from the
        // confirmation screen, starting again from the first page.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
    }

    @Override
    protected void initView() {
        setToolbarTitle("转货签收");
        mSelectAllCbx = findViewById(R.id.transferSettleOrder_selectAll_cbx);
        mQueryCountTv = findViewById(R.id.transferSettleOrder_queryCount_tv);
        mSelectCountTv = findViewById(R.id.transferSettleOrder_selectCount_tv);
        mTotalAmountYingShouTv = findViewById(R.id.transferSettleOrder_totalAmountYingShou_tv);
        mSignBtn = findViewById(R.id.transferSettleOrder_sign_btn);
        RecyclerView mTransferSettleOrderItemRecycler = findViewById(R.id.transferSettleOrder_transferSettleOrderItem_rv);
        mTransferSettleOrderItemRecycler.addItemDecoration(new MyDividerDecoration(this, 10, 0));
        mTransferSettleOrderItemRefreshLayout = findViewById(R.id.transferSettleOrder_transferSettleOrderItem_refreshLayout);
        mTransferSettleOrderItemRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mTransferSettleOrderItemRefreshLayout.setDelegate(this);
        // The second argument true enables load-more on the refresh layout, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mTransferSettleOrderItemRefreshLayout.setRefreshViewHolder(refreshViewHolder);//设置刷新样式
        refreshViewHolder.setLoadingMoreText("加载中....");
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // The adapter receives three flags from the current user's menu permissions: print, sign
        // and cancel-sign.
        mAdapter = new TransferSettleOrderAdapter(mTransferSettleOrderItemRecycler, permissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN_PRINT.toString()),
                permissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN_SIGIN.toString()), permissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN_UNSIGIN.toString()));
        mAdapter.setOnItemChildCheckedChangeListener(this);
        mTransferSettleOrderItemRecycler.setAdapter(mAdapter);

        // The batch sign button at the bottom is shown only with the transfer sign-in permission;
        // GONE also frees its layout space.
        if (permissionAccess.hasPermissionByCode(MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString())) {
            mSignBtn.setVisibility(View.VISIBLE);
        } else {
            mSignBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        mSelectAllCbx.setOnClickListener(view -> {
            // The click listener runs after the box has toggled, so an unchecked box here means
            // the user has just cleared select-all.
            if (!mSelectAllCbx.isChecked()) {
                //移除全部选中
                mAdapter.clearSelectedState();
                mSignInBeanList.clear();
                mSelectCountTv.setText(String.valueOf(0));
                mTotalAmountYingShouTv.setText(String.valueOf(0));
            } else {
                double totalAmountYingShou = 0d;
                mSignInBeanList.clear();
                // After selecting all, mSignInBeanList is refilled from the adapter's selected
                // items. The prepay total sums the first rows of the data list, as many as are
                // selected; with all three rows at 10, 20 and 5 selected, the label reads 35.0.
                mAdapter.selectAllItems();
                mSignInBeanList.addAll(mAdapter.getSelectedItemList());
                int size = mAdapter.getSelectedItemPosition().size();
                for (int i = 0; i < size; i++) {
                    totalAmountYingShou += mAdapter.getData().get(i).getPrepayAmount();
                }
                mSelectCountTv.setText("" + mAdapter.getSelectedItemCount());
                mTotalAmountYingShouTv.setText(String.valueOf(totalAmountYingShou));
            }
        });

        mSignBtn.setOnClickListener(v -> {
            // Batch sign needs at least one selected row and every selected waybill in ARRIVE
            // status; checkOrderStatus shows its own toast when that check fails.
            if (mAdapter.getSelectedItemCount() <= 0) {
                ToastUtil.showToast("请选择要签收的运单");
                return;
            } else if (!checkOrderStatus()) {
                return;
            }
            /*  签收信息确认界面 */
            Intent intent = new Intent(getContext(), TransferSettleOrderBarActivity.class);
            // The cast holds because mSignInBeanList is only ever assigned the ArrayList created
            // in initPresenter.
            intent.putParcelableArrayListExtra(TransferSignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) mSignInBeanList);
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            int childViewId = childView.getId();
            TransferSignOrderBean transferSignOrderBean = mAdapter.getItem(position);
            if (childViewId == R.id.item_transfer_settle_order_print_btn) {/*  打印 */
                // The presenter reads the row to print back through getSelectSignOrder, so this
                // field must be set before print() is called.
                mSelectSignOrderBean = transferSignOrderBean;
                mPresenter.print();
            } else if (childViewId == R.id.item_transfer_settle_order_sign_btn) {/*  签收 */
                // Signing a single row skips both the ARRIVE check and the selection, and sends
                // only that waybill to the confirmation screen as a one-item list.
                List<TransferSignOrderBean> listSign = new ArrayList<>();
                listSign.add(transferSignOrderBean);
                /*  签收信息确认界面 */
                Intent intent = new Intent(getContext(), TransferSettleOrderBarActivity.class);
                intent.putParcelableArrayListExtra(TransferSignOrderBean.class.getName(), (ArrayList<? extends Parcelable>) listSign);
                startActivity(intent);
            } else if (childViewId == R.id.item_transfer_settle_order_unSign_btn) {/*  取消 */
                // Cancelling sends both the order id and the id of its sign-in record.
                mPresenter.unSign(transferSignOrderBean.getOrderId(), transferSignOrderBean.getSigninId());
            }
        });
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        // Writes the current page and a fixed size of 20 into the launch query and returns that
        // same object. The size must match the 20 used to derive mPageNum when loading more.
        mQuerySignOrderParamIntent.setPageNum(mPageNum);
        mQuerySignOrderParamIntent.setPageSize(20);
        return mQuerySignOrderParamIntent;
    }

    @Override
    public void showSignOrderList(List<TransferSignOrderBean> transferSignOrderBeans, int total) {
        // mDataSize holds this page's row count until the next load-more adds it to mTotalSize.
        mDataSize = transferSignOrderBeans.size();
        mTotal = total;
        // Page 1 replaces the list and resets select-all, the selection mirror and both totals,
        // since earlier selections no longer match the rows. Later pages are appended and leave
        // the selection as it is.
        if (mPageNum == 1) {
            mAdapter.setData(transferSignOrderBeans);
            mSelectAllCbx.setChecked(false);
            mSignInBeanList.clear();
            mSelectCountTv.setText(String.valueOf(0));
            mTotalAmountYingShouTv.setText(String.valueOf(0));
            mTransferSettleOrderItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(transferSignOrderBeans);
            mTransferSettleOrderItemRefreshLayout.endLoadingMore();
        }
        // The query count label shows the number of rows loaded so far, not the server's total.
        setResult(mAdapter.getData());
    }

    @Override
    public void endRefreshing() {
        // Stops both the refresh and the load-more animation, so it works whichever of the two was
        // running.
        mTransferSettleOrderItemRefreshLayout.endRefreshing();
        mTransferSettleOrderItemRefreshLayout.endLoadingMore();
    }

    private void setResult(List<TransferSignOrderBean> transferSignOrderBeans) {
        mQueryCountTv.setText(String.valueOf(transferSignOrderBeans.size()));
    }

    @Override
    public TransferSignOrderBean getSelectSignOrder() {
        return mSelectSignOrderBean;
    }

    @Override
    public List<TransferSignOrderBean> getSignOrderList() {
        return mAdapter.getData();
    }

    @Override
    public void afterSignOption() {
        // After a sign, the list reloads from page 1, and showSignOrderList then also clears the
        // selection.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
    }

    @Override
    public void afterCancelSignOption() {
        // Same reset and reload from page 1 as afterSignOption.
        mPageNum = 1;
        mTotalSize = 0;
        mPresenter.getSignOrderList();
    }

    /**
     * 下拉触发的方法
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network no request is made and the selection is kept; only a toast appears.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mTotalSize = 0;
            mPresenter.getSignOrderList();
            //刷新时回到默认状态
            mAdapter.clearSelectedState();
        } else {
            ToastUtil.showToast("网络不可用");
        }
    }

    /**
     * 上拉加载的方法
     * @param refreshLayout BGARefreshLayout
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Worked example with a total of 45 and a page size of 20. After page 1, mTotalSize
            // becomes 20 and page 20/20+1 = 2 is requested. After page 2 it is 40 and page 3
            // follows. After page 3 brings 5 rows it is 45, no longer below the total, so the
            // no-more toast shows.
            mTotalSize += mDataSize;
            mDataSize = 0;
            if (mTotal > mTotalSize) {
                // The page follows the rows already received, so a page that failed is asked again.
                mPageNum = mTotalSize / 20 + 1;
                mPresenter.getSignOrderList();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            } else {
                mTotalSize -= mDataSize;
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            ToastUtil.showToast("网络不可用");
        }

        // Returning false tells the layout that no load is under way.
        return false;
    }

    /**
     * 转货单项目的子选项目
     * 实现全选、反选
     * @param parent 父控件，即 RecyclerView 或者 ListView
     * @param childView 子控件
     * @param position 触发事件的位置
     * @param isChecked 选中状态，selected true 未选中 false
     */
    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        // Only the row's select checkbox drives selection; other checked changes inside the row
        // are ignored.
        if (childView.getId() == R.id.item_transfer_settle_order_select_cbx) {

            // After the toggle, the selection mirror and prepay total are rebuilt from scratch,
            // pairing each selected position with the selected item at the same index.
            mSignInBeanList.clear();
            mAdapter.switchSelectedState(position);
            int size = mAdapter.getSelectedItemPosition().size();
            double totalAmountYingShou = 0d;

            for (int i = 0; i < size; i++) {//如果是单独选择的，就不移除点击选择了的item
                if (mAdapter.isSelected(mAdapter.getSelectedItemPosition().get(i))) {
                    mSignInBeanList.add(mAdapter.getSelectedItemList().get(i));
                    totalAmountYingShou += mAdapter.getSelectedItemList().get(i).getPrepayAmount();
                }
            }

            /* 选中条数和当前订单列表条数相等时，全选按钮自动变成选中状态 */
            if (mAdapter.getSelectedItemCount() == mAdapter.getItemCount()) {
                // When every row is selected, the header box is checked and selectAllItems brings
                // the adapter's state in line with it; otherwise the header box is cleared.
                mSelectAllCbx.setChecked(true);
                mAdapter.selectAllItems();
            } else {
                mSelectAllCbx.setChecked(false);
            }
            mSelectCountTv.setText("" + mAdapter.getSelectedItemCount());//刷新选了多少件
            mTotalAmountYingShouTv.setText(String.valueOf(totalAmountYingShou));//刷新总金额

        }
    }

    /**
     * 选中的运单状态是否已到货
     */
    private boolean checkOrderStatus() {
        // Stops at the first selected waybill whose status is not ARRIVE and names its order
        // number in the toast. An empty list passes.
        for (TransferSignOrderBean transferSignOrderBean : mSignInBeanList) {
            if (!OrderStatus.ARRIVE.toString().equals(transferSignOrderBean.getOrderStatus())) {
                ToastUtil.showToast("运单" + transferSignOrderBean.getOrderNo() + "已签收！");
                return false;
            }
        }
        return true;
    }

    @Override
    public AddSignOrderParam getAddSignOrderParam() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
