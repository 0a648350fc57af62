/*
 * Binds each CodBankEdit record to one row of a RecyclerView list. The constructor checks three
 * permission codes once and keeps the answers as flags. fillData copies the record's text fields
 * into the row and formats the apply time. It shows the operation area only when the audit status
 * is "15301", and sets the three buttons' visibility from the cached flags. setItemChildListener
 * registers the three buttons so their taps reach the adapter's item-child click callback.
 */
package com.prironor.main.modulecodinfochange.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulecodinfochange.R;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;

/**
 * 代收款信息修改申请列表适配器
 */
public class CodInfoChangeListAdapter extends BGARecyclerViewAdapter<CodBankEdit> {

    /**
     * These flags are set only in the constructor, so a permission change after the adapter is
     * built has no effect until a new adapter is created.
     */
    private boolean cancel;
    private boolean edit;
    private boolean audit;

    public CodInfoChangeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_cod_info_change_list);

        // Each permission code is checked once here, and the resulting flag then applies to every
        // row the adapter binds.
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        cancel= permissionAccess.hasPermissionByCode("Z.05.09.05");
        edit= permissionAccess.hasPermissionByCode("Z.05.09.03");
        audit= permissionAccess.hasPermissionByCode("Z.05.09.04");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CodBankEdit item) {
        helper.setText(R.id.item_cod_info_change_orderNo_tv,item.getOrderNo());
        helper.setText(R.id.item_cod_info_change_audit_status_tv,item.getAuditStatusValue());
        helper.setText(R.id.item_cod_info_change_apply_type_tv,item.getApplyTypeValue());
        helper.setText(R.id.item_cod_info_change_change_type_tv,item.getEditTypeValue());
        helper.setText(R.id.item_cod_info_change_apply_reason_tv,item.getApplyReason());
        helper.setText(R.id.item_cod_info_change_apply_time_tv, DateUtil.formatLongDate(item.getApplyTime()));

        // 15301：待审核状态才显示操作区
        boolean status = "15301".equals(item.getAuditStatus());
        // The comparison calls equals on the literal, so a null or any other status hides the area
        // instead of throwing. The three button flags below are applied whatever the status is.
        helper.setVisibility(R.id.item_cod_info_change_operate_la, status ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_cod_info_change_back_out_bt, cancel ? View.VISIBLE :View.GONE);
        helper.setVisibility(R.id.item_cod_info_change_edit_bt, edit ? View.VISIBLE :View.GONE);
        helper.setVisibility(R.id.item_cod_info_change_audit_bt, audit ? View.VISIBLE :View.GONE);
    }

    /**
     * 设置监听器
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The super call keeps the base class's own listener setup, and the three ids are then
        // added to it.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_cod_info_change_back_out_bt);
        helper.setItemChildClickListener(R.id.item_cod_info_change_edit_bt);
        helper.setItemChildClickListener(R.id.item_cod_info_change_audit_bt);

    }

}
