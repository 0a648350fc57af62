/*
 * Activity that shows one work order, read from the launching Intent's "workOrderBean" extra, in
 * three tabs. The tabs are backed by the shared WorkOrderDetailsFragment,
 * WorkOrderOperationRecordFragment and WorkOrderCirculationFragment instances. It fills the header
 * with the order's number and type, hands the same order to each fragment through setQueryParam
 * with false, and lets CommonTabLayout switch between the fragments inside the frame layout.
 */
package com.prironor.tms.moduleworkordermanager.ui;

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

public class WorkOrderCirculationActivity extends BaseActivity {

    private TextView mWorkNoTv;
    private TextView mWorkTypeTv;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles, in the same order as mFragments; setTabData pairs titles and fragments by index.
     */
    private String[] mTitles = {
            "工单详情", "操作记录", "流转"
    };

    private WorkOrderBean mIntentBean;

    @Override
    protected int initLayout() {
        return R.layout.work_order_activity_assign;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("工单流转");
        mWorkNoTv = findViewById(R.id.work_order_title_number_tv);
        mWorkTypeTv = findViewById(R.id.work_order_title_type_tv);
        // The extra must be present, because its getters are called right away.
        mIntentBean = (WorkOrderBean) getIntent().getSerializableExtra("workOrderBean");
        mWorkNoTv.setText(mIntentBean.getWorkNo());
        // Shows type and subtype joined by a dash, so values X and Y give "X-Y".
        mWorkTypeTv.setText(mIntentBean.getWorkTypeValue() + "-" + mIntentBean.getWorkSubTypeValue());

        //TabLayout
        CommonTabLayout tabLayout = findViewById(R.id.work_order_tab_layout);
        //构建tab流布局
        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title));
        }
        //构建fragment
        mFragments.add(WorkOrderDetailsFragment.getInstance());
        mFragments.add(WorkOrderOperationRecordFragment.getInstance());
        mFragments.add(WorkOrderCirculationFragment.getInstance());
        //fragment参数
        WorkOrderDetailsFragment.getInstance().setQueryParam(mIntentBean,false);
        // getInstance returns the same objects already added to mFragments, so these calls
        // configure the fragments the tabs will show.
        WorkOrderOperationRecordFragment.getInstance().setQueryParam(mIntentBean,false);
        WorkOrderCirculationFragment.getInstance().setQueryParam(mIntentBean,false);
        // The tab layout places the fragments in the work_order_frame_layout container.
        tabLayout.setTabData(mTabEntities, this, R.id.work_order_frame_layout, mFragments);
        // Both callbacks are empty, so switching is left entirely to the tab layout itself.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) { }

            @Override
            public void onTabReselect(int position) { }
        });
        // Opens on the first tab, the details fragment.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initEvent() {
    }
}
