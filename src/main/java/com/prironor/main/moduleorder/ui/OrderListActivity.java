/*
 * Screen that shows a paged list of orders, with pull-to-refresh and load-more from
 * BGARefreshLayout. The query parameters come from the launching intent. The presenter reads them
 * through getOrderQueryInfo, which stamps in the current page number and size, and calls back
 * showOrderList with each page. Paging uses the last page's size, the count of rows loaded before
 * it and the server total. Paging is reset and page 1 reloaded on resume, on pull-to-refresh and
 * on notifyOrderData. Each row's child buttons open edit, tracking or reprint screens, or start
 * delete, hold-up and remove-hold-up requests through the presenter, with the row buttons
 * configured from the user's permissions.
 */
package com.prironor.main.moduleorder.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogEtCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.adapter.OrderListAdapter;
import com.prironor.main.moduleorder.contract.OrderListContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.presenter.OrderListPresenter;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.prironor.main.moduleorder.ui.activity.OrderReprintActivity;

import java.util.List;

public class OrderListActivity extends BaseActivity<OrderListPresenter> implements
        OrderListContract.View,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    private OrderListParam mIntentOrderparameter;//上个界面传递过来的参数
    private BGARefreshLayout mOrderRefreshLayout;
    /**
     * mDataSize is the size of the most recent page, mTotalSize is the number of rows loaded
     * before that page, and mTotal is the server's total count.
     */
    private int mPageSize = 10;
    private int mPageNum = 1;
    private int mDataSize;
    private int mTotal;
    private int mTotalSize;
    OrderListAdapter mOrderListAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单管理");
        // The extra is read under the OrderBean class name but cast to OrderListParam.
        // getOrderQueryInfo relies on it being present.
        mIntentOrderparameter = (OrderListParam) getIntent().getSerializableExtra(OrderBean.class.getName());
        RecyclerView orderRecyclerView = findViewById(R.id.order_recycle_view);
        mOrderRefreshLayout = findViewById(R.id.order_refresh_layout);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOrderRefreshLayout.setDelegate(this);
        // The second argument enables the load-more footer, whose text is set just below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mOrderRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // Five permission flags are checked once when the screen is built, in the order delete,
        // modify, reprint, hold up, remove hold up; this order must match the adapter's
        // constructor.
        mOrderListAdapter = new OrderListAdapter(orderRecyclerView, this,
            permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_DELETE.toString()),
            permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_MODIFY.toString()),
            permissionAccess.hasPermissionByCode(MenuPressionStatus.ORDER_REPRINT.toString()),
            permissionAccess.hasPermissionByCode(MenuPressionStatus.HOLD_UP.toString()),
            permissionAccess.hasPermissionByCode(MenuPressionStatus.REMOVE_HOLD_UP.toString())
        );
        orderRecyclerView.setAdapter(mOrderListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the foreground, including the first display after initView, reloads from
        // page 1. This lets changes made in the edit or reprint screens show up.
        mPageNum = 1;
        mTotalSize = 0;
        mPageSize = 10;
        mPresenter.getOrderList();
    }

    @Override
    protected void initEvent() {
        // The clicked child view's id selects the action, and position indexes the adapter's
        // current data.
        mOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.order_item_order_list_delete_btn) {

                showDeleteAlertDialog(mOrderListAdapter.getData().get(position));

            } else if (id == R.id.order_item_order_list_update_btn) {

                Intent intent = new Intent();
                intent.setClass(this, OrderInputWebViewActivity.class);
                intent.putExtra(OrderBean.class.getName(), mOrderListAdapter.getData().get(position));
                startActivity(intent);

            } else if (id == R.id.order_item_order_list_root_layout) {
                Intent intent = new Intent(getContext(), OrderTrackActivity.class);
                intent.putExtra("orderNo",mOrderListAdapter.getData().get(position).getOrderNo());
                startActivity(intent);
            }else if (id == R.id.order_item_order_list_reprint_btn) {
                Intent intent = new Intent(getContext(), OrderReprintActivity.class);
                intent.putExtra("orderId",mOrderListAdapter.getItem(position)
                    .getOrderId());
                intent.putExtra("orderNo",mOrderListAdapter.getItem(position)
                    .getOrderNo());
                intent.putExtra("forHd",CommonUtil.judgmentCostValue(mOrderListAdapter.getItem(position)
                    .getForHd()));
                startActivity(intent);
            } else if(id == R.id.order_item_order_list_holdUp_btn){

                DialogUtil.createEtDialog(this, "请输入拦截原因", true, "确定", "取消", new DialogEtCallback() {
                    @Override
                    public void confirmClick(Dialog dialog, String inputStr) {
                        dialog.dismiss();
                        // The entered hold-up reason is trimmed before it is sent with the row's
                        // order number.
                        mPresenter.interceptOrderHdr(mOrderListAdapter.getItem(position)
                                .getOrderNo(), inputStr.toString().trim());


                    }
                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });


            } else if(id == R.id.order_item_order_list_removeHoldUp_btn){
                DialogUtil.createMessageDialog(this, "确认解除运单拦截？", "确定", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        // The message-dialog callback receives no dialog handle, so DialogUtil
                        // closes the dialog it opened.
                        DialogUtil.dismissDialog();
                        mPresenter.removeInterceptOrderHdr(mOrderListAdapter.getItem(position)
                                .getOrderNo());
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });

            }
        });
    }

    @Override
    public void showOrderList(List<OrderBean> orderBeanList, int total) {
        // The page size and total are recorded here because the next load-more computes its page
        // number from them.
        this.mDataSize = orderBeanList.size();
        this.mTotal = total;
        // Page 1 replaces the adapter's data and ends the pull-to-refresh animation. Any later
        // page is appended and ends the load-more animation instead.
        if (mPageNum == 1) {
            mOrderListAdapter.setData(orderBeanList);
            mOrderRefreshLayout.endRefreshing();
        } else {
            mOrderListAdapter.addMoreData(orderBeanList);
            mOrderRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void notifyOrderData() {
        // Resets paging and reloads exactly as onResume does, for callers that need the list
        // refreshed without a lifecycle change.
        mPageNum = 1;
        mTotalSize = 0;
        mPageSize = 10;
        mPresenter.getOrderList();
    }

    @Override
    public OrderListParam getOrderQueryInfo() {
        // The same parameter object is reused for every request, with only its page number and
        // size overwritten.
        mIntentOrderparameter.setPageNum(mPageNum);
        mIntentOrderparameter.setPageSize(mPageSize);
        return mIntentOrderparameter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageNum = 1;
            mPageSize = 10;
            mPresenter.getOrderList();
            // Calling getOrderList before resetting mTotalSize does no harm, because the query
            // reads only mPageNum and mPageSize.
            mTotalSize = 0;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        if (NetworkUtil.isNetworkAvailable(this)) {
            mPageSize = 10;
            // Example with a total of 25: after page 1 (10 rows), page = (0+10)/10+1 = 2, loaded =
            // 10 and 25 > 10, so it loads. After page 2 (10 rows), page = 3 and loaded = 20. After
            // page 3 (5 rows), loaded = 25, which is not less than 25, so "no more data" is shown.
            // Clearing mDataSize stops a repeated trigger before the response arrives from
            // counting the same page twice.
            mPageNum = (mTotalSize + mDataSize) / mPageSize + 1;
            mTotalSize += mDataSize;
            mDataSize = 0;
            if (mTotal > mTotalSize) {
                mPresenter.getOrderList();
            } else {
                ToastUtil.showToast("没有更多数据了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mOrderRefreshLayout.endLoadingMore();
        }
        return false;
    }

    private void showDeleteAlertDialog(OrderBean orderBean) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.order_dialog_order_delete, null);
        alertDialog.setView(inflate);
        // The reason is read when Confirm is pressed and sent untrimmed; an empty reason is not
        // rejected here.
        EditText editText = inflate.findViewById(R.id.dialog_order_delete_reasonEt);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("请输入删除运单原因");
        alertDialog.setPositiveButton("确定", (di, i) -> {
            di.dismiss();
            mPresenter.deleteOrderList(orderBean.getOrderId(),
                editText.getText().toString());
        });
        alertDialog.setNegativeButton("取消", (di, i) -> di.dismiss());
        alertDialog.create().show();
    }


    @Override
    protected void onDestroy() {
        // The adapter and presenter references are cleared after the base teardown.
        super.onDestroy();
        if (mOrderListAdapter != null) {
            mOrderListAdapter = null;
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

}
