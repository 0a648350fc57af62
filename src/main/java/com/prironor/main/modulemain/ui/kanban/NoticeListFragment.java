/*
 * Lists company notices of one type in a vertical RecyclerView and opens the notice detail screen
 * for the tapped item by ARouter path. The type is set through the constructor, saved in the
 * arguments and read back in onCreateView. loadFragment then sends it to the presenter, whose
 * result arrives in showCompanyNoticeList and replaces the adapter's data.
 */
package com.prironor.main.modulemain.ui.kanban;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.NoticeListAdapter;
import com.prironor.main.modulemain.contract.NoticeListContract;
import com.prironor.main.modulemain.presenter.NoticeListPresenter;

import java.io.Serializable;
import java.util.List;

public class NoticeListFragment extends BaseFragment<NoticeListPresenter> implements NoticeListContract.View {

    private BGARefreshLayout mRefreshLayout;
    private NoticeListAdapter mAdapter;
    /**
     * Whatever the caller passes, null included, is what loadFragment sends. It is kept in the
     * arguments too, so a fragment the system recreates without it lists the same type.
     */
    private String noticeType = "81301";

    /**
     * With no arguments set, onCreateView leaves the field at its initial "81301".
     */
    public NoticeListFragment() {
    }

    public NoticeListFragment(String noticeType) {
        this.noticeType = noticeType;
        Bundle arguments = new Bundle();
        arguments.putString("noticeType", noticeType);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Overwrites the field from the arguments on every view creation; whenever arguments
        // exist, the saved value, even null, replaces what the field held.
        if (getArguments() != null) {
            noticeType = getArguments().getString("noticeType");
        }
        return inflater.inflate(R.layout.main_fragment_notice_list, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new NoticeListPresenter(this);
    }

    @Override
    protected boolean initView(View root) {
        // Same list setup as the message list: a vertical layout, a gray divider decoration and an
        // adapter built on the RecyclerView.
        RecyclerView mRecyclerView = root.findViewById(R.id.noticeList_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        MyDividerDecoration myDividerDecoration = new MyDividerDecoration(
                getActivity(), 5, ContextCompat.getColor(getActivity(), R.color.base_bg_color_gray));
        mRecyclerView.addItemDecoration(myDividerDecoration);
        mAdapter = new NoticeListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // Fast repeated taps are ignored. The tapped notice is sent as a Serializable under
            // "CompanyNotice" to the route "/notice/NoticeInfoActivity", and both strings must
            // match what the detail screen registers and reads.
            if (ViewUtil.isFastClick()) return;
            ARouter.getInstance()
                    .build("/notice/NoticeInfoActivity")
                    .withSerializable("CompanyNotice", (Serializable) mAdapter.getData().get(position))
                    .navigation(getActivity());
        });
    }

    @Override
    protected void loadFragment() {
        // Each load requests the notices again using the current type, and the answer replaces the
        // whole list.
        mPresenter.selectCompanyNoticeAll(noticeType);
    }

    @Override
    public void showCompanyNoticeList(List<CompanyNotice> data) {
        mAdapter.setData(data);
    }
}
