/*
 * Shows a dashboard of twelve figures above a tabbed list area, and opens report or notice screens
 * when its parts are tapped. initPresenter builds the presenter, initView looks up every view into
 * fields, and initEventAndData builds the tab pages and attaches click handlers to those fields,
 * so it needs initView to have run first. loadFragment asks the presenter for data, and the result
 * returns through showData, which fills the twelve text views. onClick maps each tapped figure
 * container to a report-type extra for ReportActivity.
 */
package com.prironor.main.modulemain.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.prironor.main.core.adapter.TablayoutPagerAdapter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.KanBanContract;
import com.prironor.main.modulemain.entity.bean.KanBanBean;
import com.prironor.main.modulemain.presenter.KanBanPresenter;
import com.prironor.main.modulemain.ui.kanban.MessageListFragment;
import com.prironor.main.modulemain.ui.kanban.NoticeListFragment;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

import java.util.ArrayList;

/**
 * Acts as the KanBanContract view that the presenter calls back with a KanBanBean, and as the
 * single click listener for every figure container.
 */
public class KanBanFragment extends BaseFragment<KanBanPresenter> implements KanBanContract.View,View.OnClickListener {

    /**
     * Parallel to mTabEntities: page i of the pager is titled by entry i, so both lists must keep
     * the same length and order.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Tab titles read by the pager adapter. They are added in initEventAndData in the same order
     * as the pages.
     */
    private ArrayList<String> mTabEntities = new ArrayList<>();
    private LinearLayout mMoreLl;
    private TabLayout mTabLayout;
    private ViewPager mFrameLayout;
    private TablayoutPagerAdapter pagerAdapter;

    /**
     * Clickable containers, one per figure. Each container has a matching TextView below, and
     * onClick tells them apart by view id.
     */
    private LinearLayout mYyeLl,mDrkdLl;
    private LinearLayout mFbkcLl,mXlkcLl,mFgskcLl;
    private LinearLayout mDqsLl,mDpsLl,mDzcLl,mDjsLl;
    private LinearLayout mFcLl,mDcLl,mZtLl;

    /**
     * Value views filled by showData, one per container above.
     */
    private TextView mYyeTv,mDrkdTv;
    private TextView mFbkcTv,mXlkcTv,mFgskcTv;
    private TextView mDqsTv,mDpsTv,mDzcTv,mDjsTv;
    private TextView mFcTv,mDcTv,mZtTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_main_kan_ban, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new KanBanPresenter(this);
    }

    @Override
    protected boolean initView(View view) {
        // Each container and its text view share the same infix in their ids, which is what pairs
        // a tapped area with its displayed value.
        mYyeLl = view.findViewById(R.id.kanBan_yye_ll);
        mYyeTv = view.findViewById(R.id.kanBan_yye_tv);
        mDrkdLl = view.findViewById(R.id.kanBan_drkd_ll);
        mDrkdTv = view.findViewById(R.id.kanBan_drkd_tv);
        mFbkcLl = view.findViewById(R.id.kanBan_fbkc_ll);
        mFbkcTv = view.findViewById(R.id.kanBan_fbkc_tv);
        mXlkcLl = view.findViewById(R.id.kanBan_xlkc_ll);
        mXlkcTv = view.findViewById(R.id.kanBan_xlkc_tv);
        mFgskcLl = view.findViewById(R.id.kanBan_fgskc_ll);
        mFgskcTv = view.findViewById(R.id.kanBan_fgskc_tv);
        mDqsLl = view.findViewById(R.id.kanBan_dqs_ll);
        mDqsTv = view.findViewById(R.id.kanBan_dqs_tv);
        mDpsLl = view.findViewById(R.id.kanBan_dps_ll);
        mDpsTv = view.findViewById(R.id.kanBan_dps_tv);
        mDzcLl = view.findViewById(R.id.kanBan_dzc_ll);
        mDzcTv = view.findViewById(R.id.kanBan_dzc_tv);
        mDjsLl = view.findViewById(R.id.kanBan_djs_ll);
        mDjsTv = view.findViewById(R.id.kanBan_djs_tv);
        mFcLl = view.findViewById(R.id.kanBan_fc_ll);
        mFcTv = view.findViewById(R.id.kanBan_fc_tv);
        mDcLl = view.findViewById(R.id.kanBan_dc_ll);
        mDcTv = view.findViewById(R.id.kanBan_dc_tv);
        mZtLl = view.findViewById(R.id.kanBan_zt_ll);
        mZtTv = view.findViewById(R.id.kanBan_zt_tv);
        mTabLayout = view.findViewById(R.id.kanBan_tabLayout);
        mFrameLayout = view.findViewById(R.id.kanBan_viewPage);
        mMoreLl = view.findViewById(R.id.kanBan_more_ll);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // These four titles line up with the four pages added just below. Reordering one list
        // without the other mislabels the tabs.
        mTabEntities.add("通知");
        mTabEntities.add("会议");
        mTabEntities.add("制度");
        mTabEntities.add("消息");
        // The three notice pages share one class and differ only in the code string passed to
        // each.
        mFragments.add(new NoticeListFragment("81301"));
        mFragments.add(new NoticeListFragment("81302"));
        mFragments.add(new NoticeListFragment("81303"));
        mFragments.add(new MessageListFragment());
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        pagerAdapter = new TablayoutPagerAdapter(getChildFragmentManager(), mFragments, mTabEntities);
        mFrameLayout.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the visible page in step.
        mTabLayout.setupWithViewPager(mFrameLayout);

        mMoreLl.setOnClickListener(view -> {
            // When ViewUtil reports a rapid repeat tap, the click is dropped so the notice list
            // screen is not opened twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            ARouter.getInstance().build("/notice/NoticeListActivity").navigation(getActivity());
        });


        // All twelve containers share this fragment's onClick, which dispatches on the tapped
        // view's id.
        mYyeLl.setOnClickListener(this);
        mDrkdLl.setOnClickListener(this);
        mFbkcLl.setOnClickListener(this);
        mXlkcLl.setOnClickListener(this);
        mFgskcLl.setOnClickListener(this);
        mDqsLl.setOnClickListener(this);
        mDpsLl.setOnClickListener(this);
        mDzcLl.setOnClickListener(this);
        mDjsLl.setOnClickListener(this);
        mFcLl.setOnClickListener(this);
        mDcLl.setOnClickListener(this);
        mZtLl.setOnClickListener(this);
    }

    @Override
    protected void loadFragment() {
        // Starts the fetch; the values reach the screen only when the presenter calls showData.
        mPresenter.getdata();
    }

    @Override
    public void showData(KanBanBean kanBanBean) {
        // Every figure is passed through CommonUtil.judgmentCostValue before display. The method
        // reads kanBanBean directly, so the presenter must not pass null.
        mYyeTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getBusinessVolume()));
        mDrkdTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderCount()));
        mFbkcTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderFbkc()));
        mXlkcTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderXlkc()));
        mFgskcTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderDzkc()));
        mDqsTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderDqs()));
        mDpsTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderDps()));
        mDzcTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderDzc()));
        mDjsTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getOrderWjs()));
        mFcTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getVoyageFc()));
        mDcTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getVoyageDc()));
        mZtTv.setText(CommonUtil.judgmentCostValue(kanBanBean.getVoyageZt()));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The ids fall into four groups, each sharing one REPORT_TYPE value. yye and drkd share
        // one, fbkc, xlkc and fgskc share a second, dqs, dps, dzc and djs share a third, and fc,
        // dc and zt share a fourth. For example, tapping kanBanBan_xlkc_ll sends the same extra as
        // kanBan_fbkc_ll. Ids outside these twelve do nothing.
        if (i == R.id.kanBan_yye_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "货量统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_drkd_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "货量统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_fbkc_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "库区库存");
            startActivity(intent);
        } else if (i == R.id.kanBan_xlkc_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "库区库存");
            startActivity(intent);
        } else if (i == R.id.kanBan_fgskc_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "库区库存");
            startActivity(intent);
        } else if (i == R.id.kanBan_dqs_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "到货统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_dps_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "到货统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_dzc_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "到货统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_djs_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "到货统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_fc_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "发车统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_dc_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "发车统计");
            startActivity(intent);
        } else if (i == R.id.kanBan_zt_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "发车统计");
            startActivity(intent);
        }
    }
}
