/*
 * Binds electronic-receipt rows to item views and decides per row which action buttons appear. The
 * update, delete and audit permissions are read once in the constructor, then combined with each
 * row's digital receipt status code during fillData. The three buttons are registered as child
 * click targets, so a listener set on the adapter receives their taps. Image paths in a row's
 * receiptUrl are split on commas, prefixed with Config.baseIp and shown in a four-column grid.
 */
package com.prironor.tms.modulereceipt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptElectronicBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiptElectronicAdapter extends BGARecyclerViewAdapter<ReceiptElectronicBean> {
    private Activity mActivity;
    /**
     * The three permission flags are fixed at construction, so a permission change only takes
     * effect in a newly created adapter.
     */
    private boolean isUpdate;
    private boolean isDelete;
    private boolean isAudit;

    public ReceiptElectronicAdapter(RecyclerView recyclerView, Activity mActivity) {
        super(recyclerView, R.layout.item_receipt_electronic);
        this.mActivity = mActivity;
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        this.isUpdate = permissionAccess.hasPermissionByCode("Z.01.24.06.01");
        this.isDelete = permissionAccess.hasPermissionByCode("Z.01.24.06.02");
        this.isAudit = permissionAccess.hasPermissionByCode("Z.01.24.06.03");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Without these registrations, taps on the three buttons would not reach the adapter's
        // child click listener.
        helper.setItemChildClickListener(R.id.item_receiptElectronic_update_btn);
        helper.setItemChildClickListener(R.id.item_receiptElectronic_delete_btn);
        helper.setItemChildClickListener(R.id.item_receiptElectronic_audit_btn);
    }

    /**
     * 数据填充
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReceiptElectronicBean model) {
        // Every branch sets VISIBLE or GONE explicitly because row views are recycled and would
        // otherwise keep the previous row's state. Update shows for 11951 or 11952, delete for
        // 11952 or 11953, and audit only for 11952. A row in 11952 with all three permissions
        // therefore shows all three buttons, while one in 11951 shows at most update.
        if (isUpdate &&
                ("11951".equals(model.getDigitalReceiptStatus()) ||
                        "11952".equals(model.getDigitalReceiptStatus()))) {
            helper.setVisibility(R.id.item_receiptElectronic_update_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_receiptElectronic_update_btn, View.GONE);
        }
        // 数字影像状态为11952或11953且有删除权限时显示删除按钮
        if (isDelete && ("11952".equals(model.getDigitalReceiptStatus()) ||
                "11953".equals(model.getDigitalReceiptStatus()))) {
            helper.setVisibility(R.id.item_receiptElectronic_delete_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_receiptElectronic_delete_btn, View.GONE);
        }
        if (isAudit && "11952".equals(model.getDigitalReceiptStatus())) {
            helper.setVisibility(R.id.item_receiptElectronic_audit_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_receiptElectronic_audit_btn, View.GONE);
        }
        helper.setText(R.id.item_receiptElectronic_orderNo_tv, CommonUtil.judgmentTxtValue(model.getOrderNo()));
        // Shows both statuses in one text, the digital status first, as "digital / receipt".
        helper.setText(R.id.item_receiptElectronic_status_tv, CommonUtil.judgmentTxtValue(model.getDigitalReceiptStatusValue()) + " / " +
                CommonUtil.judgmentTxtValue(model.getReceiptStatusValue()));
        helper.setText(R.id.item_receiptElectronic_itemDesc_tv, CommonUtil.judgmentTxtValue(model.getItemDesc()));
        helper.setText(R.id.item_receiptElectronic_customerName_tv, CommonUtil.judgmentTxtValue(model.getCustomerName()));
        helper.setText(R.id.item_receiptElectronic_customerMobile_tv, CommonUtil.judgmentTxtValue(model.getCustomerMobile()));

        helper.setText(R.id.item_receiptElectronic_hdType_tv, CommonUtil.judgmentTxtValue(model.getHdTypeValue()));
        helper.setText(R.id.item_receiptElectronic_receiptTime_tv, DateUtil.formatDate(model.getReceiptTime()));
        helper.setText(R.id.item_receiptElectronic_billDept_tv, CommonUtil.judgmentTxtValue(model.getBillDeptName()));
        helper.setText(R.id.item_receiptElectronic_discDept_tv, CommonUtil.judgmentTxtValue(model.getDiscDeptName()));
        // The upload block appears only when an upload user is set; the department is filled from
        // the same row even if empty.
        if (!TextUtils.isEmpty(model.getDigitalUploadUser())) {
            helper.setVisibility(R.id.item_receiptElectronic_digitalUpload_ll, View.VISIBLE);
            helper.setText(R.id.item_receiptElectronic_digitalUploadUser_tv, CommonUtil.judgmentTxtValue(model.getDigitalUploadUser()));
            helper.setText(R.id.item_receiptElectronic_digitalUploadDept_tv, CommonUtil.judgmentTxtValue(model.getDigitalUploadDeptName()));
        } else {
            helper.setVisibility(R.id.item_receiptElectronic_digitalUpload_ll, View.GONE);
        }
        // The audit block is keyed on the audit user alone; its time goes through formatLongDate,
        // unlike the receipt time above.
        if (!TextUtils.isEmpty(model.getDigitalAuditUser())) {
            helper.setVisibility(R.id.item_receiptElectronic_digitalAudit_ll, View.VISIBLE);
            helper.setText(R.id.item_receiptElectronic_digitalAuditUser_tv, CommonUtil.judgmentTxtValue(model.getDigitalAuditUser()));
            helper.setText(R.id.item_receiptElectronic_digitalAuditDept_tv, CommonUtil.judgmentTxtValue(model.getDigitalAuditDeptName()));
            helper.setText(R.id.item_receiptElectronic_digitalAuditTime_tv, DateUtil.formatLongDate(model.getDigitalAuditTime()));
            helper.setText(R.id.item_receiptElectronic_digitalAuditRemark_tv, CommonUtil.judgmentTxtValue(model.getDigitalAuditRemark()));
        } else {
            helper.setVisibility(R.id.item_receiptElectronic_digitalAudit_ll, View.GONE);
        }

        // 设置图片信息
        RecyclerView recyclerView = helper.getView(R.id.item_receiptElectronic_receiptUrl_rv);
        if (!StringUtils.isEmpty(model.getReceiptUrl())) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and ImageAdapter are built on every bind, so a recycled row
            // never shows the previous row's images.
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            ImageAdapter imageAdapter = new ImageAdapter(mActivity);
            // "a.jpg,b.jpg" yields two ImageModel entries, Config.baseIp + "a.jpg" and
            // Config.baseIp + "b.jpg", each with the fixed type value 1003.
            String[] receiptUrl = model.getReceiptUrl().split(",");

            List<ImageModel> modelList = new ArrayList<>();
            for (String s : receiptUrl) {
                modelList.add(new ImageModel(1003, Config.baseIp + s));
            }
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setNewData(modelList);
        } else {
            // Hidden when the URL field is empty, so recycled rows drop earlier images.
            recyclerView.setVisibility(View.GONE);
        }
    }
}
