/*
 * Paged list of loader groups with pull-to-refresh and load-more, 20 rows a page. mPageNum, mTotal
 * and mTotalLocal track paging; getQueryParam hands out the page to fetch, and setList replaces
 * the rows on page 1 and appends them on later pages. The add button and each row's edit and
 * delete buttons show only when the matching permission flag is set. Add and edit open
 * AddLoaderGroupActivity with an empty or real groupId, and delete asks for confirmation first.
 * onResume reloads page 1, so edits made on the form screen show when the user comes back.
 */
package com.prironor.main.moduleleadergroup.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.moduleleadergroup.R;
import com.prironor.main.moduleleadergroup.contract.LeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.param.LoaderGroupQueryParam;
import com.prironor.main.moduleleadergroup.presenter.LeaderGroupPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 装卸组
 *
 */
@Route(path = "/addLeaderGroupManager/AddLeaderGroupActivity")
public class LoaderGroupActivity extends BaseActivity<LeaderGroupPresenter>
        implements LeaderGroupContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RecyclerView mRecyclerView;
    private BGARecyclerViewAdapter<LoaderGroupBean> mAdapter;
    private BGARefreshLayout mRefreshLayout;
    private Button mAddBtn;

    private LoaderGroupQueryParam mParam;
    /**
     * Page to request next; it is 1 for a reload and is recomputed from mTotalLocal before each
     * load-more.
     */
    private int mPageNum = 1;
    /**
     * Row total reported with the last non-zero result; load-more stops once mTotalLocal reaches
     * it.
     */
    private int mTotal = 0;
    /**
     * Rows received since the last page-1 load; it is reset by notifyData and grows in setList.
     */
    private int mTotalLocal = 0;

    private List<LoaderGroupBean> mList = new ArrayList<>();

    //权限控制
    private PermissionAccess permissionAccess;
    private boolean isAdd;
    boolean isModify;
    boolean isDelete;

    @Override
    protected void initPresenter() {
        mPresenter = new LeaderGroupPresenter(this);
        // Created once and reused; getQueryParam overwrites its page fields before every request.
        mParam = new LoaderGroupQueryParam();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on every return to this screen, always starting from
        // page 1.
        notifyData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int initLayout() {
        return R.layout.leader_group_activity;
    }

    @Override
    protected void initView() {
        setToolbarTitle("装卸组");

        mAddBtn = findViewById(R.id.add_loading_and_unloading_group_btn);

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mRecyclerView = findViewById(R.id.base_include_recycler);

        //权限判断
        permissionAccess = new PermissionAccess(X.app());
        // Each flag comes from its own permission code and is read once when the views are built.
        // The adapter reads isModify and isDelete for every row it binds.
        isAdd = permissionAccess.hasPermissionByCode("Z.01.32.01");
        isModify = permissionAccess.hasPermissionByCode("Z.01.32.03");
        isDelete = permissionAccess.hasPermissionByCode("Z.01.32.02");

        mAddBtn.setVisibility(isAdd ? View.VISIBLE : View.GONE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new BGARecyclerViewAdapter<LoaderGroupBean>(mRecyclerView, R.layout.leader_group_item) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LoaderGroupBean model) {
                helper.setText(R.id.item_group_leader_tv, CommonUtil.judgmentTxtValue(model.getLeaderEmpName()));
                helper.setText(R.id.item_group_dept_tv, CommonUtil.judgmentTxtValue(model.getDeptName()));
                helper.setText(R.id.item_group_name_tv, CommonUtil.judgmentTxtValue(model.getGroupName()));
                helper.setText(R.id.item_group_count_tv, CommonUtil.judgmentTxtValue(model.getLoaderNames()));
                helper.setText(R.id.item_group_basicKgsLoad_tv, CommonUtil.judgmentTxtValue(model.getBasicKgsLoad()));
                helper.setText(R.id.item_group_basicKgsUnload_tv, CommonUtil.judgmentTxtValue(model.getBasicKgsUnload()));
                helper.setText(R.id.item_group_remark_tv, CommonUtil.judgmentTxtValue(model.getRemark()));

                // Buttons are hidden with GONE, not INVISIBLE, so a user without the permission
                // gets no empty gap in the row.
                helper.setVisibility(R.id.item_group_modify_btn, isModify ? View.VISIBLE : View.GONE);
                helper.setVisibility(R.id.item_group_delete_btn, isDelete ? View.VISIBLE : View.GONE);
                // Listeners are set again each time a row is bound, so a recycled row always acts
                // on the group it currently shows.
                helper.getView(R.id.item_group_modify_btn).setOnClickListener(view -> {
                    Intent intent = new Intent(LoaderGroupActivity.this, AddLoaderGroupActivity.class);
                    intent.putExtra("groupId", model.getGroupId());
                    startActivity(intent);
                });

                helper.getView(R.id.item_group_delete_btn).setOnClickListener(view -> {
                    DialogUtil.createSecondDialog(LoaderGroupActivity.this, "是否确定删除选中信息?",
                            "确定", "取消", new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // The dialog is closed before the delete request starts; the
                                    // list changes only after a later reload.
                                    mPresenter.deleteLoaderGroup(model.getGroupId());
                                }

                                @Override
                                public void cancelClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

        mAddBtn.setOnClickListener(view -> {
            Intent intent = new Intent(LoaderGroupActivity.this, AddLoaderGroupActivity.class);
            // An empty id puts AddLoaderGroupActivity into add mode.
            intent.putExtra("groupId", "");
            startActivity(intent);
        });

        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // notifyData already zeroes mTotalLocal, so refreshing always starts counting from the
        // first page.
        if (NetworkUtil.isNetworkAvailable(LoaderGroupActivity.this)) {
            notifyData();
            mTotalLocal = 0;
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetworkUtil.isNetworkAvailable(LoaderGroupActivity.this)) {
            // Example: total 45. After page 1 mTotalLocal is 20, so page 20/20+1 = 2 is fetched;
            // then 40 gives page 3; at 45 the check fails and "no more" is shown.
            if (mTotalLocal < mTotal) {
                // The page follows the rows already received, so a page that failed is asked again.
                mPageNum = mTotalLocal / 20 + 1;
                mPresenter.selectLoaderGroupList();
                // The layout stays in its loading state until the page or its error arrives, so
                // no second page is asked for meanwhile.
                return true;
            } else {
                ToastUtil.showToast("没有更多了");
            }
        } else {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
            mRefreshLayout.endLoadingMore();
        }
        return false;
    }

    @Override
    public LoaderGroupQueryParam getQueryParam() {
        mParam.setPageNum(mPageNum);
        // The size must match the 20 used to work out mPageNum in load-more, or pages would be
        // skipped or fetched twice.
        mParam.setPageSize(20);
        mParam.setModule("loaderGroupManger");
        return mParam;
    }

    @Override
    public void setList(List<LoaderGroupBean> list, int total) {
        // A result with total 0 leaves both counts as they were and only updates the rows shown.
        if (total != 0) {
            mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the rows and ends the pull-to-refresh state; any later page appends them
        // and ends the load-more state.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
    }

    @Override
    public void notifyData() {
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.selectLoaderGroupList();
    }

    @Override
    public void endRefreshing() {
        // Ends both states because this callback does not know whether a refresh or a load-more
        // was running.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }
}
