/*
 * Binds one voyage per row of the sign dialog list. The row root is registered for child clicks,
 * so the adapter's item-child click listener receives the selection.
 */
package com.prironor.main.modulearrivemanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * 到货签收选车次弹框：一行一个车次，点整行选中。
 */
public class ArriveSignDialogAdapter extends BGARecyclerViewAdapter<ArriveVoyageBean> {

    public ArriveSignDialogAdapter(RecyclerView recyclerView) {
        // The row layout must contain the root and the three text ids used below.
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign_dialog);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Clicks reach the listener set on this adapter with the view and its position.
        helper.setItemChildClickListener(R.id.item_arrive_sign_dialog_root_ll);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveVoyageBean bean) {
        // The voyage number, truck code and loading place name each go through
        // CommonUtil.judgmentTxtValue before display.
        helper.setText(R.id.item_arrive_sign_dialog_voyageNo_tv, CommonUtil.judgmentTxtValue(bean.getVoyageNo()));
        helper.setText(R.id.item_arrive_sign_dialog_truckCode_tv, CommonUtil.judgmentTxtValue(bean.getTruckCode()));
        helper.setText(R.id.item_arrive_sign_dialog_loadPlace_tv, CommonUtil.judgmentTxtValue(bean.getLoadPlaceName()));
    }
}
