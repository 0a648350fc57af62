/*
 * Binds each HomeMenuChildBean of one home menu group into a main_item_home_child row, writing its
 * title as text and its icon as a drawable resource id. A tap on the row's home_menu_child_layout
 * view is reported through the library's item-child click listener, and the host then finds the
 * tapped child by its position in the adapter data.
 */
package com.prironor.main.modulemain.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.List;

/**
 * 首页分组内的子菜单（图标 + 标题），点击整项通过 item-child 回调上报。
 * 传入的子菜单已按权限过滤，权限列表只随分组适配器一起传入。
 */
public class MainHomeChildAdapter extends BGARecyclerViewAdapter<HomeMenuChildBean> {

    public MainHomeChildAdapter(RecyclerView recyclerView, List<HomeMenuPerissionBean> menuPermissionList) {
        super(recyclerView, R.layout.main_item_home_child);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeMenuChildBean model) {
        helper.setText(R.id.home_menu_child_title_tv, model.getTitle());
        // The icon is an int resource id fixed when the bean was built, not a path or URL, so
        // nothing is loaded here.
        helper.setImageResource(R.id.home_menu_child_icon_iv, model.getIcon());
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the outer layout is registered, so a tap anywhere on the row, icon or title,
        // arrives as one child click with that layout's id.
        helper.setItemChildClickListener(R.id.home_menu_child_layout);
    }
}
