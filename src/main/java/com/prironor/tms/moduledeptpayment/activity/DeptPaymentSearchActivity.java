/*
 * Collects the filters for a payment-record search (paid department, finance department, audit
 * status and an audit date range) and opens the list screen with them. initView binds the widgets,
 * fills the status spinner, sets both dates to today and shows the add and search buttons only for
 * users holding the matching permission codes. initEvent wires the listeners. Filter values are
 * read only when search is tapped, when selectPaymentDeptHdrListParam turns the current widget
 * contents into one serializable param object.
 */
package com.prironor.tms.moduledeptpayment.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;

import java.util.Arrays;

import org.angmarch.views.NiceSpinner;

/**
 * 回款单查询界面
 */
@Route(path = "/deptPayment/DeptPaymentSearchActivity")
public class DeptPaymentSearchActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private AutoEditTextView mPaidDeptNameEt;//已收
    private AutoEditTextView mFinanceDeptNameEt;//财务
    /**
     * Entries are, in order, all, audited and not audited; the labels are matched as strings when
     * the search param is built.
     */
    private NiceSpinner mAuditStatusSpn;
    /**
     * The begin and end dates are held as plain text, filled by the date dialog or typed, and
     * become a time range only when search runs.
     */
    private EditText mAuditDateBgnEt;
    private ImageView mAuditDateBgnSelectIv;
    private EditText mAuditDateEndEt;
    private ImageView mAuditDateEndSelectIv;
    private Button mSearchBtn;

    @Override
    protected int initLayout() {
        return R.layout.activity_dept_payment_search;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回款单查询");
        // The option text is set before the permission check below, which may then hide it.
        mToolbarOptionTv.setText("新增");

        mPaidDeptNameEt = findViewById(R.id.deptPaymentSearch_paidDeptName_et);
        mFinanceDeptNameEt = findViewById(R.id.deptPaymentSearch_financeDeptName_et);
        mAuditStatusSpn = findViewById(R.id.deptPaymentSearch_auditStatus_spn);
        mAuditDateBgnEt = findViewById(R.id.deptPaymentSearch_auditDateBgn_et);
        mAuditDateBgnSelectIv = findViewById(R.id.deptPaymentSearch_auditDateBgnSelect_et);
        mAuditDateEndEt = findViewById(R.id.deptPaymentSearch_auditDateEnd_et);
        mAuditDateEndSelectIv = findViewById(R.id.deptPaymentSearch_auditDateEndSelect_et);
        mSearchBtn = findViewById(R.id.deptPaymentSearch_search_btn);
        mAuditStatusSpn.attachDataSource(Arrays.asList("全部", "已审核", "未审核"));

        // Both dates default to today, so a search with no changes covers the whole current day.
        mAuditDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mAuditDateEndEt.setText(DateUtil.getCurrentDateStr());

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // Visibility is decided once, at view setup, from the permission codes; a user without
        // them never sees the button during this screen's life.
        mToolbarOptionTv.setVisibility(permissionAccess.hasPermissionByCode("Z.05.06.04") ? View.VISIBLE : View.GONE);//新增
        mSearchBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.05.06.06") ? View.VISIBLE : View.GONE);//查询
    }

    @Override
    protected void initEvent() {
        mToolbarOptionTv.setOnClickListener(v -> {
            // Repeated taps within the fast-click window are dropped so the add screen is not
            // opened twice.
            if (ViewUtil.isFastClick())
                return;

            startActivity(new Intent(DeptPaymentSearchActivity.this, DeptPaymentAddActivity.class));
        });

        //已收部门
        mPaidDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the field's text, handing the field itself to
                // AccessUtil.
                AccessUtil.getDeptNameByQry(getBaseContext(), mPaidDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //财务部门
        mFinanceDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same per-keystroke call as for the paid department, but bound to the finance
                // field.
                AccessUtil.getDeptNameByQry(getBaseContext(), mFinanceDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //审核开始时间
        mAuditDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(DeptPaymentSearchActivity.this, mAuditDateBgnEt));
        //审核结束时间
        mAuditDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(DeptPaymentSearchActivity.this, mAuditDateEndEt));
        //查询
        mSearchBtn.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseContext(), DeptPaymentListActivity.class);
            Bundle bundle = new Bundle();
            // The param is stored under its class's full name, so the list screen has to read it
            // back with that same key.
            bundle.putSerializable(SelectPaymentDeptHdrListParam.class.getName(), selectPaymentDeptHdrListParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Builds a new param object from the widgets' state at the moment of the call, so each search
     * reflects the latest edits.
     */
    private SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam(){
        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam = new SelectPaymentDeptHdrListParam();
        //已收部门
        // Both department IDs come from the typed names (none for a blank or unknown name); only
        // the finance field also passes its raw name.
        selectPaymentDeptHdrListParam.setPaidDeptId(AccessUtil.getDeptIdByName(mPaidDeptNameEt));
        //财务部门
        selectPaymentDeptHdrListParam.setFinanceDeptId(AccessUtil.getDeptIdByName(mFinanceDeptNameEt));
        selectPaymentDeptHdrListParam.setFinanceDeptName(mFinanceDeptNameEt.getText().toString());

        //审核状态
        String auditState = mAuditStatusSpn.getSelectedItem().toString();
        // Maps the spinner label to the status value: audited gives "1", not audited gives "0",
        // and all, or any other label, gives an empty string.
        auditState = ("已审核").equals(auditState) ? "1" : ("未审核").equals(auditState) ? "0" : "";
        selectPaymentDeptHdrListParam.setIsAudit(auditState);

        //审核时间
        String auditDateBgn = mAuditDateBgnEt.getText().toString();
        String auditDateEnd = mAuditDateEndEt.getText().toString();

        // The begin date gets the first millisecond of its day and the end date the last, so the
        // range covers both days in full; with both left at today, the span is midnight to
        // 23:59:59.999 of today.
        selectPaymentDeptHdrListParam.setBalanceTimeBegin(DateUtil.formatDateUnixFromString(auditDateBgn+" 00:00:00:000"));//审核时间
        selectPaymentDeptHdrListParam.setBalanceTimeEnd(DateUtil.formatDateUnixFromString(auditDateEnd+" 23:59:59:999"));//审核时间

        return selectPaymentDeptHdrListParam;
    }



    /**
     * No presenter is set up; the screen does its own work in its listeners.
     */
    @Override
    protected void initPresenter() {

    }
}
