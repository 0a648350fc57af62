/*
 * Binds ArriveSignItemBean rows for signing. Each row shows the goods and package text, weight and
 * volume, quantities, a route of departments, and a match or mismatch icon. Three permission flags
 * and two thresholds are read once in the constructor. fillData combines them with the caller's
 * on-voyage flag to decide whether the select checkbox and the manual-confirm button appear. Child
 * clicks, including taps on the order number, and checkbox changes go through the base adapter's
 * item-child listeners. clearAllSelect and selectAll update every row's flag and rebind it.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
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

public class ArriveSignAdapter extends BGARecyclerViewAdapter<ArriveSignItemBean> {

    /**
     * Holding either of these two permissions is enough to show the select checkbox during a
     * voyage.
     */
    private boolean selectArriveVoyage;
    private boolean selectSignArriveVoyage;
    private boolean isOnVoyage;
    /**
     * Required for the manual-confirm button to appear at all.
     */
    private boolean signALl;
    private int manualConfirmationQty;
    private int manualComfirmItemQty;

    public ArriveSignAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign);
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.07");
        selectSignArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.08");
        signALl = permissionAccess.hasPermissionByCode("Z.01.04.01");
        ConfigSystemBean manualConfirmationQtyConfig = configSystemAccess.query("manualConfirmationQty");
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(manualConfirmationQtyConfig.getParamValue()));
        // The thresholds are parsed once. A value that is not an integer string after
        // judgmentCostValue makes parseInt throw, so the adapter cannot be built.
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(manualConfirmationQtyConfig.getParamValue1()));
    }

    public void setOnVoyage(boolean onVoyage) {
        // Stores the flag without notifying; bound rows update only when they are bound again.
        isOnVoyage = onVoyage;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, ArriveSignItemBean arriveSignItem) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, arriveSignItem.isSelect());
        helper.setText(R.id.item_arrive_sign_orderNo_tv, arriveSignItem.getNo());
        // The package label is appended only when the package text is non-empty.
        if (TextUtils.isEmpty(arriveSignItem.getItemPkg())) {
            helper.setText(R.id.item_arrive_sign_itemDesc_tv, "货名:" + arriveSignItem.getItemDesc());
        } else {
            helper.setText(R.id.item_arrive_sign_itemDesc_tv, "货名:" + arriveSignItem.getItemDesc() + "  包装:" + arriveSignItem.getItemPkg());
        }
        helper.setText(R.id.item_arrive_sign_kgsCbm_tv, "重量/体积:" + arriveSignItem.getItemKgs() + "kg / " + arriveSignItem.getItemCbm() + "m³");
        helper.setText(R.id.item_arrive_sign_totalQty_tv, String.valueOf(arriveSignItem.getItemQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv, String.valueOf(arriveSignItem.getLoadQty()));
        helper.setText(R.id.item_arrive_sign_signQty_tv, String.valueOf(arriveSignItem.getArrivedQty()));
        // The destination is shown in brackets only when it is non-empty, so rows read either
        // "bill → disc（dest）" or "bill → disc". Each part passes through judgmentTxtValue.
        if (!TextUtils.isEmpty(arriveSignItem.getDestDeptName())) {
            helper.setText(R.id.item_arrive_sign_dept_tv, CommonUtil.judgmentTxtValue(arriveSignItem.getBillDeptName())
                    + " → " + CommonUtil.judgmentTxtValue(arriveSignItem.getDiscDeptName()) + "（" + CommonUtil.judgmentTxtValue(arriveSignItem.getDestDeptName()) + "）");
        } else {
            helper.setText(R.id.item_arrive_sign_dept_tv, CommonUtil.judgmentTxtValue(arriveSignItem.getBillDeptName())
                    + " → " + CommonUtil.judgmentTxtValue(arriveSignItem.getDiscDeptName()));
        }
        final Resources resources = X.app().getResources();
        // One comparison drives both the colour and the icon: any difference between loaded and
        // arrived gives red and the wrong mark; equality gives green and the check mark.
        if (arriveSignItem.getLoadQty() != arriveSignItem.getArrivedQty()) {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_red));
            helper.setImageResource(R.id.item_arrive_sign_signStatus_iv, R.mipmap.base_wrong_mark);
        } else {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_green));
            helper.setImageResource(R.id.item_arrive_sign_signStatus_iv, R.mipmap.base_check_mark);
        }

        // INVISIBLE keeps the checkbox's space when hidden.
        if ((selectArriveVoyage || selectSignArriveVoyage) && isOnVoyage && arriveSignItem.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.INVISIBLE);
        }

        // Example with thresholds 5 and 8 and the permission held: itemQty 10 and arrived 6 shows
        // the button. Arrived 4 hides it (below 5), and so does arrived 10 (no longer short).
        if (signALl && arriveSignItem.getArrivedQty() < arriveSignItem.getItemQty()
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
        helper.setItemChildClickListener(R.id.item_arrive_sign_orderNo_tv);
        helper.setItemChildClickListener(R.id.item_arrive_sign_detail_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_sign_select_cbx);
    }

    /**
     * Clears every row's flag and rebinds each row; an empty list does nothing.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Selects every row, including rows whose checkbox is hidden.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}
