/*
 * Binds MaterialAddParam rows into a RecyclerView list with item_material_add, writing each row's
 * name, amount, price, quantity, unit and spec as text. One adapter-wide isAdd flag decides
 * whether the rows show their delete button. That button is registered as a child click target, so
 * taps on it reach the owner's child-click listener.
 */
package com.prironor.main.modulematerialmanage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.param.MaterialAddParam;

public class MaterialAddAdapter extends BGARecyclerViewAdapter<MaterialAddParam> {

    /**
     * Read on every bind, so after setAdd the rows already on screen keep their old button
     * visibility until they are bound again.
     */
    private boolean isAdd;

    public MaterialAddAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_material_add);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialAddParam param) {
        helper.setText(R.id.item_material_add_material_tv, param.getMaterialName());
        helper.setText(R.id.item_material_add_asle_amouny_tv, param.getAsleAmount());
        helper.setText(R.id.item_material_add_asle_price_tv, param.getAslePrice());
        helper.setText(R.id.item_material_add_use_qty_tv, param.getQuantity());
        helper.setText(R.id.item_material_add_unit_tv, param.getMaterialUnit());
        helper.setText(R.id.item_material_add_spec_tv, param.getMaterialSpec());
        helper.setVisibility(R.id.item_material_add_delete_bt, (isAdd?View.VISIBLE:View.GONE));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int position) {
        super.setItemChildListener(helper, position);
        helper.setItemChildClickListener(R.id.item_material_add_delete_bt);
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
