package com.prironor.main.core.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulebase.entity.bean.BaseSelectBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;

/**
 * BGA adapter whose rows can be ticked; rows that are BaseSelectBeans keep the tick themselves.
 */
public abstract class BaseSelectRecyclerAdapter<T> extends BGARecyclerViewAdapter<T> {

    public BaseSelectRecyclerAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * 清除所有选中状态
     */
    public void clearSelectedState() {
        for (T item : getData()) {
            if (item instanceof BaseSelectBean) {
                ((BaseSelectBean) item).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
