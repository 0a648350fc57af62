/*
 * Shows an early-warning dashboard of counts and one monitored amount, each in a tappable row, and
 * opens a matching list screen or report when a row is tapped. The layout is inflated in
 * onCreateView, and initPresenter creates an EarlyWarnPresenter that holds this fragment as its
 * view. initView binds every field, and initEventAndData wires the pull-to-refresh delegate and
 * the row click listeners, so it relies on initView having run first. Data is requested through
 * mPresenter.selectBaseInfo from both loadFragment and a pull-down, and arrives back through
 * showData and endRefresh. All row taps funnel into onClick, which picks a destination by view id.
 */
package com.prironor.main.modulemain.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.EarlyWarnContract;
import com.prironor.main.modulemain.entity.bean.EarlyWarnBean;
import com.prironor.main.modulemain.presenter.EarlyWarnPresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;

/**
 * 预警平台
 */
public class EarlyWarnFragment extends BaseFragment<EarlyWarnPresenter> implements EarlyWarnContract.View
        , View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Pull-to-refresh container. This fragment is its delegate, so a pull calls
     * onBGARefreshLayoutBeginRefreshing, and endRefresh stops the header.
     */
    private BGARefreshLayout mRefresh;
    /**
     * The fields below come in pairs for each dashboard row: the LinearLayout that receives the
     * tap and the TextView that shows its value. Both are bound in initView under matching
     * "earlyWarn_..._ll" and "..._tv" ids.
     */
    private LinearLayout mGdCountLl;
    private TextView mGdCountTv;
    private LinearLayout mSdCountLl;
    private TextView mSdCountTv;
    private LinearLayout mJdCountLl;
    private TextView mJdCountTv;
    private LinearLayout mJfCountLl;
    private TextView mJfCountTv;
    private LinearLayout mErrorCountLl;
    private TextView mErrorCountTv;
    private LinearLayout mClaimCountLl;
    private TextView mClaimCountTv;
    private LinearLayout mPreOrderCountLl;
    private TextView mPreOrderCountTv;
    private LinearLayout mOrderFreeCountLl;
    private TextView mOrderFreeCountTv;
    private LinearLayout mWdjjCountLl;
    private TextView mWdjjCountTv;
    private LinearLayout mWdfcwrkCountLl;
    private TextView mWdfcwrkCountTv;
    private LinearLayout mXlkrkCountLl;
    private TextView mXlkrkCountTv;
    private LinearLayout mZkscCountLl;
    private TextView mZkscCountTv;
    private LinearLayout mZtqsCountLl;
    private TextView mZtqsCountTv;
    private LinearLayout mPsckCountLl;
    private TextView mPsckCountTv;
    private LinearLayout mPsqsCountLl;
    private TextView mPsqsCountTv;
    private LinearLayout mZzckCountLl;
    private TextView mZzckCountTv;
    private LinearLayout mZzqsCountLl;
    private TextView mZzqsCountTv;
    /**
     * This row holds an amount, not a count, but showData formats it through the same CommonUtil
     * helper as the counts.
     */
    private LinearLayout mYjhdMonitorAmountLl;
    private TextView mYjhdMonitorAmountTv;
    private LinearLayout mAmountCodLl;
    private TextView mAmountCodTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents.
        return inflater.inflate(R.layout.main_fragment_main_early_warn, container, false);
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this fragment as its EarlyWarnContract.View, which is how the
        // results come back into showData and endRefresh.
        mPresenter = new EarlyWarnPresenter(this);
    }

    @Override
    protected boolean initView(View root) {
        // Every field stays null until this lookup runs. Each id must exist in
        // main_fragment_main_early_warn, or the later setOnClickListener or setText call on that
        // field throws a NullPointerException.
        mRefresh = root.findViewById(R.id.earlyWarn_refresh);
        mGdCountLl = root.findViewById(R.id.earlyWarn_gdCount_ll);
        mGdCountTv = root.findViewById(R.id.earlyWarn_gdCount_tv);
        mSdCountLl = root.findViewById(R.id.earlyWarn_sdCount_ll);
        mSdCountTv = root.findViewById(R.id.earlyWarn_sdCount_tv);
        mJdCountLl = root.findViewById(R.id.earlyWarn_jdCount_ll);
        mJdCountTv = root.findViewById(R.id.earlyWarn_jdCount_tv);
        mJfCountLl = root.findViewById(R.id.earlyWarn_jfCount_ll);
        mJfCountTv = root.findViewById(R.id.earlyWarn_jfCount_tv);
        mErrorCountLl = root.findViewById(R.id.earlyWarn_errorCount_ll);
        mErrorCountTv = root.findViewById(R.id.earlyWarn_errorCount_tv);
        mClaimCountLl = root.findViewById(R.id.earlyWarn_claimCount_ll);
        mClaimCountTv = root.findViewById(R.id.earlyWarn_claimCount_tv);
        mPreOrderCountLl = root.findViewById(R.id.earlyWarn_preOrderCount_ll);
        mPreOrderCountTv = root.findViewById(R.id.earlyWarn_preOrderCount_tv);
        mOrderFreeCountLl = root.findViewById(R.id.earlyWarn_orderFreeCount_ll);
        mOrderFreeCountTv = root.findViewById(R.id.earlyWarn_orderFreeCount_tv);
        mWdjjCountLl = root.findViewById(R.id.earlyWarn_wdjjCount_ll);
        mWdjjCountTv = root.findViewById(R.id.earlyWarn_wdjjCount_tv);
        mWdfcwrkCountLl = root.findViewById(R.id.earlyWarn_wdfcwrkCount_ll);
        mWdfcwrkCountTv = root.findViewById(R.id.earlyWarn_wdfcwrkCount_tv);
        mXlkrkCountLl = root.findViewById(R.id.earlyWarn_xlkrkCount_ll);
        mXlkrkCountTv = root.findViewById(R.id.earlyWarn_xlkrkCount_tv);
        mZkscCountLl = root.findViewById(R.id.earlyWarn_zkscCount_ll);
        mZkscCountTv = root.findViewById(R.id.earlyWarn_zkscCount_tv);
        mZtqsCountLl = root.findViewById(R.id.earlyWarn_ztqsCount_ll);
        mZtqsCountTv = root.findViewById(R.id.earlyWarn_ztqsCount_tv);
        mPsckCountLl = root.findViewById(R.id.earlyWarn_psckCount_ll);
        mPsckCountTv = root.findViewById(R.id.earlyWarn_psckCount_tv);
        mPsqsCountLl = root.findViewById(R.id.earlyWarn_psqsCount_ll);
        mPsqsCountTv = root.findViewById(R.id.earlyWarn_psqsCount_tv);
        mZzckCountLl = root.findViewById(R.id.earlyWarn_zzckCount_ll);
        mZzckCountTv = root.findViewById(R.id.earlyWarn_zzckCount_tv);
        mZzqsCountLl = root.findViewById(R.id.earlyWarn_zzqsCount_ll);
        mZzqsCountTv = root.findViewById(R.id.earlyWarn_zzqsCount_tv);
        mYjhdMonitorAmountLl = root.findViewById(R.id.earlyWarn_yjhdMonitorAmount_ll);
        mYjhdMonitorAmountTv = root.findViewById(R.id.earlyWarn_yjhdMonitorAmount_tv);
        mAmountCodLl = root.findViewById(R.id.earlyWarn_amountCod_ll);
        mAmountCodTv = root.findViewById(R.id.earlyWarn_amountCod_tv);
        return true;
    }

    @Override
    protected void initEventAndData() {
        //下拉刷新
        mRefresh.setDelegate(this);
        // The false second argument is the library's load-more switch, which matches
        // onBGARefreshLayoutBeginLoadingMore always returning false.
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        viewHolder.setLoadingMoreText("加载中....");
        // The holder is configured before it is handed to the layout, so the layout starts with
        // these settings.
        mRefresh.setRefreshViewHolder(viewHolder);
        // 修改订单申请
        mGdCountLl.setOnClickListener(this);
        // 删单申请
        mSdCountLl.setOnClickListener(this);
        // 整体拦截修改
        mJdCountLl.setOnClickListener(this);
        // 送货急发
        mJfCountLl.setOnClickListener(this);
        // 差错登记
        mErrorCountLl.setOnClickListener(this);
        // 理赔管理
        mClaimCountLl.setOnClickListener(this);
        //接车单管理
        mPreOrderCountLl.setOnClickListener(this);
        //快递免单
        mOrderFreeCountLl.setOnClickListener(this);
        // 晚点报表
        mWdjjCountLl.setOnClickListener(this);
        // 晚点报表
        mWdfcwrkCountLl.setOnClickListener(this);
        // 晚点报表
        mXlkrkCountLl.setOnClickListener(this);
        // 晚点报表
        mZkscCountLl.setOnClickListener(this);
        // 晚点报表
        mZtqsCountLl.setOnClickListener(this);
        // 晚点报表
        mPsckCountLl.setOnClickListener(this);
        // 晚点报表
        mPsqsCountLl.setOnClickListener(this);
        // 晚点报表
        mZzckCountLl.setOnClickListener(this);
        // 晚点报表
        mZzqsCountLl.setOnClickListener(this);
        //月结回单监控金额
        mYjhdMonitorAmountLl.setOnClickListener(this);
        mAmountCodLl.setOnClickListener(this);
    }

    @Override
    protected void loadFragment() {
        // The first load uses the same presenter call as a pull-down refresh, so both paths fill
        // the screen through showData.
        mPresenter.selectBaseInfo();
    }

    @Override
    public void onClick(View v) {
        //修改订单申请
        if (v.getId() == R.id.earlyWarn_gdCount_ll) {
            // ARouter resolves the path string at runtime against routes registered by other
            // modules. A mistyped path is not caught by the compiler and only fails when the row
            // is tapped.
            ARouter.getInstance().build("/order/OrderModifyApplyListActivity").navigation(getActivity());

            //删单申请
        } else if (v.getId() == R.id.earlyWarn_sdCount_ll) {
            ARouter.getInstance().build("/order/OrderDeleteApplyQueryActivity").navigation(getActivity());

            //整体拦截修改
        } else if (v.getId() == R.id.earlyWarn_jdCount_ll) {
            // ReportActivity is started directly by class. The REPORT_TYPE extra tells it which
            // report to show, so the string must match exactly what ReportActivity checks for.
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "拦截报表");
            // getContext() is non-null only while the fragment is attached, so this relies on taps
            // arriving only while the fragment is on screen.
            getContext().startActivity(intent);

            //送货急发
        } else if (v.getId() == R.id.earlyWarn_jfCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "急发货报表");
            getContext().startActivity(intent);

            //差错登记
        } else if (v.getId() == R.id.earlyWarn_errorCount_ll) {
            ARouter.getInstance().build("/orderError/OrderErrorManageListActivity").navigation(getActivity());

            //理赔管理
        } else if (v.getId() == R.id.earlyWarn_claimCount_ll) {
            ARouter.getInstance().build("/claim/ClaimOrderListActivity").navigation(getActivity());
        } else if (v.getId() == R.id.earlyWarn_preOrderCount_ll) {
            // This branch and the next one navigate through ARouter in the same way as the
            // branches above, using their own paths.
            ARouter.getInstance().build("/preorder/PreOrderManageListActivity").navigation(getActivity());
        } else if (v.getId() == R.id.earlyWarn_orderFreeCount_ll) {
            ARouter.getInstance().build("/orderFree/OrderFreeSearchActivity").navigation(getActivity());

            //晚点报表
        } else if (v.getId() == R.id.earlyWarn_wdjjCount_ll) {
            // Nine rows, from here through the zzqs row, send the same REPORT_TYPE and differ only
            // in ruleId, which is what selects the rule for the report. The mapping goes by view
            // id and not by position in the chain: for example, the xlkrk row sends "25109" even
            // though it sits between the rows sending "25102" and "25103".
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25101");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_wdfcwrkCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25102");
            getContext().startActivity(intent);


        } else if (v.getId() == R.id.earlyWarn_xlkrkCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25109");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_zkscCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25103");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_ztqsCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25104");
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.earlyWarn_psckCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25105");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_psqsCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25106");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_zzckCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25107");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_zzqsCount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("REPORT_TYPE", "运单整体时效");
            intent.putExtra("ruleId","25108");
            getContext().startActivity(intent);

        } else if (v.getId() == R.id.earlyWarn_yjhdMonitorAmount_ll) {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            // Unlike the nine rows above, this report type is sent without a ruleId.
            intent.putExtra("REPORT_TYPE", "月结回单监控");
            getContext().startActivity(intent);
        }
    }

    @Override
    public void showData(EarlyWarnBean baseInfo) {
        if (baseInfo != null) {
            // Each raw value is passed through CommonUtil.judgmentCostValue before display. Any
            // formatting or null handling for a single field is decided there, not in this method.
            mGdCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getGdCount()));
            mSdCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getSdCount()));
            mJdCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getJdCount()));
            mJfCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getJfCount()));
            mErrorCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getErrorCount()));
            mClaimCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getClaimCount()));
            mPreOrderCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getPreOrderCount()));
            mOrderFreeCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getOrderFreeCount()));
            mWdjjCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getWdjjCount()));
            mWdfcwrkCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getWdfcwrkCount()));
            mXlkrkCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getXlkrkCount()));
            mZkscCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getZkscCount()));
            mZtqsCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getZtqsCount()));
            mPsckCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getPsckCount()));
            mPsqsCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getPsqsCount()));
            mZzckCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getZzckCount()));
            mZzqsCountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getZzqsCount()));
            mYjhdMonitorAmountTv.setText(CommonUtil.judgmentCostValue(baseInfo.getYjhdMonitorAmount()));
        } else {
            // This fallback list must stay in step with the list of rows above, or a row would
            // keep its old value after a null result.
            mGdCountTv.setText("0");
            mSdCountTv.setText("0");
            mJdCountTv.setText("0");
            mJfCountTv.setText("0");
            mErrorCountTv.setText("0");
            mClaimCountTv.setText("0");
            mPreOrderCountTv.setText("0");
            mOrderFreeCountTv.setText("0");
            mWdjjCountTv.setText("0");
            mWdfcwrkCountTv.setText("0");
            mXlkrkCountTv.setText("0");
            mZkscCountTv.setText("0");
            mZtqsCountTv.setText("0");
            mPsckCountTv.setText("0");
            mPsqsCountTv.setText("0");
            mZzckCountTv.setText("0");
            mZzqsCountTv.setText("0");
            mYjhdMonitorAmountTv.setText("0");
        }
    }

    @Override
    public void endRefresh() {
        // Stops the refresh header. Until this is called, the layout stays in its refreshing state
        // and a new pull does not start another load.
        mRefresh.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down repeats the same query as the first load, so the refreshed numbers also
        // arrive through showData.
        mPresenter.selectBaseInfo();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false tells the layout that no load-more is in progress, so it never waits for
        // a matching end call. This screen only reloads the whole set through pull-down.
        return false;
    }
}
