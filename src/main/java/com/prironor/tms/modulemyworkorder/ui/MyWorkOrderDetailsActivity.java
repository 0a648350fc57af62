/*
 * Shows one work order from the Intent that started this screen. It fills the header with the
 * order number and type, then hosts a two-tab layout that switches between the shared details
 * fragment and the shared operation-record fragment. Both fragments get the same order through
 * setQueryParam before the tab layout receives them, and the first tab is selected last.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.bean.TabEntity;

import java.util.ArrayList;

public class MyWorkOrderDetailsActivity extends BaseActivity {

    private TextView mWorkNoTv;
    private TextView mWorkTypeTv;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"工单详情", "操作记录"};
    private MyWorkOrderBean mIntentBean;

    @Override
    protected int initLayout() {
        return R.layout.my_work_order_activity_details;
    }

    @Override
    protected void initView() {
        // 获取控件
        setToolbarTitle("工单详情");
        mWorkNoTv = findViewById(R.id.work_order_title_number_tv);
        mWorkTypeTv = findViewById(R.id.work_order_title_type_tv);

        // 获取上个act传递过来的数据
        mIntentBean = (MyWorkOrderBean) getIntent().getSerializableExtra(MyWorkOrderBean.class.getSimpleName());

        // The bean is read from the extra keyed by the bean class's simple name, so the sender
        // must store it under that same key.
        mWorkNoTv.setText(mIntentBean.getWorkNo());
        mWorkTypeTv.setText(mIntentBean.getWorkTypeValue() + '-' + mIntentBean.getWorkSubTypeValue());
        CommonTabLayout tabLayout = findViewById(R.id.my_work_order_tab_layout);
        // 拼接Item下面title
        for (String s : mTitles) {
            mTabEntities.add(new TabEntity(s));
        }
        // 添加fragment到集合
        mFragments.add(MyWorkOrderDetailsFragment.getInstance());
        // getInstance returns the shared instance, so the objects placed in this list are the same
        // ones given the order just below.
        mFragments.add(MyWorkOrderOperationRecordFragment.getInstance());

        // 把工单数据传递到fragment
        MyWorkOrderDetailsFragment.getInstance().setQueryParam(mIntentBean);
        // The order is handed over before setTabData, so each fragment already holds its ids when
        // the tab layout attaches it.
        MyWorkOrderOperationRecordFragment.getInstance().setQueryParam(mIntentBean);

        // The tab layout pairs tab entity i with fragment i inside the frame layout, so mTitles
        // and mFragments must keep the same order and length.
        tabLayout.setTabData(mTabEntities, this ,R.id.my_work_order_frame_layout ,mFragments );
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Index 0 opens the screen on the details tab.
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }
}
