/*
 * Binds MaterialOutTicket records into item_material_out_ticket_list rows, one text field per
 * ticket property. Approval status, amount and update time are transformed before display; the
 * other fields are shown as returned.
 */
package com.prironor.main.modulematerialmanage.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialOutTicket;

public class MaterialOutTicketListAdapter extends BGARecyclerViewAdapter<MaterialOutTicket> {

    public MaterialOutTicketListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_material_out_ticket_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MaterialOutTicket model) {
        helper.setText(R.id.item_material_out_ticket_ticket_code_tv, model.getOutstockCode());
        // Only the exact string "1" counts as audited (已审核); null, "0" or any other value shows as
        // not audited (未审核).
        helper.setText(R.id.item_material_out_ticket_audit_status_tv, ("1".equals(model.getIsApproval())?"已审核":"未审核"));
        helper.setText(R.id.item_material_out_ticket_out_type_tv, model.getOutstockTypeValue());
        helper.setText(R.id.item_material_out_ticket_use_user_name_tv, model.getUseUserName());
        helper.setText(R.id.item_material_out_ticket_use_dept_name_tv, model.getUseDeptName());
        // Amount and, two lines below, update time are not set directly but pass through
        // CommonUtil.formartNum and DateUtil.formatUnixToString, so those helpers decide how they
        // look.
        helper.setText(R.id.item_material_out_ticket_use_amount_tv, CommonUtil.formartNum(model.getOutstockAmount()));
        helper.setText(R.id.item_material_out_ticket_upd_user_name_tv, model.getUpdUser());
        helper.setText(R.id.item_material_out_ticket_upd_time_tv, DateUtil.formatUnixToString(model.getUpdTime()));
        helper.setText(R.id.item_material_out_ticket_remark_tv, model.getOutstockRemark());
    }
}
