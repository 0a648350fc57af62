/*
 * Binds ArriveSignItemBean rows to a list row showing order number, description and total, loaded
 * and arrived quantities. The constructor reads one permission and two thresholds once. fillData
 * combines these with the on-voyage flag set by the caller to choose, row by row, whether the
 * select checkbox and the manual-confirm button are shown. Taps and checkbox changes on the
 * registered child views go through the base adapter's item-child listeners. clearAllSelect and
 * selectAll set every row's select flag and rebind it.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

public class AllotScanAdapter extends BGARecyclerViewAdapter<ArriveSignItemBean> {
    /**
     * Permission flag read once in the constructor; one of three conditions for showing the select
     * checkbox.
     */
    private boolean selectArriveVoyage;
    private boolean isOnVoyage;
    /**
     * Minimum arrived quantity for the manual-confirm button, read from the config value.
     */
    private int manualConfirmationQty;
    /**
     * Minimum item quantity, read from the config's second value; it gates both the checkbox and
     * the manual-confirm button.
     */
    private int manualComfirmItemQty;
    private boolean selectSignArriveVoyage;

    public AllotScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign);

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.01.09.02");
        ConfigSystemBean manualConfirmationQtyConfig = configSystemAccess.query("manualConfirmationQty");
        // Both thresholds are read once. If a value is not an integer string after
        // judgmentCostValue, parseInt throws NumberFormatException and construction fails.
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(manualConfirmationQtyConfig.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(manualConfirmationQtyConfig.getParamValue1()));
    }

    /**
     * Only stores the flag; rows already bound keep their old checkbox state until they are bound
     * again.
     */
    public void setOnVoyage(boolean onVoyage) {
        isOnVoyage = onVoyage;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveSignItemBean arriveSignItem) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, arriveSignItem.isSelect());
        helper.setText(R.id.item_arrive_sign_orderNo_tv, arriveSignItem.getNo());
        helper.setText(R.id.item_arrive_sign_itemDesc_tv, arriveSignItem.getItemDesc());
        helper.setText(R.id.item_arrive_sign_totalQty_tv, String.valueOf(arriveSignItem.getItemQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv, String.valueOf(arriveSignItem.getLoadQty()));
        helper.setText(R.id.item_arrive_sign_signQty_tv, String.valueOf(arriveSignItem.getArrivedQty()));
        final Resources resources = X.app().getResources();
        // Red whenever arrived differs from loaded, above or below; green only on an exact match.
        if (arriveSignItem.getLoadQty() != arriveSignItem.getArrivedQty()) {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_red));
        } else {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_green));
        }

        // INVISIBLE keeps the checkbox's layout space when it is hidden.
        if (selectArriveVoyage && isOnVoyage && arriveSignItem.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.INVISIBLE);
        }

        // Example with thresholds 5 and 8: itemQty 10 and arrived 6 shows the button (6 < 10, 6 >=
        // 5, 10 >= 8). It is hidden once arrived reaches 10. This button is not gated by a
        // permission here.
        if (arriveSignItem.getArrivedQty() < arriveSignItem.getItemQty()
                && arriveSignItem.getArrivedQty() >= manualConfirmationQty
                && arriveSignItem.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_arrive_sign_root_layout);
        helper.setItemChildClickListener(R.id.item_arrive_sign_detail_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_sign_select_cbx);
    }

    /**
     * Rebinds each row with notifyItemChanged so its checkbox matches the flag; an empty list does
     * nothing.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Marks every row, including rows whose checkbox is hidden.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}
