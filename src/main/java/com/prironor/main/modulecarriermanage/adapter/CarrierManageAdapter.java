/*
 * Binds each carrier record to a row of the carrier management list. A row shows the carrier name,
 * owning department, a type / level line, a combined manager contact line, creator and creation
 * time, and, when present, updater and update time. Two flags given at construction decide for
 * every row whether the delete and modify buttons are shown. Both buttons are registered as child
 * click targets so a listener on the adapter receives their taps. Each visibility is set in both
 * branches on every bind, because rows are recycled and would otherwise keep an earlier item's
 * state.
 */
package com.prironor.main.modulecarriermanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecarriermanage.R;

/**
 * Describe : 承运商管理 入口Adapter
 */
public class CarrierManageAdapter extends BGARecyclerViewAdapter<TransferCarrierBean> {

    /**
     * Fixed at construction and applied to every row's delete button in fillData, so the whole
     * list either shows or hides deletion.
     */
    private boolean mIsDelete;
    /**
     * Same rule as mIsDelete, applied to the modify button of every row.
     */
    private boolean mIsModify;

    public CarrierManageAdapter(RecyclerView recyclerView, Context context, boolean isDelete, boolean isModify) {
        super(recyclerView, R.layout.carrier_manage_item_carrier_manage);
        this.mContext = context;
        this.mIsDelete = isDelete;
        this.mIsModify = isModify;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_carrierManage_modify_btn);
        helper.setItemChildClickListener(R.id.item_carrierManage_delete_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferCarrierBean model) {
        helper.setText(R.id.item_carrierManage_carrier_tv, model.getCarrierName());
        helper.setText(R.id.item_carrierManage_ownerDept_tv,
                CommonUtil.judgmentTxtValue(model.getOwnerDeptName()));
        // Type and level are always joined with " / ", whatever judgmentTxtValue returns for each
        // side. The manager line below instead drops empty parts.
        helper.setText(R.id.item_carrierManage_carrierInfo_tv,
                CommonUtil.judgmentTxtValue(model.getCarrierTypeValue())
                        + " / " + CommonUtil.judgmentTxtValue(model.getCarrierLevelValue()));
        // 负责人信息：姓名 / 电话 / 手机，跳过空项
        String manInfo = "";
        if (!TextUtils.isEmpty(model.getManagerName())){
            manInfo = model.getManagerName();
        }
        // The separator is added only after existing text. For example, name "A", tel "T" and an
        // empty mobile give "A / T"; an empty name with tel "T" gives just "T".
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
        helper.setText(R.id.item_carrierManage_managerInfo_tv, manInfo);
        helper.setText(R.id.item_carrierManage_insUser_tv,
                CommonUtil.judgmentTxtValue(model.getInsUser()));
        helper.setText(R.id.item_carrierManage_insTime_tv,
                DateUtil.formatLongDate(model.getInsTime()));
        // The update rows depend only on updUser being non-empty; updTime is formatted inside that
        // branch without a check of its own. The else branch hides both rows again, so a recycled
        // row from an updated carrier does not keep showing stale update fields.
        if (!TextUtils.isEmpty(model.getUpdUser())){
            helper.setVisibility(R.id.item_carrierManage_updUser_ll, View.VISIBLE);
            helper.setVisibility(R.id.item_carrierManage_updTime_ll, View.VISIBLE);
            helper.setText(R.id.item_carrierManage_updUser_tv,
                    CommonUtil.judgmentTxtValue(model.getUpdUser()));
            helper.setText(R.id.item_carrierManage_updTime_tv,
                    DateUtil.formatLongDate(model.getUpdTime()));
        }else {
            helper.setVisibility(R.id.item_carrierManage_updUser_ll, View.GONE);
            helper.setVisibility(R.id.item_carrierManage_updTime_ll, View.GONE);
        }

        // Set on every bind rather than once, so a recycled row still reflects the flags. When a
        // flag is false the button is GONE and takes no layout space.
        helper.setVisibility(R.id.item_carrierManage_delete_btn, mIsDelete ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.item_carrierManage_modify_btn, mIsModify ? View.VISIBLE : View.GONE);
    }

}
