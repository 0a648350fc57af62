/*
 * Shows a list of DispatcherBean entries, one employee name per row, and reports clicks on each
 * row's item_dispatch_la view through the adapter's item-child click listener, so the host gets
 * the tapped dispatcher's position.
 */
package com.prironor.main.moduledispatch.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

public class PopupAdapter extends BGARecyclerViewAdapter<DispatcherBean> {

    public PopupAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.main_item_dispatch_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatcherBean model) {
        // Only the employee name is bound; no other DispatcherBean field is shown.
        helper.setText(R.id.item_dispatch_tv, model.getEmpName());
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_dispatch_la);
    }
}
