/*
 * Shows the signed-in driver's assigned tasks as a paged list of 20 rows, loaded through
 * OwnTaskPresenter. The presenter reads the query from getParam and answers with showList on
 * success or endRefreshing on failure. Three fields decide whether a response replaces the list or
 * is appended, and which page to ask for next: mPageNum, mTotal and mTotalLocal. notifyData resets
 * them and starts again from page 1. It runs on every resume, on pull-to-refresh and after the
 * query dialog is confirmed.
 */
package com.example.motorcadetask.ui.owntask;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.example.motorcadetask.R;
import com.example.motorcadetask.adapter.OwnTaskAdapter;
import com.example.motorcadetask.dialog.TaskManageQueryDialog;
import com.example.motorcadetask.entity.bean.TaskManageBean;
import com.example.motorcadetask.entity.param.TaskManageQueryParam;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;

import java.util.List;

/*
 *  我的任务
 */
@Route(path = "/motorcadetask/OwnTaskActivity")
public class OwnTaskActivity extends BaseActivity<OwnTaskPresenter> implements OwnTaskContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    private TextView mCountTv;
    private TextView mKgsTv;
    private TextView mCbmTv;
    private TextView mCarTv;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private OwnTaskAdapter mAdapter;
    private TaskManageQueryDialog dialog;
    private TaskManageQueryParam mParam;
    /**
     * Page to request, 1-based; while it is 1, a response replaces the list rather than appending
     * to it.
     */
    private int  mPageNum = 1;
    /**
     * Row count the server reported in the last non-zero response; load-more stops once
     * mTotalLocal reaches it.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last reset; it also decides the next page number in
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private int mTotalLocal = 0;
    @Override
    protected void initPresenter() {
        mPresenter = new OwnTaskPresenter(this);
        dialog = new TaskManageQueryDialog(this);

        mParam = new TaskManageQueryParam();
        // The default query covers the current day, from 00:00:00.000 to 23:59:59.999. It stays in
        // force until the query dialog replaces mParam.
        mParam.setBeginTime( DateUtil.formatDateUnixFromString( DateUtil.getCurrentDate() + " 00:00:00:000" ));
        mParam.setEndTime( DateUtil.formatDateUnixFromString( DateUtil.getCurrentDate() + " 23:59:59:999"));
    }

    @Override
    protected int initLayout() {
        return R.layout.pickupanddelivery_activity_own_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("我的任务");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mCountTv = findViewById(R.id.ownTask_count_tv);
        mKgsTv = findViewById(R.id.ownTask_kgs_tv);
        mCbmTv = findViewById(R.id.ownTask_cbm_tv);
        mCarTv = findViewById(R.id.ownTask_car_tv);
        mRefreshLayout = findViewById(R.id.ownTask_refreshLayout);
        mRv = findViewById(R.id.ownTask_rv);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mRv.setLayoutManager( new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new OwnTaskAdapter(mRv);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

        mToolbarOptionIv.setOnClickListener(v -> {
            // Returns early when ViewUtil.isFastClick reports a repeated tap.
            if (ViewUtil.isFastClick())
                return;

            dialog.show();
        });


        dialog.setOnDialogClickListener(new TaskManageQueryDialog.onDialogClickListener() {
            @Override
            public void queryClick(TaskManageQueryParam param) {
                // The dialog's param replaces the default one; getParam later writes the paging
                // fields into it.
                mParam = param;
                notifyData();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> view.getId());
    }

    @Override
    public void showList(List<TaskManageBean> beans, int total, Object totalInfo) {

        // A total of zero leaves both counters at their reset value of 0, so a later load-more
        // finds nothing left to fetch.
        if (total != 0){
            mTotal = total;
           mTotalLocal += beans.size();
        }

        // The page number is the one that was sent, so page 1 both replaces the rows and closes
        // the pull-down indicator, while later pages close the load-more footer.
        if (mPageNum == 1){
            mAdapter.setData(beans);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(beans);
            mRefreshLayout.endLoadingMore();
        }

        // When the response carries no totals, the four summary labels show 0.
        if (totalInfo == null){
            mCountTv.setText(String.valueOf(0));
            mKgsTv.setText(String.valueOf(0));
            mCbmTv.setText(String.valueOf(0));
            mCarTv.setText(String.valueOf(0));
        }
    }

    @Override
    public TaskManageQueryParam getParam() {
        // The page size of 20 must match the divisor used in onBGARefreshLayoutBeginLoadingMore,
        // or the page numbers would skip or repeat rows.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        // Called on a failed request, this closes whichever indicator matches the page that was
        // asked for.
        if (mPageNum == 1){
            mRefreshLayout.endRefreshing();
        }else {
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void notifyData() {
        // All three paging values go back to their start, so the response is treated as a fresh
        // first page.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getTaskManage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the screen comes to the foreground, including when it is first
        // shown.
        notifyData();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        notifyData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with a total of 45, the first three requests bring the count to 20, then
        // 40, then 45. After that, 45 < 45 is false and the toast is shown.
        if (mTotalLocal < mTotal){
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getTaskManage();
        }else{
            ToastUtil.showToast("没有更多了");
        }
       return false;
    }

    /**
     * Builds a reason dialog that type 1 titles as a reject and any other type as a return.
     * Confirming sends the order id and the reason to the presenter.
     */
    private void showGrabOrderDialog(String orderId,int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reject_or_return, null);
        builder.setView(view);

        TextView mTitleTv = view.findViewById(R.id.dialog_rejectOrReturn_title_tv);
        Button mConfirmBtn = view.findViewById(R.id.dialog_rejectOrReturn_confirm_btn);
        ImageView mCloseIv = view.findViewById(R.id.dialog_rejectOrReturn_close_iv);
        EditText mConnectEt = view.findViewById(R.id.dialog_rejectOrReturn_reason_et);

        // The dialog can't be cancelled, so it closes only through the close icon or a confirmed
        // reason.
        builder.setCancelable(false);

        if (type == 1){
            mTitleTv.setText("拒接");
            mConnectEt.setHint("请输入拒接原因");
        }else{
            mTitleTv.setText("退回");
            mConnectEt.setHint("请输入退回原因");
        }

        final AlertDialog dialog = builder.create();

        mConfirmBtn.setOnClickListener(v -> {
            // A blank reason keeps the dialog open and shows a prompt instead of calling the
            // presenter.
            if (TextUtils.isEmpty(mConnectEt.getText().toString())){
                ToastUtil.showToast("请先输入原因");
                return;
            }
            dialog.dismiss();
            mPresenter.reject(orderId ,mConnectEt.getText().toString());

        });

        mCloseIv.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
