/*
 * Shows one charge application, its order and its audit department, and offers either audit
 * actions or applicant actions. The bean from the launching intent supplies the ids for three
 * presenter lookups, whose results come back independently through showChargeApplyDetails,
 * showOrderInfo and showDeptInfo. Which button bars are visible is decided once in initView, from
 * the intent bean's audit status, the "check" launch flag and the logged-in user. The buttons
 * themselves act on mApplyBean, the record fetched by id, so they do nothing until that lookup has
 * answered. Reject and pass go to the presenter's auditApply, cancel asks for confirmation first,
 * and modify reopens the record in AddChargeApplyActivity.
 */
package com.prironor.tms.main.modulechargeapply.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.main.modulechargeapply.R;
import com.prironor.tms.main.modulechargeapply.contract.ChargeApplyDetailsContract;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;
import com.prironor.tms.main.modulechargeapply.presenter.ChargeApplyDetailsPresenter;

public class ChargeApplyDetailsActivity extends BaseActivity<ChargeApplyDetailsPresenter>
        implements ChargeApplyDetailsContract.View, View.OnClickListener {

    /**
     * mIntentApplyBean is the copy from the launching intent and drives visibility. mApplyBean is
     * the copy fetched by id and is the one every action uses.
     */
    private ChargeApplyBean mIntentApplyBean, mApplyBean;
    private OrderDetailsBean mApplyOrderDetails;
    private DepartmentBean mAuditDept;
    /**
     * Read from the "check" extra, which defaults to false. True opens the screen for reviewing
     * rather than for the applicant.
     */
    private boolean isCheck;
    private TextView mOrderNoTv, mApplyStatusTv, mItemDescTv, mQtyPkgTv, mKgCbmTv,
            mBillDeptTv, mDiscDeptTv, mRecePlaceTv, mAmountFreightTv, mApplyDeptTv,
            mApplyPersonTv, mApplyDateTv, mApplyReasonTv, mCheckDeptTv, mCheckPersonTv,
            mCheckDateTv, mCheckRemarkTv;
    private LinearLayout mCheckRemarkLl, mBottomRejectPassLl, mBottomCancelModifyLl;
    private EditText mCheckRemarkEt;
    private Button mRejectBtn, mPassBtn, mCancelBtn, mModifyBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new ChargeApplyDetailsPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.charge_apply_activity_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("费用申请信息");
        mOrderNoTv = findViewById(R.id.charge_apply_details_orderNo_tv);
        mApplyStatusTv = findViewById(R.id.charge_apply_details_applyStatus_tv);
        mItemDescTv = findViewById(R.id.charge_apply_details_itemDesc_tv);
        mQtyPkgTv = findViewById(R.id.charge_apply_details_qtyPkg_tv);
        mKgCbmTv = findViewById(R.id.charge_apply_details_kgCbm_tv);
        mBillDeptTv = findViewById(R.id.charge_apply_details_billDept_tv);
        mDiscDeptTv = findViewById(R.id.charge_apply_details_discDept_tv);
        mRecePlaceTv = findViewById(R.id.charge_apply_details_receivingPlace_tv);
        mAmountFreightTv = findViewById(R.id.charge_apply_details_amountFreight_tv);
        mApplyDeptTv = findViewById(R.id.charge_apply_details_applyDapt_tv);
        mApplyPersonTv = findViewById(R.id.charge_apply_details_applyPerson_tv);
        mApplyDateTv = findViewById(R.id.charge_apply_details_applyDate_tv);
        mApplyReasonTv = findViewById(R.id.charge_apply_details_applyReason_tv);
        mCheckDeptTv = findViewById(R.id.charge_apply_details_checkDapt_tv);
        mCheckPersonTv = findViewById(R.id.charge_apply_details_checkPerson_tv);
        mCheckDateTv = findViewById(R.id.charge_apply_details_checkDate_tv);
        mCheckRemarkTv = findViewById(R.id.charge_apply_details_checkRemark_tv);
        mCheckRemarkLl = findViewById(R.id.charge_apply_details_checkRemark_ll);
        mCheckRemarkEt = findViewById(R.id.charge_apply_details_checkRemark_et);
        mBottomRejectPassLl = findViewById(R.id.charge_apply_details_bottom_rejectPass_ll);
        mRejectBtn = findViewById(R.id.charge_apply_details_reject_btn);
        mPassBtn = findViewById(R.id.charge_apply_details_pass_btn);
        mBottomCancelModifyLl = findViewById(R.id.charge_apply_details_bottom_cancelModify_ll);
        mCancelBtn = findViewById(R.id.charge_apply_details_cancelApply_btn);
        mModifyBtn = findViewById(R.id.charge_apply_details_modify_btn);
        mIntentApplyBean = (ChargeApplyBean) getIntent().getSerializableExtra(ChargeApplyBean.class.getName());
        isCheck = getIntent().getBooleanExtra("check", false);
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        if (mIntentApplyBean != null) {
            // Three separate requests, whose callbacks may arrive in any order.
            mPresenter.selectChargeRecordById(mIntentApplyBean.getApplyId());
            mPresenter.selectDepartmentById(mIntentApplyBean.getAuditDeptId());
            mPresenter.selectOrderHdrByOrderNo(mIntentApplyBean.getOrderNo());
            // audit status code of an application awaiting review
            if ("18101".equals(mIntentApplyBean.getAuditStatus())) {
                // Reject, pass and the remark box appear only in check mode when the user's
                // department equals the application's audit department.
                if (isCheck && userBean.getDeptId().equals(mIntentApplyBean.getAuditDeptId())) {
                    mBottomRejectPassLl.setVisibility(View.VISIBLE);
                    mCheckRemarkLl.setVisibility(View.VISIBLE);
                } else {
                    mBottomRejectPassLl.setVisibility(View.GONE);
                    mCheckRemarkLl.setVisibility(View.GONE);
                }
                // In check mode cancel and modify are always hidden. Otherwise both the applicant
                // name and the applicant department must match the logged-in user.
                if (isCheck) {
                    mBottomCancelModifyLl.setVisibility(View.GONE);
                } else {
                    if (userBean.getEmpName().equals(mIntentApplyBean.getApplyUser()) && userBean.getDeptId().equals(mIntentApplyBean.getApplyDeptId())) {
                        mBottomCancelModifyLl.setVisibility(View.VISIBLE);
                    } else {
                        mBottomCancelModifyLl.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any other status hides both button bars. The remark box keeps whatever
                // visibility the layout gives it.
                mBottomRejectPassLl.setVisibility(View.GONE);
                mBottomCancelModifyLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initEvent() {
        mRejectBtn.setOnClickListener(this);
        mPassBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mModifyBtn.setOnClickListener(this);
    }

    @Override
    public void showChargeApplyDetails(ChargeApplyBean chargeApplyBean) {
        if (chargeApplyBean != null) {
            // Stored so the buttons have a record to act on.
            this.mApplyBean = chargeApplyBean;
            setApplyDetails(chargeApplyBean);
        }
    }

    @Override
    public void showOrderInfo(OrderDetailsBean orderDetailsBean) {
        if (orderDetailsBean != null) {
            this.mApplyOrderDetails = orderDetailsBean;
            setOrderDetails(orderDetailsBean);
        }
    }

    /**
     * Quantity and package, and weight and volume, share a view each. For example, kgs 120.5 and
     * cbm 1.2 show as "120.5 / 1.2".
     */
    private void setOrderDetails(OrderDetailsBean orderDetailsBean) {
        mItemDescTv.setText(orderDetailsBean.getItemDesc());
        mQtyPkgTv.setText(orderDetailsBean.getItemQty() + " / " + CommonUtil.judgmentTxtValue(orderDetailsBean.getItemPkgValue()));
        mKgCbmTv.setText(orderDetailsBean.getItemKgs() + " / " + orderDetailsBean.getItemCbm());
        mBillDeptTv.setText(orderDetailsBean.getBillDeptName());
        mDiscDeptTv.setText(orderDetailsBean.getDiscDeptName());
        mAmountFreightTv.setText(String.valueOf(orderDetailsBean.getAmountFreight()));
        mRecePlaceTv.setText(CommonUtil.judgmentTxtValue(orderDetailsBean.getShipperAddr()));
    }

    @Override
    public void showDeptInfo(DepartmentBean departmentBean) {
        if (departmentBean != null) {
            this.mAuditDept = departmentBean;
            // The department is kept in mAuditDept, and its name is passed through
            // judgmentTxtValue before display.
            mCheckDeptTv.setText(CommonUtil.judgmentTxtValue(mAuditDept.getDeptName()));
        }
    }

    @Override
    public void cancelApplySuccess() {
        // The screen closes after a cancel succeeds, and likewise after an audit succeeds.
        finish();
    }

    @Override
    public void auditApplySuccess() {
        finish();
    }

    /**
     * Audit person, date and remark are filled from the same record, whether or not it has been
     * audited yet.
     */
    private void setApplyDetails(ChargeApplyBean applyBean) {
        mOrderNoTv.setText(applyBean.getOrderNo());
        mApplyStatusTv.setText(applyBean.getAuditStatusValue());
        mApplyDeptTv.setText(applyBean.getApplyDeptName());
        mApplyPersonTv.setText(applyBean.getApplyUser());
        mApplyDateTv.setText(DateUtil.formatLongDate(applyBean.getApplyTime()));
        mApplyReasonTv.setText(CommonUtil.judgmentTxtValue(applyBean.getApplyReason()));

        mCheckPersonTv.setText(CommonUtil.judgmentTxtValue(applyBean.getAuditUser()));
        mCheckDateTv.setText(DateUtil.formatLongDate(applyBean.getAuditTime()));
        mCheckRemarkTv.setText(CommonUtil.judgmentTxtValue(applyBean.getAuditRemark()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.charge_apply_details_reject_btn) {
            if (this.mApplyBean != null) {
                // Rejecting requires a non-blank remark, while passing accepts an empty one.
                if (TextUtils.isEmpty(mCheckRemarkEt.getText().toString().trim())) {
                    ToastUtil.showToast("请输入驳回原因！");
                    return;
                }
                // Reject sends status code "18104" and pass sends "18103", each with the trimmed
                // remark.
                mPresenter.auditApply(this.mApplyBean.getApplyId(), "18104", mCheckRemarkEt.getText().toString().trim());
            }

        } else if (view.getId() == R.id.charge_apply_details_pass_btn) {
            if (this.mApplyBean != null) {
                mPresenter.auditApply(this.mApplyBean.getApplyId(), "18103", mCheckRemarkEt.getText().toString().trim());
            }
        } else if (view.getId() == R.id.charge_apply_details_cancelApply_btn) {
            if (this.mApplyBean != null) {
                showCancelHint(this.mApplyBean.getApplyId());
            }
        } else if (view.getId() == R.id.charge_apply_details_modify_btn) {
            if (this.mApplyBean != null) {
                Intent intent = new Intent(this, AddChargeApplyActivity.class);
                Bundle bundle = new Bundle();
                // Passes the fetched record under the class-name key that AddChargeApplyActivity
                // reads, which puts that screen in edit mode.
                bundle.putSerializable(ChargeApplyBean.class.getName(), this.mApplyBean);
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes so that going back does not return to details that may be out
                // of date.
                finish();
            }
        }
    }

    private void showCancelHint(String applyId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("温馨提示").setMessage("请确认是否取消申请?");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // The presenter's cancel request runs only after the positive button is pressed. The
            // negative button just closes the dialog.
            mPresenter.cancelApply(applyId);
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
