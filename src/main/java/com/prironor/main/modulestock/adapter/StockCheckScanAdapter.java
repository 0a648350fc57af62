/*
 * Binds the orders of a stock check scan to rows: order number, total item quantity, expected and
 * scanned quantity, description and whether the order was scanned. The constructor reads two
 * manual-confirmation thresholds from the system config and two permission codes once, and every
 * row then reuses them. Colours flag progress: the scanned count changes colour as it grows from
 * zero towards the expected quantity, and excess orders have an orange order number. The
 * manual-confirm button appears only when the thresholds and permission allow it, and the photo
 * button follows the photo permission alone.
 */
package com.prironor.main.modulestock.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.StockOrderType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.StockOrderBean;

public class StockCheckScanAdapter extends BGARecyclerViewAdapter<StockOrderBean> {

    /**
     * 手工确认盘点数量与单据量阈值（最小）
     */
    private int manualConfirmationQty;
    /**
     * Minimum total item quantity an order must have before manual confirmation is offered, read
     * from the config entry's second parameter.
     */
    private int manualComfirmItemQty;
    /**
     * Whether the user may work order by order, which is required for manual confirmation.
     */
    private boolean stockByOrderNo;
    /**
     * Whether the photo upload button is shown on every row.
     */
    private boolean upPhoto;

    public StockCheckScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.stock_item_stock_check_scan);
        // 手工确认盘点数量与单据量阈值
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean configSystemBean = configSystemAccess.query("manualConfirmationQty");
        // parseInt throws NumberFormatException if the normalized config text is not an integer,
        // so building the adapter would fail.
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue1()));
        stockByOrderNo = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.01");
        upPhoto = new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.03");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The whole row is clickable as well as its two buttons, and all three reach the same
        // child-click listener.
        helper.setItemChildClickListener(R.id.item_stock_check_scan_root_layout);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_manualConfirm_btn);
        helper.setItemChildClickListener(R.id.item_stock_check_scan_upPhoto_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int i, StockOrderBean stockOrderBean) {
        helper.setText(R.id.item_stock_check_scan_orderNo_tv, stockOrderBean.getOrderNo());
        // itemQty is the order's total, stockQty the expected quantity and realQty the quantity
        // scanned so far.
        helper.setText(R.id.item_stock_check_scan_totalQty_tv, String.valueOf(stockOrderBean.getItemQty()));
        helper.setText(R.id.item_stock_check_scan_stockQty_tv, String.valueOf(stockOrderBean.getStockQty()));
        helper.setText(R.id.item_stock_check_scan_scanQty_tv, String.valueOf(stockOrderBean.getRealQty()));
        helper.setText(R.id.item_stock_check_scan_itemDesc_tv, stockOrderBean.getItemDesc());
        // The scan flag is normalized first; only "0" shows "否" (no) and any other value shows "是"
        // (yes).
        helper.setText(R.id.item_stock_check_scan_order_tv, CommonUtil.judgmentCostValue(stockOrderBean.getIsScan()).equals("0") ? "否" : "是");
        //设置颜色
        Resources resources = X.app().getResources();
        // When realQty exceeds stockQty the count is shown in the same colour as a full count.
        if (stockOrderBean.getRealQty() == 0) {
            //黑色
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_black));
        } else if (stockOrderBean.getRealQty() < stockOrderBean.getStockQty()) {
            //红色
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_red));
        } else if (stockOrderBean.getRealQty() >= stockOrderBean.getStockQty()) {
            //绿色
            helper.setTextColor(R.id.item_stock_check_scan_scanQty_tv, resources.getColor(R.color.base_character_color_green));
        }
        // Excess orders are marked by the colour of their order number; all others are reset to
        // black because rows are recycled.
        if (stockOrderBean.getStockOrderType().equals(StockOrderType.EXCESS.toString())) {
            //橙色
            helper.setTextColor(R.id.item_stock_check_scan_orderNo_tv, resources.getColor(R.color.base_character_color_orange));
        } else {
            //黑色
            helper.setTextColor(R.id.item_stock_check_scan_orderNo_tv, resources.getColor(R.color.base_character_color_black));
        }
        /**
         * 1、权限Z.01.07.01（盘点时是否允许按单作业）存在该权限
         * 2、单据单据状态的盘点数量小于单据总货量
         * 3、并且单据单据状态的盘点数量>=系统设置中手工确认盘点数量阈值
         * 4、单据整单数量>=系统设置中手工确认单据量阈值
         */
        if ((stockOrderBean.getRealQty() < stockOrderBean.getItemQty()) &&
                (stockOrderBean.getRealQty() >= manualConfirmationQty) &&
                (stockOrderBean.getItemQty() >= manualComfirmItemQty) && stockByOrderNo) {
            // Example: with thresholds 5 and 8, an order with itemQty 10 and realQty 6 shows the
            // button if the order-by-order permission is held, while realQty 10 or itemQty 7 hides
            // it.
            helper.setVisibility(R.id.item_stock_check_scan_manualConfirm_btn, View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled row does not keep the button from an earlier order.
            helper.setVisibility(R.id.item_stock_check_scan_manualConfirm_btn, View.GONE);
        }
        // Depends only on the permission read in the constructor, not on the order's own data.
        helper.setVisibility(R.id.item_stock_check_scan_upPhoto_btn, upPhoto ? View.VISIBLE : View.GONE);
    }
}
