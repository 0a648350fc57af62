/*
 * Shows one change request, with its new amounts, reason and photos, next to details of the order
 * it belongs to, and can let the user approve or reject it. The request bean and an audit flag
 * come in through the intent. initView fills the order number and status from the bean at once,
 * then asks the presenter for the full request by apply id and for the order by order number; the
 * replies arrive in showCodEditInfo and showOrderInfo. Approve goes straight to the presenter,
 * while reject first collects a reason in ReasonDialog and sends it from dismiss.
 * afterOperateSuccess returns RESULT_OK, so the list that started this screen for result reloads.
 */
package com.prironor.main.modulecodinfochange.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.view.dialog.ReasonDialog;
import com.prironor.main.modulecodinfochange.R;
import com.prironor.main.modulecodinfochange.contract.CodeAndAccountChangeContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.presenter.CodeAndAccountChangePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：代收款变更详情-代收款变更
 */
public class CodeChangeInfoActivity extends BaseActivity<CodeAndAccountChangePresenter> implements CodeAndAccountChangeContract.View, ReasonDialog.OnReasonDismissListener {

    private TextView mOrderNoTv;
    private TextView mApplyStatusTv;
    private TextView mItemDescTv;
    private TextView mAmountCodTv;
    private TextView mContractNoTv;
    private TextView mShipperTv;
    private TextView mBankInfoTv;
    private TextView mBillDeptNameTv;
    private TextView mDiscDeptNameTv;
    private TextView mOrderDateTv;

    private TextView mAmountCodNewTv;
    private TextView mAmountGpfTv;
    private TextView mCodReasonTv;
    private RecyclerView mPhotoGridView;
    private TextView mApplyUserTv;
    private TextView mApplyDeptNameTv;
    private TextView mApplyTimeTv;

    private TextView mAuditUserTv;
    private TextView mAuditDeptNameTv;
    private TextView mAuditTimeTv;
    private TextView mRefuseReasonTv;

    private LinearLayout mOperationLa;
    private Button mAuditBt;
    private Button mRefuseBt;

    private ReasonDialog mRefuseDialog;

    /**
     * In the shown list code this is true only when the screen was opened from a row's audit
     * button; it decides whether the approve and reject bar is shown.
     */
    private boolean isAudit;
    /**
     * Row bean passed by the list; it supplies the apply id and order number for every presenter
     * call here.
     */
    private CodBankEdit mEditBean;

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        isAudit = intent.getBooleanExtra("audit", false);
        // Requires extras that hold the bean under the CodBankEdit class name; with no extras at
        // all this line throws.
        mEditBean = (CodBankEdit) intent.getExtras().getSerializable(CodBankEdit.class.getName());
        mPresenter = new CodeAndAccountChangePresenter(this);
    }

    @Override
    protected int initLayout() {
        int layout = R.layout.activity_cod_info_change_detalis;

        return layout;
    }

    @Override
    protected void initView() {
        setToolbarTitle("代收变更信息");

        mOrderNoTv = findViewById(R.id.cod_info_change_details_order_no_tv);
        mApplyStatusTv = findViewById(R.id.cod_info_change_details_audit_status_tv);

        mItemDescTv = findViewById(R.id.layout_cod_info_change_item_desc_tv);
        mAmountCodTv = findViewById(R.id.layout_cod_info_change_amount_cod_tv);
        mContractNoTv = findViewById(R.id.layout_cod_info_change_contract_no_tv);
        mShipperTv = findViewById(R.id.layout_cod_info_change_shipper_tv);
        mBankInfoTv = findViewById(R.id.layout_cod_info_change_bank_info_tv);
        mBillDeptNameTv = findViewById(R.id.layout_cod_info_change_bill_dept_name_tv);
        mDiscDeptNameTv = findViewById(R.id.layout_cod_info_change_disc_dept_name_tv);
        mOrderDateTv = findViewById(R.id.layout_cod_info_change_order_time_tv);
        mAmountCodNewTv = findViewById(R.id.cod_info_change_details_amount_new_cod_tv);
        mAmountGpfTv = findViewById(R.id.cod_info_change_details_amount_gpf_tv);
        mCodReasonTv = findViewById(R.id.cod_info_change_details_apply_reason_tv);
        mPhotoGridView = findViewById(R.id.cod_info_change_details_photo_rv);
        mApplyUserTv = findViewById(R.id.cod_info_change_details_apply_user_tv);
        mApplyDeptNameTv = findViewById(R.id.cod_info_change_details_apply_dept_tv);
        mApplyTimeTv = findViewById(R.id.cod_info_change_details_apply_time_tv);
        mAuditUserTv = findViewById(R.id.cod_info_change_details_audit_user_tv);
        mAuditDeptNameTv = findViewById(R.id.cod_info_change_details_audit_dept_tv);
        mAuditTimeTv = findViewById(R.id.cod_info_change_details_audit_time_tv);
        mRefuseReasonTv = findViewById(R.id.cod_info_change_details_refuse_reason_tv);

        mOperationLa = findViewById(R.id.cod_info_change_details_operation_la);
        mAuditBt = findViewById(R.id.cod_info_change_details_audit_btn);
        mRefuseBt = findViewById(R.id.cod_info_change_details_refuse_btn);

        // Without the audit flag the bar is GONE, so the screen is read-only and the approve and
        // reject listeners cannot fire.
        mOperationLa.setVisibility(isAudit ? View.VISIBLE : View.GONE);

        // Created once and reused for every reject. This activity is its dismiss listener, which
        // turns the entered reason into a reject call.
        mRefuseDialog = new ReasonDialog(getContext());
        mRefuseDialog.setOnReasonDismissListener(this);

        //设置数据
        mPresenter.selectCodBankEditById(mEditBean.getApplyId());
        // Each of the two replies fills its own set of views, so the order they arrive in does not
        // matter. The header below is set from the passed bean without waiting for either.
        mPresenter.selectOrderHdrByOrderNo(mEditBean.getOrderNo());

        mOrderNoTv.setText(mEditBean.getOrderNo());
        mApplyStatusTv.setText(mEditBean.getAuditStatusValue());

    }

    @Override
    protected void initEvent() {
        mRefuseBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            mRefuseDialog.show("请输入驳回原因");
        });

        mAuditBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Approve takes no input and sends only the apply id to the presenter.
            mPresenter.auditCodBankEdit(mEditBean.getApplyId());
        });
    }

    @Override
    public void dismiss(String reason) {
        mPresenter.auditReturnCodBankEdit(mEditBean.getApplyId(), reason);
    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // Text fields go through CommonUtil.judgmentTxtValue and the amount through formartNum
        // before display. The bank line joins the bank name and the account with one space.
        mItemDescTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getItemDesc()));
        mAmountCodTv.setText(CommonUtil.formartNum(orderInfo.getAmountCod()));
        mContractNoTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getContractNo()));
        mShipperTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getShipper()));
        mBankInfoTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getBankNameValue()) + " " + CommonUtil.judgmentTxtValue(orderInfo.getBankAccount()));
        mBillDeptNameTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getBillDeptName()));
        mDiscDeptNameTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getDiscDeptName()));
        mOrderDateTv.setText(DateUtil.formatLongDate(orderInfo.getOrderDate()));
    }

    @Override
    public void showCodEditInfo(CodBankEdit codBankEdit) {
        mAmountCodNewTv.setText(CommonUtil.formartNum(codBankEdit.getAmountCodNew()));
        mAmountGpfTv.setText(CommonUtil.formartNum(codBankEdit.getAmountGpf()));
        mCodReasonTv.setText(codBankEdit.getApplyReason());
        //图片展示
        if (!StringUtils.isEmpty(codBankEdit.getImgUrl())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            mPhotoGridView.setLayoutManager(gridLayoutManager);
            ImageAdapter mAdapter = new ImageAdapter(this);
            String[] listString = codBankEdit.getImgUrl().split(",");
            List<ImageModel> imageList = new ArrayList<>();
            for (String url : listString) {
                ImageModel imageModel = new ImageModel(1003, Config.baseIp + url);
                imageList.add(imageModel);
            }
            // A new layout manager and adapter are built on each call, replacing any set before.
            mPhotoGridView.setAdapter(mAdapter);
            mAdapter.setNewData(imageList);
        }
        // Applicant, audit and reject fields are set as returned, without the judgmentTxtValue
        // pass used for the order fields.
        mApplyUserTv.setText(codBankEdit.getApplyUser());
        mApplyDeptNameTv.setText(codBankEdit.getApplyDeptName());
        mApplyTimeTv.setText(DateUtil.formatLongDate(codBankEdit.getApplyTime()));
        mAuditUserTv.setText(codBankEdit.getAuditUser());
        mAuditDeptNameTv.setText(codBankEdit.getAuditDeptName());
        mAuditTimeTv.setText(DateUtil.formatLongDate(codBankEdit.getAuditTime()));
        mRefuseReasonTv.setText(codBankEdit.getRejectReason());
    }

    @Override
    public void afterOperateSuccess(String msg) {
        // The toast is skipped for an empty message, but RESULT_OK and finish still follow, so
        // CodInfoChangeListActivity reloads when it started this screen for result.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        setResult(RESULT_OK);
        finish();
    }
}
