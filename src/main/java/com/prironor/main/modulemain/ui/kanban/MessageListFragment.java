/*
 * Lists company messages in a vertical RecyclerView and opens MessageInfoActivity for the tapped
 * one. loadFragment asks the presenter for all messages, and the presenter's answer arrives in
 * showCompanyNoticeList, which replaces the adapter's data.
 */
package com.prironor.main.modulemain.ui.kanban;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.MessageListAdapter;
import com.prironor.main.modulemain.contract.MessageListContract;
import com.prironor.main.modulemain.entity.bean.CompanyMessageBean;
import com.prironor.main.modulemain.presenter.MessageListPresenter;

import java.io.Serializable;
import java.util.List;

public class MessageListFragment extends BaseFragment<MessageListPresenter> implements MessageListContract.View {

    private BGARefreshLayout mRefreshLayout;
    private MessageListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_notice_list, container, false);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MessageListPresenter(this);
    }

    @Override
    protected boolean initView(View root) {
        // The RecyclerView stays a local variable; the adapter built around it is the only
        // reference this fragment keeps.
        RecyclerView mRecyclerView = root.findViewById(R.id.noticeList_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        MyDividerDecoration myDividerDecoration = new MyDividerDecoration(
                getActivity(), 5, ContextCompat.getColor(getActivity(), R.color.base_bg_color_gray));
        mRecyclerView.addItemDecoration(myDividerDecoration);
        mAdapter = new MessageListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        return true;
    }

    @Override
    protected void initEventAndData() {
        // The adapter must already exist when this runs, so initView has to come first. Rapid
        // repeated taps are dropped by ViewUtil.isFastClick, so a single message does not open
        // twice.
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(getActivity(), MessageInfoActivity.class);
            // The key "CompanyMessageBean" must match the one MessageInfoActivity reads; position
            // indexes the adapter's current data, so the item sent is the one shown at tap time.
            intent.putExtra("CompanyMessageBean", (Serializable)mAdapter.getData().get(position));
            startActivity(intent);
        });
    }

    @Override
    protected void loadFragment() {
        mPresenter.selectCompanyNoticeAll();
    }

    @Override
    public void showCompanyNoticeList(List<CompanyMessageBean> companyMessageBeans) {
        // Each load replaces the whole list rather than appending to it.
        mAdapter.setData(companyMessageBeans);
    }
}
