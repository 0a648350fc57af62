/*
 * Binds each weight/volume check record to one list row, showing the declared and the inspected
 * figures side by side.
 */
package com.prironor.main.moduleweightvolumemanager.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 偷重偷方记录：运单号、原重量/体积与核查重量/体积、原因、核查人和时间
 */
public class WeightVolumeListAdapter extends BGARecyclerViewAdapter<WeightVolumeBean> {

    public WeightVolumeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_weight_volume_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WeightVolumeBean model) {
        helper.setText(R.id.item_weight_volume_order_no_tv, CommonUtil.judgmentTxtValue(model.getOrderNo()));
        // Each figure pair reads declared → inspected, so itemKgs 12 and totalKgsFact 15 give
        // 重量：12 → 15; every text value passes through judgmentTxtValue first.
        helper.setText(R.id.item_weight_volume_kgs_tv, "重量：" + CommonUtil.judgmentTxtValue(model.getItemKgs())
                + " → " + CommonUtil.judgmentTxtValue(model.getTotalKgsFact()));
        helper.setText(R.id.item_weight_volume_cbm_tv, "体积：" + CommonUtil.judgmentTxtValue(model.getItemCbm())
                + " → " + CommonUtil.judgmentTxtValue(model.getTotalCbmFact()));
        helper.setText(R.id.item_weight_volume_remark_tv, CommonUtil.judgmentTxtValue(model.getRemark()));
        // A checkTime of 0 counts as no time, so the row shows only the checker followed by a
        // space; any other value is formatted by DateUtil.formatUnixToString.
        helper.setText(R.id.item_weight_volume_check_tv, CommonUtil.judgmentTxtValue(model.getCheckUser()) + " "
                + (model.getCheckTime() == 0 ? "" : DateUtil.formatUnixToString(model.getCheckTime())));
    }
}
