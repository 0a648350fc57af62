/*
 * Binds ArriveVoyageBean rows for the arrival voyage list. Each row shows load place, status,
 * truck, driver, counts, amount, numbers, time, and weight and volume. Two permission flags are
 * read once in the constructor. fillData combines each flag with the row's voyage or seal status
 * to show or remove the arrive-confirm and unseal buttons. Taps on the row and on both buttons are
 * registered as item-child clicks for the base adapter's listeners.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.SealStatus;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

public class ArriveVoyageListAdapter extends BGARecyclerViewAdapter<ArriveVoyageBean> {
    /**
     * Read once; rows do not pick up permission changes made after this adapter is built.
     */
    private boolean mIsArriveSure;
    private boolean mIsArriveUnseal;

    public ArriveVoyageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_voyage_list_new);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        mIsArriveSure = permissionAccess.hasPermissionByCode("Z.01.04.05");
        mIsArriveUnseal = permissionAccess.hasPermissionByCode("Z.01.04.06");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_root_ll);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_arriveConfirm_btn);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_arriveUnSeal_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, ArriveVoyageBean arriveVoyageItem) {
        helper.setText(R.id.item_arrive_voyage_list_loadDeptName_tv, arriveVoyageItem.getLoadPlaceName());
        helper.setText(R.id.item_arrive_voyage_list_voyageStatus_tv, arriveVoyageItem.getVoyageStatusValue());
        helper.setText(R.id.item_arrive_voyage_list_truckCode_tv, arriveVoyageItem.getTruckCode());
        // Shows total orders over total quantity, for example "12/340".
        helper.setText(R.id.item_arrive_voyage_list_loadedCount_tv, arriveVoyageItem.getTotalOrder() + "/" + arriveVoyageItem.getTotalQty());
        // Driver name and mobile are joined with a space.
        helper.setText(R.id.item_arrive_voyage_list_driver_tv, arriveVoyageItem.getDriverName1() + " " + arriveVoyageItem.getDriverMobile1());
        helper.setText(R.id.item_arrive_voyage_list_arriveCount_tv, String.valueOf(arriveVoyageItem.getDiscOrder()));
        helper.setText(R.id.item_arrive_voyage_list_amountFare_tv, String.valueOf(arriveVoyageItem.getTotalAmount()));
        helper.setText(R.id.item_arrive_voyage_list_arriveQty_tv, String.valueOf(arriveVoyageItem.getDiscCount()));
        helper.setText(R.id.item_arrive_voyage_list_transportNo_tv, CommonUtil.judgmentTxtValue(arriveVoyageItem.getTransportNo()));
        // The transport time goes through DateUtil.formatUnixToString before display.
        helper.setText(R.id.item_arrive_voyage_list_transportTime_tv, DateUtil.formatUnixToString(arriveVoyageItem.getTransportTime()));
        helper.setText(R.id.item_arrive_voyage_list_voyageNo_tv, CommonUtil.judgmentTxtValue(arriveVoyageItem.getVoyageNo()));
        helper.setText(R.id.item_arrive_voyage_list_kgsCbm_tv, CommonUtil.judgmentCostValue(String.valueOf(arriveVoyageItem.getTotalKgs())) + "kg / " + CommonUtil.judgmentCostValue(String.valueOf(arriveVoyageItem.getTotalCbm())) + "m³");
        // Both conditions must hold: the status string equals VoyageStatus.ON_PASSAGE's toString()
        // and the confirm permission is held. equals is called on getVoyageStatus(), so that value
        // must be non-null.
        if (arriveVoyageItem.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString()) && mIsArriveSure) {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveConfirm_btn, View.GONE);
        }
        // The same rule applies with the seal status and SealStatus.SEALED; getSealStatus() must
        // be non-null. GONE removes the button's space when it is hidden.
        if (arriveVoyageItem.getSealStatus().equals(SealStatus.SEALED.toString()) && mIsArriveUnseal) {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveUnSeal_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveUnSeal_btn, View.GONE);
        }
    }
}
