/*
 * Binds one voyage row: plain text fields, a loaded summary, and seven clickable views whose
 * visibility depends on permissions and voyage status. The six permission flags are read once when
 * the adapter is created, so a permission change shows only in a newly built adapter. On every
 * bind, fillData combines those flags with the row's status and lock flag. Clicks on the row and
 * its buttons go to the item-child click listener, and the owner of the adapter handles them.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

/**
 * 车次列表行。操作按钮按权限（构造时读取一次）和车次状态显示：计划、配载中可删除；在途可撤销发车，
 * 锁定的在途车次可解锁。
 */
public class VoyageLoadListAdapter extends BGARecyclerViewAdapter<VoyageLoadBean> {
    /**
     * Set only in the constructor; each flag gates one action button in fillData.
     */
    private boolean mDelete;
    private boolean mPrintVoyageDtl;
    private boolean mPrintVoyage;
    private boolean mCancelSend;
    private boolean mUnlock;
    private boolean mWeightRegister;

    public VoyageLoadListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_load_list);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        mDelete = permissionAccess.hasPermissionByCode(MenuPressionStatus.VoyageLoad.DELETE_VOYAGE);
        mPrintVoyageDtl = permissionAccess.hasPermissionByCode(MenuPressionStatus.VoyageLoad.PRINT_VOYAGE_DTL);
        mPrintVoyage = permissionAccess.hasPermissionByCode(MenuPressionStatus.VoyageLoad.PRINT_VOYAGE);
        mCancelSend = permissionAccess.hasPermissionByCode(MenuPressionStatus.VoyageLoad.CANCEL_SEND);
        mUnlock = permissionAccess.hasPermissionByCode(MenuPressionStatus.VoyageLoad.VOYAGE_UNLOCK);
        mWeightRegister = permissionAccess.hasPermissionByCode(MenuPressionStatus.VoyageLoad.WEIGHT_REGISTER);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The row root is registered too, so tapping the row itself reaches the same listener as
        // the buttons.
        helper.setItemChildClickListener(R.id.item_voyage_load_list_root_ll);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_delete_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_printVoyageDtl_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_printVoyage_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_cancel_send_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_un_lock_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_weightRegister_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadBean voyage) {
        helper.setText(R.id.item_voyage_load_list_voyageNo_tv, CommonUtil.judgmentTxtValue(voyage.getVoyageNo()));
        helper.setText(R.id.item_voyage_load_list_voyageStatus_tv, CommonUtil.judgmentTxtValue(voyage.getVoyageStatusValue()));
        helper.setText(R.id.item_voyage_load_list_discPlaceName_tv, CommonUtil.judgmentTxtValue(voyage.getDiscPlaceName()));
        helper.setText(R.id.item_voyage_load_list_truckCode_tv, CommonUtil.judgmentTxtValue(voyage.getTruckCode()));
        // Name and mobile are joined with one space, and judgmentTxtValue is applied to each part
        // separately.
        helper.setText(R.id.item_voyage_load_list_driver_tv, CommonUtil.judgmentTxtValue(voyage.getDriverName1())
                + " " + CommonUtil.judgmentTxtValue(voyage.getDriverMobile1()));
        // 票数/件数，重量/体积
        helper.setText(R.id.item_voyage_load_list_loaded_tv, voyage.getTotalOrder() + "/" + voyage.getTotalQty() + "  "
                + CommonUtil.formartNum(voyage.getTotalKgs()) + "kg / " + CommonUtil.formartNum(voyage.getTotalCbm()) + "m³");

        // Status strings are compared with the constant on the left, so a null status matches
        // nothing and hides every status-gated button.
        String status = voyage.getVoyageStatus();
        // Example: a PLANN or STOWAGE voyage shows the delete button when the user has delete
        // permission; an ON_PASSAGE voyage never does.
        boolean loading = VoyageStatus.PLANN.toString().equals(status) || VoyageStatus.STOWAGE.toString().equals(status);
        boolean onPassage = VoyageStatus.ON_PASSAGE.toString().equals(status);
        visible(helper, R.id.item_voyage_load_list_delete_btn, mDelete && loading);
        // Both print buttons and weight registration depend only on permission, whatever the
        // status.
        visible(helper, R.id.item_voyage_load_list_printVoyageDtl_btn, mPrintVoyageDtl);
        visible(helper, R.id.item_voyage_load_list_printVoyage_btn, mPrintVoyage);
        visible(helper, R.id.item_voyage_load_list_cancel_send_btn, mCancelSend && onPassage);
        // Unlock needs all three conditions: the permission, ON_PASSAGE status, and lockedStatus
        // exactly "1"; any other lock value, null included, hides it.
        visible(helper, R.id.item_voyage_load_list_un_lock_btn, mUnlock && onPassage && "1".equals(voyage.getLockedStatus()));
        visible(helper, R.id.item_voyage_load_list_weightRegister_btn, mWeightRegister);
    }

    private static void visible(BGAViewHolderHelper helper, int viewId, boolean show) {
        // GONE rather than INVISIBLE, so hidden buttons take no space in the row.
        helper.setVisibility(viewId, show ? View.VISIBLE : View.GONE);
    }
}
