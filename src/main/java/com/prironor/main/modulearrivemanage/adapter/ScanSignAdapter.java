/*
 * Binds each SignOrderBean into a row of the scan-sign list, showing the order number, consignee
 * and shipper contacts, route, goods figures, fees and arrival time. The sign button's visibility
 * comes from a permission looked up once in the constructor and reused for every row. Each row's
 * checkbox mirrors the bean's selection flag. Sign-button clicks and checkbox changes are
 * registered as item-child events, so the screen holding the adapter handles them through the
 * adapter's listeners.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBean;
import com.prironor.main.modulebase.cache.PermissionAccess;

/**
 * @desc   : 扫码签收
 */
public class ScanSignAdapter extends BaseSelectRecyclerAdapter<SignOrderBean>{

    /**
     * Cached for the adapter's lifetime, so a permission change shows only when a new adapter is
     * built.
     */
    private boolean mIsSign;
    public ScanSignAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_scan_sign);
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        mIsSign = permissionAccess.hasPermissionByCode("Z.01.04.15.02");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_sign_sign_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_sign_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, SignOrderBean orderSignListEntity) {

        // 签收权限控制签收按钮显示
        if (mIsSign) {
            // Both branches set visibility because a recycled row keeps whatever the previous item
            // left.
            viewHolderHelper.setVisibility(R.id.item_sign_sign_btn, View.VISIBLE);
        } else {
            viewHolderHelper.setVisibility(R.id.item_sign_sign_btn, View.GONE);
        }
        // Reset from the bean on every bind, so a recycled row never shows another order's
        // selection.
        viewHolderHelper.setChecked(R.id.item_sign_select_cbx, orderSignListEntity.isSelect());

        viewHolderHelper.setText(R.id.item_sign_orderNo_tv, orderSignListEntity.getOrder_no());
        // Name and mobile are joined with no separator between them.
        viewHolderHelper.setText(R.id.item_sign_consignee_tv, CommonUtil.judgmentTxtValue(orderSignListEntity.getConsignee()) + CommonUtil.judgmentTxtValue(orderSignListEntity.getConsignee_mobile()));
        // TextUtils.isEmpty is true for both null and "", and either one drops the parenthesised
        // destination. For example, bill "A", disc "B" and dest "C" show "A→B(C)", while an empty
        // dest shows "A→B".
        if (TextUtils.isEmpty(orderSignListEntity.getDest_dept_name())) {
            viewHolderHelper.setText(R.id.item_sign_line_tv,  orderSignListEntity.getBill_dept_name() + "\u2192" + orderSignListEntity.getDisc_dept_name());
        } else {
            viewHolderHelper.setText(R.id.item_sign_line_tv,  orderSignListEntity.getBill_dept_name() + "\u2192" + orderSignListEntity.getDisc_dept_name() + "(" + orderSignListEntity.getDest_dept_name() + ")" );
        }
        viewHolderHelper.setText(R.id.item_sign_shipper_tv, CommonUtil.judgmentTxtValue(orderSignListEntity.getShipper()) + CommonUtil.judgmentTxtValue(orderSignListEntity.getShipper_mobile()));
        viewHolderHelper.setText(R.id.item_sign_itemKgs_tv, CommonUtil.judgmentTxtValue(orderSignListEntity.getItem_kgs()));
        viewHolderHelper.setText(R.id.item_sign_itemCbm_tv, CommonUtil.judgmentTxtValue(orderSignListEntity.getItem_cbm()));
        viewHolderHelper.setText(R.id.item_sign_itemDesc_tv, orderSignListEntity.getItem_desc());
        viewHolderHelper.setText(R.id.item_sign_itemName_tv, orderSignListEntity.getItem_name());
        // Appending "" turns the quantity into a String, so the text overload of setText is
        // chosen.
        viewHolderHelper.setText(R.id.item_sign_itemQty_tv, orderSignListEntity.getItem_qty() + "");
        viewHolderHelper.setText(R.id.item_sign_itemPkg_tv, CommonUtil.judgmentTxtValue(orderSignListEntity.getItem_pkg()));
        // Any amount above zero shows 是, and zero or a negative amount shows 否: 5.0 gives 是 and
        // 0.0 gives 否.
        viewHolderHelper.setText(R.id.item_sign_isBj_tv, orderSignListEntity.getAmount_bzf() > 0.0 ? "是" : "否");
        viewHolderHelper.setText(R.id.item_sign_amountShf_tv, String.valueOf(orderSignListEntity.getAmount_shf()));
        // Calling equals on the literal tolerates a null value. Only "1" shows 送货; null or any
        // other code shows 自提.
        viewHolderHelper.setText(R.id.item_sign_delivery_type_tv, "1".equals(orderSignListEntity.getFor_delivery()) ? "送货" : "自提");
        viewHolderHelper.setText(R.id.item_sign_amountCod_tv, String.valueOf(orderSignListEntity.getAmount_cod()));
        viewHolderHelper.setText(R.id.item_sign_amountTotal_tv, String.valueOf(orderSignListEntity.getTotal_amount()));
        viewHolderHelper.setText(R.id.item_sign_fbArriveTime_tv, DateUtil.formatLongDate(orderSignListEntity.getFbrk_time()));
        viewHolderHelper.setText(R.id.item_sign_md_profit_tv, CommonUtil.judgmentCostValue(orderSignListEntity.getDisc_profit()));
    }
}
