/*
 * Profit statement screen. A query dialog collects the parameters, and each dismissal of it
 * triggers the presenter's subjectProfit request. showData turns the response's head list into
 * tabs and its result list into rows, each holding a four-column grid whose cells come from the
 * selected tab's sub entries. Tapping a cell writes the subject and detail type into the shared
 * query and opens ReportDetailsActivity with it. selectHead links the tabs to every row's grid, so
 * changing tabs only redraws the list.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.google.android.material.tabs.TabLayout;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.SubjectProfitDtlAdapter;
import com.prironor.main.modulereport.contract.SubjectProfitContract;
import com.prironor.main.modulereport.entity.bean.SubjectProfitBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.SubjectProfitQueryParam;
import com.prironor.main.modulereport.presenter.SubjectProfitPresenter;
import com.prironor.main.modulereport.request.view.OnDismissListener;
import com.prironor.main.modulereport.request.view.ReportQueryDialogLRB;

import java.util.List;

/**
 * @description: 利润表
 * @classname SubjectProfitActivity
 */
public class SubjectProfitActivity extends BaseActivity<SubjectProfitPresenter> implements SubjectProfitContract.View {
    private RecyclerView mRv;
    private TabLayout mTabLayout;
    private ReportQueryDialogLRB mQueryDialog;
    /**
     * Head whose sub entries supply the grid cells of every row; null until a response with heads
     * arrives.
     */
    private SubjectProfitBean.HeadList selectHead;
    private SubjectProfitBean mData = null;
    /**
     * Replaced by the dialog's result on each dismissal; getParam and the cell clicks write into
     * this same object.
     */
    private SubjectProfitQueryParam mQueryParam;
    private BGARecyclerViewAdapter<SubjectProfitBean.ResultList> mAdapter;
    private String mCurrentReportType;

    @Override
    protected void initPresenter() {
        mPresenter = new SubjectProfitPresenter(this);
        mQueryDialog = new ReportQueryDialogLRB(this);
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_subject_profit;
    }

    @Override
    protected void initView() {
        setToolbarTitle("利润表");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mTabLayout = findViewById(R.id.subjectProfit_tabLayout);
        mRv = findViewById(R.id.subjectProfit_rv);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.base_bg_color_lightBlue));
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.base_character_color_darkGray),
                ContextCompat.getColor(this, R.color.base_bg_color_lightBlue));

        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BGARecyclerViewAdapter<SubjectProfitBean.ResultList>(mRv, R.layout.report_item_subject_profit) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, final int i, SubjectProfitBean.ResultList model) {
                helper.setText(R.id.item_subjectProfit_itemTitle_tv, model.getItemName());
                RecyclerView rv = helper.getView(R.id.item_subjectProfit_dtl_rv);
                // Each bound row gets a fresh four-span grid and adapter, which is filled only
                // when a head is selected.
                rv.setLayoutManager(new GridLayoutManager(SubjectProfitActivity.this, 4));
                SubjectProfitDtlAdapter adapter = new SubjectProfitDtlAdapter(rv, model);
                rv.setAdapter(adapter);
                if (selectHead != null) {
                    adapter.setData(selectHead.getSub());
                }
                adapter.setOnItemChildClickListener((viewGroup, view, i1) -> {
                    if (view.getId() == R.id.item_subjectProfitDtl_ll) {
                        // This is the same object as mQueryParam, not a copy, so the subject
                        // fields set here stay on it for later statement requests.
                        SubjectProfitQueryParam param = mQueryParam;
                        param.setSubjectId(mAdapter.getItem(i).getSubjectId());
                        param.setSubjectLevel(mAdapter.getItem(i).getSubjectLevel());
                        // i is the row position in the outer list and i1 the tapped cell in the
                        // grid, so the row gives the subject and the cell picks the detail type
                        // from the selected head.
                        param.setDtlType(selectHead.getSub().get(i1).getProp());
                        Intent intent = new Intent(SubjectProfitActivity.this, ReportDetailsActivity.class);
                        intent.putExtra("REPORT_TYPE", mCurrentReportType);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(BaseQueryParam.class.getName(), mQueryParam);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Rapid repeat taps, as judged by ViewUtil.isFastClick, are ignored.
            mQueryDialog.show();

        });

        mQueryDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void dismiss() {
                // Every dismissal takes the dialog's current parameters, cast to
                // SubjectProfitQueryParam, and requests the statement again.
                mQueryParam = (SubjectProfitQueryParam) mQueryDialog.getQueryParam();
                mPresenter.subjectProfit();
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Reads mData, which showData sets before adding tabs, because adding the first
                // tab to an empty TabLayout selects it and fires this callback.
                selectHead = mData.getHeadList().get(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The dialog opens as soon as the screen is set up, so the first request uses the
        // parameters chosen there.
        mQueryDialog.show();
    }

    @Override
    public void refresh() {

    }

    @Override
    public SubjectProfitQueryParam getParam() {
        // Tags the shared param with the module name before the presenter uses it.
        mQueryParam.setModule("subjectProfit");
        return mQueryParam;
    }

    @Override
    public void showData(SubjectProfitBean bean) {
        mData = bean;
        // Tabs are cleared even for a null response; mData is assigned before this so that the tab
        // selection fired by addTab can read it.
        mTabLayout.removeAllTabs();
        if (bean != null) {
            if (bean.getHeadList() != null) {
                List<SubjectProfitBean.HeadList> headList = bean.getHeadList();
                for (SubjectProfitBean.HeadList head : headList) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(head.getName().toString()));
                }
                // Only the first head loses its first sub entry before it becomes the selected
                // head; e.g. four sub entries leave three grid cells per row.
                if (headList.size() > 0 && headList.get(0).getSub().size() > 0) {
                    headList.get(0).getSub().remove(0);
                    selectHead = headList.get(0);
                }
            }

            if (bean.getResultList() != null) {
                List<SubjectProfitBean.ResultList> resultList = bean.getResultList();
                mAdapter.setData(resultList);
            }
        }
    }

    @Override
    public void endRefreshing() {

    }
}
