/*
 * Lists the user's work orders in three tabs: not accepted, accepted, and copied to the user. The
 * query parameters passed in by the starting Intent are handed to the three shared tab fragments
 * before the tab layout attaches them. The toolbar image option opens the query screen and closes
 * this list.
 */
package com.prironor.tms.modulemyworkorder.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.modulemyworkorder.R;
import com.prironor.tms.modulemyworkorder.entity.bean.TabEntity;
import com.prironor.tms.modulemyworkorder.entity.param.MyWorkOrderQueryParam;

import java.util.ArrayList;

public class MyWorkOrderListActivity extends BaseActivity {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"未受理", "已受理", "抄送我的"};
    private MyWorkOrderQueryParam myWorkOrderQueryParam;

    @Override
    protected int initLayout() {
        return R.layout.my_work_order_activity_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("我的工单");
        // Only the image option is shown in the toolbar; its click is wired up in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        // 获取上个act 传递过的参数
        Intent intent = getIntent();
        // The parameters are read from the extra keyed by the full class name, not the simple
        // name, so the sender must use that key. If the extra is absent, null is passed to all
        // three fragments.
        myWorkOrderQueryParam = (MyWorkOrderQueryParam) intent.getSerializableExtra(MyWorkOrderQueryParam.class.getName());

        CommonTabLayout tabLayout = findViewById(R.id.my_work_order_tab_layout);

        // 拼接Item下面title
        for (String s : mTitles) {
            mTabEntities.add(new TabEntity(s));
        }
        // 添加fragment到集合
        mFragments.add(MyNotAcceptedFragment.getInstance());
        mFragments.add(MyAcceptedFragment.getInstance());
        mFragments.add(MyCcFragment.getInstance());
        // 把查询参数传递到fragment
        MyNotAcceptedFragment.getInstance().setQueryParam(myWorkOrderQueryParam);
        MyAcceptedFragment.getInstance().setQueryParam(myWorkOrderQueryParam);
        MyCcFragment.getInstance().setQueryParam(myWorkOrderQueryParam);

        // Tab i is shown with fragment i, so mTitles and mFragments must keep the same order and
        // length.
        tabLayout.setTabData(mTabEntities, this ,R.id.my_work_order_frame_layout ,mFragments );
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setCurrentTab(0);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            // 禁止快速点击
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(MyWorkOrderListActivity.this, MyWorkOrderQueryActivity.class);
            // If the query screen is already in the task, CLEAR_TOP removes the activities above
            // it and SINGLE_TOP hands it this Intent instead of creating a new one. This list then
            // closes in either case.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        });
    }
}
