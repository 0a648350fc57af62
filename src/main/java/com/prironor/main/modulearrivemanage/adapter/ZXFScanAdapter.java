/*
 * Binds ZXFScanBean results into rows showing the order number, route, weight, volume,
 * description, quantity with package, and the amount from getAmountZxf.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ZXFScanBean;
import com.prironor.main.modulebase.cache.PermissionAccess;

public class ZXFScanAdapter extends BGARecyclerViewAdapter<ZXFScanBean> {

    /**
     * Set once from the same permission code that ScanSignAdapter checks for its sign button.
     */
    private boolean mIsSign;

    public ZXFScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_zxf_scan);
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        mIsSign = permissionAccess.hasPermissionByCode("Z.01.04.15.02");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Only the base behavior is kept, and no child view of this row is registered here for
        // click or checked events.
        super.setItemChildListener(helper, viewType);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, ZXFScanBean zxfScanBean) {

        viewHolderHelper.setText(R.id.item_zxfScan_orderNo_tv, zxfScanBean.getOrderNo());
        if (TextUtils.isEmpty(zxfScanBean.getDestDeptName())) {
            // The destination department is appended in parentheses only when it is neither null
            // nor empty, giving "A→B" or "A→B(C)".
            viewHolderHelper.setText(R.id.item_zxfScan_line_tv,  zxfScanBean.getBillDeptName() + "\u2192" + zxfScanBean.getDiscDeptName());
        } else {
            viewHolderHelper.setText(R.id.item_zxfScan_line_tv,  zxfScanBean.getBillDeptName() + "\u2192" + zxfScanBean.getDiscDeptName() + "(" + zxfScanBean.getDestDeptName() + ")" );
        }
        viewHolderHelper.setText(R.id.item_zxfScan_itemKgs_tv, CommonUtil.judgmentTxtValue(zxfScanBean.getItemKgs()) + " kg");
        viewHolderHelper.setText(R.id.item_zxfScan_itemCbm_tv, CommonUtil.judgmentTxtValue(zxfScanBean.getItemCbm()) + " m\u00B3");
        viewHolderHelper.setText(R.id.item_zxfScan_itemDesc_tv, zxfScanBean.getItemDesc());
        // Quantity and package text are separated by one space, so 5 with package text "箱" shows
        // "5 箱".
        viewHolderHelper.setText(R.id.item_zxfScan_itemQty_tv,  zxfScanBean.getItemQty() + " " + CommonUtil.judgmentTxtValue(zxfScanBean.getItemPkg()));
        viewHolderHelper.setText(R.id.item_zxfScan_amountZxf_tv, String.valueOf(zxfScanBean.getAmountZxf()));
    }
}
