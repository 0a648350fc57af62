/*
 * Shows one work order from the intent as a header with its number and type pair, and a three-tab
 * screen of details, operation records and assignment. Each tab is a fragment obtained through
 * getInstance and given the same bean with the flag true before setTabData attaches them to the
 * frame layout, and the details tab is shown first.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.entity.bean.TabEntity;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;

import java.util.ArrayList;

/**
 * 工单模块 工单指派
 *
 */
public class WorkOrderAssignActivity extends BaseActivity {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * CommonTabLayout pairs titles with mFragments by position, so this order must match the order
     * the fragments are added.
     */
    private String[] mTitles = {"工单详情", "操作记录","指派"};

    private TextView mWorkNoTv;
    private TextView mWorkTypeTv;

    private WorkOrderBean mIntentBean;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.work_order_activity_assign;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setToolbarTitle("工单指派");
        mWorkNoTv = findViewById(R.id.work_order_title_number_tv);
        mWorkTypeTv = findViewById(R.id.work_order_title_type_tv);

        // The bean is read directly for the header, so this screen expects the "workOrderBean"
        // extra to be present.
        mIntentBean = (WorkOrderBean) getIntent().getSerializableExtra("workOrderBean");
        mWorkNoTv.setText(mIntentBean.getWorkNo());
        // Header shows the work type and subtype names joined by "-".
        mWorkTypeTv.setText(mIntentBean.getWorkTypeValue() + "-" + mIntentBean.getWorkSubTypeValue());

        CommonTabLayout tabLayout = findViewById(R.id.work_order_tab_layout);
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        mFragments.add(WorkOrderDetailsFragment.getInstance());
        mFragments.add(WorkOrderOperationRecordFragment.getInstance());
        mFragments.add(WorkOrderAssignFragment.getInstance());
        // Each getInstance result gets the work order and the flag true before the tabs are
        // attached.
        WorkOrderDetailsFragment.getInstance().setQueryParam(mIntentBean, true);
        WorkOrderOperationRecordFragment.getInstance().setQueryParam(mIntentBean, true);
        WorkOrderAssignFragment.getInstance().setQueryParam(mIntentBean, true);
        tabLayout.setTabData(mTabEntities, this, R.id.work_order_frame_layout, mFragments);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Opens on the first tab, the work order details.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initEvent() {

    }
}
