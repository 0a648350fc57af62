/*
 * Binds each PreOrderHdrOmsBean to one row of a RecyclerView list of pre-orders, built on the BGA
 * base adapter. The three flags passed to the constructor decide, for the whole list, whether rows
 * show their delete, update and print buttons. Taps on those buttons and on the row's root layout
 * reach the caller through the library's item-child click mechanism.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.PreOrderHdrOmsBean;

public class PreOrderHdrOmsAdapter extends BGARecyclerViewAdapter<PreOrderHdrOmsBean> {

    private boolean mIsDelete;
    private boolean mIsModify;
    private boolean mIsPrint;
    private UserBean    mUserBean;

    public PreOrderHdrOmsAdapter(RecyclerView recyclerView,Context context,boolean isDelete,boolean isModify,boolean isPrint){
        super(recyclerView, R.layout.order_item_pre_order_hdr_oms);
        // mContext must be assigned here because the user lookup below reads it.
        mContext = context;
        mIsDelete = isDelete;
        mIsModify = isModify;
        mIsPrint = isPrint;
        mUserBean = SharedPreferencesUser.getInstance().getUser(mContext);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering each id routes its clicks to the adapter's item-child click listener, where
        // the caller tells the buttons and the whole-row root layout apart by view id.
        helper.setItemChildClickListener(R.id.item_preOrderHdrOms_delete_btn);
        helper.setItemChildClickListener(R.id.item_preOrderHdrOms_update_btn);
        helper.setItemChildClickListener(R.id.item_preOrderHdrOms_print_btn);
        helper.setItemChildClickListener(R.id.item_preOrderHdrOms_root_layout);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreOrderHdrOmsBean model) {
        helper.setText(R.id.item_preOrderHdrOms_preOrderNo_tv, model.getPreOrderNo());
        // "0" means the pre-order has not been printed yet
        helper.setText(R.id.item_preOrderHdrOms_printStatus_tv,
                "0".equals(model.getPrintStatus())? "未打印" : "已打印");
        helper.setText(R.id.item_preOrderHdrOms_discDept_tv, model.getDiscDeptName());

        helper.setText(R.id.item_preOrderHdrOms_date_tv, DateUtil.formatLongDate(model.getPreOrderDate()));
        // Shows the description with the quantity in brackets, for example "Box" and 3 give
        // "Box(3)"; a null String from a getter appears as the text null.
        helper.setText(R.id.item_preOrderHdrOms_itemDesc_tv, model.getItemDesc()+"("+model.getItemQty()+")");
        helper.setText(R.id.item_preOrderHdrOms_amount_tv, model.getAmountFreight()+"("+CommonUtil.judgmentTxtValue(model.getAmountFreightPtValue())+")");
        helper.setText(R.id.item_preOrderHdrOms_delivery_tv, model.getForDeliveryValue()+"("+model.getAmountShf()+")");
        // Visibility is set on every bind, both ways, because RecyclerView reuses row views and a
        // recycled row would otherwise keep an older state; GONE also removes the button's space.
        helper.setVisibility(R.id.item_preOrderHdrOms_delete_btn,mIsDelete ? View.VISIBLE :View.GONE);
        helper.setVisibility(R.id.item_preOrderHdrOms_update_btn, mIsModify?View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_preOrderHdrOms_print_btn,mIsPrint?View.VISIBLE:View.GONE);
    }


}
