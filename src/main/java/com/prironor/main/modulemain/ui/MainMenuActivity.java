/*
 * Hosts the main screen: a bottom navigation bar drives a non-swipeable pager with five fragment
 * tabs. The tabs are warnings, board, home, report and user. When the pager is set up, the home
 * tab is selected. Creating the presenter is replaced by setting the JPush alias to the saved
 * login code. The status bar is made transparent or translucent depending on the API level. A
 * second back press within 2 seconds exits the app.
 */
package com.prironor.main.modulemain.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prironor.main.core.adapter.ViewPagerAdapterForFg;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.NoScrollViewPager;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.home.EarlyWarnFragment;
import com.prironor.main.modulemain.ui.home.KanBanFragment;
import com.prironor.main.modulemain.ui.home.MainHomeFragment;
import com.prironor.main.modulemain.ui.home.UserFragment;
import com.prironor.main.modulereport.ui.fragment.ReportFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MainMenuActivity")
public class MainMenuActivity extends BaseActivity {

    private BottomNavigationView mNavigation;
    private NoScrollViewPager mViewPager;

    /**
     * Menu ids map to pager positions 0–4, which must match the order fragments are added in
     * initEvent. An unknown id returns false, so that item is not shown as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            if (item.getItemId() == R.id.main_navigation_earlyWarn) {
                //预警页
                mViewPager.setCurrentItem(0);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_kanBan) {
                //看板
                mViewPager.setCurrentItem(1);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_home) {
                //首页
                mViewPager.setCurrentItem(2);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_anaysis) {
                //报表
                mViewPager.setCurrentItem(3);
                return true;
            } else if (item.getItemId() == R.id.main_navigation_personal) {
                //我的
                mViewPager.setCurrentItem(4);
                return true;
            }
            return false;
        }
    };

    /**
     * No presenter is created here. The JPush alias, using sequence number 1001, is set to the
     * saved login code, so a saved user must exist when this screen opens.
     */
    @Override
    protected void initPresenter() {
        // 以登录帐号设置极光推送别名
        JPushInterface.setAlias(this.getApplicationContext(), 1001, SharedPreferencesUser.getInstance().getUser(getContext()).getLoginCode());
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_main_menu;
    }

    @Override
    protected void initView() {
        /* 设置沉浸式状态栏 */
        if (mImmersionBar != null) {
            // Resets the base class's immersion bar when present; fullScreen then sets the window
            // flags on top of it.
            mImmersionBar.reset().init();
        }
        fullScreen(this);

        mNavigation = this.findViewById(R.id.navigation);
        mViewPager = this.findViewById(R.id.main_tab_container);
    }

    @Override
    protected void initEvent() {

        // The order of this list sets each tab's pager index, which the navigation listener relies
        // on.
        List<BaseFragment> fragments = new ArrayList<>();

        fragments.add(new EarlyWarnFragment());
        fragments.add(new KanBanFragment());
        fragments.add(new MainHomeFragment());
        fragments.add(new ReportFragment());

        fragments.add(new UserFragment());

        ViewPagerAdapterForFg adapter = new ViewPagerAdapterForFg(getSupportFragmentManager(),fragments);
        // The pager gets its adapter before any tab is selected, so the setCurrentItem calls have
        // pages to move to.
        mViewPager.setAdapter(adapter);

        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Selecting home after the listener is attached runs it, moving the pager to index 2; done
        // before attaching, it would not move the pager.
        mNavigation.setSelectedItemId(R.id.main_navigation_home);
    }

    // 沉浸式状态栏
    private void fullScreen(Activity activity) {

        // Nothing changes below API 19.
        if (Build.VERSION.SDK_INT >= 19) {

            if (Build.VERSION.SDK_INT >= 21) {

                // On API 21 and up, content is laid out behind a transparent status bar whose
                // background the app draws.
                View decorView = activity.getWindow().getDecorView();

                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

                decorView.setSystemUiVisibility(option);

                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

            } else {

                // On API 19 and 20, only the translucent-status flag is available, so it is added
                // to the window attributes.
                Window window = activity.getWindow();

                WindowManager.LayoutParams attributes = window.getAttributes();

                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

                attributes.flags |= flagTranslucentStatus;

                window.setAttributes(attributes);

            }

        }
    }

    /**
     * Same two-second double-press rule as the login screen; unlike there, no print service is
     * unbound before exit.
     */
    private long firstTime=0;
    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            long secondTime = System.currentTimeMillis();

            // Example: presses at 5000 and 8000 ms are 3000 apart, so the second only shows the
            // hint again; a third at 9000 exits.
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                //这里使用自定义toast类
                ToastUtil.showToast("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {//两次按键小于2秒时，退出应用
                exitApp();
            }
        }

        return super.onKeyUp(keyCode, event);
    }

}
