/*
 * Binds VoyageLoadingItemBean rows into a RecyclerView item that shows an order's quantities,
 * freight and description and offers select, unload, detail and manual-confirm controls. The
 * constructor reads three permission flags and two numeric thresholds once. fillData combines
 * those values with each item's selected, local and total quantities to choose text colors and
 * which controls appear. The canLoad flag is applied last and hides the two load-changing buttons
 * whatever the earlier checks decided. The two select-all helpers change every bean's select flag
 * and rebind each row.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

public class VoyageLoadingAdapter extends BGARecyclerViewAdapter<VoyageLoadingItemBean> {
    /**
     * Permission flags are read once in the constructor, so a permission change only takes effect
     * in a newly built adapter. Either of the first two lets the row checkbox show, and loadAll
     * gates the manual-confirm button.
     */
    private boolean selectVoyageLoad;
    private boolean selectSignVoyageLoad;
    private boolean loadAll;
    /*手动确定的最小配载数量*/
    private int manualConfirmationQty;
    /**
     * Minimum total item quantity, read from paramValue1 of the same config entry, that an item
     * needs before its checkbox or manual-confirm button can appear.
     */
    private int manualComfirmItemQty;

    private boolean canLoad;

    public VoyageLoadingAdapter(RecyclerView recyclerView, boolean canLoad) {
        super(recyclerView, R.layout.voyage_load_item_voyage_loading);
        PermissionAccess userPermissionAccess = new PermissionAccess(X.app());
        selectVoyageLoad = userPermissionAccess.hasPermissionByCode("Z.01.02.07");
        selectSignVoyageLoad = userPermissionAccess.hasPermissionByCode("Z.01.02.10");
        loadAll = userPermissionAccess.hasPermissionByCode("Z.01.02.01");
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean configSystemBean = configSystemAccess.query("manualConfirmationQty");
        // Integer.parseInt throws NumberFormatException unless the text from judgmentCostValue is
        // a whole number, and that would fail construction of the adapter.
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemBean.getParamValue1()));

        this.canLoad = canLoad;
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, final VoyageLoadingItemBean itemBean) {
        // Rows are recycled, so every visual state, including both branches of each choice below,
        // is set on every bind.
        helper.setChecked(R.id.item_voyage_loading_select_cbx, itemBean.isSelect());
        // Example: selectQty 0 gives black; selectQty 3 with localQty 0 gives green; selectQty 3
        // with localQty 2 gives red.
        if (itemBean.getSelectQty() == 0) {    //未配载
            helper.setTextColor(R.id.item_voyage_loading_loadQty_tv, X.app().getResources().getColor(R.color.base_character_color_black));
        } else {   //已配载
            if (itemBean.getLocalQty() == 0) {   //全部配载
                helper.setTextColor(R.id.item_voyage_loading_loadQty_tv, X.app().getResources().getColor(R.color.base_character_color_green));   //绿色表示全配
            } else {
                helper.setTextColor(R.id.item_voyage_loading_loadQty_tv, X.app().getResources().getColor(R.color.base_character_color_red));  //红色表示部配
            }
        }
        // A switch on a String throws NullPointerException when the value is null, so every bean
        // must carry a non-null service level.
        String severLevel = itemBean.getServiceLevel();
        // Only these three codes set a level color; any other code sets the default black.
        switch (severLevel) {
            case "13101":
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_green));
                break;
            case "13102":
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.orange));
                break;
            case "13103":
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_red));
                break;
            default:
                helper.setTextColor(R.id.item_voyage_loading_orderNo_tv, ContextCompat.getColor(mContext, R.color.base_character_color_black));
                break;
        }
        // The urgent tag shows only when the normalized forUrgent text is exactly "1".
        helper.setVisibility(R.id.item_voyage_loading_forUrgent_tv, "1".equals(CommonUtil.judgmentTxtValue(itemBean.getForUrgent())) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.item_voyage_loading_orderNo_tv, itemBean.getNo());
        //增加颜色方法
        helper.setText(R.id.item_voyage_loading_itemDesc_tv, Html.fromHtml(CommonUtil.judgmentTxtValue(itemBean.getItemDesc()) + ", <font color='#ff9000'>" + itemBean.getItemKgs() + "</font>kg, <font color='#ff9000'>" + itemBean.getItemCbm() + "</font>m³"));
        helper.setText(R.id.item_voyage_loading_totalQty_tv, String.valueOf(itemBean.getItemQty()));
        helper.setText(R.id.item_voyage_loading_stockQty_tv, String.valueOf(itemBean.getLocalQty()));
        helper.setText(R.id.item_voyage_loading_loadQty_tv, String.valueOf(itemBean.getSelectQty()));
        helper.setText(R.id.item_voyage_loading_amountFreight_tv, CommonUtil.judgmentCostValue(itemBean.getAmountFreight() + ""));  //设置运单费用
        // The detail button appears only when BarcodeType classifies the number as ORDER; any
        // other type hides it.
        if (BarcodeType.barcodeType(itemBean.getNo()) == BarcodeType.ORDER) {
            helper.setVisibility(R.id.item_voyage_loading_detail_btn, View.VISIBLE);  //显示获取子单明细按钮
        } else {
            helper.setVisibility(R.id.item_voyage_loading_detail_btn, View.GONE);    //隐藏获取子单明细按钮
        }
        if (itemBean.getSelectQty() > 0) {
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.VISIBLE);  //显示卸载按钮
        } else {
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.GONE);    //隐藏卸载按钮
        }
        // INVISIBLE keeps the checkbox's space so the row layout does not shift. Example: with
        // manualComfirmItemQty 5, an item of 4 hides the box even when the user has permission.
        if ((selectVoyageLoad || selectSignVoyageLoad) && itemBean.getItemQty() >= manualComfirmItemQty) {
            helper.setVisibility(R.id.item_voyage_loading_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_select_cbx, View.INVISIBLE);
        }
        // Example with manualConfirmationQty 2 and manualComfirmItemQty 5: itemQty 10 and
        // selectQty 3 show the button, while selectQty 1 or 10 hides it, because selectQty must be
        // at least 2 and below itemQty.
        if (loadAll && (itemBean.getSelectQty() < itemBean.getItemQty()) && (itemBean.getSelectQty() >= manualConfirmationQty) && (itemBean.getItemQty() >= manualComfirmItemQty)) {
            //手动配载按钮
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.GONE);
        }

        // Runs after the checks above so it overrides their result; the checkbox and detail button
        // keep their earlier visibility.
        if (!canLoad) {
            helper.setVisibility(R.id.item_voyage_loading_manualConfirm_btn, View.GONE);
            helper.setVisibility(R.id.item_voyage_loading_unload_btn, View.GONE);
        }
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The super call keeps the base registrations. Each id below routes clicks on that view to
        // the adapter's child click listener, and the checkbox reports checked changes instead.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_voyage_loading_root_layout);
        helper.setItemChildClickListener(R.id.item_voyage_loading_orderNo_ll);
        helper.setItemChildClickListener(R.id.item_voyage_loading_unload_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_detail_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_voyage_loading_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_voyage_loading_select_cbx);
    }

    /**
     * Notifies each position separately, so every row is rebound through fillData and its checkbox
     * is redrawn from the bean.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Sets the flag on every bean, even where fillData hides the checkbox, so callers reading the
     * select flags get all rows.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}
