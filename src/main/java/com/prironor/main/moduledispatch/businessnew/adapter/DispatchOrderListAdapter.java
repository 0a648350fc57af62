/*
 * Binds delivery detail rows (DeliveryDtlListBean) for signing: consignee, goods, amounts, order
 * number, status, deliverer and delivery time. Four permissions, read once in the constructor,
 * decide which row controls appear. The refuse and sign buttons need both their permission and a
 * signin status of DELIVERY_DISPATCHING. The select checkbox and the print and navigation buttons
 * depend on permission alone. Button taps and checkbox changes are forwarded through the adapter's
 * item-child listeners along with the row position.
 */
package com.prironor.main.moduledispatch.businessnew.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;

/**
 * 配送运单明细列表Adapter
 */
public class DispatchOrderListAdapter extends BGARecyclerViewAdapter<DeliveryDtlListBean> {

    //配货单签收状态

    private static final String DELIVERY_SIGNIN = "16601";

    /**
     * This is the only status constant that fillData compares against, and it gates both the
     * refuse and sign buttons.
     */
    private static final String DELIVERY_DISPATCHING = "16602";

    private static final String DELIVERY_REFUSE = "16603";

    private boolean refuse;//true-有拒绝签收权限
    private boolean confirm; //true-有签收权限
    private boolean print; //true-有打印权限
    private boolean navigation; //true-有导航权限

    //该服务产品的运单号以红色显示
    private final String service = "10002";

    public DispatchOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dispatch_confirm_list);
        // Permissions are checked against the application context from X.app() and cached in
        // fields, so every bind uses the values read when this adapter was created.
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        this.refuse = permissionAccess.hasPermissionByCode(MenuPressionStatus.DISPATCH_REFUSE.toString());
        this.confirm = permissionAccess.hasPermissionByCode(MenuPressionStatus.DISPATCH_SIGN.toString());
        this.print=permissionAccess.hasPermissionByCode(MenuPressionStatus.DISCPATH_PRINT.toString());
        // The navigation permission is looked up by its literal code string, not through a
        // MenuPressionStatus entry.
        this.navigation = permissionAccess.hasPermissionByCode("Z.01.06.12");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_dispatch_confirm_dispatch_tv);//签收
        helper.setItemChildClickListener(R.id.item_dispatch_confirm_refuse_tv);//拒绝签收
        helper.setItemChildClickListener(R.id.item_dispatch_navigation_bt);//导航
        helper.setItemChildClickListener(R.id.item_customer_sign_order_print_btn);//打印
        helper.setItemChildCheckedChangeListener(R.id.item_dispatch_confirm_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeliveryDtlListBean model) {

        // Each visibility is set on both branches because views are recycled; skipping GONE would
        // leave a button from an earlier row visible. A row whose status is DELIVERY_SIGNIN shows
        // neither button, even when both permissions are held.
        if (DELIVERY_DISPATCHING.equals(model.getSigninStatus()) && refuse) {
            helper.setVisibility(R.id.item_dispatch_confirm_refuse_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatch_confirm_refuse_tv, View.GONE);
        }
        if (DELIVERY_DISPATCHING.equals(model.getSigninStatus()) && confirm) {
            helper.setVisibility(R.id.item_dispatch_confirm_dispatch_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatch_confirm_dispatch_tv, View.GONE);
        }
        // The checkbox follows the sign permission only, so it appears on rows in any signin
        // status.
        helper.setVisibility(R.id.item_dispatch_confirm_select_cbx, confirm 
                ? View.VISIBLE : View.GONE);

        helper.setVisibility(R.id.item_customer_sign_order_print_btn,print? View.VISIBLE:View.GONE);

        helper.setVisibility(R.id.item_dispatch_navigation_bt,navigation? View.VISIBLE:View.GONE);
        // Checked state comes from model.isSelect() on every bind, so a recycled checkbox shows
        // this row's selection rather than the previous row's.
        helper.setChecked(R.id.item_dispatch_confirm_select_cbx, model.isSelect());
        // money_tv shows the prepay and CCF amounts added by BigDecimalUtils.add from a
        // two-element array. Each amount is first passed through CommonUtil.judgmentCostValue.
        helper.setText(R.id.item_dispatch_confirm_tv1, model.getConsignee())
                .setText(R.id.item_dispatch_confirm_tv2, model.getItemDesc())
                .setText(R.id.item_dispatch_confirm_tv3, model.getConsigneeMobile())
                .setText(R.id.item_dispatch_confirm_tv4, "" + model.getItemQty())
                .setText(R.id.item_dispatch_confirm_tv5, model.getTotalAmountTf())
                .setText(R.id.item_dispatch_confirm_tv6, "" + model.getItemKgs())
                .setText(R.id.item_dispatch_confirm_tv7, model.getAmountCod())
                .setText(R.id.item_dispatch_confirm_amount_ccf_tv, model.getAmountCcf())
                .setText(R.id.item_dispatch_confirm_tv8, "" + model.getItemCbm())
                .setText(R.id.item_dispatch_confirm_tv9, model.getConsigneeAddress())
                .setText(R.id.item_dispatch_confirm_num_tv, model.getOrderNo())
                .setText(R.id.item_dispatch_confirm_tag_tv, model.getSigninStatusValue())
                .setText(R.id.item_dispatch_confirm_type_tv, model.getDeliveryWayValue())
                .setText(R.id.item_dispatch_confirm_delivery_tv, model.getDeliveryerName())
                .setText(R.id.item_dispatch_confirm_delivery_time_tv, DateUtil.formatLongDate(model.getDeliveryTime()))
                .setText(R.id.item_dispatch_confirm_money_tv, BigDecimalUtils.add(new String[]{CommonUtil.judgmentCostValue(model.getPrepayAmount()), CommonUtil.judgmentCostValue(model.getAmountCcf())}));

        // The order number turns red when serviceProduct equals service and black otherwise.
        // Setting a colour in both cases resets recycled rows.
        helper.setTextColor(R.id.item_dispatch_confirm_num_tv, ContextCompat.getColor(mContext,
                service.equals(model.getServiceProduct())
                        ? R.color.base_character_color_red
                        : R.color.base_character_color_black));
    }

}
