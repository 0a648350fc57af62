/*
 * Binds one row of the voyage picker dialog as a single line: the arrival department, truck code
 * and voyage number, separated by two spaces. Only the row root is registered, so a tap anywhere
 * on the row is the only click the owner receives.
 */
package com.prironor.main.modulevoyageload.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

/**
 * 配载页选择车次弹窗的行：到达部门、车牌、车次号。
 */
public class VoyageLoadingDialogAdapter extends BGARecyclerViewAdapter<VoyageLoadBean> {

    public VoyageLoadingDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_dialog);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_voyage_load_dialog_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadBean voyage) {
        // Each part passes through judgmentTxtValue on its own, and the separators are always
        // added.
        helper.setText(R.id.item_voyage_load_dialog_voyage_tv, CommonUtil.judgmentTxtValue(voyage.getDiscPlaceName())
                + "  " + CommonUtil.judgmentTxtValue(voyage.getTruckCode()) + "  " + CommonUtil.judgmentTxtValue(voyage.getVoyageNo()));
    }
}
