/*
 * Reads the selection back from BGA adapter data whose rows are BaseSelectBeans. getSelectList
 * walks getData() in order and copies each row whose isSelect() is true into a new list.
 */
package com.prironor.main.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

/**
 * BGA adapter over rows that carry their own select flag.
 */
public abstract class BaseSelectRecyclerViewAdapter<T extends BaseSelectBean> extends BGARecyclerViewAdapter<T> {

    public BaseSelectRecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * 选中的行
     */
    public List<T> getSelectList() {
        List<T> list = new ArrayList<>();
        for (T item : getData()) {
            if (item.isSelect()) {
                list.add(item);
            }
        }
        return list;
    }

    public int getSelectCount() {
        // Builds the whole selected list just to count it, so every call makes a full pass over
        // the data.
        return getSelectList().size();
    }
}
