/*
 * Row adapter for TaskManageBean items that uses the own-task item layout; it registers no child
 * click ids beyond the base adapter's and writes nothing into the row views.
 */
package com.example.motorcadetask.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.example.motorcadetask.R;
import com.example.motorcadetask.entity.bean.TaskManageBean;
import com.prironor.main.modulebase.cache.PermissionAccess;

/**
 * 自主任务
 */
public class OwnTaskAdapter extends BGARecyclerViewAdapter<TaskManageBean> {

    /**
     * The layout id passed to super is inflated for every row.
     */
    public OwnTaskAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.pickupanddelivery_item_own_task);
        new PermissionAccess(mContext);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TaskManageBean model) {
    }

}
