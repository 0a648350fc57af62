/*
 * Lets the user create a charge application for an order, or edit one passed in the launching
 * intent, and shows the order's details while the form is filled in. The order number comes from
 * typing, from the camera scan screen, or from a hardware scanner whose result arrives as a
 * broadcast read from the shared ScanManager. Each way of setting the number leads to a presenter
 * lookup that answers through showOrderInfo and stores the order for the save request. Saving goes
 * through the presenter, getAddParam builds the request from the current form, and addSuccess
 * closes the screen. The scanner runs only between onResume and onPause.
 */
package com.prironor.tms.main.modulechargeapply.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulechargeapply.R;
import com.prironor.tms.main.modulechargeapply.contract.AddChargeApplyContract;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;
import com.prironor.tms.main.modulechargeapply.entity.param.AddChargeApplyParam;
import com.prironor.tms.main.modulechargeapply.presenter.AddChargeApplyPresenter;

import org.angmarch.views.NiceSpinner;

public class AddChargeApplyActivity extends BaseActivity<AddChargeApplyPresenter>
        implements AddChargeApplyContract.View {

    private ImageView mScanIv;
    private EditText mApplyMoneyEt;
    private NiceSpinner mChargeTypeSpn;
    private AutoEditTextView mCheckDeptAutv, mOrderNoEt;
    private EditText mApplyReasonEt;
    private Button mAddSaveBtn;
    //order info
    private TextView mItemDescTv, mAmountFreightTv, mQtyTv, mPkgTv, mKgsTv, mCbmTv;
    private TextView mBillDeptNameTv, mDiscDeptNameTv, mOrderDateTv;

    /**
     * Shared with the presenter and read by mScanFinishReceiver, which takes the hardware scan
     * result from it.
     */
    private ScanManager mScanManager;
    /**
     * Non-null puts the screen in edit mode: the form is prefilled from it, and its applyId and
     * charge type are reused when saving.
     */
    private ChargeApplyBean modifyBean;
    /**
     * Order returned by the latest lookup, or null while none has come back for the current
     * number.
     */
    private OrderDetailsBean mApplyOrder;

    @Override
    protected void initPresenter() {
        // Created before the presenter because the presenter is built with this manager and the
        // scan receiver.
        mScanManager = new ScanManager();
        mPresenter = new AddChargeApplyPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.charge_apply_activity_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增费用申请");
        mOrderNoEt = findViewById(R.id.charge_apply_add_orderNo_et);
        mScanIv = findViewById(R.id.charge_apply_add_scan_iv);
        mApplyMoneyEt = findViewById(R.id.charge_apply_add_applyMoney_autv);
        mChargeTypeSpn = findViewById(R.id.charge_apply_add_chargeType_spn);
        mCheckDeptAutv = findViewById(R.id.charge_apply_add_checkDept_autv);
        mApplyReasonEt = findViewById(R.id.charge_apply_add_applyReason_et);
        mAddSaveBtn = findViewById(R.id.charge_apply_addSave_btn);
        // order info
        mItemDescTv = findViewById(R.id.charge_apply_order_item_desc_tv);
        mAmountFreightTv = findViewById(R.id.charge_apply_order_amount_freight_tv);
        mQtyTv = findViewById(R.id.charge_apply_order_qty_tv);
        mPkgTv = findViewById(R.id.charge_apply_order_pkg_tv);
        mKgsTv = findViewById(R.id.charge_apply_order_kgs_tv);
        mCbmTv = findViewById(R.id.charge_apply_order_cmb_tv);
        mBillDeptNameTv = findViewById(R.id.charge_apply_order_bill_dept_name_tv);
        mDiscDeptNameTv = findViewById(R.id.charge_apply_order_disc_dept_name_tv);
        mOrderDateTv = findViewById(R.id.charge_apply_order_time_tv);
        // The key is the bean's class name, the same key ChargeApplyDetailsActivity uses when it
        // opens this screen for editing.
        modifyBean = (ChargeApplyBean) getIntent().getSerializableExtra(ChargeApplyBean.class.getName());
        if (modifyBean == null) {
            // New application: the spinner is filled from the "ChargeApplyType" dictionary
            // entries.
            AccessUtil.selectDictionaryNameByTypeCode(getBaseContext(),"ChargeApplyType", mChargeTypeSpn);
        }else {
            mOrderNoEt.setText(modifyBean.getOrderNo());
            mApplyMoneyEt.setText(String.valueOf(modifyBean.getApplyAmount()));
            String chargeType = AccessUtil.getDictionaryNameByCode(this, modifyBean.getChargeType());
            // In edit mode only the shown text is set, which is why getAddParam takes the charge
            // type from modifyBean and not from the spinner.
            mChargeTypeSpn.setTextInternal(chargeType);
            mApplyReasonEt.setText(modifyBean.getApplyReason());
            // The audit department name arrives later through showDeptInfo.
            mPresenter.selectDepartmentById(modifyBean.getAuditDeptId());
        }
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is the one onActivityResult checks for.
            startActivityForResult(intent, 1001);
        });
        mOrderNoEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mApplyOrder = null;
                // A lookup runs only once the trimmed number reaches Config.ORDER_NO_LENGTH, and
                // again on each further change past it. Text set by code, such as a scan result,
                // also fires this watcher.
                if (mOrderNoEt.getText().toString().trim().length() >= Config.ORDER_NO_LENGTH) {
                    mPresenter.selectOrderHdrByOrderNo(mOrderNoEt.getText().toString().trim());
                }
            }
        });
        mOrderNoEt.setOnFocusChangeListener((view, hasFocus) ->{
            if(!hasFocus){
                // On losing focus the lookup runs whatever the length, including an empty number.
                mPresenter.selectOrderHdrByOrderNo(mOrderNoEt.getText().toString().trim());
            }
        });
        mCheckDeptAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the department text refreshes the department suggestions for the
                // field.
                AccessUtil.getDeptNameByQry(AddChargeApplyActivity.this, mCheckDeptAutv);
            }
        });
        mAddSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.editChargeRecord();
        });
    }

    /**
     * Handles the hardware scanner's finished broadcast. Broadcasts that come within the
     * fast-click window are dropped, and an empty or blank result leaves the field unchanged.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String orderNo = mScanManager.getScanResult().toString().trim();
            if (!TextUtils.isEmpty(orderNo)) {
                // Setting the text fires the order number watcher, which clears mApplyOrder and
                // may start a lookup.
                mOrderNoEt.setText(orderNo);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the camera scan screen is used, and its number is read
        // from the "SCAN_RESULT_DATA" extra.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String orderNo = bundle.getString("SCAN_RESULT_DATA");
                if (!TextUtils.isEmpty(orderNo)) {
                    mOrderNoEt.setText(orderNo);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active only while this screen is in the foreground.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key event first. When it consumes one, the default handling is
        // skipped.
        boolean result = mPresenter.onKeyDown(keyCode, event);
        if (result) {
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public AddChargeApplyParam getAddParam() {
        AddChargeApplyParam param = new AddChargeApplyParam();
        DepartmentAccess access = new DepartmentAccess(this);
        // The applicant's name and department come from the stored logged-in user, not from the
        // form.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        // orderId is only sent once a lookup has returned an order. mApplyOrder is cleared
        // whenever the order number is edited.
        if(mApplyOrder != null){
            param.setOrderId(mApplyOrder.getOrderId());
        }
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        param.setApplyAmount(mApplyMoneyEt.getText().toString().trim());
        // The audit department id is found by the exact text in the department field, so that text
        // must match a department name known to DepartmentAccess.
        param.setAuditDeptId(access.queryByDeptName(mCheckDeptAutv.getText().toString()).getDeptId());
        param.setApplyReason(mApplyReasonEt.getText().toString().trim());

        param.setApplyUser(userBean.getEmpName());
        param.setApplyDeptId(userBean.getDeptId());
        param.setApplyDeptName(userBean.getDeptName());
        // Edit mode sends the existing applyId and keeps the original charge type. A new
        // application maps the spinner's shown name back to its dictionary code.
        if (modifyBean != null) {
            param.setApplyId(modifyBean.getApplyId());
            param.setChargeType(modifyBean.getChargeType());
        }else {
            param.setChargeType(AccessUtil.getDictionaryCodeByName(getBaseContext(), String.valueOf(mChargeTypeSpn.getSelectedItem()), "ChargeApplyType"));
        }
        return param;
    }

    @Override
    public void showOrderInfo(OrderDetailsBean orderDetailsBean) {
        // A null result is ignored, so the order fields keep their previous values.
        if (orderDetailsBean != null) {
            this.mApplyOrder = orderDetailsBean;
            // Text fields pass through CommonUtil.judgmentTxtValue, while numeric fields are shown
            // with String.valueOf.
            mItemDescTv.setText(CommonUtil.judgmentTxtValue(orderDetailsBean.getItemDesc()));
            mAmountFreightTv.setText(CommonUtil.formartNum(orderDetailsBean.getAmountFreight()));
            mQtyTv.setText(String.valueOf(orderDetailsBean.getItemQty()));
            mPkgTv.setText(CommonUtil.judgmentTxtValue(orderDetailsBean.getItemPkgValue()));
            mKgsTv.setText(String.valueOf(orderDetailsBean.getItemKgs()));
            mCbmTv.setText(String.valueOf(orderDetailsBean.getItemCbm()));
            mBillDeptNameTv.setText(CommonUtil.judgmentTxtValue(orderDetailsBean.getBillDeptName()));
            mDiscDeptNameTv.setText(CommonUtil.judgmentTxtValue(orderDetailsBean.getDiscDeptName()));
            mOrderDateTv.setText(DateUtil.formatLongDate(orderDetailsBean.getOrderDate()));
        }
    }

    @Override
    public void showDeptInfo(DepartmentBean departmentBean) {
        if (departmentBean != null) {
            // Setting this text also fires the department watcher, which refreshes the
            // suggestions.
            mCheckDeptAutv.setText(departmentBean.getDeptName());
        }
    }

    @Override
    public void addSuccess() {
        // Closing the screen is the only reaction to a successful save.
        finish();
    }
}
