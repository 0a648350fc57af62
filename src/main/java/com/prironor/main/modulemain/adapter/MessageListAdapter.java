/*
 * Shows unread company messages in a list, one row per CompanyMessageBean, with its title and its
 * insertion time formatted by DateUtil.formatUnixToStringDate.
 */
package com.prironor.main.modulemain.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.CompanyMessageBean;

public class MessageListAdapter extends BGARecyclerViewAdapter<CompanyMessageBean> {
    public MessageListAdapter(RecyclerView recyclerView) {
        // Reuses the notice-list row layout and fills the same title and time views as
        // NoticeListAdapter.
        super(recyclerView, R.layout.main_item_notice_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyMessageBean model) {
        helper.setText(R.id.item_noticeList_title_tv, model.getTitle())
                .setText(R.id.item_noticeList_time_tv, DateUtil.formatUnixToStringDate(model.getInsTime()));
    }
}
