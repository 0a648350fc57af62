/*
 * Shows company notices in a list, one row per CompanyNotice, with its title name and its publish
 * time formatted by DateUtil.formatUnixToStringDate.
 */
package com.prironor.main.modulemain.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.main.modulemain.R;

public class NoticeListAdapter extends BGARecyclerViewAdapter<CompanyNotice> {

    public NoticeListAdapter(RecyclerView recyclerView) {
        // Uses the same row layout as MessageListAdapter, filling the same title and time views.
        super(recyclerView, R.layout.main_item_notice_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyNotice model) {
        helper.setText(R.id.item_noticeList_title_tv, model.getTitleName())
                .setText(R.id.item_noticeList_time_tv, DateUtil.formatUnixToStringDate(model.getPublishTime()));
    }
}
