/*
 * Shows one account-change application for an order and, when opened for auditing, lets the user
 * approve or reject it. The caller passes the application bean and an audit flag in the intent.
 * initView sends two presenter requests: one for the change record by apply id and one for the
 * order header by order number. The view callbacks showCodEditInfo and showOrderInfo fill the
 * matching panels when they are called. Approving goes straight to the presenter, while rejecting
 * first collects a reason through ReasonDialog, which calls back into dismiss. afterOperateSuccess
 * closes the screen with RESULT_OK.
 */
package com.prironor.main.modulecodinfochange.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.view.dialog.ReasonDialog;
import com.prironor.main.modulecodinfochange.R;
import com.prironor.main.modulecodinfochange.contract.CodeAndAccountChangeContract;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.presenter.CodeAndAccountChangePresenter;

/**
 * Serves as both the presenter's view and the reject dialog's listener, so loaded data and the
 * typed reason come back through the overridden methods below.
 */
public class AccountChangeInfoActivity extends BaseActivity<CodeAndAccountChangePresenter>
        implements CodeAndAccountChangeContract.View , ReasonDialog.OnReasonDismissListener{

    private TextView mOrderNoTv,mApplyStatusTv;
    //订单信息
    private TextView mItemDescTv,mAmountCodTv,mContractNoTv,
                        mShipperTv,mBankInfoTv,mBillDeptNameTv,
                        mDiscDeptNameTv,mOrderDateTv;
    //账变更信息
    private TextView mEditTypeTv,mContractNoNewTv,mContractNewTv,
                        mBankInfoNewTv,mAccountReasonTv;
    //申请 审核 拒单信息
    private TextView mApplyUserTv,mApplyDeptNameTv,mApplyTimeTv,
                        mAuditUserTv,mAuditDeptNameTv,mAuditTimeTv,mRefuseReasonTv;

    private LinearLayout mOperationLa;
    private Button mAuditBt;
    private Button mRefuseBt;

    /**
     * Read from the "audit" extra, defaulting to false, and used only to show or hide the
     * approve/reject bar.
     */
    private boolean isAudit; //审核状态
    /**
     * The application handed in by the caller; its apply id keys every presenter call, and its
     * order number keys the order lookup.
     */
    private CodBankEdit mEditBean; //审核信息
    private ReasonDialog mRefuseDialog;

    @Override
    protected void initPresenter() {
        // Both fields set here are read in initView, which dereferences mEditBean directly, so the
        // intent must carry the bean.
        Intent intent = getIntent();
        isAudit = intent.getBooleanExtra("audit",false);
        // The caller must store the bean as a Serializable extra keyed by the fully qualified
        // class name of CodBankEdit.
        mEditBean = (CodBankEdit) intent.getExtras().getSerializable(CodBankEdit.class.getName());
        mPresenter = new CodeAndAccountChangePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_info_change_detalis;
    }

    @Override
    protected void initView() {
        setToolbarTitle("账号变更信息");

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
        mEditTypeTv = findViewById(R.id.account_info_change_details_change_type_tv);
        mContractNoNewTv = findViewById(R.id.account_info_change_details_contract_no_new_tv);
        mContractNewTv = findViewById(R.id.account_info_change_details_contract_new_tv);
        mBankInfoNewTv = findViewById(R.id.account_info_change_details_bank_info_new_tv);
        mAccountReasonTv = findViewById(R.id.account_info_change_details_apply_reason_tv);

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

        // GONE rather than INVISIBLE, so a read-only view leaves no empty space where the buttons
        // would sit.
        mOperationLa.setVisibility(isAudit ? View.VISIBLE : View.GONE);
        mRefuseDialog = new ReasonDialog(getContext());
        // Registering this activity means the reason entered in the dialog arrives in dismiss
        // below.
        mRefuseDialog.setOnReasonDismissListener(this);

        // Both requests go out together, so the change panel and the order panel can fill in
        // either order.
        mPresenter.selectCodBankEditById(mEditBean.getApplyId());
        mPresenter.selectOrderHdrByOrderNo(mEditBean.getOrderNo());

        // The header comes straight from the passed bean, so the order number and status show
        // before any request returns.
        mOrderNoTv.setText(mEditBean.getOrderNo()); //单号
        mApplyStatusTv.setText(mEditBean.getAuditStatusValue());
    }

    @Override
    protected void initEvent() {
        mRefuseBt.setOnClickListener(view -> {
            // Drops repeated taps, so the dialog is not opened twice by one quick double tap.
            if (ViewUtil.isFastClick()) {
                return;
            }
            mRefuseDialog.show("请输入驳回原因");
        });

        mAuditBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Approval needs no extra input and goes out immediately with only the apply id.
            mPresenter.auditCodBankEdit(mEditBean.getApplyId());
        });
    }

    /**
     * Called by ReasonDialog with the text the user entered; it sends the rejection for the same
     * apply id that approval would use.
     */
    @Override
    public void dismiss(String reason) {
        //驳回
        mPresenter.auditReturnCodBankEdit(mEditBean.getApplyId(),reason);
    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // Text fields go through judgmentTxtValue, while the amount uses formartNum and the date
        // uses formatLongDate.
        mItemDescTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getItemDesc()));
        mAmountCodTv.setText(CommonUtil.formartNum(orderInfo.getAmountCod()));
        mContractNoTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getContractNo()));
        mShipperTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getShipper()));
        // Bank name and account share one line, joined by a single space, for example "name
        // account".
        mBankInfoTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getBankNameValue())
                + " "+ CommonUtil.judgmentTxtValue(orderInfo.getBankAccount()));
        mBillDeptNameTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getBillDeptName()));
        mDiscDeptNameTv.setText(CommonUtil.judgmentTxtValue(orderInfo.getDiscDeptName()));
        mOrderDateTv.setText(DateUtil.formatLongDate(orderInfo.getOrderDate()));
    }

    @Override
    public void showCodEditInfo(CodBankEdit codBankEditList) {
        // The edit type and the new bank name label come from the bean passed in the intent; the
        // other new values come from the loaded record.
        mEditTypeTv.setText(mEditBean.getEditTypeValue());
        mContractNoNewTv.setText(codBankEditList.getContractNoNew());
        mContractNewTv.setText(codBankEditList.getContractNameNew());
        mBankInfoNewTv.setText(CommonUtil.judgmentTxtValue(mEditBean.getBankNameNewValue())
                + " " + codBankEditList.getBankAccountNew());
        mAccountReasonTv.setText(codBankEditList.getApplyReason());

        mApplyUserTv.setText(codBankEditList.getApplyUser());
        mApplyDeptNameTv.setText(codBankEditList.getApplyDeptName());
        // Apply and audit times are turned into display text by formatLongDate; the user and
        // department fields are set as returned.
        mApplyTimeTv.setText(DateUtil.formatLongDate(codBankEditList.getApplyTime()));
        mAuditUserTv.setText(codBankEditList.getAuditUser());
        mAuditDeptNameTv.setText(codBankEditList.getAuditDeptName());
        mAuditTimeTv.setText(DateUtil.formatLongDate(codBankEditList.getAuditTime()));
        mRefuseReasonTv.setText(codBankEditList.getRejectReason());

    }

    @Override
    public void afterOperateSuccess(String msg) {
        // Shows a toast only when the presenter supplies a non-empty message; the result and
        // finish below still run either way.
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        // Sets RESULT_OK before finishing, so the activity that started this screen receives an OK
        // result.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
