/*
 * Shows a paged list of order-modification applications that can be filtered by order number and
 * edit status, with pull-to-refresh and load-more. The presenter reads the query from
 * getOrderQueryModifyListParam and hands each page back through setOrderModifyListData. mPageNum,
 * mTotal and mTotalLocal hold the paging state: refreshListData resets them, and load-more works
 * out the next page from the rows already received. Row buttons for revert, approve and detail
 * appear or work only when the user has the matching permission code. The approve button fills the
 * shared approve param, which the presenter then reads through getOrderModifyApplyApproveParam.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.adapter.BaseRecyclerAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderEditStatus;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.param.OrderModifyApplyApproveParam;
import com.prironor.main.moduleorder.entity.param.OrderQueryModifyListParam;
import com.prironor.main.moduleorder.ui.modifyorderappply.detail.OrderModifyDetailActivity;
import com.prironor.main.moduleorder.ui.modifyorderappply.modify.OrderModifyApplyActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

@Route(path = "/order/OrderModifyApplyListActivity")
public class OrderModifyApplyListActivity extends BaseActivity<OrderModifyApplyListPresenter> implements OrderModifyApplyListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private AutoCompleteTextView mOrderNoAutoTv;
    private ImageView mOrderSearchIv;
    private NiceSpinner mStatusSpn;
    private RecyclerView mQueryListRecycler;
    private BGARefreshLayout mRefreshLayout;
    private BaseRecyclerAdapter<OrderModifyListBean> mAdapter;
    private Button mAddModifyApplyBtn;

    private int mPageNum = 1;
    private int mPageSize = 10;
    /**
     * Total row count reported by the server. It is 0 after a reset, and load-more runs only while
     * mTotalLocal is below it.
     */
    private int mTotal;
    private int mTotalLocal = 0;//本地集合数量 加载使用

    @Override
    protected void initPresenter() {
        mOrderQueryModifyListParam = new OrderQueryModifyListParam();
        mOrderModifyApplyApproveParam = new OrderModifyApplyApproveParam();
        mPresenter = new OrderModifyApplyListPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_modify_apply_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单申请列表");
        mOrderNoAutoTv = findViewById(R.id.order_modify_query_orderNo_autv);
        mOrderSearchIv = findViewById(R.id.order_modify_query_search_iv);
        mStatusSpn = findViewById(R.id.order_modify_query_status_spn);
        mQueryListRecycler = findViewById(R.id.base_include_recycler);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mAddModifyApplyBtn = findViewById(R.id.order_modify_query_addModifyApply_btn);
        // The spinner shows the status labels. getOrderQueryModifyListParam maps the selected
        // label back to a status value through OrderEditStatus.orderEditStatus.
        mStatusSpn.attachDataSource(new ArrayList<>(Arrays.asList(OrderEditStatus.ORDER_EDIT_STATUS)));
        setAdapter();
    }

    private void setAdapter() {
        // Sets this activity as the delegate, so pull-to-refresh and load-more gestures call
        // onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new BaseRecyclerAdapter<OrderModifyListBean>(this) {
            @Override
            protected int getLayoutId() {
                return R.layout.order_item_modify_apply_recycler;
            }

            @Override
            protected void bindData(BaseViewHold hold, final int position) {
                hold.setVisibility(R.id.item_order_modify_btn_layout, View.VISIBLE);
                final OrderModifyListBean bean = mAdapter.getList().get(position);
                // Joins every non-empty edit content with a trailing ";". Two details "A" and "B"
                // give "A;B;". A null or all-empty detail list leaves the builder empty, and the
                // row then shows "未知".
                StringBuilder stringBuilder = new StringBuilder();
                if (bean.getOrderEditDtls() != null) {
                    for (OrderModifyListBean.OrderEditDtlsBean dtlsBean : bean.getOrderEditDtls()) {
                        if (!TextUtils.isEmpty(dtlsBean.getEditContent())) {
                            stringBuilder.append(dtlsBean.getEditContent()).append(";");
                        }
                    }
                }
                hold.setText(R.id.item_order_modify_orderNo_tv, bean.getOrderNo())
                        .setText(R.id.item_order_modify_time_tv, DateUtil.formatLongDate(bean.getApplyTime()))
                        .setText(R.id.item_order_modify_apply_dept_tv, bean.getApplyDeptName())
                        .setText(R.id.item_order_modify_apply_person_tv, bean.getApplyUserName())
                        .setText(R.id.item_order_modify_orderStatus_tv, bean.getEditStatusValue())
                        .setText(R.id.item_order_modify_apply_reason_tv, TextUtils.isEmpty(bean.getApplyReason()) ? "无" : bean.getApplyReason())
                        .setText(R.id.item_order_modify_apply_content_tv, TextUtils.isEmpty(stringBuilder.toString()) ? "未知" : stringBuilder.toString());

                // Each bind builds a new PermissionAccess, so the revert and approve buttons
                // follow the permissions held at bind time.
                if (new PermissionAccess(OrderModifyApplyListActivity.this).hasPermissionByCode(MenuPressionStatus.REVERT_ORDER_EDIT_APPLY.toString())) {
                    hold.setVisibility(R.id.item_order_modify_apply_revert_tv, View.VISIBLE);//撤销申请
                } else {
                    hold.setVisibility(R.id.item_order_modify_apply_revert_tv, View.GONE);
                }
                if (new PermissionAccess(OrderModifyApplyListActivity.this).hasPermissionByCode(MenuPressionStatus.AUDIT_ORDER_EDIT_APPLY.toString())) {
                    hold.setVisibility(R.id.item_order_modify_approve_btn, View.VISIBLE);//审核
                } else {
                    hold.setVisibility(R.id.item_order_modify_approve_btn, View.GONE);
                }

                // Revert sends only this row's edit id to the presenter.
                hold.setOnClickListener(R.id.item_order_modify_apply_revert_tv, view -> mPresenter.revertApply(bean.getEditId()));
                hold.setOnClickListener(R.id.item_order_modify_approve_btn, view -> {//审核
                    // Overwrites the one shared approve param with this row's status code, order
                    // id and edit id before calling the presenter. The request therefore always
                    // carries the row clicked most recently.
                    mOrderModifyApplyApproveParam.setOrderEditStatus("18103");
                    mOrderModifyApplyApproveParam.setOrderId(bean.getOrderId());
                    mOrderModifyApplyApproveParam.setEditId(bean.getEditId());
                    mPresenter.auditOrderEditApply();
                });
            }
        };
        mQueryListRecycler.setLayoutManager(new LinearLayoutManager(this));
        mQueryListRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Intent intent = new Intent();
                intent.setClass(OrderModifyApplyListActivity.this, OrderModifyDetailActivity.class);
                // The whole row bean is passed under its class name as the extra key. The detail
                // screen starts only when the user has the details permission; otherwise a toast
                // is shown.
                intent.putExtra(OrderModifyListBean.class.getName(), mAdapter.getList().get(position));
                if (new PermissionAccess(OrderModifyApplyListActivity.this).hasPermissionByCode(MenuPressionStatus.ORDER_EDIT_APPLY_DETAILS.toString())) {
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("查看详情请联系管理员分配权限！");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Changing the status filter reloads the list from page 1 using the new status.
        mStatusSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            refreshListData();
        });
    }

    @Override
    protected void initEvent() {
        mOrderSearchIv.setOnClickListener(view -> refreshListData());
        // The new-application button is shown only to users with the new-apply permission.
        if (new PermissionAccess(this).hasPermissionByCode(MenuPressionStatus.NEW_ORDER_EDIT_APPLY.toString())) {
            mAddModifyApplyBtn.setVisibility(View.VISIBLE);
        } else {
            mAddModifyApplyBtn.setVisibility(View.GONE);
        }
        mAddModifyApplyBtn.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(OrderModifyApplyListActivity.this, OrderModifyApplyActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void setOrderModifyListData(List<OrderModifyListBean> recyclerList, int total) {
        // A zero total leaves the counters as they are. After a refresh both stay 0, so load-more
        // refuses to run.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += recyclerList.size();
        }
        // mPageNum still holds the page that was requested. Page 1 replaces the list and ends the
        // refresh indicator; later pages are appended and end the load-more indicator.
        if (mPageNum == 1) {
            mAdapter.clear();
            mAdapter.notifyData(recyclerList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.append(recyclerList);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void refreshListData() {
        // Clearing both counters here, before the request, stops a stale total from allowing
        // load-more while page 1 is still on its way.
        mPageNum = 1;
        mTotalLocal = 0;
        mTotal = 0;
        mPresenter.getOrderModifyApplyList();
    }

    @Override
    public void endRefreshing() {
        // Stops both indicators, because the caller does not say whether a refresh or a load-more
        // was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public OrderQueryModifyListParam getOrderQueryModifyListParam() {
        // Builds the query each time from the current page, the fixed page size of 10, the typed
        // order number and the spinner status. The presenter gets the same object back on every
        // call.
        mOrderQueryModifyListParam.setPageNum(mPageNum);
        mOrderQueryModifyListParam.setPageSize(mPageSize);
        mOrderQueryModifyListParam.setOrderNo(mOrderNoAutoTv.getText().toString());
        mOrderQueryModifyListParam.setEditStatus(OrderEditStatus.orderEditStatus(String.valueOf(mStatusSpn.getSelectedItem())));
        return mOrderQueryModifyListParam;
    }

    @Override
    public OrderModifyApplyApproveParam getOrderModifyApplyApproveParam() {
        // Clears the audit remark on each call, so approvals always go out with an empty remark.
        mOrderModifyApplyApproveParam.setEditRemark("");//改单审核意见
        return mOrderModifyApplyApproveParam;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Without a network connection no request is sent, and the pull indicator is closed at
        // once so it does not keep spinning.
        if (NetworkUtil.isNetworkAvailable(this)) {
            refreshListData();
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // With 20 rows received out of a total of 35, the next page is 20 / 10 + 1 = 3. When every
        // row is loaded, the method shows a toast and returns false, so the layout never enters
        // its loading state.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / mPageSize + 1;
            mPresenter.getOrderModifyApplyList();
            // The layout stays in its loading state until the page or its error arrives, so no
            // second page is asked for meanwhile.
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Request param objects created in initPresenter and reused for every query and approval.
     */
    OrderQueryModifyListParam mOrderQueryModifyListParam;
    OrderModifyApplyApproveParam mOrderModifyApplyApproveParam;
}
