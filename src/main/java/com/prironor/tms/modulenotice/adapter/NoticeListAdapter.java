/*
 * Binds each CompanyNotice to a row of item_notice_list in a RecyclerView. A row shows the title,
 * the level text, the publish time with the publisher's name, a pinned marker, the content
 * rendered from HTML, and colors chosen by notice level.
 */
package com.prironor.tms.modulenotice.adapter;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.tms.modulenotice.R;

public class NoticeListAdapter extends BGARecyclerViewAdapter<CompanyNotice> {
    public NoticeListAdapter(RecyclerView recyclerView) {
        // Every row is inflated from item_notice_list.
        super(recyclerView, R.layout.item_notice_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyNotice model) {

        // The time and the publisher are joined by three spaces. The pinned tag shows only when
        // setTop equals "1". Any other value, null included, hides it, because equals is called on
        // the literal.
        helper.
                setText(R.id.item_notice_title_tv, model.getTitleName()).
                setText(R.id.item_notice_notice_level_tv, model.getNoticeLevelValue()).
                setText(R.id.item_notice_notice_time_tv, DateUtil.formatUnixToString(model.getPublishTime()) + "   "+ model.getPublishUserName()).
                setVisibility(R.id.item_notice_top_tv,"1".equals(model.getSetTop()) ? View.VISIBLE : View.GONE);

        // Content is parsed as HTML only when it is non-null and contains no "http". Otherwise the
        // field is set to empty text, so a recycled row never keeps the previous notice's content.
        if (model.getNoticeContent() != null && !model.getNoticeContent().contains("http") ) {
            helper.setText(R.id.item_notice_notice_content_tv, Html.fromHtml(model.getNoticeContent()));
        }else {
            helper.setText(R.id.item_notice_notice_content_tv,"");
        }


        // 按公告级别设置级别标签的颜色和背景
        switch (model.getNoticeLevel()) {
            case "23501":
                helper.setTextColor(R.id.item_notice_notice_level_tv, ContextCompat.getColor(mContext, R.color.base_color_blue));
                helper.setBackgroundRes(R.id.item_notice_notice_level_tv, R.drawable.base_hint_bg_light_blue);
                break;
            case "23502":
                helper.setTextColor(R.id.item_notice_notice_level_tv, ContextCompat.getColor(mContext, R.color.base_character_color_orange));
                helper.setBackgroundRes(R.id.item_notice_notice_level_tv, R.drawable.base_hint_bg_light_orange);
                break;
            case "23503":
                helper.setTextColor(R.id.item_notice_notice_level_tv, ContextCompat.getColor(mContext, R.color.base_character_color_red));
                helper.setBackgroundRes(R.id.item_notice_notice_level_tv, R.drawable.base_hint_bg_light_red);
                break;
        }
    }
}
