/*
 * Binds each carrier department record to one row of a RecyclerView list. It writes the department
 * name, a combined manager contact line, the branch area and the address into the row's text
 * views. The row's modify and delete buttons are registered as child click targets, so a listener
 * set on the adapter receives taps on them.
 */
package com.prironor.main.modulecarriermanage.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulecarriermanage.R;
import com.prironor.main.modulecarriermanage.entity.param.TransCarrierDeptBean;

public class CarrierDeptAdapter extends BGARecyclerViewAdapter<TransCarrierDeptBean> {

    /**
     * Passes the row layout to the base class, then stores the context in the inherited mContext
     * field, since the base constructor used here takes only the RecyclerView and the layout id.
     */
    public CarrierDeptAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.carrier_manage_item_carrier_dept);
        this.mContext = context;
    }

    /**
     * Runs when a view holder is set up. Registering both button ids here makes their taps reach
     * the adapter's item-child click listener along with the row.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_carrierDept_modify_btn);
        helper.setItemChildClickListener(R.id.item_carrierDept_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransCarrierDeptBean model) {
        helper.setText(R.id.item_carrierDept_dept_tv, model.getDeptName());
        // 负责人信息：姓名 / 电话 / 手机，跳过空项
        String manInfo = "";
        if (!TextUtils.isEmpty(model.getManagerName())){
            manInfo = model.getManagerName();
        }
        // A separator is added only when manInfo already has text. Name "A", empty tel and mobile
        // "M" give "A / M"; only mobile "M" gives "M" with no leading slash.
        if (!TextUtils.isEmpty(model.getManagerTel())){
            if (TextUtils.isEmpty(manInfo)){
                manInfo = model.getManagerTel();
            }else {
                manInfo += " / " + model.getManagerTel();
            }
        }
        if (!TextUtils.isEmpty(model.getManagerMobile())){
            if (TextUtils.isEmpty(manInfo)){
                manInfo = model.getManagerMobile();
            }else {
                manInfo += " / " + model.getManagerMobile();
            }
        }
        // Always set, even to an empty string when all three parts are empty, so a recycled row
        // never keeps the previous item's manager text.
        helper.setText(R.id.item_carrierDept_managerInfo_tv, manInfo);
        // Branch area and address go through CommonUtil.judgmentTxtValue before display, while the
        // department name above is shown as received.
        helper.setText(R.id.item_carrierDept_branchArea_tv,
                CommonUtil.judgmentTxtValue(model.getBranchAreaName()));
        helper.setText(R.id.item_carrierDept_address_tv,
                CommonUtil.judgmentTxtValue(model.getAddress()));
    }
}
