/*
 * Shows the report menu as a four-column grid and opens a report screen when an entry is tapped.
 * The menu list is fetched lazily: loadFragment asks the presenter for it only when the inherited
 * visibility flag and isLoad are both set and no list has been received yet. The presenter hands
 * the result back through showReportNameList, which caches it, builds the adapter and installs the
 * click handler. The handler picks the target screen by comparing the tapped entry's display name
 * with fixed strings, so routing depends on the exact names the list carries.
 */
package com.prironor.main.modulereport.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMenuAdapter;
import com.prironor.main.modulereport.contract.ReportFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;
import com.prironor.main.modulereport.presenter.ReportFragmentPresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.prironor.main.modulereport.ui.activity.SubjectProfitActivity;
import com.prironor.main.modulereport.ui.activity.VisualReportActivity;

import java.util.List;

public class ReportFragment extends BaseFragment implements ReportFragmentContract.View {

    private ReportFragmentContract.Presenter mPresenter;
    private RecyclerView mReportMenuRv;
    /**
     * Null until showReportNameList runs; loadFragment treats null as "not fetched yet", so once
     * any list arrives, even an empty one, it is not requested again.
     */
    private List<ReportMenuBean> mReportMenuBeans;
    //判断是否在onCreateView方法里面加载数据
    private boolean isLoad;

    @Override
    protected boolean initView(View view) {
        mReportMenuRv = view.findViewById(R.id.report_fragment_recycle);
        // Four columns per row, so for example seven entries fill one full row and three cells of
        // a second.
        mReportMenuRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_fragment_main_report, container, false);
        // Set before calling loadFragment so the lazy-load check can pass here; until this line
        // runs, loadFragment never requests the list.
        isLoad = true;
        loadFragment();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReportFragmentPresenter(this);
    }

    @Override
    protected void loadFragment() {
        Log.i(ReportFragment.class.getName(), "---loadFragment");
        //判断进行该碎片是否进行懒加载操作
        if (mIsVisibility && isLoad ) {
            if(mReportMenuBeans == null) {
                // The result comes back asynchronously through showReportNameList rather than as a
                // return value.
                mPresenter.getReportList();
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which the intents built in the click handler use as their
        // context.
        return getActivity();
    }

    @Override
    public void showReportNameList(List<ReportMenuBean> mReportMenuBeans) {
        this.mReportMenuBeans = mReportMenuBeans;
        // Null and empty are handled alike: a no-permission message is shown and no adapter is
        // attached, so the grid gets no entries.
        if(this.mReportMenuBeans == null || this.mReportMenuBeans.size() == 0) {
            ToastUtil.showToast("无报表权限，请联系管理员分配！");
            return;
        }
        // A fresh adapter is built on each call, replacing any earlier one on the RecyclerView.
        ReportMenuAdapter reportMenuAdapter = new ReportMenuAdapter(mReportMenuRv,R.layout.report_item_report_fragment_menu);
        mReportMenuRv.setAdapter(reportMenuAdapter);
        reportMenuAdapter.setData(mReportMenuBeans);
        reportMenuAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Reads the cached list at click time by position, so it must still match the data
                // given to the adapter.
                if ("可视化报表".equals(ReportFragment.this.mReportMenuBeans.get(position).getName())) {
                    //进入可视化报表界面
                    Intent intentVisual = new Intent(getContext(), VisualReportActivity.class);
                    startActivity(intentVisual);
                } else if ("利润表".equals(ReportFragment.this.mReportMenuBeans.get(position).getName())) {
                    //利润表
                    Intent subjectProfitIntent = new Intent(getContext(),SubjectProfitActivity.class);
                    // The entry name is passed as REPORT_TYPE so the opened screen knows which
                    // report was chosen.
                    subjectProfitIntent.putExtra("REPORT_TYPE",ReportFragment.this.mReportMenuBeans.get(position).getName());
                    startActivity(subjectProfitIntent);
                } else {
                    //进入工作量统计界面
                    Intent subjectBalanceIntent = new Intent(getContext(), ReportActivity.class);
                    subjectBalanceIntent.putExtra("REPORT_TYPE",ReportFragment.this.mReportMenuBeans.get(position).getName());
                    // Only this entry name gets the extra ruleId; every other report falls through
                    // with REPORT_TYPE alone.
                    if("运单整体时效".equals(ReportFragment.this.mReportMenuBeans.get(position).getName())){
                        subjectBalanceIntent.putExtra("ruleId","25101");
                    }
                    // Started through the host context rather than the fragment, unlike the two
                    // branches above.
                    getContext().startActivity(subjectBalanceIntent);
                }
            }
        });
    }

    @Override
    protected void initEventAndData() {
    }
}
